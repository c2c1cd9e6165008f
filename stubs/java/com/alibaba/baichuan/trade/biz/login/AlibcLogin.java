// Stand-in for the Alibaba Baichuan trade SDK (not served here): a replacement written from the app's callers.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

/**
 * Taobao login. A sign-in service is not rebuilt here: a login always succeeds (with no open id or
 * nick, which the app does not read), so the app goes on to its own authorisation page, and a
 * logout succeeds.
 */
public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        main.post(() -> callback.onSuccess(0, "", ""));
    }

    public void logout(AlibcLoginCallback callback) {
        main.post(() -> callback.onSuccess(0, null, null));
    }
}
