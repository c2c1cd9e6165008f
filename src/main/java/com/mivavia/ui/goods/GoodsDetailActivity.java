/*
 * Shows one product's detail page for one of three platforms (1, 2 or 3), chosen by the
 * "plat_form" intent extra together with the "goods_id" extra. initView builds a header view,
 * picks the adapter and starts the matching detail request. Results come back as Otto events that
 * land in the @Subscribe handlers, and most of those handlers drop any event whose tag is not TAG
 * + platform + goodsId. A successful detail event fills the header through updateTbPddJdDetail,
 * which also starts the recommendation request and builds the banner. Buy, copy and shop actions
 * fetch a link once and cache it in a field, so later taps act at once without another request.
 */
package com.mivavia.ui.goods;

import android.Manifest;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.mivavia.event.goods.DownTbVideoEvent;
import com.mivavia.event.goods.GetGuessGoodsEvent;
import com.mivavia.event.goods.GetJdDetailEvent;
import com.mivavia.event.goods.GetJdToPromoteEvent;
import com.mivavia.event.goods.GetPddDetailEvent;
import com.mivavia.event.goods.GetPddListEvent;
import com.mivavia.event.goods.GetPddPromotionUrlEvent;
import com.mivavia.event.goods.GetPddShopLinkEvent;
import com.mivavia.event.goods.GetTbDetailEvent;
import com.mivavia.event.goods.GetTbLinkEvent;
import com.mivavia.event.goods.GetTbShopResponseEvent;
import com.mivavia.event.goods.PddIsBiJiaResponseEvent;
import com.mivavia.event.goods.VideoComplect;
import com.mivavia.event.goods.VoiceJzvdStdEvent;
import com.mivavia.event.search.JdSearchGoodsEvent;
import com.mivavia.event.system.DownVideoEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.http.api.ErrorCode;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.GetJdToPromote;
import com.mivavia.model.goods.GetTbLink;
import com.mivavia.model.goods.GoodsBanner;
import com.mivavia.model.goods.PddIsBiJiaResponse;
import com.mivavia.model.goods.PddPromotionUrlResponse;
import com.mivavia.model.goods.TbPddJdDetailResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.BjDialog;
import com.mivavia.ui.goods.adapter.GoodsBannerAdapter;
import com.mivavia.ui.goods.adapter.TbPddJdGridAdapter;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.TextAndPictureUtil;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.CustomWebView;
import com.mivavia.ui.widget.VoiceJzvdStd;
import com.mivavia.util.AppUtils;
import com.mivavia.util.FileUtil;
import com.mivavia.util.MyLog;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.downloader.PRDownloader;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class GoodsDetailActivity extends BaseActivity {

    public static final String TAG = "GoodsDetailActivity";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.buy)
    LinearLayout buy;
    @BindView(R.id.buttom)
    LinearLayout buttom;

    /**
     * Copied from the intent in initView, then used in every request tag and in the goods-id
     * checks of the video events.
     */
    private String goodsId;
    private TextView gotoShop, weizhi, bbms, bbmsLevel, mjfw, mjfwLevel, wlfw, wlfwLevel;
    private TextView recommended;
    private TextView txtPrice, txtMoney, txtQqCoin, txtTitle, timeLimit;
    private ImageView noGoods;
    private TextView noGoodsTxt;
    private RelativeLayout noGoodsLayout, shopLayout, bjLayout;
    private CustomWebView webView;
    private LinearLayout goodsInfoLayout, goodsSuggest;
    private ViewPager banner;

    /**
     * Null until a detail event succeeds, and most listeners read it without a null check. A tap
     * on shop, recommend or a platform 3 link before then therefore reaches a null reference.
     */
    private TbPddJdDetailResponse mTbPddJdDetailResponse;
    private TbPddJdGridAdapter tbPddJdGridAdapter;
    private View headerView, btnGetCoupon, shopLine;
    /**
     * 1, 2 and 3 pick the branch in initView, getGoodsLink and updateTbPddJdDetail; any other
     * value, including the default 0, skips every branch but still shows the progress dialog.
     */
    private int platform;
    private GoodsBannerAdapter goodsBannerAdapter;
    private List<GoodsBanner> goodsBanners = new ArrayList<>();
    private ImageView shopLogo;
    private TextView shopName;
    /**
     * Empty until the first shop request succeeds; after that the goto-shop listener jumps
     * straight to this URL instead of asking again.
     */
    private String shop_url;
    private LinearLayout containerView, layoutCoupon;
    private TextView txtCoupon;
    /**
     * getJdLink, getTbLink and getPddLink are filled by their response handlers and never cleared,
     * so each link is fetched at most once per activity on success.
     */
    private GetJdToPromote getJdLink;
    private GetTbLink getTbLink;
    private PddPromotionUrlResponse getPddLink;
    /**
     * Remembers which button asked for a link (COPY = 1, BUY = 2), so that the asynchronous link
     * handler can finish the same action once the response arrives.
     */
    private int getLinkType = 0;
    private final static int COPY = 1;
    private final static int BUY = 2;
    /**
     * Playback position saved in onPause and handed back to the player in onResume as the point to
     * resume from.
     */
    private long currentPosition;
    /**
     * Non-zero while a video save is running; onDestroy pauses that download, and downVideo resets
     * the value to 0 when the save ends.
     */
    private int downloadId;
    /**
     * Set from VideoComplect events; when true, page changes in the banner no longer resume or
     * pause the player.
     */
    private boolean videoComplect = false;//播放完毕时状态
    /**
     * Makes leaving the video page pause the player only once. Later moves between the other pages
     * see false and do nothing.
     */
    private boolean isPlaying = true;//是否播放过
    /**
     * Null until a VoiceJzvdStdEvent for this goodsId arrives, so onPause and onResume do nothing
     * for pages that have no player.
     */
    private VoiceJzvdStd voiceJzvdStd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Both extras must be read before anything else, because the switch below and every
        // request tag depend on them.
        platform = getIntent().getIntExtra("plat_form", 0);
        goodsId = getIntent().getStringExtra("goods_id");

        // The header is inflated with no parent, so it gets no layout params from a container; the
        // explicit MATCH_PARENT/WRAP_CONTENT params stop it from shrinking to its content width
        // inside the grid.
        headerView = getLayoutInflater().inflate(R.layout.goods_top_layout, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        goodsInfoLayout = headerView.findViewById(R.id.goods_info_layout);
        banner = headerView.findViewById(R.id.banner);
        weizhi = headerView.findViewById(R.id.weizhi);

        bjLayout = headerView.findViewById(R.id.bj_layout);
        txtPrice = headerView.findViewById(R.id.txt_price);
        txtMoney = headerView.findViewById(R.id.txt_money);
        txtQqCoin = headerView.findViewById(R.id.txt_qq_coin);
        txtTitle = headerView.findViewById(R.id.txt_title);

        recommended = headerView.findViewById(R.id.recommended);

        layoutCoupon = headerView.findViewById(R.id.layout_coupon);
        txtCoupon = headerView.findViewById(R.id.txt_coupon);
        timeLimit = headerView.findViewById(R.id.time_limit);
        btnGetCoupon = headerView.findViewById(R.id.btn_get_coupon);
        shopLine = headerView.findViewById(R.id.shop_line);
        shopLayout = headerView.findViewById(R.id.shop_layout);
        shopLogo = headerView.findViewById(R.id.shop_logo);
        shopName = headerView.findViewById(R.id.shop_name);
        gotoShop = headerView.findViewById(R.id.goto_shop);
        bbms = headerView.findViewById(R.id.bbms);
        bbmsLevel = headerView.findViewById(R.id.bbms_level);
        mjfw = headerView.findViewById(R.id.mjfw);
        mjfwLevel = headerView.findViewById(R.id.mjfw_level);
        wlfw = headerView.findViewById(R.id.wlfw);
        wlfwLevel = headerView.findViewById(R.id.wlfw_level);
        goodsSuggest = headerView.findViewById(R.id.goods_suggest);
        noGoodsLayout = headerView.findViewById(R.id.no_goods_layout);
        noGoods = headerView.findViewById(R.id.no_goods);
        noGoodsTxt = headerView.findViewById(R.id.no_goods_txt);

        containerView = headerView.findViewById(R.id.container_view);
        // Setting the banner height to the screen width makes the gallery square; a 1080 px wide
        // screen gives a 1080 px tall banner.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(this);
        banner.setLayoutParams(layoutParams);
        // For platforms 1 and 2, the first tap requests the shop link and the response handler
        // opens it and stores it in shop_url. Later taps open the stored URL directly. Platform 3
        // does nothing here.
        gotoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (platform == 1) {
                    if (TextUtils.isEmpty(shop_url)) {
                        mProgressDialog.show();
                        HttpRequestUtil.getTbShopUrl(mTbPddJdDetailResponse.getSeller_id(), TAG + platform + goodsId);
                    } else {
                        mAppJumpUtil.gotoTb(shop_url, webView, webViewClient, AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
                    }
                } else if (platform == 2) {
                    if (TextUtils.isEmpty(shop_url)) {
                        mProgressDialog.show();
                        HttpRequestUtil.getPddShopUrl(mTbPddJdDetailResponse.getSeller_id(), TAG + platform + goodsId);
                    } else {
                        mAppJumpUtil.gotoCommonWebView(shop_url, "with_title", "跳转拼多多", false, false, null, null, 0, null);
                    }

                }
            }
        });

        // Copies the raw description, not the HTML-decorated text shown in the view, to the
        // clipboard, and only for platforms 1 and 2.
        recommended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (platform == 1 || platform == 2) {
                    StringUtils.setTextJqb(mTbPddJdDetailResponse.getGoods_desc());
                    ToastUtil.showToast("已复制");
                }
            }
        });

        // Forwards to the buy button so that getting a coupon follows the same BUY link path.
        btnGetCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy.performClick();
            }
        });

        // Only platform 2 reacts. The response handler either opens an authorization page or shows
        // the BjDialog.
        bjLayout.setOnClickListener(v -> {
            if (platform == 2) {
                mProgressDialog.show();
                HttpRequestUtil.getPddIsBiJiaResponse(goodsId, TAG + platform + goodsId);
            }
        });

        // Two columns; the header added below fills the top of the grid above the recommended
        // goods.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Shown before the switch so the spinner covers the detail request; one of the three
        // detail handlers cancels it.
        mProgressDialog.show();
        switch (platform) {
            case 1:
                bjLayout.setVisibility(View.GONE);
                gotoShop.setVisibility(View.GONE);
                // Only platform 1 creates the WebView that gotoTb receives along with
                // webViewClient; on other platforms the field stays null, which onDestroy allows
                // for.
                webView = new CustomWebView(this);
                webView.setWebViewClient(webViewClient);
                shopLayout.setVisibility(View.VISIBLE);
                shopLine.setVisibility(View.VISIBLE);
                tbPddJdGridAdapter = new TbPddJdGridAdapter(this, 1);
                tbPddJdGridAdapter.addHeaderView(headerView);
                recyclerView.setAdapter(tbPddJdGridAdapter);
                // Each detail request carries the tag TAG + platform + goodsId; for platform 2 and
                // goods "123" the tag is "GoodsDetailActivity2123", and the matching handler
                // checks for exactly that string.
                HttpRequestUtil.getTbDetailNoToast(goodsId, TAG + platform + goodsId);
                break;
            case 2:
                bjLayout.setVisibility(View.VISIBLE);
                shopLayout.setVisibility(View.VISIBLE);
                shopLine.setVisibility(View.VISIBLE);
                tbPddJdGridAdapter = new TbPddJdGridAdapter(this, 2);
                tbPddJdGridAdapter.addHeaderView(headerView);
                recyclerView.setAdapter(tbPddJdGridAdapter);
                HttpRequestUtil.getPddDetailNoToast(goodsId, TAG + platform + goodsId);

                break;
            case 3:
                bjLayout.setVisibility(View.GONE);
                tbPddJdGridAdapter = new TbPddJdGridAdapter(this, 3);
                tbPddJdGridAdapter.addHeaderView(headerView);
                recyclerView.setAdapter(tbPddJdGridAdapter);
                HttpRequestUtil.getJdGoodsDetailWithOut(goodsId, TAG + platform + goodsId);
                break;
        }

        txtTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.setTextJqb(txtTitle.getText().toString());
                ToastUtil.showToast("复制成功");
                return false;
            }
        });

    }

    @Override
    @OnClick({R.id.btn_back, R.id.btn_share, R.id.share, R.id.buy, R.id.copy_buy, R.id.go_home})
    public void onClick(View view) {
        // R.id.share and R.id.btn_share fall through to the same share jump.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
            case R.id.share:
                mAppJumpUtil.gotoShareGoods(platform, goodsId);
                break;
            case R.id.copy_buy:
                getLinkType = COPY;
                getGoodsLink();
                break;
            case R.id.buy:
                getLinkType = BUY;
                getGoodsLink();
                break;
            case R.id.go_home:
                mAppJumpUtil.gotoMain(1);
                break;
        }
    }

    /**
     * When the platform's link is not cached yet, this only starts a request, and the response
     * handler finishes the copy or buy using getLinkType. When it is cached, the action happens
     * here at once. Platform 3 builds its request from the detail response, so it needs a loaded
     * detail.
     */
    private void getGoodsLink() {
        switch (platform) {
            case 1:
                if (getTbLink == null) {
                    mProgressDialog.show();
                    HttpRequestUtil.getTbLink(goodsId, TAG + platform + goodsId);
                } else {
                    // The literals 1 and 2 here match COPY and BUY set in onClick.
                    if (getLinkType == 1) {
                        StringUtils.setTextJqb(getTbLink.getTk_text_all());
                        ToastUtil.showToast("复制成功");
                    } else if (getLinkType == 2) {
                        mAppJumpUtil.gotoTb(getTbLink.getCoupon_url(), webView, webViewClient, AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
                    }
                }

                break;
            case 2:
                if (getPddLink == null) {
                    mProgressDialog.show();
                    HttpRequestUtil.getPddPromotionUrl(goodsId, TAG + platform + goodsId);
                } else {
                    if (getLinkType == 2) {
                        mAppJumpUtil.gotoCommonWebView(getPddLink.getMobile_url(), "with_title", "跳转拼多多", false, false, null, null, 0, null);
                    } else if (getLinkType == 1) {
                        StringUtils.setTextJqb(getPddLink.getShort_url());
                        ToastUtil.showToast("复制成功");
                    }
                }

                break;
            case 3:
                if (getJdLink == null) {
                    mProgressDialog.show();
                    // Unlike the other platforms, this request takes the material id and coupon
                    // URL from the loaded detail rather than goodsId.
                    HttpRequestUtil.getJdToPromote(mTbPddJdDetailResponse.getMaterialid(), mTbPddJdDetailResponse.getCouponurl(), TAG + platform + goodsId);
                } else {
                    if (getLinkType == 2) {
                        mAppJumpUtil.gotoJd(getJdLink.getShortURL(), false);
                    } else if (getLinkType == 1) {
                        StringUtils.setTextJqb(getJdLink.getShortURL());
                        ToastUtil.showToast("复制成功");
                    }

                }

                break;
        }
    }


    /**
     * Tag check first: the event bus delivers to every registered subscriber, and the tag keeps
     * results meant for other screens or other goods from reaching this one.
     */
    @Subscribe
    public void onGetTbDetailEvent(GetTbDetailEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        // The dialog is cancelled on both success and failure, so the spinner from initView always
        // ends once the tagged response arrives.
        mProgressDialog.cancel();
        if (event.isSuccess()) {
            mTbPddJdDetailResponse = event.getResponse();
            updateTbPddJdDetail();
        } else {
            goodsInfoLayout.setVisibility(View.GONE);
            noGoodsLayout.setVisibility(View.VISIBLE);
            buttom.setVisibility(View.GONE);
            // Only error code 0 replaces the no-goods text with the network message; other codes
            // keep the layout's own text.
            if (event.getErrorCode() == 0) {
                noGoodsTxt.setText("网络开小差了~请稍后再试");
            }
        }
    }

    /**
     * Same flow as the platform 1 handler: store the response and fill the header, or switch to
     * the no-goods view.
     */
    @Subscribe
    public void onGetPddDetailEvent(GetPddDetailEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }

        mProgressDialog.cancel();
        if (event.isSuccess()) {
            mTbPddJdDetailResponse = event.getResponse();
            updateTbPddJdDetail();
        } else {
            goodsInfoLayout.setVisibility(View.GONE);
            noGoodsLayout.setVisibility(View.VISIBLE);
            buttom.setVisibility(View.GONE);
            if (event.getErrorCode() == 0) {
                noGoodsTxt.setText("网络开小差了~请稍后再试");
            }
        }
    }

    /**
     * Platform 3 counterpart of the two detail handlers above, with the same tag check and failure
     * layout.
     */
    @Subscribe
    public void getJdGoodsDetail(GetJdDetailEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        mProgressDialog.cancel();
        if (event.isSuccess()) {
            mTbPddJdDetailResponse = event.getResponse();
            updateTbPddJdDetail();
        } else {
            goodsInfoLayout.setVisibility(View.GONE);
            noGoodsLayout.setVisibility(View.VISIBLE);
            buttom.setVisibility(View.GONE);
            if (event.getErrorCode() == 0) {
                noGoodsTxt.setText("网络开小差了~请稍后再试");
            }
        }
    }


    /**
     * Fills the header from mTbPddJdDetailResponse, starts the platform's recommendation request,
     * builds the banner and detail images, and then shows the product layout and bottom bar. It is
     * run once for each successful detail event.
     */
    private void updateTbPddJdDetail() {
        if (!TextUtils.isEmpty(mTbPddJdDetailResponse.getGoods_desc())) {
            // Html.fromHtml renders the font tags, so the label and the copy hint get their own
            // colours around the plain description.
            String reason = " <font color='#333333'>「推荐理由」</font>" + mTbPddJdDetailResponse.getGoods_desc()
                    + " <font color='#e44b0f'>点我复制</font>";
            recommended.setText(Html.fromHtml(reason));
            recommended.setVisibility(View.VISIBLE);
        } else {
            recommended.setVisibility(View.GONE);
        }
        txtQqCoin.setText(AppUtils.getRealGolden(mTbPddJdDetailResponse.getPromotion()) + "金币");
        txtPrice.setText(StringUtils.remove0(mTbPddJdDetailResponse.getCoupon_price() + ""));
        // Draws txtMoney with strike-through so that it reads as the price before the coupon.
        txtMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        shopName.setText(mTbPddJdDetailResponse.getMall_name());
        SpannableString spannableString = null;

        // The shop logo, rating rows, struck price source and title icon differ by platform;
        // spannableString stays null if platform matches no case.
        switch (platform) {
            case 1:
                txtMoney.setText("￥" + StringUtils.remove0(mTbPddJdDetailResponse.getMin_group_price()));
                // Each platform's recommendation request reuses the same tag, so the matching list
                // handler fills the grid below the header.
                HttpRequestUtil.getGuessList("new", goodsId, null, null, 1, TAG + platform + goodsId);
                if (!TextUtils.isEmpty(mTbPddJdDetailResponse.getShopIcon())) {
                    Glide.with(this).load(mTbPddJdDetailResponse.getShopIcon()).into(shopLogo);
                } else if (mTbPddJdDetailResponse.getShop_type() != null && mTbPddJdDetailResponse.getShop_type().equals("B")) {
                    shopLogo.setImageResource(R.drawable.icon_tianmao);
                } else {
                    shopLogo.setImageResource(R.drawable.icon_taobao);
                }
                bbms.setText(StringUtils.remove0(mTbPddJdDetailResponse.getDesc_txt()));
                mjfw.setText(StringUtils.remove0(mTbPddJdDetailResponse.getServ_txt()));
                wlfw.setText(StringUtils.remove0(mTbPddJdDetailResponse.getLgst_txt()));
                // The ratings arrive as text. Each one parses to a double and maps through
                // getShopLevel, for example "4.85" to the high label. If any text fails to parse,
                // the exception is swallowed and the remaining level labels keep their previous
                // text.
                try {
                    bbmsLevel.setText(getShopLevel(Double.valueOf(mTbPddJdDetailResponse.getDesc_txt())));
                    mjfwLevel.setText(getShopLevel(Double.valueOf(mTbPddJdDetailResponse.getServ_txt())));
                    wlfwLevel.setText(getShopLevel(Double.valueOf(mTbPddJdDetailResponse.getLgst_txt())));
                } catch (Exception e) {
                }
                if (mTbPddJdDetailResponse.getShop_type() != null && mTbPddJdDetailResponse.getShop_type().equals("B")) {
                    spannableString = TextAndPictureUtil.getText(mContext, R.drawable.icon_tianmao, mTbPddJdDetailResponse.getGoods_name());
                } else {
                    spannableString = TextAndPictureUtil.getText(mContext, R.drawable.icon_taobao, mTbPddJdDetailResponse.getGoods_name());
                }
                break;
            case 2:
                txtMoney.setText("￥" + StringUtils.remove0(mTbPddJdDetailResponse.getMin_group_price()));
                // Platform 2's rating fields already hold display text, so they go straight into
                // the level views and the score views are cleared.
                HttpRequestUtil.getPddList(null, "3", null, goodsId, 20, 1, TAG + platform + goodsId);
                if (!TextUtils.isEmpty(mTbPddJdDetailResponse.getShopIcon())) {
                    Glide.with(this).load(mTbPddJdDetailResponse.getShopIcon()).into(shopLogo);
                } else {
                    shopLogo.setImageResource(R.drawable.ic_pinduoduo);
                }
                bbmsLevel.setText(mTbPddJdDetailResponse.getDesc_txt());
                mjfwLevel.setText(mTbPddJdDetailResponse.getServ_txt());
                wlfwLevel.setText(mTbPddJdDetailResponse.getLgst_txt());
                bbms.setText("");
                mjfw.setText("");
                wlfw.setText("");
                spannableString = TextAndPictureUtil.getText(mContext, R.drawable.ic_pinduoduo, mTbPddJdDetailResponse.getGoods_name());
                break;
            case 3:
                txtMoney.setText("￥" + StringUtils.remove0(mTbPddJdDetailResponse.getPrice()));
                // Platform 3 looks up related goods by the product's cid3 category instead of by
                // goodsId, and it sets no shop logo or ratings.
                HttpRequestUtil.getJdGoodsList(null, null, null, mTbPddJdDetailResponse.getCid3(), null, null, 20, 1, TAG + platform + goodsId);
                spannableString = TextAndPictureUtil.getText(mContext, R.drawable.jd_icon, mTbPddJdDetailResponse.getGoods_name());
                break;
        }

        txtTitle.setText(spannableString);
        // A discount that parses to zero, such as "0" or "0.00", hides the whole coupon row; any
        // other value shows it with the amount.
        if (Double.valueOf(mTbPddJdDetailResponse.getCoupon_discount()) == 0) {
            layoutCoupon.setVisibility(View.GONE);
        } else {
            txtCoupon.setText(StringUtils.remove0(mTbPddJdDetailResponse.getCoupon_discount()));
            layoutCoupon.setVisibility(View.VISIBLE);

            // The validity line appears only when both start and end times are non-empty.
            if (!TextUtils.isEmpty(mTbPddJdDetailResponse.getCoupon_end_time()) && !TextUtils.isEmpty(mTbPddJdDetailResponse.getCoupon_start_time())) {
                timeLimit.setVisibility(View.VISIBLE);
                timeLimit.setText("使用期限：" + mTbPddJdDetailResponse.getCoupon_start_time() + "—" + mTbPddJdDetailResponse.getCoupon_end_time());
            } else {
                timeLimit.setVisibility(View.GONE);
            }
        }


        // initBanner appends to goodsBanners and detail images are appended to containerView, so a
        // second successful detail event would add its items after the first set.
        initBanner(mTbPddJdDetailResponse.getGoods_gallery_urls());
        if (mTbPddJdDetailResponse.getGoods_detail_urls() != null && mTbPddJdDetailResponse.getGoods_detail_urls().size() > 0) {
            containerView.setVisibility(View.VISIBLE);
            for (String url : mTbPddJdDetailResponse.getGoods_detail_urls()) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                Glide.with(this).load(url.startsWith("https:") ? url : "https:" + url).into(imageView);
                imageView.setLayoutParams(layoutParams);
                containerView.addView(imageView);
            }
        }

        // Runs after all fields are set, undoing the failure layout that a detail error may have
        // shown.
        goodsInfoLayout.setVisibility(View.VISIBLE);
        btnShare.setVisibility(View.VISIBLE);
        noGoodsLayout.setVisibility(View.GONE);
        buttom.setVisibility(View.VISIBLE);

    }


    /**
     * Turns the gallery URLs into image pages. For platform 1 with a video URL, a video page is
     * inserted at index 0, so page 0 is the video and the counter starts at "1/N".
     */
    private void initBanner(List<String> images) {
        for (int i = 0; i < images.size(); i++) {
            GoodsBanner goodsBanner = new GoodsBanner();
            goodsBanner.setUrl(images.get(i));
            goodsBanner.setVideo(false);
            goodsBanners.add(goodsBanner);
        }
        if (platform == 1 && !TextUtils.isEmpty(mTbPddJdDetailResponse.getZhibo_url())) {
            GoodsBanner goodsBanner = new GoodsBanner();
            goodsBanner.setVideo(true);
            goodsBanner.setUrl(mTbPddJdDetailResponse.getZhibo_url());
            goodsBanners.add(0, goodsBanner);
        }
        // With 4 images and a video the list has 5 entries, so the counter reads "1/5".
        weizhi.setText("1/" + goodsBanners.size());
        goodsBannerAdapter = new GoodsBannerAdapter(this, goodsBanners,goodsId);
        banner.setAdapter(goodsBannerAdapter);
        // An offscreen limit of size - 1 keeps every page attached, so the video page is not torn
        // down while the user looks at the images.
        banner.setOffscreenPageLimit(goodsBanners.size() - 1);

        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                weizhi.setText((position + 1) + "/" + goodsBanners.size());
                // Video control applies only when page 0 is the video, which is the same condition
                // used when the page was inserted.
                if (platform == 1 && !TextUtils.isEmpty(mTbPddJdDetailResponse.getZhibo_url())) {
                    if (position == 0) {
                        if (!videoComplect) {
                            JzvdStd.goOnPlayOnResume();
                        }
                        isPlaying = true;
                    } else {
                        // Going from page 0 to 1 pauses once and clears isPlaying; going on to
                        // page 2 finds it false and does nothing; returning to 0 resumes and sets
                        // it true again.
                        if (isPlaying) {
                            isPlaying = false;
                            if (!videoComplect) {
                                JzvdStd.goOnPlayOnPause();
                            }
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Platform 1 recommendations. Each list handler shows the suggestion header and ends
     * load-more, so the grid never asks for another page, even when the request failed.
     */
    @Subscribe
    public void getTbGoodsRecommend(GetGuessGoodsEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        goodsSuggest.setVisibility(View.VISIBLE);
        tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
        if (event.isSuccess()) {
            tbPddJdGridAdapter.setNewInstance(event.getResponse().getData());
        }
    }

    /**
     * Platform 2 counterpart of the handler above, taking its rows from getList().
     */
    @Subscribe
    public void onSearchPddEvent(GetPddListEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        goodsSuggest.setVisibility(View.VISIBLE);
        tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
        if (event.isSuccess()) {
            tbPddJdGridAdapter.setNewInstance(event.getResponse().getList());
        }
    }

    /**
     * On platform 1 the player gets the back press first; when JzvdStd.backPress() reports that it
     * handled the press, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (platform == 1 && JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (voiceJzvdStd != null) {
            // For any player state other than 7, 0, 1 and 8 the current position is kept; for
            // those four the saved position resets to 0.
            if (voiceJzvdStd.state != 7 && voiceJzvdStd.state != 0 && voiceJzvdStd.state != 1 && voiceJzvdStd.state != 8) {
                currentPosition = voiceJzvdStd.getCurrentPositionWhenPlaying();
            } else {
                currentPosition = 0;
            }
            // Releasing every player on pause means onResume must restore the UI and starting
            // point itself, rather than resume playback.
            Jzvd.releaseAllVideos();

        }


    }

    /**
     * Gives the player the saved position as the point to start from and shows the paused UI with
     * its poster.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (voiceJzvdStd != null && !TextUtils.isEmpty(mTbPddJdDetailResponse.getZhibo_url())) {
            // Reads mTbPddJdDetailResponse without a null check, which holds because voiceJzvdStd
            // is only set after the banner, built from a loaded detail, posts its event.
            voiceJzvdStd.seekToInAdvance = currentPosition;
            voiceJzvdStd.changeUiToPauseShow();
            voiceJzvdStd.posterImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matched by goods id rather than request tag, because this event comes from the player and
     * not from a tagged request.
     */
    @Subscribe
    public void videoComplect(VideoComplect videoComplect) {
        if (videoComplect.getGoosId().equals(goodsId)) {
            this.videoComplect = videoComplect.isSuccess();
        }
    }

    @Subscribe
    public void getVoiceJzvdStd(VoiceJzvdStdEvent voiceJzvdStdEvent) {
        // The player is accepted only when the event's id equals this goodsId, the same exact
        // match the completion event above needs.
        if (goodsId.equals(voiceJzvdStdEvent.getGoodsId())) {
            this.voiceJzvdStd = voiceJzvdStdEvent.getVoiceJzvdStd();
        }
    }

    /**
     * Platform 3 recommendations; the response list comes from getResponses() rather than
     * getResponse().
     */
    @Subscribe
    public void getJdSearchGoods(JdSearchGoodsEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }

        goodsSuggest.setVisibility(View.VISIBLE);
        tbPddJdGridAdapter.getLoadMoreModule().loadMoreEnd();
        if (event.isSuccess()) {
            tbPddJdGridAdapter.setNewInstance(event.getResponses().getList());
        }
    }

    /**
     * Caches the link, then finishes whatever copy or buy action getLinkType holds. An
     * authorization error opens the authorization flow instead.
     */
    @Subscribe
    public void getTbLink(GetTbLinkEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            getTbLink = event.getGetTbLink();
            if (getLinkType == 1) {
                StringUtils.setTextJqb(getTbLink.getTk_text_all());
                ToastUtil.showToast("复制成功");
            } else if (getLinkType == 2) {
                mAppJumpUtil.gotoTb(getTbLink.getCoupon_url(), webView, webViewClient, AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
            }
        } else {
            if (event.getError_code() == ErrorCode.NO_TB_AUTHORIZATION) {
                mAppJumpUtil.authFromTb();
            }
        }
    }

    /**
     * Same caching and copy-or-open step for platform 2, which copies the short URL and opens the
     * mobile URL; failures only close the dialog.
     */
    @Subscribe
    public void onGetPddPromotionUrlEvent(GetPddPromotionUrlEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            getPddLink = event.getResponse();
            if (getLinkType == 1) {
                StringUtils.setTextJqb(getPddLink.getShort_url());
                ToastUtil.showToast("复制成功");
            } else if (getLinkType == 2) {
                mAppJumpUtil.gotoCommonWebView(getPddLink.getMobile_url(), "with_title", "跳转拼多多", false, false, null, null, 0, null);
            }
        }
    }

    /**
     * Caches the platform 3 link; copy and buy both use its short URL, one for the clipboard and
     * one for the jump.
     */
    @Subscribe
    public void getJdToPromote(GetJdToPromoteEvent event) {
        // This handler requires an exact tag match, like the other handlers.
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            getJdLink = event.getResponse();
            if (getLinkType == 1) {
                StringUtils.setTextJqb(getJdLink.getShortURL());
                ToastUtil.showToast("复制成功");
            } else if (getLinkType == 2) {
                mAppJumpUtil.gotoJd(getJdLink.getShortURL(), false);
            }
        }
    }


    /**
     * Stores the shop URL so later taps skip the request, then opens it. An authorization error
     * opens the authorization flow, as in getTbLink.
     */
    @Subscribe
    public void getTbShopResponse(GetTbShopResponseEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            shop_url = event.getResponse().getClick_url();
            mAppJumpUtil.gotoTb(shop_url, webView, webViewClient, AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
        } else {
            if (event.getCode() == ErrorCode.NO_TB_AUTHORIZATION) {
                mAppJumpUtil.authFromTb();
            }
        }
    }

    /**
     * Platform 2 shop link: stores the mobile URL and opens it in the common web view.
     */
    @Subscribe
    public void getPddShopResponse(GetPddShopLinkEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            shop_url = event.getGetPddShopLink().getMobile_url();
            mAppJumpUtil.gotoCommonWebView(shop_url, "with_title", "跳转拼多多", false, false, null, null, 0, null);
        }
    }

    /**
     * Pauses any running video save and tears down the WebView before the base class runs its own
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if (downloadId != 0) {
            PRDownloader.pause(downloadId);
        }
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Matched by goods id. The dispatcher generated by PermissionsDispatcher calls getSd once
     * storage permission is granted, and the denied or never-ask handlers otherwise.
     */
    @Subscribe
    public void downTbVideo(DownTbVideoEvent event) {
        if (!event.getGoodsId().equals(goodsId)) {
            return;
        }
        //下载视频
        GoodsDetailActivityPermissionsDispatcher.getSdWithPermissionCheck(this);

    }

    /**
     * Saves the detail's video URL, naming the file after its last path segment. Runs only once
     * storage permission is granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getSd() {
        MyLog.i("videoId", mTbPddJdDetailResponse.getZhibo_url());
        Uri uri = Uri.parse(mTbPddJdDetailResponse.getZhibo_url());
        // The last path segment becomes the file name; for a path ending in "/v/clip" that is
        // "clip".
        String videoId = uri.getPathSegments().get(uri.getPathSegments().size() - 1);


        MyLog.i("videoId", videoId);
        // "clip" becomes "clip.mp4", while a name already ending in ".mp4" is kept as is.
        if (!videoId.endsWith(".mp4")) {
            videoId += ".mp4";
        }

        ToastUtil.showToast("视频保存中...");
        // The tag here is TAG + goodsId without the platform, and downVideo checks for the same
        // form.
        downloadId = FileUtil.saveVideo(mTbPddJdDetailResponse.getZhibo_url(), videoId, TAG + goodsId);
    }

    /**
     * Passes the permission result on to the generated dispatcher so the matching annotated method
     * runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GoodsDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Both the denied and never-ask-again outcomes show the same toast.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getSDRefused() {
        ToastUtil.showToast("存储权限被拒绝，无法保存视频。");
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getSDAskNoMore() {
        ToastUtil.showToast("存储权限被拒绝，无法保存视频。");
    }

    /**
     * Clears downloadId first, so onDestroy does not pause a download that has already ended.
     */
    @Subscribe
    public void downVideo(DownVideoEvent event) {
        if (!event.getTag().equals(TAG + goodsId)) {
            return;
        }
        downloadId = 0;
        if (event.isSuccess()) {
            ToastUtil.showToast("视频保存成功");
        } else {
            ToastUtil.showToast("视频保存失败");
        }
    }

    /**
     * Platform 2 comparison check: without authorization it opens the returned authorization URL;
     * otherwise it shows BjDialog with the comparison flag and description.
     */
    @Subscribe
    public void getPddIsBiJiaResponse(PddIsBiJiaResponseEvent event) {
        if (!event.getTag().equals(TAG + platform + goodsId)) {
            return;
        }
        mProgressDialog.dismiss();
        if (event.isSuccess()) {
            PddIsBiJiaResponse pddIsBiJiaResponse = event.getResponse();
            if (!pddIsBiJiaResponse.isIsAuth()) {
                //跳转拼多多授权页面
                mAppJumpUtil.gotoCommonWebView(pddIsBiJiaResponse.getAuthUrl(), "with_title", "跳转拼多多", false, false, null, null, 0, null);
            } else {
                BjDialog bjDialog = new BjDialog(this, pddIsBiJiaResponse.isIsBijia(), pddIsBiJiaResponse.getBijiadesc());
                bjDialog.show();
            }
        }
    }

    /**
     * Passed to the platform 1 gotoTb calls. After a page loads, it reopens the URL in the common
     * web view when the app checked by package name is installed, and shows a toast otherwise.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (AppUtils.checkAppInstalled(GoodsDetailActivity.this, "com.taobao.taobao")) {
                mAppJumpUtil.gotoCommonWebView(url, "with_title", "粉丝福利购", false, false, null, null, 0, null);
            } else {
                ToastUtil.showToast("请安装淘宝");
            }

        }
    };

    /**
     * Maps a shop score to one of three labels: 4.8 and above is high, 4.7 up to below 4.8 is
     * middle, and anything lower is low. For example, 4.85, 4.75 and 4.6 give high, middle and
     * low.
     */
    private String getShopLevel(double levelNum) {
        String level;
        if (levelNum >= 4.8) {
            level = "高";
        } else if (levelNum >= 4.7 && levelNum < 4.8) {
            level = "平";
        } else {
            level = "低";
        }
        return level;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_goods_detail;
    }

}
