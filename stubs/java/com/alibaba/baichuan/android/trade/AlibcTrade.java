// Stand-in for the Alibaba Baichuan trade SDK (not served here): a replacement written from the app's callers.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;

import java.util.Map;

public class AlibcTrade {
    static final int ERR_NOT_INIT = 101;
    static final int ERR_OPEN_FAILED = 102;

    /**
     * Opens url in the Taobao/Tmall client when it is installed and a native open is asked for.
     * Otherwise the page goes to the caller's web view (with its clients); with no web view the
     * callback's onFailure answers. Returns 1 (client), 0 (web view) or -1 (failed).
     * taokeParams (affiliate parameters) and trackParams (analytics) are not used here.
     */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView, WebViewClient webViewClient,
                                WebChromeClient webChromeClient, AlibcShowParams showParams, Object taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!AlibcTradeSDK.isInitialized()) {
            main.post(() -> callback.onFailure(ERR_NOT_INIT, "AlibcTradeSDK is not initialized"));
            return -1;
        }
        String pkg = "tmall".equals(showParams.getClientType()) ? "com.tmall.wireless" : "com.taobao.taobao";
        if (showParams.getOpenType() == OpenType.Native) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(pkg);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return 1;
            }
        }
        if (webView != null) {
            if (webViewClient != null) webView.setWebViewClient(webViewClient);
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            webView.loadUrl(url);
            return 0;
        }
        main.post(() -> callback.onFailure(ERR_OPEN_FAILED, pkg + " is not installed and no web view was given ("
                + showParams.getNativeOpenFailedMode() + ")"));
        return -1;
    }
}
