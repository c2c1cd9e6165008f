// Stand-in for the Alibaba Baichuan trade SDK (not served here): a replacement written from the app's callers.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    private static volatile boolean initialized;

    /** Local set-up only; reports success on the main thread. */
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        initialized = application != null;
        Handler main = new Handler(Looper.getMainLooper());
        if (initialized) main.post(callback::onSuccess);
        else main.post(() -> callback.onFailure(AlibcTrade.ERR_NOT_INIT, "application is null"));
    }

    static boolean isInitialized() {
        return initialized;
    }
}
