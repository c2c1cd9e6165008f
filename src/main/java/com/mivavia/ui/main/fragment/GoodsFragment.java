/*
 * Builds the home goods screen: a pull-to-refresh two-column product grid whose header holds
 * shortcut views, an image banner, a second grid and an optional embedded web page with a
 * JavaScript bridge. Data arrives asynchronously: initView fires HttpRequestUtil requests tagged
 * "GoodsFragment", and Otto @Subscribe handlers compare each response event's tag with TAG before
 * updating views. Startup first checks a stored version bean against the installed version. A
 * newer version shows the update dialog, whose download runs through PermissionsDispatcher.
 * Otherwise, or once the user declines, getJqb signals the application handler and requests the
 * plaque popup. The paging state min_id and isRefresh is shared by the refresh listener, the
 * load-more listener and getTbList.
 */
package com.mivavia.ui.main.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.GetTbListEvent;
import com.mivavia.event.goodshome.BannerClickEvent;
import com.mivavia.event.goodshome.HomeBannerEvent;
import com.mivavia.event.goodshome.HomeWebViewEvent;
import com.mivavia.event.goodshome.MtPromotioinEvent;
import com.mivavia.event.home.PlaqueResponseEvent;
import com.mivavia.event.user.GetRefreshTokenEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.goods.TbPddJdDetailResponse;
import com.mivavia.model.goodshome.GetBannerResponse;
import com.mivavia.model.home.PlaqueResponse;
import com.mivavia.model.system.GetLastVersionResponse;
import com.mivavia.ui.BaseFragment;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.dialog.GifImageDialog;
import com.mivavia.ui.dialog.UpAppDialog;
import com.mivavia.ui.goods.adapter.TbPddJdGridAdapter;
import com.mivavia.ui.main.adapter.MiddleGridAdapter;
import com.mivavia.ui.util.AlxGifHelper;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.ShareUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.util.WeChatShareUtil;
import com.mivavia.ui.widget.TGif45Btxt13View;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.AppUtils;
import com.mivavia.util.FileUtil;
import com.mivavia.util.GotoPermission;
import com.mivavia.util.Marco;
import com.mivavia.util.MyLog;
import com.mivavia.util.StringUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.stx.xhb.androidx.XBanner;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import pl.droidsonroids.gif.GifImageView;

/**
 * PermissionsDispatcher generates GoodsFragmentPermissionsDispatcher from this annotation and the
 * annotated methods below, so getSd must be reached through getSdWithPermissionCheck for the
 * storage request to run first.
 */
