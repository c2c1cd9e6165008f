// Stand-in for the JD Kepler SDK (not served here): a replacement written from the app's callers.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/** Opens JD pages in the JD client when installed; otherwise hands the URL back for the H5 fallback (status 3). */
public class KeplerApiManager {
    public static final int STATUS_OPENED = 0;
    public static final int STATUS_H5 = 3;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static void asyncInitSdk(Application application, String appKey, String appSecret, AsyncInitListener listener) {
        boolean ok = application != null && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret);
        INSTANCE.main.post(ok ? listener::onSuccess : listener::onFailure);
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.jingdong.app.mall");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            main.post(() -> action.onStatus(STATUS_OPENED, url));
        } else {
            main.post(() -> action.onStatus(STATUS_H5, url));
        }
    }
}
