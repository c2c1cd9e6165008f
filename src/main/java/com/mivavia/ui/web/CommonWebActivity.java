/*
 * Hosts an in-app web page in a Tencent X5 WebView and lets the page drive native features.
 * initView reads launch options from the intent, configures the view, and installs a client that
 * sends navigations to app schemes, the dialer or special loaders. It also exposes
 * MyJavascriptInterface to page script. Bridge methods hop onto the UI thread and either act
 * directly or start a network request or a permission-gated storage job, whose outcome comes back
 * as an Otto event filtered by TAG. Results reach the page by loading javascript: URLs that name a
 * page-supplied callback, which isTrustedCallback checks first.
 */
package com.mivavia.ui.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.mivavia.event.goods.UrlIdResponseEvent;
import com.mivavia.event.system.DownVideoEvent;
import com.mivavia.event.system.SaveImageEvent;
import com.mivavia.event.system.ShareImageEvent;
import com.mivavia.event.user.GetRefreshTokenEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.DialogUtil;
import com.mivavia.ui.util.BitmapUtils;
import com.mivavia.ui.util.ShareUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.util.WeChatShareUtil;
import com.mivavia.ui.widget.CustomWebView;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.AppUtils;
import com.mivavia.util.BaseUiListener;
import com.mivavia.util.FileUtil;
import com.mivavia.util.Marco;
import com.mivavia.util.MyLog;
import com.mivavia.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;
import com.tencent.connect.share.QQShare;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CommonWebActivity extends BaseActivity {
    /**
     * Intent extra keys read in initView; a caller launching this screen puts its options under
     * these names, and a missing extra falls back to null, false or 0.
     */
    public static final String URL = "url";
    public static final String TYPE = "type";
    public static final String ISWATCH = "iswatch";
    public static final String WATCHURL = "watchUrl";
    public static final String ISCLOSE = "isClose";
    public static final String GOODSID = "goodsId";
    public static final String TITLE = "title";
    public static final String TOPCOLOR = "top_color";
    public static final String GOODSTYPE = "goods_type";
    public static final String TAG = "CommonWebActivity";
    /**
     * Views injected by ButterKnife from activity_common_web; btnBack and btnShare are floating
     * buttons used when the toolbar is hidden.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.main_toolbar)
    AppBarLayout mainToolbar;
    @BindView(R.id.webview)
    com.tencent.smtt.sdk.WebView webview;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Launch options copied from the intent once in initView and read later by the web client, the
     * back handling and initShareButton.
     */
    private String url;
    private String type;
    private boolean iswatch;
    private String watchUrl;
    private boolean isClose;
    private String goodsId;
    private WebSettings webSettings;
    private String title;
    private int goodsType;
    private String topColor;

    private WeChatShareUtil weChatShareUtil;
    /**
     * downPath and getSdType together form one pending storage job. A bridge method sets both,
     * then asks the permission dispatcher, which runs getSD once storage access is granted. A
     * second request made before that overwrites the first.
     */
    private String downPath;
    private int getSdType;//1，保存图片到本地，2下载视频，3分享

    /**
     * Off-screen web view passed with gotoTbwebViewClient to mAppJumpUtil.gotoTb; it is created at
     * the end of initView and destroyed in onDestroy before the main view.
     */
    private CustomWebView gotoTbWebView;
    /**
     * Page function name saved by refreshUserToken and read when the GetRefreshTokenEvent arrives,
     * since the token comes back asynchronously.
     */
    private String refreshTokenCallBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a translucent pixel format for the window right after the base class has set it
        // up.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void initView() {
        // Each extra is read once here; a null TYPE must not reach initShareButton, because
        // switching on a null string throws.
        url = getIntent().getStringExtra(URL);
        type = getIntent().getStringExtra(TYPE);
        iswatch = getIntent().getBooleanExtra(ISWATCH, false);
        watchUrl = getIntent().getStringExtra(WATCHURL);
        isClose = getIntent().getBooleanExtra(ISCLOSE, false);
        goodsId = getIntent().getStringExtra(GOODSID);
        goodsType = getIntent().getIntExtra(GOODSTYPE, 0);
        title = getIntent().getStringExtra(TITLE);
        topColor = getIntent().getStringExtra(TOPCOLOR);

        weChatShareUtil = new WeChatShareUtil();
        webSettings = webview.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //开启数据库存储
        webSettings.setDatabaseEnabled(true);
        //获取数据库路径
        String cacheDirPath = getApplicationContext().getDir(
                "database", Context.MODE_PRIVATE).getPath();
        //设置定位数据库路径
        webSettings.setGeolocationDatabasePath(cacheDirPath);
        //定位可用
        webSettings.setGeolocationEnabled(true);
        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码编码格式
        webSettings.setAppCacheEnabled(true); //开启Application Cache功能
        // Long.MAX_VALUE removes any size cap on the application cache.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        //添加js接口
        webview.addJavascriptInterface(new MyJavascriptInterface(), "AndroidWebView");
        String ua = webSettings.getUserAgentString();
        // The marker is appended with no separator, so "...Safari/537.36" becomes
        // "...Safari/537.36aixiaohuiApp"; pages can test for it to detect the app.
        webSettings.setUserAgentString(ua + "aixiaohuiApp");//ua
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
                // A title passed in the intent wins; the page's own title is shown only when none
                // was given.
                if (TextUtils.isEmpty(title)) {
                    setTitle(s);
                }
                super.onReceivedTitle(webView, s);
            }
        });
        webview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                MyLog.i(TAG, url);
                // When watching, any link containing watchUrl is not opened. It is sent to
                // getUrlIdResponse, whose UrlIdResponseEvent is handled by getUrlIdResponse below,
                // which opens goods detail type 1.
                if (iswatch && url.contains(watchUrl)) {
                    HttpRequestUtil.getUrlIdResponse(url, TAG);
                    return true;
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (url.startsWith("https://fc.ele.me/")) {
                        // The link is handed to the hidden gotoTbWebView, whose client finishes
                        // the hand-off. The main view then reloads the URL it was opened with.
                        mAppJumpUtil.gotoTb(url, gotoTbWebView, gotoTbwebViewClient, AlibcFailModeType.AlibcNativeFailModeJumpH5);
                        webview.loadUrl(CommonWebActivity.this.url);
                    } else if (url.contains("https://wx.tenpay.com")) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", Marco.API_WECHAT);
                        // The same URL is reloaded with a Referer header of Marco.API_WECHAT.
                        // Returning true stops the default load, so only the request carrying the
                        // header goes out.
                        webView.loadUrl(url, extraHeaders);
                    } else {
                        // Ordinary web links load inside this view.
                        return false;
                    }
                    return true;
                } else if ((url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("pinduoduo://") || url.startsWith("tbopen://")) && !iswatch) {//微信、支付宝、拼多多、淘宝scheme
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        if (url.startsWith("pinduoduo://") || url.startsWith("tbopen://")) {
                            finish();
                        }
                    } catch (Exception e) {

                    }
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Any other scheme is consumed without loading.
                return true;
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Dismisses the inherited progress dialog shown before the first load; it runs on
                // every finished page, including later navigations.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops the load on any certificate error; the page is never shown over
                // a failed handshake.
                sslErrorHandler.cancel();
            }
        });
        // The dialog stays up until onPageFinished or the page's closeLoading call.
        mProgressDialog.show();
        if (!TextUtils.isEmpty(url)) {
            MyLog.i("LOG", url);
            webview.loadUrl(url);
        }

        initShareButton();

        // With isClose, a text button wired to doTxtLeft1 closes the screen outright, while back
        // presses step through web history first (see doLeft1 and onKeyDown).
        if (isClose) {
            setleft1Txt("关闭");
        }

        // Prefetches product detail for goodsId under TAG: 1 and 2 pick the request, and any other
        // value, including the default 0, sends none.
        if (goodsType == 1) {
            HttpRequestUtil.getTbDetailNoToast(goodsId, TAG);
        } else if (goodsType == 2) {
            HttpRequestUtil.getPddDetailNoToast(goodsId, TAG);
        }
        // Created after the main load has started; shouldOverrideUrlLoading and evokeUrl use it
        // only on later navigations or bridge calls.
        gotoTbWebView = new CustomWebView(this);
        gotoTbWebView.setWebViewClient(gotoTbwebViewClient);

    }

    /**
     * Styles the top bar and then picks which chrome is visible from the type extra.
     */
    private void initShareButton() {
        if (!TextUtils.isEmpty(topColor)) {
            // topColor must be in a format Color.parseColor accepts, such as "#FF5000"; other text
            // makes it throw. A coloured bar switches to white title text and a white back icon.
            mainToolbar.setBackgroundColor(Color.parseColor(topColor));
            txtTitle.setTextColor(Color.WHITE);
            setLeft1Btn(R.drawable.back_white);
        } else {
            setLeft1Btn(R.drawable.back_black);
        }

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // "no_title_*" hides the toolbar and shows the floating back button, with or without
        // share; "with_title" shows only the toolbar. Any other value keeps the layout's default
        // visibility.
        switch (type) {
            case "no_title_no_share":
                btnBack.setVisibility(View.VISIBLE);
                btnShare.setVisibility(View.GONE);
                mainToolbar.setVisibility(View.GONE);
                break;
            case "no_title_with_share":
                btnBack.setVisibility(View.VISIBLE);
                btnShare.setVisibility(View.VISIBLE);
                mainToolbar.setVisibility(View.GONE);
                break;
            case "with_title":
                btnBack.setVisibility(View.GONE);
                btnShare.setVisibility(View.GONE);
                mainToolbar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every page finished in the hidden view. If the package com.taobao.taobao is
     * installed, the finished URL is opened in a new titled web screen; otherwise a toast is
     * shown.
     */
    private WebViewClient gotoTbwebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (AppUtils.checkAppInstalled(CommonWebActivity.this, "com.taobao.taobao")) {
                mAppJumpUtil.gotoCommonWebView(url, "with_title", "粉丝福利购", false, false, null, null, 0, null);
            } else {
                ToastUtil.showToast("请安装淘宝");
            }
        }
    };


    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                break;
        }
    }

    /**
     * Called by the permissions dispatcher once storage access is granted; getSdType picks the job
     * and downPath is its source URL.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getSD() {
        if (getSdType == 1) {
            // The file name is the current time in milliseconds, so repeated saves do not collide;
            // the result comes back as a SaveImageEvent.
            FileUtil.saveImage(downPath, System.currentTimeMillis() + ".png", TAG);
        } else if (getSdType == 2) {
            Uri uri = Uri.parse(downPath);
            String lastSegment = uri.getPathSegments().get(uri.getPathSegments().size() - 1);
            if (!lastSegment.endsWith(".mp4")) {
                lastSegment = lastSegment + ".mp4";
            }
            FileUtil.saveVideo(downPath, lastSegment, TAG);
        } else if (getSdType == 3) {
            // Fetching the bitmap and saving it run on a new thread, off the UI thread. The
            // ShareImageEvent it produces is consumed by shareImage, which passes the local file
            // to QQ.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtil.saveBitmapShareImage(BitmapUtils.returnBitMap(downPath), String.valueOf(System.currentTimeMillis()) + ".jpg", TAG, 1);
                }
            }).start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher, which then calls getSD, refuseSD or
        // askNoMoreSD.
        CommonWebActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Subscribe
    public void downVideo(DownVideoEvent event) {
        // Events travel on a shared bus, so only those posted under this class's TAG are handled.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            ToastUtil.showToast("视频保存成功");
        } else {
            ToastUtil.showToast("视频保存失败");
        }
    }

    @Subscribe
    public void saveImage(SaveImageEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            ToastUtil.showToast("保存成功");
        } else {
            ToastUtil.showToast("保存失败");
        }
    }

    /**
     * Final step of the image-share chain started by shareImagePic for platforms above 1: QQ image
     * sharing takes the saved local path, not the web URL.
     */
    @Subscribe
    public void shareImage(ShareImageEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            Bundle params = new Bundle();
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, event.getPath());
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            MyApplication.getTencent().shareToQQ(this, params, new BaseUiListener());
        } else {
            ToastUtil.showToast("分享失败");
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_common_web;
    }


    /**
     * Every public method is callable from page script; argument values come straight from the
     * page.
     */
    public class MyJavascriptInterface {
        @JavascriptInterface
        public void getUserInfo(final String callBack) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isTrustedCallback(callBack)) {
                        return;
                    }
                    String token = AppSharedPreferences.getUserString("access_token", "");
                    String url = "javascript:" + callBack + "(\"" + token + "\")";
                    webview.loadUrl(url);
                    MyLog.i("LOG", "javascript:" + callBack);
                }
            });
        }

        @JavascriptInterface
        public void getUserInfo(final String callBack, final boolean noTokenToLogin) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String token = AppSharedPreferences.getUserString("access_token", "");
                    if (noTokenToLogin && !MyApplication.getInstance().isLogin()) {
                        mAppJumpUtil.gotoLoginScreen();
                    } else if (isTrustedCallback(callBack)) {
                        String url = "javascript:" + callBack + "(\"" + token + "\")";
                        webview.loadUrl(url);
                        MyLog.i("LOG", "javascript:" + callBack);
                    }
                }
            });
        }


        @JavascriptInterface
        public void callPhone(final String phone) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(phone)) {
                        mAppJumpUtil.gotoCommonWebView(Marco.API_H5_SHOP + "contact/index", "with_title", "联系客服", false, false, null, null, 0, null);
                    } else {
                        DialogUtil.showMessageDialog(CommonWebActivity.this, "拨打电话", "呼叫" + phone, "", "呼叫", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(CommonWebActivity.this,
                                        android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(CommonWebActivity.this,
                                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }
            });
        }

        @JavascriptInterface
        public void appIndex() {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAppJumpUtil.gotoMain(1);
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void prompt(String message) {
            ToastUtil.showToast(message);
        }


        //开始loading
        @JavascriptInterface
        public void showLoading() {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.show();
                }
            });
        }

        //停止loading
        @JavascriptInterface
        public void closeLoading() {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.cancel();
                }
            });
        }

        @JavascriptInterface
        public void orderSuccess(int pid) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void orderCancel() {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void gotoNewWebview(final String naviTitle, final String webUrl) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAppJumpUtil.gotoCommonWebView(webUrl, "with_title", naviTitle, false, false, null, null, 0, null);
                }
            });
        }

        @JavascriptInterface
        public void gotoNewWebviewWithClose(final String naviTitle, final String webUrl) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyLog.i("webUrl", webUrl);
                    mAppJumpUtil.gotoCommonWebView(webUrl, "with_title", naviTitle, true, false, null, null, 0, null);
                }
            });
        }

        @JavascriptInterface
        public void openOilWebVC() {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }


        @JavascriptInterface
        public void saveImg(final String imgurl) {
            if (imgurl == null || imgurl.trim().equals("")) {
                return;
            }
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    getSdType = 1;
                    downPath = imgurl;
                    CommonWebActivityPermissionsDispatcher.getSDWithPermissionCheck(CommonWebActivity.this);
                }
            });
        }


        @JavascriptInterface
        public void copyText(final String text) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StringUtils.setTextJqb(text);
                    ToastUtil.showToast("已复制");
                }
            });
        }

        //type淘宝 taobao 京东jd 拼多多pdd 饿了么ele
        @JavascriptInterface
        public void evokeUrl(final String type, final String url, final boolean closeCurrentVC) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (type) {
                        case "jd":
                            mAppJumpUtil.gotoJd(url,true);
                            break;
                        case "taobao":
                            if (AppUtils.checkAppInstalled(CommonWebActivity.this, "com.taobao.taobao")) {
                                mAppJumpUtil.gotoTb(url, gotoTbWebView, gotoTbwebViewClient, AlibcFailModeType.AlibcNativeFailModeJumpH5);
                                if (closeCurrentVC) {
                                    finish();
                                }
                            } else {
                                CommonWebActivity.this.webview.loadUrl(url);
                            }

                            break;
                        case "pdd":
                        case "ele":
                            // TAG + 1 concatenates, so the log tag is "CommonWebActivity1".
                            MyLog.i(TAG + 1, url);
                            CommonWebActivity.this.webview.loadUrl(url);
                            break;
                    }
                }
            });
        }


        @JavascriptInterface
        public void refreshUserToken(String callBack) {
            refreshTokenCallBack = callBack;
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //没有refresh_token时去登录，否则刷新token
                    if (TextUtils.isEmpty(AppSharedPreferences.getUserString("refresh_token", ""))) {
                        mAppJumpUtil.gotoLoginScreen();
                    } else {
                        HttpRequestUtil.refreshToken(AppSharedPreferences.getUserString("refresh_token", ""), TAG);
                    }
                }
            });
        }

        @JavascriptInterface
        public void tbAuth() {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAppJumpUtil.authFromTb();
                }
            });
        }

        @JavascriptInterface
        public void shareText(final int platformType, final String text) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareTxt(platformType, text);
                }
            });
        }


        @JavascriptInterface
        public void inviteFriends() {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAppJumpUtil.gotoInviteFriends();
                }
            });
        }

        @JavascriptInterface
        public void shareFreeGoods() {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void getUserBountyRatio() {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyLog.i(TAG, "javascript:getUserBountyRatio(" + Marco.cashs[MyApplication.getInstance().getUserInfo().getLevel()].doubleValue() + ")");
                    webview.loadUrl("javascript:getUserBountyRatio(" + Marco.cashs[MyApplication.getInstance().getUserInfo().getLevel()].doubleValue() + ")");
                }
            });
        }

        //平台（0微信好友 1朋友圈 2QQ好友 3QQ空间） 图片的网络链接
        @JavascriptInterface
        public void shareImage(final int platformType, final String imageUrl) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareImagePic(platformType, imageUrl);
                }
            });
        }

        //平台（0微信好友 1朋友圈 2QQ好友 3QQ空间） 图标的网络链接 主标题 副标题 分享跳转的网页
        @JavascriptInterface
        public void shareLink(final int platform, final String imageUrl, final String title, final String content, final String linkUrl) {
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareLinkUrl(platform, imageUrl, title, content, linkUrl);
                }
            });
        }

        //下载视频
        @JavascriptInterface
        public void downloadVideo(final String videoUrl) {
            // Sets the video job (type 2) and runs it through the same permission gate as saveImg.
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downPath = videoUrl;
                    getSdType = 2;
                    CommonWebActivityPermissionsDispatcher.getSDWithPermissionCheck(CommonWebActivity.this);
                }
            });
        }

        //跳转商品详情
        @JavascriptInterface
        public void goToGoodsDetail(final String platformType, final String goodsId) {
            MyLog.e(TAG, platformType + "   " + goodsId);
            CommonWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (platformType) {
                        case "pdd":
                            mAppJumpUtil.gotoGoodsDetail(2, goodsId);
                            break;
                        case "taobao":
                            mAppJumpUtil.gotoGoodsDetail(1, goodsId);
                            break;
                        case "jd":
                            mAppJumpUtil.gotoGoodsDetail(3, goodsId);
                            break;
                    }

                }
            });

        }
    }

    /**
     * platform values of 2 and above, including 3, all go to shareToQQ with the image passed as a
     * URL. Values of 1 or below fetch the icon bitmap on a new thread and hand it to
     * weChatShareUtil.shareUrl along with the platform number.
     */
    private void shareLinkUrl(final int platform, final String imageUrl, final String title, final String content, final String linkUrl) {
        if (platform > 1) {
            Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                    QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, linkUrl);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);

            MyApplication.getTencent().shareToQQ(this, params, new BaseUiListener());
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapUtils.returnBitMap(imageUrl);
                    weChatShareUtil.shareUrl(linkUrl, title, bitmap, content, platform);
                }
            }).start();

        }
    }

    /**
     * QQ image sharing needs a local file, so platforms above 1 first save the image through getSD
     * type 3; the share finishes in the ShareImageEvent handler. Values of 1 or below send the
     * fetched bitmap straight to weChatShareUtil.
     */
    private void shareImagePic(final int platformType, final String imageUrl) {
        if (platformType > 1) {
            downPath = imageUrl;
            getSdType = 3;
            CommonWebActivityPermissionsDispatcher.getSDWithPermissionCheck(CommonWebActivity.this);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapUtils.returnBitMap(imageUrl);
                    weChatShareUtil.sharePic(bitmap, platformType);
                }
            }).start();

        }
    }

    /**
     * Text needs no download, so both branches run directly on the calling thread.
     */
    private void shareTxt(final int platformType, final String text) {
        if (platformType > 1) {
            ShareUtils.shareTextToQQFriend(this, text);
        } else {
            weChatShareUtil.shareText(text, platformType);
        }
    }

    /**
     * On success the new tokens are stored through setUserInfo. With no saved callback the page is
     * reloaded so it picks up the new token; otherwise the callback receives the new access token
     * if it passes isTrustedCallback. Failure sends the user to login.
     */
    @Subscribe
    public void refreshToken(GetRefreshTokenEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            MyApplication.getInstance().setUserInfo(event.getResponse(), true);
            if (TextUtils.isEmpty(refreshTokenCallBack)) {
                webview.reload();
            } else if (isTrustedCallback(refreshTokenCallBack)) {
                webview.loadUrl("javascript:" + refreshTokenCallBack + "(\"" + event.getResponse().getAccess_token() + "\")");
            }
        } else {
            mAppJumpUtil.gotoLoginScreen();
        }
    }

    @Override
    protected void doTxtLeft1() {
        // The text close button ends the screen regardless of web history.
        finish();
    }

    /**
     * Both checks must hold. First, the name must look like a plain or dotted identifier:
     * "app.onToken" passes, while "alert(1)" and "1abc" fail. Second, the current page's host must
     * equal Marco.API_H5_SHOP's host, ignoring case. A null page URL or a URL with no host returns
     * false.
     */
    private boolean isTrustedCallback(String callBack) {
        if (callBack == null || !callBack.matches("[A-Za-z_$][\\w$.]*")) {
            return false;
        }
        String current = webview.getUrl();
        String host = current == null ? null : Uri.parse(current).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(Marco.API_H5_SHOP).getHost());
    }

    @Subscribe
    public void getUrlIdResponse(UrlIdResponseEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            // Watched links resolve to goods detail type 1; a failed lookup is silently ignored.
            mAppJumpUtil.gotoGoodsDetail(1, event.getResponse().getGoodsid());
        }
    }

    @Override
    protected void doLeft1() {
        // Only with isClose does the toolbar back step through web history; otherwise the base
        // class handles it.
        if (isClose && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.doLeft1();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as doLeft1 for the hardware back key: with isClose and history left, go
            // back one page; otherwise default handling.
            if (webview.canGoBack() && isClose) {
                webview.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Both views have their caches and history cleared and are destroyed, and their fields are
        // nulled so they are not used afterwards; super.onDestroy runs last.
        if (gotoTbWebView != null) {
            gotoTbWebView.clearCache(true);
            gotoTbWebView.clearHistory();
            gotoTbWebView.destroy();
            gotoTbWebView = null;
        }
        if (webview != null) {
            webview.clearCache(true);
            webview.clearHistory();
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void refuseSD() {
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void askNoMoreSD() {

    }
}