@RuntimePermissions
public class GoodsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The tagged handlers compare event tags to this value, and the requests in this class pass
     * the same literal "GoodsFragment", so the two must stay equal or every tagged response is
     * dropped.
     */
    public static final String TAG = "GoodsFragment";
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.lihang.R.id.top)
    RelativeLayout top;
    @BindView(R.id.goto_top)
    ImageView gotoTop;
    /**
     * Cached across view recreation, so initView and the requests it fires run only once per
     * fragment instance.
     */
    private View mRootView;

    private Unbinder unbinder;
    /**
     * Main grid adapter. headerView is added as its header, which puts each product at adapter
     * position list index plus one.
     */
    private TbPddJdGridAdapter mAdapter;
    /**
     * Products shown in the grid; replaced by the first page after start or refresh and appended
     * to by later pages.
     */
    private List<TbPddJdDetailResponse> goodsList;
    private View headerView;
    private TGif45Btxt13View tb;
    private TGif45Btxt13View pdd;
    private TGif45Btxt13View jd;
    private TGif45Btxt13View elm;
    private TGif45Btxt13View dhjx;
    private XBanner middleBanner;
    private List<GetBannerResponse.BannersBean> bannerDatas;
    private List<GetBannerResponse.BannersBean> middle_list;
    /**
     * Parsed from preferences at startup; upDataApk, getSd and the download callbacks read its
     * forced flag, download URL and version.
     */
    private GetLastVersionResponse.AndroidBean androidBean;
    private UpAppDialog upAppDialog;
    /**
     * Paging cursor sent with each list request. It starts at 1, is replaced by the response's
     * min_id after each successful page, and is reset to 1 on pull-to-refresh.
     */
    private int min_id = 1;
    /**
     * True when the next list response must replace the grid instead of appending. It starts true
     * so the first page replaces, and getTbList clears it.
     */
    private boolean isRefresh = true;
    /**
     * Copied from androidBean in upDataApk; the permission-denied dialogs use it to choose between
     * exiting the app and continuing to browse.
     */
    private boolean forcedUpdate;
    private CommonDialog upCommonDialog;
    /**
     * Name of the JavaScript function passed to refreshUserToken. The refreshToken handler calls
     * it with the new access token, or reloads the page when it is empty.
     */
    private String refreshTokenCallBack;
    private String mtPromotioin;
    private WebView webView;
    private MiddleGridAdapter middleGridAdapter;
    private RecyclerView middleView;
    /**
     * Set from the home web event before the page loads. isTrustedPage compares hosts against it,
     * so while it is null no token is handed to page script.
     */
    private String homeWebUrl;

    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Later calls return the same root view and only redo the ButterKnife binding, because
        // onDestroyView unbinds it.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_goods, container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
        } else {
            unbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    private void initView() {
        // Pushes the top bar below the status bar by statusHeight, which comes from BaseFragment.
        ScreenUtils.setMargin(top, 0, statusHeight, 0, 0);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Inflated without a parent, so it has no layout params of its own; the next line sets
        // full width and content height before it becomes the adapter header.
        headerView = getLayoutInflater().inflate(R.layout.home_top, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tb = headerView.findViewById(R.id.tb);
        pdd = headerView.findViewById(R.id.pdd);
        jd = headerView.findViewById(R.id.jd);
        elm = headerView.findViewById(R.id.elm);
        dhjx = headerView.findViewById(R.id.dhjx);
        webView = headerView.findViewById(R.id.webView);
        tb.setOnClickListener(this);
        pdd.setOnClickListener(this);
        jd.setOnClickListener(this);
        elm.setOnClickListener(this);
        dhjx.setOnClickListener(this);
        middleBanner = headerView.findViewById(R.id.middle_banner);
        middleView = headerView.findViewById(R.id.middle_view);
        // The banner keeps a 375:80 ratio to screen width. For example, 1080 px wide gives 1080 *
        // 80 / 375 = 230 px tall after integer division.
        ScreenUtils.setLinearViewSize(middleBanner, ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenWidth(getActivity()) * 80 / 375);
        top.setFocusable(true);
        top.setFocusableInTouchMode(true);
        top.requestFocus();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new TbPddJdGridAdapter(getContext(), 1);
        mAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(mAdapter);
        middleView.setFocusable(false);
        middleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        middleGridAdapter = new MiddleGridAdapter(getActivity());
        middleView.setAdapter(middleGridAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the cursor and the replace flag, then repeats all four
                // startup requests so the web header, both banner sets and the first page reload
                // together.
                min_id = 1;
                isRefresh = true;
                HttpRequestUtil.getHomeWebView();
                HttpRequestUtil.getBanner("0", "GoodsFragment");
                HttpRequestUtil.getBanner("1", "GoodsFragment");
                HttpRequestUtil.getTbRanksList(1, 0, "new", min_id, 20, "GoodsFragment");
            }
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more reuses the cursor stored by the last successful page and asks for 20
                // items.
                HttpRequestUtil.getTbRanksList(1, 0, "new", min_id, 20, "GoodsFragment");
            }
        });
        // Initial load: the web header, banner type "0" for the carousel, type "1" for the middle
        // grid, then the first product page. Each result arrives in its @Subscribe handler.
        HttpRequestUtil.getHomeWebView();
        HttpRequestUtil.getBanner("0", "GoodsFragment");
        HttpRequestUtil.getBanner("1", "GoodsFragment");
        HttpRequestUtil.getTbRanksList(1, 0, "new", min_id, 20, "GoodsFragment");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Estimates scroll distance as the first visible item's position times that item's
                // height, minus its top. For example, position 10 with 250 px items and a top of
                // -50 gives 2500 + 50 = 2550, past the 2000 px threshold, so the back-to-top
                // button shows.
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyVisiblePosition = manager.findFirstVisibleItemPosition();
                View firstVisibleItem = manager.findViewByPosition(firstCompletelyVisiblePosition);
                int itemHeight = firstVisibleItem.getHeight();
                int offset = firstCompletelyVisiblePosition * itemHeight - firstVisibleItem.getTop();
                MyLog.e(offset + "");
                if (offset < 2000) {
                    gotoTop.setVisibility(View.GONE);
                } else {
                    gotoTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // The version bean is stored in preferences as JSON. When nothing parses to a bean, or its
        // version is not ahead of the installed versionName, startup goes straight to getJqb.
        String versionString = AppSharedPreferences.getString("androidBean", "");
        androidBean = gson.fromJson(versionString, GetLastVersionResponse.AndroidBean.class);
        // compareVersion above 0 means the stored version is ahead of the installed one. The
        // update dialog then comes first, and getJqb runs only from its decline paths.
        if (androidBean != null && AppUtils.compareVersion(androidBean.getVersion(), AppUtils.getVersionName()) > 0) {
            upDataApk();
        } else {
            getJqb();
        }
    }

    /**
     * Returns true only when the WebView, its current URL and homeWebUrl all exist and both URLs
     * have the same host; any null along the way gives false. Every path that hands the access
     * token to page script checks this first.
     */
    private boolean isTrustedPage() {
        String current = webView == null ? null : webView.getUrl();
        if (current == null || homeWebUrl == null) {
            return false;
        }
        String host = Uri.parse(current).getHost();
        return host != null && host.equals(Uri.parse(homeWebUrl).getHost());
    }

    /**
     * Clears MyApplication.isFlash, sends message 1 to the application handler and requests the
     * plaque popup, whose response reaches getPlaqueResponse.
     */
    private void getJqb() {
        MyApplication.isFlash = false;
        // On API levels above 28 the message is delayed by one second; on older ones it is sent at
        // once.
        if (Build.VERSION.SDK_INT > 28) {
            MyApplication.getInstance().getHandler().sendEmptyMessageDelayed(1, 1000);
        } else {
            MyApplication.getInstance().getHandler().sendEmptyMessage(1);
        }
        HttpRequestUtil.getPlaqueResponse("GoodsFragment");
    }

    /**
     * Builds a fresh UpAppDialog on each call and stores it in upAppDialog, so download progress
     * and later dismiss calls act on the newest one. The retry paths call this again to reopen it.
     */
    private void upDataApk() {
        forcedUpdate = androidBean.isForcedUpdate();
        upAppDialog = new UpAppDialog(getActivity(), R.style.Dialog, androidBean);
        upAppDialog.setOnClickListener(new UpAppDialog.OnClickListener() {
            @Override
            public void upAppClick(Dialog upAppDialog) {
                // The generated dispatcher asks for storage permission and then calls getSd,
                // refuseSd or neverAskSd.
                GoodsFragmentPermissionsDispatcher.getSdWithPermissionCheck(GoodsFragment.this);
            }

            @Override
            public void cancelClick(Dialog loginDialog) {
                // Declining the update continues normal startup.
                getJqb();
                loginDialog.dismiss();
            }
        });
        upAppDialog.show();
    }

    /**
     * Releases the ButterKnife binding; onCreateView binds again to the reused root view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Banner type "0" feeds the carousel, which is hidden when its list is null or empty. Type "1"
     * feeds the middle grid. Responses tagged for other screens and failed responses change
     * nothing.
     */
    @Subscribe
    public void getHomeBannerEvent(HomeBannerEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            if (event.getType().equals("0")) {
                bannerDatas = event.getResponse().getBanners();
                if (bannerDatas == null || bannerDatas.size() == 0) {
                    middleBanner.setVisibility(View.GONE);
                } else {
                    middleBanner.setVisibility(View.VISIBLE);
                    initMiddleBanner();
                }
            } else if (event.getType().equals("1")) {
                middle_list = event.getResponse().getBanners();
                // A null list is swapped for an empty one so the grid is cleared rather than
                // handed null.
                if (middle_list == null) {
                    middle_list = new ArrayList<>();
                }
                middleGridAdapter.setNewInstance(middle_list);
            }
        }
    }


    /**
     * Binds bannerDatas with the item_banner layout and shows each page's image URL through
     * AlxGifHelper. A tap only posts BannerClickEvent on the bus, leaving navigation to whichever
     * subscriber handles that event.
     */
    private void initMiddleBanner() {
        middleBanner.setBannerData(R.layout.item_banner, bannerDatas);
        middleBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GifImageView imageView = view.findViewById(R.id.gif_image);
                AlxGifHelper.displayImage(((GetBannerResponse.BannersBean) model).getImageUrl(), imageView, 0);
            }
        });
        middleBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BusProvider.getInstance().post(new BannerClickEvent(((GetBannerResponse.BannersBean) model)));
            }
        });
    }

    @Subscribe
    public void getTbList(GetTbListEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        // Both loading indicators are stopped before the success check, so a failed request does
        // not leave a spinner running.
        refreshLayout.finishRefresh();
        mAdapter.getLoadMoreModule().loadMoreComplete();
        if (event.isSuccess()) {
            min_id = event.getGetTbGoodsListResponse().getMin_id();
            int amount = event.getGetTbGoodsListResponse().getData().size();
            // First page after start or refresh: it replaces the adapter data and clears the flag
            // so later pages append.
            if (isRefresh) {
                isRefresh = false;
                goodsList = event.getGetTbGoodsListResponse().getData();
                mAdapter.setNewInstance(goodsList);
                getView().requestLayout();
            } else {
                goodsList.addAll(event.getGetTbGoodsListResponse().getData());
                // The +1 skips the header at adapter position 0. For example, with 20 items held
                // and 20 more arriving, the size becomes 40, so insertion starts at 40 - 20 + 1 =
                // 21 and covers 20 items.
                mAdapter.notifyItemRangeInserted(goodsList.size() - amount + 1, amount);
            }
            // An empty page, like any failure, marks load more as ended so the adapter stops
            // asking.
            if (amount == 0) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @OnClick(R.id.goto_top)
    public void onGoToTopClick() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Search logs "search_action" through MobclickAgent before opening search; course opens the
     * "user/course" page under Marco.API_H5_SHOP in a titled web view.
     */
    @OnClick({R.id.course, R.id.search_layout})
    public void onTopClick(View v) {
        switch (v.getId()) {
            case R.id.search_layout:
                MobclickAgent.onEvent(getActivity(), "search_action");
                mAppJumpUtil.gotoSearch(0);
                break;
            case R.id.course:
                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP + "user/course", "with_title", "新人教程", false, false, null, null, 0, null);
                break;
        }
    }

    /**
     * Each header shortcut logs its own analytics event before navigating. The shop-home codes 1,
     * 2 and 3 match the platform codes that goToGoodsDetail uses for "taobao", "pdd" and "jd".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb:
                MobclickAgent.onEvent(getActivity(), "tb_action");
                mAppJumpUtil.gotoShopHome(1);
                break;
            case R.id.pdd:
                MobclickAgent.onEvent(getActivity(), "pdd_action");
                mAppJumpUtil.gotoShopHome(2);
                break;
            case R.id.jd:
                MobclickAgent.onEvent(getActivity(), "jd_action");
                mAppJumpUtil.gotoShopHome(3);
                break;
            case R.id.elm:
                MobclickAgent.onEvent(getActivity(), "elm_action");
                mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP + "element", "with_title", "饿了么", false, false, null, null, 0, null);
                break;
            case R.id.dhjx:
                MobclickAgent.onEvent(getActivity(), "dh_action");
                mAppJumpUtil.gotoShakeGoodsList();
                break;
        }
    }

    /**
     * For a tagged success, keeps the URL in mtPromotioin and opens it in the common web view;
     * failures do nothing.
     */
    @Subscribe
    public void getMtPromotioin(MtPromotioinEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            mtPromotioin = event.getResponse().getUrl();
            mAppJumpUtil.gotoCommonWebView(mtPromotioin, "with_title", "美团", false, false, null, null, 0, null);
        }
    }

    /**
     * The light-status-bar flag sits on the shared activity window, so it is set again whenever
     * this fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied only while the fragment is visible, so a hidden instance leaves the window flag
        // alone.
        if (isVisible()) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Not tag-filtered, so any home web response applies here. Returns early when the header
     * WebView does not exist.
     */
    @Subscribe
    public void getHomeWebViewEvent(HomeWebViewEvent event) {
        if (webView == null) {
            return;
        }
        // When the response says to show it, the WebView gets JavaScript, DOM storage, the bridge
        // under the name AndroidWebView and a suffixed user agent; otherwise it is hidden.
        if (event.isSuccess() && event.getResponse().isIsshow()) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webView.addJavascriptInterface(new MyJavascriptInterface(), "AndroidWebView");
            webSettings.setUserAgentString(webSettings.getUserAgentString() + "aixiaohuiApp");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    // Visibility and height are set only after the page finishes loading. Height
                    // is screen width less 24 dp, times the response ratio: 1080 px at density 3
                    // gives 1080 - 72 = 1008, and a ratio of 0.5 makes 504 px.
                    if (GoodsFragment.this.webView != null) {
                        GoodsFragment.this.webView.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) GoodsFragment.this.webView.getLayoutParams();
                        double width = ((double) ScreenUtils.getScreenWidth(getActivity())) - ScreenUtils.dp2px(getActivity(), 24);
                        layoutParams.height = (int) (width * Double.valueOf(event.getResponse().getRatio()));
                        GoodsFragment.this.webView.setLayoutParams(layoutParams);
                    }
                }
            });
            // Stored before loading so isTrustedPage has a host to compare once the page calls the
            // bridge.
            homeWebUrl = event.getResponse().getUrl();
            webView.loadUrl(event.getResponse().getUrl());
        } else {
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Methods exposed to page script under AndroidWebView. Bridge calls do not arrive on the UI
     * thread, so most bodies are posted with runOnUiThread before touching views, dialogs or
     * navigation.
     */
    public class MyJavascriptInterface {

        /**
         * Calls the page's callBack function with the stored access token as a quoted string
         * argument, or an empty string when none is saved. Nothing is sent unless isTrustedPage
         * passes when the posted code runs.
         */
        @JavascriptInterface
        public void getUserInfo(String callBack) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isTrustedPage()) {
                        return;
                    }
                    String userInfo = AppSharedPreferences.getUserString("access_token", "");
                    webView.loadUrl("javascript:" + callBack + "(\"" + userInfo + "\")");
                    MyLog.i("LOG", "javascript:" + callBack);
                }
            });

        }

        /**
         * Same as the one-argument form, except that when noTokenToLogin is true and no user is
         * logged in, it opens the login screen instead of calling back.
         */
        @JavascriptInterface
        public void getUserInfo(String callBack, boolean noTokenToLogin) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isTrustedPage()) {
                        return;
                    }
                    String userInfo = AppSharedPreferences.getUserString("access_token", "");
                    if (noTokenToLogin && !MyApplication.getInstance().isLogin()) {
                        mAppJumpUtil.gotoLoginScreen();
                    } else {
                        webView.loadUrl("javascript:" + callBack + "(\"" + userInfo + "\")");
                        MyLog.i("LOG", "javascript:" + callBack);
                    }
                }
            });

        }

        /**
         * Shows info as a toast.
         */
        @JavascriptInterface
        public void prompt(String info) {
            ToastUtil.showToast(info);
        }

        /**
         * Shows the inherited progress dialog on behalf of the page; closeLoading cancels it.
         */
        @JavascriptInterface
        public void showLoading() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.show();
                }
            });

        }

        @JavascriptInterface
        public void closeLoading() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.cancel();
                }
            });

        }

        /**
         * Opens Url in a new titled web view. The WithClose variant below differs only by passing
         * true as the fourth argument.
         */
        @JavascriptInterface
        public void gotoNewWebview(String title, String Url) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAppJumpUtil.gotoCommonWebView(Url, "with_title", title, false, false, null, null, 0, null);
                }
            });

        }

        @JavascriptInterface
        public void gotoNewWebviewWithClose(String title, String Url) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyLog.i("webUrl", Url);
                    mAppJumpUtil.gotoCommonWebView(Url, "with_title", title, true, false, null, null, 0, null);
                }
            });

        }

        /**
         * Passes text to StringUtils.setTextJqb and confirms with a toast.
         */
        @JavascriptInterface
        public void copyText(String text) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StringUtils.setTextJqb(text);
                    ToastUtil.showToast("已复制");
                }
            });

        }

        /**
         * Routes url by channel. "taobao" opens through gotoTb when that app package is installed
         * and falls back to a titled web view otherwise; "jd" goes to gotoJd; "pdd" and "ele" open
         * titled web views; any other channel does nothing.
         */
        @JavascriptInterface
        public void evokeUrl(String channel, String url, boolean needBaseAuth) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (channel) {
                        case "taobao":
                            if (AppUtils.checkAppInstalled(getActivity(), "com.taobao.taobao")) {
                                mAppJumpUtil.gotoTb(url, null, new android.webkit.WebViewClient(), AlibcFailModeType.AlibcNativeFailModeJumpH5);
                            } else {
                                mAppJumpUtil.gotoCommonWebView(url, "with_title", "淘宝", false, false, null, null, 0, null);
                            }
                            break;
                        case "jd":
                            mAppJumpUtil.gotoJd(url, false);
                            break;
                        case "pdd":
                            mAppJumpUtil.gotoCommonWebView(url, "with_title", "拼多多", false, false, null, null, 0, null);

                            break;
                        case "ele":
                            mAppJumpUtil.gotoCommonWebView(url, "with_title", "饿了么", false, false, null, null, 0, null);

                            break;
                    }
                }
            });

        }

        /**
         * The callback name is stored before anything is posted, so the refreshToken handler can
         * find it when the response event arrives. With no saved refresh token, the login screen
         * opens instead of a request being sent.
         */
        @JavascriptInterface
        public void refreshUserToken(String callBackFunc) {
            refreshTokenCallBack = callBackFunc;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(AppSharedPreferences.getUserString("refresh_token", ""))) {
                        mAppJumpUtil.gotoLoginScreen();
                    } else {
                        HttpRequestUtil.refreshToken(AppSharedPreferences.getUserString("refresh_token", ""), "GoodsFragment");
                    }
                }
            });

        }

        @JavascriptInterface
        public void tbAuth() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAppJumpUtil.authFromTb();
                }
            });

        }

        /**
         * Hands off to shareTxt on the UI thread; type picks the share target.
         */
        @JavascriptInterface
        public void shareText(int type, String text) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareTxt(type, text);
                }
            });

        }

        /**
         * Maps platform strings to goods-detail codes: "taobao" to 1, "pdd" to 2, "jd" to 3. Any
         * other string does nothing.
         */
        @JavascriptInterface
        public void goToGoodsDetail(String platform, String nativeId) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (platform) {
                        case "jd":
                            mAppJumpUtil.gotoGoodsDetail(3, nativeId);
                            break;
                        case "taobao":
                            mAppJumpUtil.gotoGoodsDetail(1, nativeId);
                            break;
                        case "pdd":
                            mAppJumpUtil.gotoGoodsDetail(2, nativeId);
                            break;
                    }
                }
            });

        }
    }

    /**
     * Handles the response to refreshUserToken's request. On success the new user info is saved
     * first. An empty callback reloads the page, while a named callback gets the new access token
     * only if isTrustedPage passes. Failure sends the user to login.
     */
    @Subscribe
    public void refreshToken(GetRefreshTokenEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            MyApplication.getInstance().setUserInfo(event.getResponse(), true);
            if (TextUtils.isEmpty(refreshTokenCallBack)) {
                webView.reload();
            } else if (isTrustedPage()) {
                webView.loadUrl("javascript:" + refreshTokenCallBack + "(\"" + event.getResponse().getAccess_token() + "\")");
            }
        } else {
            mAppJumpUtil.gotoLoginScreen();
        }
    }

    /**
     * Types above 1 go to ShareUtils.shareTextToQQFriend. Every other value, including 0 and 1,
     * goes to WeChatShareUtil.shareText with the type unchanged.
     */
    private void shareTxt(int type, String info) {
        if (type > 1) {
            ShareUtils.shareTextToQQFriend(getActivity(), info);
        } else {
            //微信
            WeChatShareUtil weChatShareUtil = new WeChatShareUtil();
            weChatShareUtil.shareText(info, type);
        }
    }

    /**
     * Runs only after the dispatcher confirms storage permission. Downloads androidBean's URL into
     * FileUtil.PATH_FILE under "aixh" plus the version plus ".apk". The completion handler passes
     * the same name to AppUtils.checkPermission, so both places must build it identically.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getSd() {
        PRDownloader.download(androidBean.getDownloadUrl(), FileUtil.PATH_FILE, "aixh" + androidBean.getVersion() + ".apk")
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Reports byte counts to the UpAppDialog created by the latest upDataApk
                        // call.
                        upAppDialog.setProgress((int) progress.currentBytes, (int) progress.totalBytes);
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        upAppDialog.dismiss();
                        AppUtils.checkPermission(getActivity(), "aixh" + androidBean.getVersion() + ".apk", forcedUpdate);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // On error the dialog closes, a toast is shown and a new update dialog
                        // opens for another try.
                        upAppDialog.dismiss();
                        ToastUtil.showToast("下载失败，请重试");
                        upDataApk();
                    }
                });
    }

    /**
     * Forwards results to the generated dispatcher, which picks getSd, refuseSd or neverAskSd.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GoodsFragmentPermissionsDispatcher.onRequestPermissionsResult(GoodsFragment.this, requestCode, grantResults);
    }

    /**
     * Denied once: the update dialog closes and a CommonDialog offers a retry that reopens the
     * update dialog. With forcedUpdate, cancel finishes all activities and ends the process;
     * otherwise cancel continues startup through getJqb.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void refuseSd() {
        upAppDialog.dismiss();
        if (forcedUpdate) {
            upCommonDialog = new CommonDialog(getActivity(),
                    R.style.Dialog, "存储权限被拒绝，无法升级应用，建议您允许存储权限申请进行更新。点击\"取消\"退出应用，点击\"重试\"进行更新", "取消", "重试");
            upCommonDialog.setOnBtnClick(new CommonDialog.BtnClick() {
                @Override
                public void cancelClick() {
                    upCommonDialog.dismiss();
                    MyApplication.getInstance().finishAllActivities();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void sureClick() {
                    upCommonDialog.dismiss();
                    upDataApk();
                }
            });
        } else {
            upCommonDialog = new CommonDialog(getActivity(),
                    R.style.Dialog, "存储权限被拒绝，无法升级应用，建议您允许存储权限申请进行更新。点击\"取消\"继续浏览，点击\"重试\"进行更新", "取消", "重试");
            upCommonDialog.setOnBtnClick(new CommonDialog.BtnClick() {
                @Override
                public void cancelClick() {
                    upCommonDialog.dismiss();
                    getJqb();
                }

                @Override
                public void sureClick() {
                    upCommonDialog.dismiss();
                    upDataApk();
                }
            });
        }
        upCommonDialog.show();
    }

    /**
     * Denied permanently: the same choices as refuseSd, except that confirm calls
     * GotoPermission.gotoPermission instead of reopening the update dialog.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskSd() {
        upAppDialog.dismiss();
        GotoPermission gotoPermission = new GotoPermission(null, this);
        if (forcedUpdate) {
            upCommonDialog = new CommonDialog(getActivity(),
                    R.style.Dialog, "存储权限被拒绝，无法升级应用，建议您允许存储权限申请进行更新。点击\"取消\"退出应用，点击\"去授权\"进行授权",
                    "取消", "去授权");
            upCommonDialog.setOnBtnClick(new CommonDialog.BtnClick() {
                @Override
                public void cancelClick() {
                    upCommonDialog.dismiss();
                    MyApplication.getInstance().finishAllActivities();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void sureClick() {
                    upCommonDialog.dismiss();
                    gotoPermission.gotoPermission();
                }
            });
        } else {
            upCommonDialog = new CommonDialog(getActivity(),
                    R.style.Dialog, "存储权限被拒绝，无法升级应用，建议您允许存储权限申请进行更新。点击\"取消\"继续浏览，点击\"去授权\"进行更新",
                    "取消", "去授权");
            upCommonDialog.setOnBtnClick(new CommonDialog.BtnClick() {
                @Override
                public void cancelClick() {
                    upCommonDialog.dismiss();
                    getJqb();
                }

                @Override
                public void sureClick() {
                    upCommonDialog.dismiss();
                    gotoPermission.gotoPermission();
                }
            });
        }
        upCommonDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reopens the update dialog; any other result is ignored here.
        if (requestCode == 1) {
            upDataApk();
        }
    }

    /**
     * Needs a tagged success with status true. Always-show plaques appear every time. Others
     * appear only while the preference keyed by their uniquelyId reads true, which is the default
     * for an id never stored.
     */
    @Subscribe
    public void getPlaqueResponse(PlaqueResponseEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            if (event.getResponse().isStatus()) {
                if (event.getResponse().isIsAlwaysShow()) {
                    showPlaque(event.getResponse());
                } else {
                    if (AppSharedPreferences.getBoolean(event.getResponse().getUniquelyId(), true)) {
                        showPlaque(event.getResponse());
                    }
                }
            }
        }
    }

    /**
     * Writing false under uniquelyId before showing makes a plaque that is not always-show appear
     * once per id; always-show plaques ignore the flag.
     */
    private void showPlaque(PlaqueResponse response) {
        AppSharedPreferences.save(response.getUniquelyId(), false);
        GifImageDialog gifImageDialog = new GifImageDialog(getActivity(), response.getDisplayImg());
        gifImageDialog.setOnBtnClick(new GifImageDialog.BtnClick() {
            @Override
            public void cancelClick() {
                gifImageDialog.dismiss();

            }

            @Override
            public void sureClick() {
                // Type 0 opens actUrl in a web view with an empty title. Any other type opens
                // goods detail, mapping category 0, 1 and 2 to platform codes 1, 2 and 3; other
                // categories only close the dialog.
                if (response.getType() == 0) {
                    mAppJumpUtil.gotoCommonWebView(response.getActUrl(), "with_title", "", false, false, null, null, 0, null);
                } else {
                    if (response.getCategory() == 0) {
                        mAppJumpUtil.gotoGoodsDetail(1, response.getGoodsId());
                    } else if (response.getCategory() == 1) {
                        mAppJumpUtil.gotoGoodsDetail(2, response.getGoodsId());
                    } else if (response.getCategory() == 2) {
                        mAppJumpUtil.gotoGoodsDetail(3, response.getGoodsId());
                    }
                }
                gifImageDialog.dismiss();

            }
        });
        gifImageDialog.show();
    }

}
