/*
 * Binds each post of a second share list to the single-image card: header, content text, one image
 * that opens PhotoBrowserActivity, and copy, save and share buttons. Unlike the multi-image
 * adapter, every item has exactly one image, taken from getImgsrc. Save and share post
 * ShareZWItemClick events with codes 2 and 1 on the shared bus.
 */
package com.mivavia.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.share.ShareZWItemClick;
import com.mivavia.lovediscount.R;
import com.mivavia.model.share.ShareZWListResponse;
import com.mivavia.ui.main.PhotoBrowserActivity;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.CustomRoundAngleImageView;
import com.mivavia.ui.widget.RoundImage;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ShareZWAdapter extends BaseQuickAdapter<ShareZWListResponse.ListBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    private AppJumpUtil mAppJumpUtil;

    /**
     * A single layout serves every item, so no view types are registered.
     */
    public ShareZWAdapter(Context mContext) {
        super(R.layout.share_one_pic_item);
        this.mContext = mContext;
        mAppJumpUtil = new AppJumpUtil(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareZWListResponse.ListBean item) {
        helper.getAdapterPosition();

        // As in the multi-image adapter, the empty-goods block is shown and both goods-info blocks
        // are hidden on every bind.
        helper.setGone(R.id.no_goods_layout, false);
        helper.setGone(R.id.goods_info_layout, true);
        helper.setGone(R.id.goods_info_copy_layout, true);
        // 头像
        RoundImage headImageView = helper.getView(R.id.head_image);
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.default_user).error(R.drawable.default_user).override(320))
                .into(headImageView);

        helper.setText(R.id.nike_name, item.getNickName());
        // The time slot shows the category name and the count slot shows the like number, reusing
        // the layout's views for different fields.
        helper.setText(com.lihang.R.id.time, item.getCategoryname());
        helper.setText(R.id.share_count, item.getLikenum() + "");
        helper.setText(R.id.describe_txt, item.getContent());
        CustomRoundAngleImageView img = helper.getView(R.id.img);
        Glide.with(mContext)
                .load(item.getImgsrc())
                .apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list))
                .into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The browser gets a one-element array holding the same URL as the current image,
                // so it has exactly one picture to show.
                intent.putExtra("imageUrls", new String[]{item.getImgsrc()});
                intent.putExtra("curImageUrl", item.getImgsrc());
                intent.putExtra("from", "url");
                intent.setClass(mContext, PhotoBrowserActivity.class);
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.copy_wenan).setOnClickListener(v -> {
            StringUtils.setTextJqb(item.getContent());
            ToastUtil.showToast("已复制");
        });
        // Save and share leave the work to bus subscribers, and the code 2 or 1 tells them which
        // button was tapped.
        helper.getView(R.id.save_pic).setOnClickListener(v -> {
            BusProvider.getInstance().post(new ShareZWItemClick(item, 2));
        });
        helper.getView(R.id.btn_share).setOnClickListener(v -> {
            BusProvider.getInstance().post(new ShareZWItemClick(item, 1));
        });
    }
}
