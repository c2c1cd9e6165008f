/*
 * Binds dividend records into item_dividends rows of a paged list. Each row shows the event time
 * and the gain in gold coins. The row's position decides whether its top and bottom lines are
 * hidden, so the first row has no line above it and the last row has no line below it.
 */
package com.mivavia.ui.user.adapter;

import android.content.Context;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.DividendsResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class DividendsAdapter extends BaseQuickAdapter<DividendsResponse.RecordBean,BaseViewHolder>
    implements LoadMoreModule {
    private Context mContext;

    public DividendsAdapter(Context context) {
        super(R.layout.item_dividends);
        this.mContext = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DividendsResponse.RecordBean item) {
        int adapterPosition = holder.getAdapterPosition();

        holder.setText(com.lihang.R.id.time,item.getEventTimeStr());
        // A score of 20 shows as "+20金币".
        holder.setText(com.lihang.R.id.add,"+"+item.getScore()+"金币");

        // Both branches set visibility, so a recycled holder is reset. With a one-item list,
        // position 0 is both first and last, so both lines are hidden.
        if (adapterPosition == 0) {
            holder.setGone(R.id.top_line, true);
        } else {
            holder.setGone(R.id.top_line, false);
        }
        if (adapterPosition == getData().size() - 1) {
            holder.setGone(R.id.buttom_line, true);
        } else {
            holder.setGone(R.id.buttom_line, false);
        }
    }
}
