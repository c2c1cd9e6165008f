/*
 * Binds share-candidate image URLs to thumbnails, each with a checkbox; the first item also shows
 * a QR label. Check state lives in the caller's boolean array, indexed by adapter position.
 * convert reads that array on bind, and the checkbox listener writes to it on change. Every toggle
 * posts ShareImageChecked or ShareImageUnChecked on the bus, carrying a first-item flag, the URL
 * and the platform value given at construction.
 */
package com.mivavia.ui.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.goods.ShareImageChecked;
import com.mivavia.event.goods.ShareImageUnChecked;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.util.AppJumpUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int mPlatform;
    private Context mContext;
    private AppJumpUtil mNavigator;
    private String[] imageUrls;
    /**
     * Holds the caller's array itself, so changes made here are visible to the caller. It must
     * have at least as many slots as there are items.
     */
    private boolean[] isCheckeds;

    public GoodsImgAdapter(Context context, int platform, boolean[] isChecked) {
        super(R.layout.goods_img_item);
        mContext = context;
        mNavigator = new AppJumpUtil(context);
        mPlatform = platform;
        isCheckeds = isChecked;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String item) {
        final int position = holder.getAdapterPosition();
        ImageView image = holder.getView(com.lihang.R.id.image);
        CheckBox checkBox = holder.getView(com.lihang.R.id.checkbox);
        // Detaching the old listener first keeps setChecked on a recycled holder from firing that
        // listener and then writing or posting for the previous item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(isCheckeds[position]);
        RequestOptions options = new RequestOptions();
        // The image is center-cropped and then given rounded corners. The corner radius is the
        // size_5 dimension in pixels, truncated to int. override(320) sizes the request to 320 by
        // 320 pixels.
        options.placeholder(R.drawable.default_icon_home_list)
                .override(320)
                .centerCrop()
                .dontAnimate()
                .transforms(new CenterCrop(), new RoundedCorners((int) mContext.getResources().getDimension(R.dimen.size_5)));
        Glide.with(mContext).load(item).apply(options).into(image);
        //如果只添加index = 0为二维码view 跳过填充view也会错乱 因为holder是复用的, 所以不能用position 而要用 AdapterPosition
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.qr_text, true);
        } else {
            holder.setVisible(R.id.qr_text, false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // position was captured when the row was bound, so the toggle is written to that
                // slot. For example, checking row 0 posts ShareImageChecked with true, and
                // checking row 2 posts it with false.
                isCheckeds[position] = b;
                if (b) {
                    if (position == 0) {
                        BusProvider.getInstance().post(new ShareImageChecked(true, item, mPlatform));
                    } else {
                        BusProvider.getInstance().post(new ShareImageChecked(false, item, mPlatform));
                    }

                } else {
                    if (position == 0) {
                        BusProvider.getInstance().post(new ShareImageUnChecked(true, item, mPlatform));
                    } else {
                        BusProvider.getInstance().post(new ShareImageUnChecked(false, item, mPlatform));
                    }
                }

            }
        });
    }

    public void setImageUrls(String[] urls) {
        imageUrls = urls;
    }
}
