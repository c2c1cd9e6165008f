/*
 * Binds mall goods to list rows and supports paging through LoadMoreModule. Each row loads the
 * first thumbnail with Glide and shows the title, the remaining stock and the price passed through
 * StringUtils.remove0. Tapping a row opens the goods detail screen for that item's id.
 */
package com.mivavia.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mivavia.lovediscount.R;
import com.mivavia.model.mall.MallGoodsDetailResponse;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class MallGoodsListAdapter extends BaseQuickAdapter<MallGoodsDetailResponse, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    private AppJumpUtil mAppJumpUtil;

    public MallGoodsListAdapter(Context mContext) {
        super(R.layout.mall_goods_item);
        this.mContext = mContext;
        mAppJumpUtil =  new AppJumpUtil(mContext);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, MallGoodsDetailResponse data) {
        viewHolder.getAdapterPosition();
        final MallGoodsDetailResponse item = data;

        ImageView goods_pic = viewHolder.getView(R.id.goods_pic);
        // Element 0 is read without a check, so each item needs a non-empty thumbnail list whose
        // first entry is a String.
        String imageUrl = (String) item.getThumbUrlArray().get(0);
        Glide.with(mContext).load(imageUrl).into(goods_pic);

        viewHolder.setText(R.id.goods_name, item.getTitle());
        viewHolder.setText(R.id.inventory, "仅剩" + item.getStock() + "件");

        // The price is turned into text first because remove0 takes a string.
        viewHolder.setText(R.id.price, StringUtils.remove0("" + item.getPrice()));

        // Reset on every bind, so a recycled row opens the goods it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAppJumpUtil.gotoMallGoodsDetail(item.getId());
            }
        });

    }
}
