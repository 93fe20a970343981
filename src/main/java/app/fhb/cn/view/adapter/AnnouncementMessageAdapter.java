/*
 * Shows announcement records in a RecyclerView, each with a title, a cover image loaded through
 * Global.setAdImg, and a marker for unread status. Row taps go to an OnItemClickListener together
 * with the row position. The list is kept by reference, so its owner changes it and then notifies
 * the adapter.
 */
package app.fhb.cn.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.fhb.cn.R;
import app.fhb.cn.databinding.ItemAnnouncementMessageBinding;
import app.fhb.cn.model.entity.AnnounceBean;
import app.fhb.cn.myInterface.OnItemClickListener;
import app.fhb.cn.utils.Global;

import java.util.List;

/**
 * @Description 公告消息适配器
 */
public class AnnouncementMessageAdapter extends RecyclerView.Adapter<AnnouncementMessageAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    private final List<AnnounceBean.DataBean.RecordsBean> mList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public AnnouncementMessageAdapter(List<AnnounceBean.DataBean.RecordsBean> data) {
        mList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAnnouncementMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_announcement_message, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AnnouncementMessageAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final AnnounceBean.DataBean.RecordsBean model = mList.get(position);

        holder.binding.tvTitle.setText(model.getTitle()); // 标题
        Global.setAdImg(model.getCover(), holder.binding.imgCover);
        // Status 0 shows the marker and any other value hides it. Both branches are needed because
        // holders are reused.
        if (model.getStatus() == 0) {
            holder.binding.viewNews.setVisibility(View.VISIBLE);
        } else {
            holder.binding.viewNews.setVisibility(View.GONE);
        }
        // setOnItemClickListener must be called before any row is tapped, since the listener is
        // used without a null check. The position is the one captured at bind time.
        holder.binding.llyItem.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemAnnouncementMessageBinding binding;

        ViewHolder(@NonNull ItemAnnouncementMessageBinding view) {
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
        // Using the position as the view type gives each position its own type, so a holder is
        // only reused for the same position.
        return position;
    }

}
