/*
 * Binds MyGoldenListResponse records into golden_item rows, each showing the event text, its time
 * and a signed increment. Gains are marked with a plus sign and a red color, while zero and losses
 * show in grey.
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

public class GoldenRankAdapter extends BaseQuickAdapter<MyGoldenListResponse.RecordBean, BaseViewHolder>
    implements LoadMoreModule {
    private Context mContext;

    public GoldenRankAdapter(Context context) {
        super(R.layout.golden_item);
        this.mContext = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyGoldenListResponse.RecordBean item) {
        holder.setText(R.id.des_txt, item.getEvent());
        holder.setText(R.id.time_txt, item.getEventTime());
        // The test is strictly greater than zero. Before remove0, 12 becomes "+12" in red, -3
        // becomes "-3" in grey with the sign coming from the number itself, and 0 becomes "0" in
        // grey.
        if(item.getIncrement()>0){
            holder.setText(R.id.num_txt, "+"+ StringUtils.remove0(item.getIncrement()+""));
            holder.setTextColor(R.id.num_txt,mContext.getResources().getColor(R.color.common_red));
        }else{
            holder.setText(R.id.num_txt, StringUtils.remove0(item.getIncrement()+""));
            holder.setTextColor(R.id.num_txt,mContext.getResources().getColor(R.color.txt_grey_33));
        }

    }
}
