/*
 * Lists terminals with a checkbox that mirrors each model's bindStatus. Tapping the row or the
 * checkbox flips bindStatus on the model itself, so the data list records the selection for
 * whoever reads it later. Only the print-count text forwards the tap, with its position, to the
 * OnItemClickListener.
 */
package app.fhb.cn.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.fhb.cn.R;
import app.fhb.cn.databinding.ItemAssociateCloudEquipBinding;
import app.fhb.cn.model.entity.GroupList;
import app.fhb.cn.myInterface.OnItemClickListener;

import java.util.List;

public class AssociateCloudEquipAdapter extends RecyclerView.Adapter<AssociateCloudEquipAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    private final List<GroupList.DataBean.EquipListBean> mList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public AssociateCloudEquipAdapter(List<GroupList.DataBean.EquipListBean> data) {
        mList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAssociateCloudEquipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_associate_cloud_equip, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final GroupList.DataBean.EquipListBean model = mList.get(position);

        holder.binding.tvName.setText("终端名称：" + model.getName());
        // Shows the terminal number when it is non-empty, and otherwise falls back to the SN.
        if (!TextUtils.isEmpty(model.getNo())) {
            holder.binding.tvSn.setText("终端编号：" + model.getNo());
        } else {
            holder.binding.tvSn.setText("终端SN：" + model.getSn());
        }
        // Set on every bind because a reused holder may still show another row's state.
        holder.binding.checkbox.setChecked(model.getBindStatus());

        holder.binding.rllItem.setOnClickListener(v -> {
            // Flips the model first, then sets the checkbox from it: false becomes true and the
            // box ends up checked.
            model.setBindStatus(!model.getBindStatus());
            holder.binding.checkbox.setChecked(model.getBindStatus());
        });
        holder.binding.checkbox.setOnClickListener(v -> {
            // The CheckBox has already toggled itself on click. Setting it from the flipped model
            // keeps the box and the model equal.
            model.setBindStatus(!model.getBindStatus());
            holder.binding.checkbox.setChecked(model.getBindStatus());
        });
        holder.binding.tvPrintNum.setOnClickListener(v -> {
            // Only this text reports a click. A listener must be set before it is tapped.
            mOnItemClickListener.onItemClick(v, position);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemAssociateCloudEquipBinding binding;

        ViewHolder(@NonNull ItemAssociateCloudEquipBinding view) {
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
        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }

}
