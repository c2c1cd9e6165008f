/*
 * Renders the share feed, one row per shared post, choosing among four layouts by item type; types
 * 0 and 1 both use the single-picture layout. convert fills the author header, share text and
 * goods card for every row, then wires the clicks. The goods card opens goods detail, the share
 * button posts a ShareGoodsItemClick on the event bus, and the copy button shows the owning
 * fragment's progress dialog and requests a link. The picture area depends on the type, and any
 * tapped picture opens PhotoBrowserActivity with the post's full URL list and the tapped URL.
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
import com.mivavia.event.share.ShareGoodsItemClick;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.share.ShareGoodsListResponse;
import com.mivavia.ui.main.PhotoBrowserActivity;
import com.mivavia.ui.main.fragment.ShareChildFragment;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.TextAndPictureUtil;
import com.mivavia.ui.widget.CustomRoundAngleImageView;
import com.mivavia.ui.widget.MyGridView;
import com.mivavia.ui.widget.RoundImage;
import com.mivavia.util.AppUtils;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ShareGoodsAdapter extends BaseMultiItemQuickAdapter<ShareGoodsListResponse.DataBean, BaseViewHolder>  implements LoadMoreModule {
    private Context mContext;
    private AppJumpUtil mAppJumpUtil;
    private ShareChildFragment shareChildFragment;

    /**
     * The fragment is kept so the copy button can reach its mProgressDialog. Types 0 and 1 map to
     * the same layout, and the switch in convert then either hides or fills its img view.
     */
    public ShareGoodsAdapter(Context mContext, ShareChildFragment shareChildFragment) {
        super();
        addItemType(0, R.layout.share_one_pic_item);
        addItemType(1, R.layout.share_one_pic_item);
        addItemType(2, R.layout.share_two_pic_item);
        addItemType(3, R.layout.share_three_pic_item);
        this.mContext = mContext;
        mAppJumpUtil = new AppJumpUtil(mContext);
        this.shareChildFragment = shareChildFragment;
    }


    @Override
    protected void convert(BaseViewHolder  holder, ShareGoodsListResponse.DataBean item) {
        // Captured once for the copy request tag; the value is fixed at bind time and is not
        // refreshed until the row is bound again.
        final int position = holder.getAdapterPosition();

        // Every row shows the goods card and its copy block and hides the empty-goods placeholder,
        // setting all three states on each bind so a reused view never keeps a previous row's
        // visibility.
        holder.setGone(R.id.no_goods_layout, true);
        holder.setGone(R.id.goods_info_layout, false);
        holder.setGone(R.id.goods_info_copy_layout, false);

        RoundImage  headImage =  holder.getView(R.id.head_image);
        // Avatar loads are capped at 320 pixels and show the default user drawable both while
        // loading and on failure.
        Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.default_user).error(R.drawable.default_user).override(320)).into(headImage);
        holder.setText(R.id.nike_name, item.getNickName());
        holder.setText(R.id.time, item.getShowTime());
        holder.setText(R.id.share_count, "" + item.getShareCount());
        holder.setText(R.id.describe_txt, item.getShareContent());
        CustomRoundAngleImageView    goodsPic = holder.getView(R.id.goods_pic);
        Glide.with(mContext).load(item.getGoods_thumbnail_url()).apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list).override(320)).into(goodsPic);
        holder.setText(R.id.goods_name, TextAndPictureUtil.getText(mContext, R.drawable.icon_taobao,item.getGoods_name()));
        holder.setText(R.id.txt_qhj, "¥ " + StringUtils.remove0("" + item.getCoupon_price()));
        holder.setText(R.id.txt_q, "¥ " + StringUtils.remove0("" + item.getCoupon()));
        holder.setText(R.id.txt_jb, "" + AppUtils.getRealGolden(item.getPromotion()));
        holder.setText(R.id.txt_copy,item.getPinglun());

        holder.getView(R.id.goods_info_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               mAppJumpUtil.gotoGoodsDetail(1, item.getGoods_id());
            }
        });

        holder.getView(R.id.btn_share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new ShareGoodsItemClick(item));
            }
        });


        // The tag joins ShareChildFragment@1 with the bound position as text, so position 4 gives
        // ShareChildFragment@14. The dialog is only shown here; nothing in this adapter hides it.
        holder.getView(R.id.btn_copy).setOnClickListener((v)->{
            shareChildFragment.mProgressDialog.show();
            HttpRequestUtil.getTbLink(item.getGoods_id(),"ShareChildFragment@1"+position);
        });

        // Copies the image URL list into an array once per bind, so every picture click can pass
        // the whole set as the imageUrls extra; an empty list gives an empty array.
        final String[] thumbs = new String[item.getShareImgs().size()];
        for(int i=0;i<item.getShareImgs().size();i++){
          thumbs[i] = item.getShareImgs().get(i);
        }

        // The type must agree with the image count. Type 1 reads index 0 and type 2 reads indexes
        // 0 and 1, so a shorter list throws IndexOutOfBoundsException, while type 3 shows however
        // many images the list holds.
        switch (holder.getItemViewType()) {
            case  0:
                // Type 0 uses the single-picture layout with the picture view hidden, so only the
                // text and goods card remain.
                holder.setGone(R.id.img, true);
                break;
            case 1:
                CustomRoundAngleImageView   imgView = holder.getView(R.id.img);
                Glide.with(mContext).load(item.getShareImgs().get(0)).apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list)).into(imgView);
                // Each click builds an explicit intent where curImageUrl carries the tapped URL
                // alongside the full imageUrls array, and from is set to url.
                imgView.setOnClickListener((v)->{
                    Intent intent=new Intent();
                    intent.putExtra("imageUrls",thumbs);
                    intent.putExtra("curImageUrl", item.getShareImgs().get(0));
                    intent.putExtra("from", "url");
                    intent.setClass(mContext, PhotoBrowserActivity.class);
                    mContext.startActivity(intent);
                });
                break;
            case 2:
                CustomRoundAngleImageView   img1View = holder.getView(R.id.img1);
                Glide.with(mContext).load(item.getShareImgs().get(0)).apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list)).into(img1View);

                CustomRoundAngleImageView   img2View = holder.getView(R.id.img2);
                Glide.with(mContext).load(item.getShareImgs().get(1)).apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list)).into(img2View);

                img1View.setOnClickListener((v)->{
                    Intent intent=new Intent();
                    intent.putExtra("imageUrls",thumbs);
                    intent.putExtra("curImageUrl", item.getShareImgs().get(0));
                    intent.putExtra("from", "url");
                    intent.setClass(mContext, PhotoBrowserActivity.class);
                    mContext.startActivity(intent);
                });
                img2View.setOnClickListener((v)->{
                    Intent intent=new Intent();
                    intent.putExtra("imageUrls",thumbs);
                    intent.putExtra("curImageUrl", item.getShareImgs().get(1));
                    intent.putExtra("from", "url");
                    intent.setClass(mContext, PhotoBrowserActivity.class);
                    mContext.startActivity(intent);
                });
                break;
            case 3:
                MyGridView gridView =  holder.getView(R.id.my_gridview);
                // A new adapter is built and set on every bind, so the grid always reflects the
                // current item's list; its count and items come straight from getShareImgs.
                BaseAdapter   baseAdapter = new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return item.getShareImgs().size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return item.getShareImgs().get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Each cell is a new 94 dp square image view, centre-cropped, with 5 dp
                        // corners on all four sides; convertView is not reused.
                        CustomRoundAngleImageView   imageView = new CustomRoundAngleImageView(mContext);
                        imageView.setRadius(ScreenUtils.dp2px(mContext, 5),ScreenUtils.dp2px(mContext, 5),ScreenUtils.dp2px(mContext, 5),ScreenUtils.dp2px(mContext, 5));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setLayoutParams(new  LinearLayout.LayoutParams(ScreenUtils.dp2px(mContext, 94),ScreenUtils.dp2px(mContext, 94)));

                        Glide.with(mContext).load(item.getShareImgs().get(position)).apply(new RequestOptions().placeholder(R.drawable.default_icon_home_list).error(R.drawable.default_icon_home_list)).into(imageView);

                        imageView.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v){
                                Intent intent=new Intent();
                                intent.putExtra("imageUrls",thumbs);
                                // Here position is getView's own parameter, which shadows the row
                                // position captured above, so the tapped grid cell selects its own
                                // URL.
                                intent.putExtra("curImageUrl", item.getShareImgs().get(position));
                                intent.putExtra("from", "url");
                                intent.setClass(mContext, PhotoBrowserActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        return imageView;
                    }
                };
                gridView.setAdapter(baseAdapter);
                break;
        }

    }

}
