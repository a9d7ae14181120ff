/*
 * Binds a list of TitleItemBean rows into item_device_set_layout views and reports taps to one
 * listener. setData swaps in the caller's list and redraws every row. Each bind fills the title
 * and right text, shows the right image and the upgrade view only when they apply, and sets a new
 * click listener that reads the row's position at tap time.
 */
package com.ml.yunmonitord.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.TitleItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows TitleItemBean rows: title, right text, right image and the upgrade mark.
 */
public class DeviceSetAdapter extends RecyclerView.Adapter<DeviceSetAdapter.ItemHolder> {
    /**
     * Starts empty, so the count is 0 before setData; setData keeps the caller's list object, so
     * later edits to it show only after another notify.
     */
    private List<TitleItemBean> data = new ArrayList<>();
    /**
     * Null until setListener; taps before that do nothing.
     */
    private OnItemClick listener;

    public interface OnItemClick {
        void OnItemViewClick(TitleItemBean bean, int position);
    }

    public void setData(List<TitleItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClick listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_set_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final TitleItemBean bean = data.get(position);
        holder.title.setText(bean.getItemTitle());
        holder.rightInfo.setText(bean.getItemRightInfo());
        // A resource id of 0 or less hides the image with GONE, so the row frees its space; the
        // resource is set only for a positive id.
        holder.rightImage.setVisibility(bean.getItemRightImage() > 0 ? View.VISIBLE : View.GONE);
        if (bean.getItemRightImage() > 0) {
            holder.rightImage.setImageResource(bean.getItemRightImage());
        }
        holder.upgrade.setVisibility(bean.isUpgrade() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position comes from the holder when tapped, so it stays current after
                    // moves; it is -1 (NO_POSITION) if the row was just removed.
                    listener.OnItemViewClick(bean, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView rightInfo;
        final ImageView rightImage;
        final View upgrade;

        ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_device_set_title);
            rightInfo = itemView.findViewById(R.id.item_device_set_right_tv);
            rightImage = itemView.findViewById(R.id.item_device_set_right_im);
            upgrade = itemView.findViewById(R.id.item_device_set_upgrade);
        }
    }
}
