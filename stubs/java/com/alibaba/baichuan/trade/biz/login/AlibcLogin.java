// Stand-in for the Alibaba Baichuan trade SDK (not served here): a replacement written from the app's callers.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

/**
 * Taobao login. There is no Baichuan account or Taobao session here, so a login always ends as
 * cancelled, and a logout (of a session that never existed) succeeds.
 */
public class AlibcLogin {
    public static final int LOGIN_CANCELLED = 10003;
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        main.post(() -> callback.onFailure(LOGIN_CANCELLED, "用户取消登录"));
    }

    public void logout(AlibcLoginCallback callback) {
        main.post(() -> callback.onSuccess(0, null, null));
    }
}
