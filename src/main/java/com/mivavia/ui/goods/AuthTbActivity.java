package com.mivavia.ui.goods;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivavia.event.user.TbAuthEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.util.Marco;
import com.squareup.otto.Subscribe;

/**
 * Taobao authorisation, opened by AppJumpUtil after the Taobao login. The authorisation page ends
 * in a redirect carrying the Taobao "code"; the code goes to the server (sendTbCode), and the
 * TbAuthEvent that answers closes this screen, while the screen that asked for it retries its link.
 */
public class AuthTbActivity extends BaseActivity {
    public static final String TAG = "AuthTbActivity";
    /**
     * Authorisation page, under the app server's H5 root.
     */
    private static final String AUTH_PAGE = "taobao/auth";

    private boolean codeSent;

    @Override
    public int getLayoutID() {
        return R.layout.activity_auth_tb;
    }

    @Override
    public void initView() {
        setTitle("淘宝授权");
        setLeft1Btn(R.drawable.back_black);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String code = Uri.parse(url).getQueryParameter("code");
                if (TextUtils.isEmpty(code)) {
                    return false;
                }
                // The redirect can be reported more than once; the code is sent once.
                if (!codeSent) {
                    codeSent = true;
                    mProgressDialog.show();
                    HttpRequestUtil.sendTbCode(code);
                }
                return true;
            }
        });
        webView.loadUrl(Marco.API_H5_SHOP + AUTH_PAGE);
    }

    @Subscribe
    public void tbAuth(TbAuthEvent event) {
        mProgressDialog.dismiss();
        ToastUtil.showToast(event.isSuccess() ? "淘宝授权成功" : "淘宝授权失败");
        finish();
    }
}
