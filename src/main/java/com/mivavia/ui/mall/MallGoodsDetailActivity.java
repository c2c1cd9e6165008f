/*
 * Shows one mall item: a square image pager with a position counter, the price, title, subtitle
 * and stock, and a switchable area of detail images. It also has buttons for going home,
 * contacting customer service and buying. initView requests the details for the goods_id extra;
 * the reply arrives on the event bus, is stored in response and is drawn by showView. The buy
 * button passes the id, title, first thumbnail and price to the order confirmation screen, and
 * does nothing until a reply has been stored. The two tabs both call initButton to clear the
 * selection before marking one.
 */
package com.mivavia.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.mall.MallGoodsDetailResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.GoodsBanner;
import com.mivavia.model.mall.MallGoodsDetailResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.goods.adapter.GoodsBannerAdapter;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.util.Marco;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsDetailActivity extends BaseActivity {


    @BindView(R.id.recommended)
    TextView recommended;
    @BindView(R.id.weizhi)
    TextView weizhi;

    public static final String TAG = "MallGoodsDetailActivity";

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.goods_detail_txt)
    TextView goodsDetailTxt;
    @BindView(R.id.goods_detail)
    LinearLayout goodsDetail;
    @BindView(R.id.goods_privilege_txt)
    TextView goodsPrivilegeTxt;
    @BindView(R.id.know_privilege)
    LinearLayout knowPrivilege;
    @BindView(R.id.buttom)
    LinearLayout buttom;
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.banner)
    ViewPager banner;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.container_view)
    LinearLayout containerView;
    @BindView(R.id.inventory)
    TextView inventory;


    private GoodsBannerAdapter goodsBannerAdapter;

    /**
     * Filled from the thumbnail URLs in showView; both the counter text and the page listener read
     * its size.
     */
    private List<GoodsBanner> goodsBanners = new ArrayList<>();

    private String goodsId;


    @Override
    public int getLayoutID() {
        return R.layout.activity_mall_goodsdetail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        goodsId = getIntent().getStringExtra("goods_id");
        // The banner height is set to the screen width, which makes the pager square; a 1080 px
        // wide screen gives a 1080 px high pager. The cast needs the banner's parent in the layout
        // to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(this);
        banner.setLayoutParams(layoutParams);

        // The screen starts on the detail tab: both tabs are cleared, then the detail text is
        // marked as selected.
        initButton();
        goodsDetailTxt.setSelected(true);

        mProgressDialog.show();
        // The dialog is dismissed by getMallGoodsDetailResponse when the reply carrying this tag
        // comes back.
        HttpRequestUtil.getMallGoodsDetailResponse(goodsId, TAG);

    }

    @Override
    @OnClick({R.id.btn_back, R.id.go_home, R.id.service, R.id.buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.go_home:
                mAppJumpUtil.gotoMain(1);
                break;
            case R.id.service:
                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP+"contact/service", "with_title", "联系客服", false, false, null, null, 0, null);
                break;
            case R.id.buy:
                // Goods details not loaded yet
                if (response == null) {
                    break;
                }
                // Only the first thumbnail goes to the order screen, where it is used as the goods
                // picture.
                mAppJumpUtil.gotoCommitOrder(response.getId(), response.getTitle(), response.getThumbUrlArray().get(0), response.getPrice());
                break;
        }

    }

    /**
     * Stays null until a successful reply arrives, which is why the buy case checks it before use.
     */
    private MallGoodsDetailResponse response;

    @Subscribe
    public void getMallGoodsDetailResponse(MallGoodsDetailResponseEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        // Dismissed on failure as well. In that case nothing else is drawn and the buy button
        // stays inactive.
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            response = event.getResponse();
            showView();
        }

    }

    private void showView() {

        // Each thumbnail URL becomes one non-video banner page, kept in the order the server
        // returned.
        for (int i = 0; i < response.getThumbUrlArray().size(); i++) {
            GoodsBanner goodsBanner = new GoodsBanner();
            goodsBanner.setUrl(response.getThumbUrlArray().get(i));
            goodsBanner.setVideo(false);
            goodsBanners.add(goodsBanner);
        }

        // The counter starts at the first page; four thumbnails show "1/4".
        weizhi.setText("1/" + goodsBanners.size());

        goodsBannerAdapter = new GoodsBannerAdapter(this, goodsBanners, goodsId);
        banner.setAdapter(goodsBannerAdapter);

        // The limit is one less than the page count, so every page stays loaded; 4 pages give a
        // limit of 3.
        banner.setOffscreenPageLimit(goodsBanners.size() - 1);
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The position is 0-based, so the page at index 2 of 4 shows "3/4".
                weizhi.setText((position + 1) + "/" + goodsBanners.size());


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        txtPrice.setText(StringUtils.remove0(response.getPrice() + ""));
        txtTitle.setText(response.getTitle());
        recommended.setText(response.getSubTitle());
        inventory.setText("库存："+response.getStock());


        // Detail images are optional. Each one is added at full width, and adjustViewBounds lets
        // its wrap_content height follow the image's aspect ratio.
        if (response.getImageUrlArray() != null) {
            for (String imageUrl : response.getImageUrlArray()) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                Glide.with(this).load(imageUrl).into(imageView);
                imageView.setLayoutParams(layoutParams);
                containerView.addView(imageView);
            }
        }


    }

    /**
     * Switching tabs changes which of containerView and imageRight is visible; after either click
     * exactly one of them is shown.
     */
    @OnClick({R.id.goods_detail, R.id.know_privilege})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_detail:
                initButton();
                goodsDetailTxt.setSelected(true);
                containerView.setVisibility(View.VISIBLE);
                imageRight.setVisibility(View.GONE);
                break;
            case R.id.know_privilege:
                initButton();
                goodsPrivilegeTxt.setSelected(true);
                containerView.setVisibility(View.GONE);
                imageRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clears both tab texts so that the caller can then select just one.
     */
    private void initButton() {
        goodsDetailTxt.setSelected(false);
        goodsPrivilegeTxt.setSelected(false);
    }
}
