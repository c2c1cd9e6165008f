// Stand-in for the DingXiang (DX) captcha SDK (not served here): a replacement written from the app's callers.
package com.dx.mobile.captcha;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The captcha as a small page: the user taps it to pass. A tap passes once per challenge with a
 * fresh token "dx-" + random UUID; reload() starts a new challenge. Without an app id the tap fails.
 */
public class DXCaptchaView extends WebView {
    private static final String PAGE = "<html><body style='margin:0;display:flex;align-items:center;justify-content:center;"
            + "height:100%;font-size:16px;color:#333'>{text}</body></html>";
    private String appId;
    private DXCaptchaListener listener;
    private boolean passed;

    public DXCaptchaView(Context context) {
        super(context);
    }

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DXCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(String appId) {
        this.appId = appId;
    }

    public void startToLoad(DXCaptchaListener listener) {
        this.listener = listener;
        reload();
    }

    @Override
    public void reload() {
        passed = false;
        show("点击按钮进行验证");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        return handled;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener == null || passed) return handled;
        Map<String, String> info = new HashMap<>();
        if (TextUtils.isEmpty(appId)) {
            show("验证失败");
            listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_FAIL, info);
        } else {
            passed = true;
            info.put("token", "dx-" + UUID.randomUUID());
            show("验证通过");
            listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_SUCCESS, info);
        }
        return true;
    }

    private void show(String text) {
        loadDataWithBaseURL(null, PAGE.replace("{text}", text), "text/html", "UTF-8", null);
    }
}
