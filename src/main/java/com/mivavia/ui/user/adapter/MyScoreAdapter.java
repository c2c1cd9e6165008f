/*
 * Binds ScoreRecordResponse records into golden_item rows of a paged list, showing each score
 * event, its time and the signed change. Positive changes are marked in red with a leading plus,
 * and all others appear in grey.
 */
package com.mivavia.ui.user.adapter;

import android.content.Context;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.ScoreRecordResponse;
import com.mivavia.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class MyScoreAdapter extends BaseQuickAdapter<ScoreRecordResponse.RecordBean, BaseViewHolder>
        implements LoadMoreModule {
    private Context mContext;

    public MyScoreAdapter(Context context) {
        super(R.layout.golden_item);
        this.mContext = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ScoreRecordResponse.RecordBean item) {
        holder.setText(R.id.des_txt, item.getEvent());
        holder.setText(R.id.time_txt, item.getEventTime());
        // Positive increments, such as 8, get a "+" prefix and red text before remove0 runs. Zero
        // goes to the grey branch unsigned, and negatives carry their own minus sign there.
        if(item.getIncrement()>0){
            holder.setText(R.id.num_txt, "+"+ StringUtils.remove0(item.getIncrement()+""));
            holder.setTextColor(R.id.num_txt,mContext.getResources().getColor(R.color.common_red));
        }else{
            holder.setText(R.id.num_txt, StringUtils.remove0(item.getIncrement()+""));
            holder.setTextColor(R.id.num_txt,mContext.getResources().getColor(R.color.txt_grey_33));
        }

    }
}
