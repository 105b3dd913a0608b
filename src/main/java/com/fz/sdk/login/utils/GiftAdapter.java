/*
 * Lists gifts in a RecyclerView. Each gift's status picks the button label and background: "查看"
 * (view) for 3, and "领取" (claim) for 1 and 2, with the grey style for 2. Button taps go to an
 * optional ItemClickListener with the row position, and getItem resolves that position back to the
 * gift.
 */
package com.fz.sdk.login.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.sdk.R;
import com.fz.sdk.login.dao.GiftRep;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {
    private List<GiftRep> data;
    private LayoutInflater inflater;
    private ItemClickListener clickListener;

    public GiftAdapter(Context context, List<GiftRep> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the status as the view type keeps recycled rows separated by status, even though
        // every type inflates the same layout.
        return data.get(position).getStatus();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.htsd_gift_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GiftRep item = data.get(position);
        holder.title.setText(item.getName());
        // Statuses other than 1, 2 or 3 leave the button's text and background as they were in the
        // inflated or recycled view.
        switch (item.getStatus()) {
            case 3:
                holder.view.setText("查看");
                holder.view.setBackground(holder.view.getContext().getDrawable(R.drawable.ark_light_dark_agree_button));
                break;
            case 2:
                holder.view.setText("领取");
                holder.view.setBackground(holder.view.getContext().getDrawable(R.drawable.ark_light_grey_refuse_button));
                break;
            case 1:
                holder.view.setText("领取");
                holder.view.setBackground(holder.view.getContext().getDrawable(R.drawable.ark_light_dark_agree_button));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        Button view;

        public ViewHolder(View item) {
            super(item);
            title = item.findViewById(R.id.htsd_tv_gift_item_title);
            view = item.findViewById(R.id.htsd_tv_gift_item_collect);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be RecyclerView.NO_POSITION (-1) if the row is being removed, so
            // the listener should check it before calling getItem.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public GiftRep getItem(int position) {
        return data.get(position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
