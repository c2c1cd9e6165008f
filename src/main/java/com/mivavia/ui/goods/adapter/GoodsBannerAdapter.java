/*
 * Pages a goods detail banner of images and videos in a ViewPager. Each page is inflated from one
 * layout that holds both an image view and a video player, and instantiateItem shows one and hides
 * the other based on the entry's isVideo flag. Video pages are set up through the application's
 * proxy URL and announced on the bus as a VoiceJzvdStdEvent carrying the player and the goods id.
 * setPrimaryItem records the current page so that getPrimaryItem can hand it out.
 */
package com.mivavia.ui.goods.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.mivavia.bus.AndroidBus;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.goods.VoiceJzvdStdEvent;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.GoodsBanner;
import com.mivavia.ui.util.JZMediaIjk;
import com.mivavia.ui.widget.VoiceJzvdStd;
import com.mivavia.util.MyLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * goods详情页面Banner适配器
 */

public class GoodsBannerAdapter extends PagerAdapter {

  private List<GoodsBanner> goodsBanners;
  private View mCurrentView;
  private Activity activity;
  private String goodsId;
  protected AndroidBus mBus;

  public GoodsBannerAdapter(Activity activity, List<GoodsBanner> goodsBanners, String goodsId) {
    this.activity = activity;
    this.goodsBanners = goodsBanners;
    this.goodsId = goodsId;
    mBus = BusProvider.getInstance();
    mBus.register(this);
  }

  @Override
  public int getCount() {
    return goodsBanners.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = LayoutInflater.from(activity).inflate(R.layout.goods_detail_banner_item, null);
    ImageView imageView = view.findViewById(com.lihang.R.id.image);
    LinearLayout video = view.findViewById(R.id.video);
    final VoiceJzvdStd jzvdStd = view.findViewById(R.id.jz_video);
    if (goodsBanners.get(position).isVideo()) {
      video.setVisibility(View.VISIBLE);
      imageView.setVisibility(View.GONE);
      // A video entry must be followed by another banner, because the URL at position + 1 is
      // passed to setUp; a video at the last index would throw.
      jzvdStd.setUp(MyApplication.getProxy(activity).getProxyUrl(goodsBanners.get(position).getUrl()), "", 0, JZMediaIjk.class,
          goodsBanners.get(position + 1).getUrl(), goodsId);
      // The arguments are the values of View.VISIBLE (0) and View.INVISIBLE (4), so only the third
      // and fifth controls are shown.
      jzvdStd.setAllControlsVisiblity(4,4,0,4,0,4,4);
      jzvdStd.updateStartImage();
      BusProvider.getInstance().post(new VoiceJzvdStdEvent(jzvdStd, goodsId));
      MyLog.i("adapter", goodsBanners.get(position).getUrl() );
    } else {
      video.setVisibility(View.GONE);
      imageView.setVisibility(View.VISIBLE);
      Glide.with(activity).load(goodsBanners.get(position).getUrl()).apply(new RequestOptions().error(R.drawable.default_icon_home_list).centerCrop()).into(imageView);
      MyLog.i("adapter", goodsBanners.get(position).getUrl() );
    }
    // The page view itself is returned as the key object, which is why isViewFromObject can
    // compare by identity.
    container.addView(view);
    return view;
  }


  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    // getPrimaryItem returns null until the pager first calls this method.
    mCurrentView = (View) object;
  }

  public View getPrimaryItem() {
    return mCurrentView;
  }

  @Override
  public boolean isViewFromObject(View view , Object object) {
    return view == object;
  }

}
