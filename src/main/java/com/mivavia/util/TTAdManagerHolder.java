/*
 * Initialises the ad SDK at most once per process behind a synchronized flag and hands out its
 * TTAdManager. get() initialises on demand from the application instance if init was not called
 * first.
 */
package com.mivavia.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mivavia.lovediscount.MyApplication;

/**
 * 穿山甲广告 SDK：只初始化一次，get() 时尚未初始化则先初始化。
 */
public class TTAdManagerHolder {

    private static final String APP_ID = "YOUR_CSJ_APP_ID";
    private static boolean sInit;

    public static synchronized void init(Context context) {
        if (!sInit) {
            // The application context is passed, so the SDK holds no activity; SDK debug output
            // follows MyLog.isDebug.
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .appName("爱小惠")
                    .debug(MyLog.isDebug)
                    .build());
            sInit = true;
        }
    }

    public static TTAdManager get() {
        // The flag is read here without the lock, but init checks it again under the lock, so two
        // threads arriving together still initialise only once.
        if (!sInit) {
            init(MyApplication.getInstance());
        }
        return TTAdSdk.getAdManager();
    }
}
