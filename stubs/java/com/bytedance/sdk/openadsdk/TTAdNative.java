// Stand-in for the ByteDance/Pangle ad SDK (not served here): a replacement written from the app's callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Loads reward videos. With the SDK initialised and a code id, an ad loads at once (no network ad here). */
public class TTAdNative {
    public static final int ERROR_NOT_INIT = 4000;
    public static final int ERROR_NO_CODE_ID = 40004;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!TTAdSdk.isInitSuccess() || context == null) {
            main.post(() -> listener.onError(ERROR_NOT_INIT, "TTAdSdk is not initialised"));
        } else if (TextUtils.isEmpty(adSlot.codeId)) {
            main.post(() -> listener.onError(ERROR_NO_CODE_ID, "empty code id"));
        } else {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            main.post(() -> listener.onRewardVideoAdLoad(ad));
            main.post(listener::onRewardVideoCached);
        }
    }
}
