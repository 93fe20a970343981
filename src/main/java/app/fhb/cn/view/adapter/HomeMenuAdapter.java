/*
 * Adapts a list of HomeMenu items for a RecyclerView, where each item is a single inflated
 * TextView showing the menu name. Taps go to the listener set by setOnItemClickListener, with the
 * holder's current adapter position.
 */
package app.fhb.cn.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.fhb.cn.R;
import app.fhb.cn.model.entity.HomeMenu;
import app.fhb.cn.myInterface.OnItemClickListener;

import java.util.List;

/**
 * The home page's menu: one entry per HomeMenu, reporting its position when tapped.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private final List<HomeMenu> mList;

    public HomeMenuAdapter(List<HomeMenu> data) {
        mList = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getName());
        // The position is read at click time through getAdapterPosition rather than the bound
        // position, so later moves are reflected. The listener is called without a null check, so
        // it has to be set before any tap.
        holder.tvName.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(@NonNull TextView view) {
            super(view);
            tvName = view;
        }
    }
}
