/*
 * Binds banner entries into a grid of single images. Each row loads the banner's image URL into
 * its ImageView with Glide. When tapped, the row posts a BannerClickEvent carrying that banner on
 * the shared event bus, and whatever subscribes there decides what happens.
 */
package com.mivavia.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.goodshome.BannerClickEvent;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goodshome.GetBannerResponse;
import com.mivavia.ui.util.AppJumpUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MiddleGridAdapter extends BaseQuickAdapter<GetBannerResponse.BannersBean, BaseViewHolder> {
    private Context mContext;
    private AppJumpUtil mNavigator;

    /**
     * Every row uses the middle_view_item layout, so that layout must contain a view with the id
     * image.
     */
    public MiddleGridAdapter(Context mContext) {
        super(R.layout.middle_view_item);
        this.mContext = mContext;
        mNavigator = new AppJumpUtil(mContext);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetBannerResponse.BannersBean item) {
        holder.getAdapterPosition();
        ImageView imageView = holder.getView(R.id.image);

        Glide.with(mContext).load(item.getImageUrl())
                .into(imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new BannerClickEvent(item));
            }
        });
    }
}
