package com.mivavia.ui.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.BaseActivity;

/**
 * Plain web page (user agreement, privacy policy): the title bar shows the TITLE extra and the
 * page loads the URL extra, as AppJumpUtil.gotopureWebView passes them.
 */
public class PureWebViewActivity extends BaseActivity {
    public static final String TITLE = "title";
    public static final String URL = "url";

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_pure_web;
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra(TITLE));
        setLeft1Btn(R.drawable.back_black);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links inside the page open here rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    protected void onDestroy() {
        // webView stays null when BaseActivity sent the start back to the splash before initView.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
