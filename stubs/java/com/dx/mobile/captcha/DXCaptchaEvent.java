// Stand-in for the DingXiang (DX) captcha SDK (not served here): a replacement written from the app's callers.
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_SUCCESS, DXCAPTCHA_FAIL
}
