/*
 * Binds the home page's latest-order entries from DataBoardBean to rows inflated from
 * item_home_order, each showing pay type, transaction time, amount and Chinese status text. The
 * whole row is clickable and reports the holder's adapter position to the listener set through
 * setOnItemClickListener.
 */
package app.fhb.cn.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.fhb.cn.R;
import app.fhb.cn.model.entity.DataBoardBean;
import app.fhb.cn.myInterface.OnItemClickListener;

import java.util.List;

/**
 * The home page's latest orders: pay type, time, amount and state; a tap reports the position.
 */
public class HomeOrderAdapter extends RecyclerView.Adapter<HomeOrderAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private final List<DataBoardBean.DataBean.LastTransOrderListBean> mList;

    public HomeOrderAdapter(List<DataBoardBean.DataBean.LastTransOrderListBean> data) {
        mList = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataBoardBean.DataBean.LastTransOrderListBean model = mList.get(position);
        holder.tvPayType.setText(model.getPayType());
        holder.tvTime.setText(model.getTransTime());
        // The amount is shown as the model gives it, with only a yuan sign in front, e.g. 12.50
        // becomes ¥12.50.
        holder.tvAmount.setText("¥" + model.getOrderAmount());
        holder.tvStatus.setText(model.getOrderStatusZh());
        // The position is read at click time so the listener gets the current one. The listener is
        // called without a null check, so it has to be set before rows can be tapped.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvPayType;
        final TextView tvTime;
        final TextView tvAmount;
        final TextView tvStatus;

        /**
         * Looks up the four text views once per inflated row, so binding does no further searches.
         */
        ViewHolder(@NonNull View view) {
            super(view);
            tvPayType = view.findViewById(R.id.tvPayType);
            tvTime = view.findViewById(R.id.tvTime);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvStatus = view.findViewById(R.id.tvStatus);
        }
    }
}
