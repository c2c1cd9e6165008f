/*
 * Fills a grid of JD search results, one card per JdSearchGoodsResponse. Each card shows a cover,
 * a title with a JD icon, a sales count, the price, a coin reward and the coupon amount. Tapping a
 * card opens the goods detail through AppJumpUtil with the item's sku id. The LoadMoreModule
 * interface enables the base adapter's load-more support.
 */
package com.mivavia.ui.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.JdSearchGoodsResponse;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.RoundedCornersTransform;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.TextAndPictureUtil;
import com.mivavia.util.AppUtils;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class JdGridAdapter extends BaseQuickAdapter<JdSearchGoodsResponse, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    private AppJumpUtil mNavigator;

    public JdGridAdapter(Context context) {
        super(R.layout.goods_grid_item);
        mContext = context;
        mNavigator = new AppJumpUtil(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, final JdSearchGoodsResponse item) {
        int position = holder.getAdapterPosition();
        ImageView cover = holder.getView(R.id.img_cover);
        // Covers load at 320 pixels without animation. They get rounded corners of 3 dp converted
        // to pixels, applied only to the corners selected by the first two flags.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_icon_home_list);
        options.override(320);
        options.dontAnimate();
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, ScreenUtils.dp2px(mContext, 3.0F));
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        options.transforms(roundedCornersTransform);
        if (item.getGoods_thumbnail_url() != null && item.getGoods_thumbnail_url().getUrl() != null && !item.getGoods_thumbnail_url().getUrl().trim().equals("")) {
            Glide.with(mContext).load(item.getGoods_thumbnail_url().getUrl()).apply(options).into(cover);
        }
        holder.setText(R.id.txt_title, TextAndPictureUtil.getText(mContext, R.drawable.jd_icon, item.getSkuname()));
        holder.setText(R.id.txt_count, "已抢" + item.getInordercount30days() + "单");
        holder.setText(R.id.txt_price, StringUtils.remove0("" + item.getCoupon_price()));
        holder.setText(R.id.txt_qq_coin, AppUtils.getRealGolden(item.getPromotion()) + "金币");
        holder.setText(R.id.quan, StringUtils.remove0("" + item.getDiscount()) + "元");
        // Visibility is set in both branches because holders are recycled. A zero discount hides
        // the coupon badge, and any other value shows it.
        if (item.getDiscount() == 0) {
            holder.getView(R.id.quan_layout).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.quan_layout).setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fixed value 3 together with the item's sku id.
                mNavigator.gotoGoodsDetail(3, item.getSkuid());
            }
        });
    }

}
