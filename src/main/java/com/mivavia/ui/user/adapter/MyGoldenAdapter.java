/*
 * Binds MyGoldenListResponse records into golden_item rows of a paged list, each showing the event
 * description, when it happened and the increment. The increment text and its color depend on
 * whether the value is positive.
 */
package com.mivavia.ui.user.adapter;

import android.content.Context;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.MyGoldenListResponse;
import com.mivavia.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class MyGoldenAdapter extends BaseQuickAdapter<MyGoldenListResponse.RecordBean, BaseViewHolder>
        implements LoadMoreModule {
    private Context mContext;

    public MyGoldenAdapter(Context context) {
        super(R.layout.golden_item);
        this.mContext = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyGoldenListResponse.RecordBean item) {
        holder.setText(R.id.des_txt, item.getEvent());
        holder.setText(R.id.time_txt, item.getEventTime());
        // Only values above zero get an explicit "+" and common_red. With 0 or a negative value
        // the plain string goes through remove0 in txt_grey_33, and a negative keeps its own minus
        // sign.
        if (item.getIncrement() > 0) {
            holder.setText(R.id.num_txt, "+" + StringUtils.remove0(item.getIncrement() + ""));
            holder.setTextColor(R.id.num_txt, mContext.getResources().getColor(R.color.common_red));
        } else {
            holder.setText(R.id.num_txt, StringUtils.remove0(item.getIncrement() + ""));
            holder.setTextColor(R.id.num_txt, mContext.getResources().getColor(R.color.txt_grey_33));
        }
    }
}
