/*
 * Binds each shared post in a list to a card layout chosen by the item's view type. Types 0 and 1
 * share the single-image layout, with type 0 hiding the image. Types 2 and 3 use the two-image and
 * grid layouts. Every type fills the same header (avatar, nickname, time, share count) and text,
 * and every image opens PhotoBrowserActivity with the post's full URL list plus the tapped URL.
 * Copying text is handled here, while save and share post a ShareXCItemClick on the shared bus
 * with code 2 or 1 and leave the work to its subscribers.
 */
package com.mivavia.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.share.ShareXCItemClick;
import com.mivavia.lovediscount.R;
import com.mivavia.model.share.ShareXCListResponse;
import com.mivavia.ui.main.PhotoBrowserActivity;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.CustomRoundAngleImageView;
import com.mivavia.ui.widget.MyGridView;
import com.mivavia.ui.widget.RoundImage;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * BaseMultiItemQuickAdapter inflates a layout per view type taken from each item, and
 * LoadMoreModule lets the adapter take part in paged loading.
 */
public class ShareXCAdapter extends BaseMultiItemQuickAdapter<ShareXCListResponse.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for every Glide load, for dp-to-pixel conversion and to start the photo browser
     * directly.
     */
    private Context mContext;
    private AppJumpUtil mAppJumpUtil;

    /**
     * The numbers registered here must match the types the list items report, since a type picks
     * its layout. For example, an item reporting type 3 is inflated from share_three_pic_item and
     * handled by the grid branch in convert.
     */
    public ShareXCAdapter(Context mContext) {
        super();
        addItemType(0, R.layout.share_one_pic_item);
        addItemType(1, R.layout.share_one_pic_item);
        addItemType(2, R.layout.share_two_pic_item);
        addItemType(3, R.layout.share_three_pic_item);
        this.mContext = mContext;
        mAppJumpUtil = new AppJumpUtil(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareXCListResponse.ListBean item) {
        helper.getAdapterPosition();

        // With this adapter library's setGone, the second argument means hide. So the empty-goods
        // block is shown and both goods-info blocks are hidden, reset on every bind because rows
        // are recycled.
        helper.setGone(R.id.no_goods_layout, false);
        helper.setGone(R.id.goods_info_layout, true);
        helper.setGone(R.id.goods_info_copy_layout, true);

        // 头像
        RoundImage headImageView = helper.getView(R.id.head_image);
        // override(320) loads the avatar at 320 pixels, and default_user is used as both
        // placeholder and error image, so a failed load still shows the default picture.
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.default_user).error(R.drawable.default_user).override(320))
                .into(headImageView);
        helper.setText(R.id.nike_name, item.getNickName());
        // The time view id is taken from the com.lihang R class rather than the app's own R.
        helper.setText(com.lihang.R.id.time, item.getTimeDesc());
        helper.setText(R.id.share_count, item.getShareCount() + "");
        helper.setText(R.id.describe_txt, item.getContent());

        // 图片设置
        final String[] thumbs = new String[item.getImagesList().size()];
        for (int i = 0; i < item.getImagesList().size(); i++) {
            thumbs[i] = item.getImagesList().get(i);
        }

        // The view type, not the image count, picks the branch, so the type must agree with the
        // images. Type 1 reads index 0, type 2 reads indices 0 and 1, and a shorter list throws
        // IndexOutOfBoundsException.
        switch (helper.getItemViewType()) {
            case 0:
                // Type 0 reuses the one-image layout but hides its image view, giving a text-only
                // card.
                helper.setGone(R.id.img, true);
                break;
            case 1:
                CustomRoundAngleImageView img = helper.getView(R.id.img);
                Glide.with(mContext)
                        .load(item.getImagesList().get(0))
                        .apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list))
                        .into(img);
                // Setting the listener on every bind replaces the one left by the item this
                // recycled view showed before.
                img.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("imageUrls", thumbs);
                    intent.putExtra("curImageUrl", item.getImagesList().get(0));
                    intent.putExtra("from", "url");
                    intent.setClass(mContext, PhotoBrowserActivity.class);
                    mContext.startActivity(intent);
                });
                break;

            case 2:
                CustomRoundAngleImageView img1 = helper.getView(R.id.img1);
                CustomRoundAngleImageView img2 = helper.getView(R.id.img2);
                Glide.with(mContext)
                        .load(item.getImagesList().get(0))
                        .apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list))
                        .into(img1);
                Glide.with(mContext)
                        .load(item.getImagesList().get(1))
                        .apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list))
                        .into(img2);

                // Each of the two images passes the whole URL list but names its own index as the
                // current image.
                img1.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("imageUrls", thumbs);
                    intent.putExtra("curImageUrl", item.getImagesList().get(0));
                    intent.putExtra("from", "url");
                    intent.setClass(mContext, PhotoBrowserActivity.class);
                    mContext.startActivity(intent);
                });
                img2.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("imageUrls", thumbs);
                    intent.putExtra("curImageUrl", item.getImagesList().get(1));
                    intent.putExtra("from", "url");
                    intent.setClass(mContext, PhotoBrowserActivity.class);
                    mContext.startActivity(intent);
                });
                break;
            case 3:
                MyGridView gridView = helper.getView(R.id.my_gridview);
                // A fresh BaseAdapter on each bind reads straight from this item's list, so the
                // grid shows exactly getImagesList().size() cells and a recycled row picks up the
                // new item's images.
                gridView.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return item.getImagesList().size();
                    }

                    @Override
                    public Object getItem(int i) {
                        return item.getImagesList().get(i);
                    }

                    @Override
                    public long getItemId(int i) {
                        return i;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        // Each cell is a new 94dp square, center-cropped image view with all four
                        // corners rounded by 5dp, with both sizes converted to pixels through
                        // dp2px.
                        CustomRoundAngleImageView imageView;
                        imageView = new CustomRoundAngleImageView(mContext);
                        imageView.setRadius(ScreenUtils.dp2px(mContext, 5), ScreenUtils.dp2px(mContext, 5),
                                ScreenUtils.dp2px(mContext, 5), ScreenUtils.dp2px(mContext, 5));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(mContext, 94), ScreenUtils.dp2px(mContext, 94));
                        imageView.setLayoutParams(imgParams);
                        Glide.with(mContext)
                                .load(item.getImagesList().get(i))
                                .apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list))
                                .into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.putExtra("imageUrls", thumbs);
                                // i is the cell's position, so the tapped cell's URL becomes the
                                // browser's current image.
                                intent.putExtra("curImageUrl", item.getImagesList().get(i));
                                intent.putExtra("from", "url");
                                intent.setClass(mContext, PhotoBrowserActivity.class);
                                mContext.startActivity(intent);
                            }
                        });

                        return imageView;
                    }
                });
                break;
        }

        // Copy hands the post content to StringUtils.setTextJqb and then shows a confirmation
        // toast.
        helper.getView(R.id.copy_wenan).setOnClickListener(v -> {
            StringUtils.setTextJqb(item.getContent());
            ToastUtil.showToast("已复制");
        });
        // Save and share are not handled here. They post an event carrying the item and an action
        // code, 2 for save and 1 for share, to the shared bus.
        helper.getView(R.id.save_pic).setOnClickListener(v -> {
            BusProvider.getInstance().post(new ShareXCItemClick(item, 2));
        });
        helper.getView(R.id.btn_share).setOnClickListener(v -> {
            BusProvider.getInstance().post(new ShareXCItemClick(item, 1));
        });
    }
}
