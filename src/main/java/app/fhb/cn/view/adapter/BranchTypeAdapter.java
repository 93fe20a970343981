/*
 * Shows branch types as tiles, each with a count, a status label and an icon. The tile whose
 * position equals the selected index is drawn yellow with white text, and the others are gray.
 * setPosition moves the selection and rebinds every row. A partial bind with a payload only
 * replaces the count text.
 */
package app.fhb.cn.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.fhb.cn.R;
import app.fhb.cn.databinding.AdapterBranchTypeBinding;
import app.fhb.cn.model.entity.BranchType;
import app.fhb.cn.myInterface.OnItemClickListener;

import java.util.List;

/**
 * @Description 机构类型
 */
public class BranchTypeAdapter extends RecyclerView.Adapter<BranchTypeAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first tile is highlighted before any
     * setPosition call.
     */
    private int index;

    private final List<BranchType> mList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public BranchTypeAdapter(List<BranchType> data) {
        mList = data;
        index = 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterBranchTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_branch_type, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final BranchType model = mList.get(position);

        holder.binding.tvCount.setText(model.getCount());
        holder.binding.tvStatus.setText(model.getStatusZh());
        holder.binding.imgType.setImageResource(model.getImgType());

        // Both branches set the background and both text colours, because a reused holder may
        // carry the other style.
        if (index == position) {
            holder.binding.rllItem.setBackgroundResource(R.drawable.radius_5_yellow_l_r);
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            holder.binding.tvCount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        } else {
            holder.binding.rllItem.setBackgroundResource(R.drawable.radius_5_gary);
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.textColorGray));
            holder.binding.tvCount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.textColorGray));
        }

        //控制item点击
        holder.binding.rllItem.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 局部刷新的时候要调用
        super.onBindViewHolder(holder, position, payloads);

        // Only the first payload is used, as a string. For example, notifyItemChanged(2, 15) sets
        // row 2's count to "15". With no payloads, the call below runs the full bind again.
        if (payloads.size() > 0) {
            String num = payloads.get(0).toString();

            holder.binding.tvCount.setText(num);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterBranchTypeBinding binding;

        ViewHolder(@NonNull AdapterBranchTypeBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only reused at the same position.
        return position;
    }

    public void setPosition(int position) {
        index = position;

        // Rebinds every row without a payload, so the old and the new selected tile are both
        // redrawn. A position outside the list highlights no tile.
        notifyItemRangeChanged(0, mList.size()); // 刷新集合中所有数据
    }
}
