/*
 * Binds video goods records into grid cells of R.layout.video_goods_item for a list that supports
 * load-more. Each cell loads a thumbnail through Glide with a placeholder and a corner transform,
 * and puts a shop icon chosen by shop type in front of the title. It also fills the like count,
 * price, coin reward and coupon fields. A tap does not navigate: it posts a VideoPlayItemEvent
 * with the cell's position and this adapter's category id, and GoodsVideoListFragment ignores the
 * event unless that id matches its own.
 */
package com.mivavia.ui.goods.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.goods.VideoPlayItemEvent;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.GoodsVideoListResponse;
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

public class ShakeAdapter extends BaseQuickAdapter<GoodsVideoListResponse.DataBean,BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    private AppJumpUtil mNavigator;
    /**
     * Category id set at construction and sent with every click event, so a listener can tell
     * which category's list the tap came from.
     */
    private int CategoryId;

    public ShakeAdapter(Context context, int categoryId) {
        super(R.layout.video_goods_item);
        mContext = context;
        mNavigator = new AppJumpUtil(context);
        CategoryId = categoryId;
    }

    
    @Override
    protected void convert(BaseViewHolder helper, final GoodsVideoListResponse.DataBean item) {
        // Read once at bind time and captured by the click listener below, so a tap reports the
        // position the cell had when it was last bound.
        final int position = helper.getAdapterPosition();
        ImageView imgCover = helper.getView(R.id.img_cover);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_icon_home_list);
        // override(320) makes Glide load the image at 320 by 320 pixels, whatever size the view
        // measures.
        options.override(320);
        options.dontAnimate();

        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ScreenUtils.dp2px(mContext, 3));
        // The radius is 3dp converted to pixels; only the first two of the transform's four corner
        // flags are turned on.
        transform.setNeedCorner(true,true,false,false);
        options.transforms(transform);

        Glide.with(mContext).load(item.getGoods_thumbnail_url()).apply(options).into(imgCover);

        SpannableString showText = null;
        // Shop type "B" gets the icon_tianmao badge; any other value, including null, gets
        // icon_taobao. The null check runs first, so equals is never called on null.
        if (item.getShop_type() != null && item.getShop_type().equals("B")) {
            showText = TextAndPictureUtil
                    .getText(mContext, R.drawable.icon_tianmao, item.getGoods_name());
        } else {
            showText = TextAndPictureUtil
                    .getText(mContext, R.drawable.icon_taobao, item.getGoods_name());
        }

        helper.setText(R.id.amount_play, item.getDy_video_like_count());
        helper.setText(R.id.txt_title, showText);
        helper.setText(R.id.txt_price, StringUtils.remove0("" + item.getCoupon_price()));
        helper.setText(R.id.txt_qq_coin, "奖" + AppUtils.getRealGolden(item.getPromotion()) + "金币");
        helper.setText(R.id.quan, StringUtils.remove0(item.getCoupon()) + "元");

        // The coupon strip shows only when the coupon string is present and parses to a non-zero
        // number: null or "0" hide it, "5" shows it.
        if (item.getCoupon() != null && Double.valueOf(item.getCoupon()) != 0) {
            helper.getView(R.id.quan_layout).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.quan_layout).setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new VideoPlayItemEvent(position, CategoryId));

            }
        });

    }


}
