/*
 * Binds product records into grid cells of R.layout.goods_grid_item for a load-more list. The
 * platform code fixed at construction picks the badge shown before the title and is passed on when
 * a cell is tapped. Cover loading matches ShakeAdapter: Glide with a placeholder, a 320-pixel
 * override and a 3dp corner transform on two corners. A tap sends the same platform code and the
 * item's goods id to AppJumpUtil.gotoGoodsDetail.
 */
package com.mivavia.ui.goods.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.TbPddJdDetailResponse;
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

public class TbPddJdGridAdapter extends BaseQuickAdapter<TbPddJdDetailResponse,BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    private AppJumpUtil mNavigator;
    /**
     * Platform code: 1, 2 and 3 each pick a title badge in convert, and the value is passed
     * unchanged to gotoGoodsDetail.
     */
    private int platform;

    public TbPddJdGridAdapter(Context context, int platform) {
        super(R.layout.goods_grid_item);
        mContext = context;
        mNavigator = new AppJumpUtil(context);
        this.platform = platform;
    }

    
    @Override
    protected void convert(BaseViewHolder helper, final TbPddJdDetailResponse item) {
        helper.getAdapterPosition();
        ImageView imgCover = helper.getView(R.id.img_cover);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_icon_home_list);
        options.override(320);
        options.dontAnimate();

        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ScreenUtils.dp2px(mContext, 3));
        transform.setNeedCorner(true,true,false,false);
        options.transforms(transform);

        Glide.with(mContext).load(item.getGoods_thumbnail_url()).apply(options).into(imgCover);

        SpannableString text = null;
        // 1 picks between icon_tianmao and icon_taobao by shop type, 2 uses ic_pinduoduo and 3
        // uses jd_icon. Any other code matches no case and text stays null.
        switch (platform) {
            case 1:
                // Shop type "B" selects icon_tianmao; null or any other value selects icon_taobao.
                if (item.getShop_type() != null && item.getShop_type().equals("B")) {
                    text = TextAndPictureUtil
                            .getText(mContext, R.drawable.icon_tianmao, item.getGoods_name());
                } else {
                    text = TextAndPictureUtil
                            .getText(mContext, R.drawable.icon_taobao, item.getGoods_name());
                }
                break;
            case 2:
                text = TextAndPictureUtil
                        .getText(mContext, R.drawable.ic_pinduoduo, item.getGoods_name());
                break;
            case 3:
                text = TextAndPictureUtil
                        .getText(mContext, R.drawable.jd_icon, item.getGoods_name());
                break;
        }
        helper.setText(R.id.txt_title, text);
        helper.setText(R.id.txt_price, StringUtils.remove0("" + item.getCoupon_price()));
        helper.setText(R.id.txt_qq_coin, "奖" + AppUtils.getRealGolden(item.getPromotion()) + "金币");
        // The coupon label comes from coupon_discount with the remove0 step and a currency suffix
        // appended.
        helper.setText(R.id.quan, StringUtils.remove0(item.getCoupon_discount()) + "元");

        // The coupon strip is hidden only when the discount parses to exactly zero, for example
        // "0" or "0.00"; any other number shows it.
        if (Double.valueOf(item.getCoupon_discount()) == 0) {
            helper.getView(R.id.quan_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.quan_layout).setVisibility(View.VISIBLE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item captured at bind time rather than a position, so the tap opens the
                // goods this cell was last bound to.
                mNavigator.gotoGoodsDetail(platform, item.getGoods_id());
            }
        });

    }


}
