/*
 * Lists the reward tiers of one rebate task, each row showing the recharge threshold, a
 * description and a status button. Callers pass the task and the amount already recharged with
 * setArgs, then pass the tiers with setNewData; cleanData empties both. Each tier's state picks
 * the button's text, background and tap handling. Only claimable tiers forward taps to the
 * OnItemClickListener.
 */
package com.fz.sdk.fanli;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.sdk.R;
import com.fz.sdk.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FanLiAdapter extends RecyclerView.Adapter<FanLiAdapter.VH> {
    private List<FanLiRep.DataDTO.RebateTaskDtoListDTO.RebateGiftDtoListDTO> mData;
    /**
     * Held only so callers can read it back through getItem; binding never reads it.
     */
    private FanLiRep.DataDTO.RebateTaskDtoListDTO item;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Amount already recharged; the shortfall label subtracts it from each tier's condition.
     */
    private double amount = 0;

    public FanLiAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
    }

    public void setArgs(FanLiRep.DataDTO.RebateTaskDtoListDTO item, double amount) {
        this.item = item;
        this.amount = amount;
    }

    public void cleanData() {
        item = null;
        mData.clear();
        notifyDataSetChanged();
    }

    public void setNewData(List<FanLiRep.DataDTO.RebateTaskDtoListDTO.RebateGiftDtoListDTO> newData) {
        // A null list is ignored, so the rows on screen stay as they were; an empty list clears
        // them.
        if (newData == null) {
            return;
        }
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the state as the view type gives each state its own recycle pool, although every
        // type inflates the same layout.
        return mData.get(position).getState();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.htsd_fanli_list_item, null);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        FanLiRep.DataDTO.RebateTaskDtoListDTO.RebateGiftDtoListDTO data = mData.get(position);

        holder.tvDesc.setText(data.getContent());
        holder.tvAmount.setText(String.format("充值%d元即送", data.getCondition()));

        final int itemViewType = getItemViewType(position);
        // Holders are reused, so the grey background and the click listener are reset before the
        // state branch. Without this, a row could keep the tap handler of a claimable row bound to
        // the same holder earlier.
        holder.tvStatus.setBackgroundResource(R.drawable.fanli_grey);
        holder.tvStatus.setOnClickListener(null);
        switch (itemViewType) {
            case -3:
                // 已领取
                holder.tvStatus.setText("已领取");
                holder.tvStatus.setBackgroundResource(R.drawable.htsd_fanli_already_apply);
                holder.tvStatus.setTextColor(Color.parseColor("#9CBDA5"));
                break;
            case -2:
                // 差
                holder.tvStatus.setText(String.format("差%d元", (int)(data.getCondition() - amount)));
                holder.tvStatus.setBackgroundResource(R.drawable.htsd_fanli_lack_apply);
                holder.tvStatus.setTextColor(Color.parseColor("#9CBDA5"));
                break;
            case -1:
                // 领取失败
                holder.tvStatus.setText("领取失败");
                holder.tvStatus.setBackgroundResource(R.drawable.htsd_fanli_fail_apply);
                // A failed claim only shows a short toast; nothing is retried from the row.
                holder.tvStatus.setOnClickListener(v -> {
                    ToastUtil.showShortT(context, "请联系客服咨询");
                });
                break;
            case 0:
                // 待发放
                holder.tvStatus.setText("待发放");
                holder.tvStatus.setBackgroundResource(R.drawable.htsd_fanli_already_apply);
                holder.tvStatus.setTextColor(Color.parseColor("#9CBDA5"));
                break;
            case 1:
                // 已领取
                holder.tvStatus.setText("已领取");
                holder.tvStatus.setBackgroundResource(R.drawable.htsd_fanli_already_apply);
                holder.tvStatus.setTextColor(Color.parseColor("#9CBDA5"));
                break;
            case 2:
                // 领取
                holder.tvStatus.setText("领取");
                holder.tvStatus.setBackgroundResource(R.drawable.htsd_fanli_apply);
                // The only state wired to the item listener. The row's data object is passed
                // along, so the caller knows which tier was tapped.
                holder.tvStatus.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, data);
                    }
                });
                break;
            // Unknown states keep the grey background and have no click handling.
            default:
        }
    }

    public FanLiRep.DataDTO.RebateTaskDtoListDTO getItem() {
        return item;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final TextView tvAmount;
        public final TextView tvDesc;
        public final TextView tvStatus;

        public VH(View inflate) {
            super(inflate);
            tvAmount = inflate.findViewById(R.id.tv_amount);
            tvDesc = inflate.findViewById(R.id.tv_desc);
            tvStatus = inflate.findViewById(R.id.tv_status);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FanLiRep.DataDTO.RebateTaskDtoListDTO.RebateGiftDtoListDTO data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
