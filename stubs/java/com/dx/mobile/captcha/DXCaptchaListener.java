// Stand-in for the DingXiang (DX) captcha SDK (not served here): a replacement written from the app's callers.
package com.dx.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {
    /** On success info holds the "token" to send with the guarded request. */
    void handleEvent(WebView view, DXCaptchaEvent event, Map<String, String> info);
}
