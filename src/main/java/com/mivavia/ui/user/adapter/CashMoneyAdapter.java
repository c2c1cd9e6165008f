/*
 * Shows CashMoneyResponse items as selectable tiles in a BaseQuickAdapter list, with each row
 * inflated from cash_money_item. The tile background depends on two inputs: whether the item's id
 * is 0 and whether the item is selected. The same selected flag is pushed onto the amount, symbol
 * and price views, so their look follows the tile.
 */
package com.mivavia.ui.user.adapter;

import android.content.Context;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.CashMoneyResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class CashMoneyAdapter extends BaseQuickAdapter<CashMoneyResponse, BaseViewHolder> {
    private Context mContext;
    private boolean isGone;

    public CashMoneyAdapter(Context context) {
        super(R.layout.cash_money_item);
        this.mContext = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CashMoneyResponse item) {
        int adapterPosition = holder.getAdapterPosition();
        // An id of 0 picks the "_1" background pair and any other id picks the plain pair.
        // isSelect then chooses within the pair, so id 0 and unselected gives
        // pic_backg_tixian_un1.
        if(item.getId()==0){
            if(item.isSelect()){
                holder.setImageResource(R.id.bg, R.drawable.pic_backg_tixian_1);
            }else{
                holder.setImageResource(R.id.bg, R.drawable.pic_backg_tixian_un1);
            }
        }else{
            if(item.isSelect()){
                holder.setImageResource(R.id.bg, R.drawable.pic_backg_tixian);
            }else{
                holder.setImageResource(R.id.bg, R.drawable.pic_backg_tixian_un);
            }
        }
        holder.setText(R.id.money, item.getMoney());
        // The gold coin value sits between fixed label text, so a value of 500 shows as
        // "售价：500金币".
        holder.setText(R.id.goldcoin_num, "售价："+item.getGoldCoin()+"金币");
        // Selection is written as true or false on every bind, so a recycled holder never keeps
        // the previous row's highlight.
        holder.getView(R.id.money).setSelected(item.isSelect());
        holder.getView(R.id.money_fh).setSelected(item.isSelect());
        holder.getView(R.id.goldcoin_num).setSelected(item.isSelect());
    }
}
