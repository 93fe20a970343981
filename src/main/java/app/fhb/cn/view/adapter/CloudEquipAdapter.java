/*
 * Lists equipment groups with their name and a "已选N台" count of related terminals, and passes each
 * row tap, with its position, to an OnItemClickListener.
 */
package app.fhb.cn.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.fhb.cn.R;
import app.fhb.cn.databinding.ItemCloudEquipBinding;
import app.fhb.cn.model.entity.GroupList;
import app.fhb.cn.myInterface.OnItemClickListener;

import java.util.List;

public class CloudEquipAdapter extends RecyclerView.Adapter<CloudEquipAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    /**
     * Kept by reference; the owner changes this list and notifies the adapter.
     */
    private final List<GroupList.DataBean> mList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public CloudEquipAdapter(List<GroupList.DataBean> data) {
        mList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCloudEquipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_cloud_equip, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final GroupList.DataBean model = mList.get(position);

        holder.binding.tvEquipName.setText(model.getEquipName());

        // The count comes from getRelevanceEquipSize; a size of 3 shows "已选3台".
        holder.binding.tvRelevanceEquipSize.setText("已选" + model.getRelevanceEquipSize() + "台");

        holder.binding.rllItem.setOnClickListener(v -> {
            // A listener must be set before any row is tapped; the position is the one captured at
            // bind time.
            mOnItemClickListener.onItemClick(v, position);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemCloudEquipBinding binding;

        ViewHolder(@NonNull ItemCloudEquipBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the view type, so each row gets its own holder.
        return position;
    }

}
