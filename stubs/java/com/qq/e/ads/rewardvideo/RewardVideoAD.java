// Stand-in for the Tencent GDT (Youlianghui) ad SDK (not served here): a replacement written from the app's callers.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * A reward video for one placement. loadAD answers onADLoad and onVideoCached once the SDK is
 * initialised; showAD then "plays" it to the end: onADShow, onADExpose, onVideoComplete,
 * onReward, onADClose, all on the main thread. Each load allows one show.
 */
public class RewardVideoAD {
    public static final int ERROR_NOT_INIT = 2001;
    public static final int ERROR_NO_POS_ID = 4001;
    public static final int ERROR_NOT_LOADED = 4014;

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (!GDTADManager.getInstance().isInitialized() || context == null) {
            fail(ERROR_NOT_INIT, "SDK is not initialised");
        } else if (TextUtils.isEmpty(posId)) {
            fail(ERROR_NO_POS_ID, "empty placement id");
        } else {
            loaded = true;
            main.post(listener::onADLoad);
            main.post(listener::onVideoCached);
        }
    }

    public void showAD() {
        if (!loaded) {
            fail(ERROR_NOT_LOADED, "ad is not loaded or was already shown");
            return;
        }
        loaded = false;
        main.post(listener::onADShow);
        main.post(listener::onADExpose);
        main.post(listener::onVideoComplete);
        main.post(listener::onReward);
        main.post(listener::onADClose);
    }

    private void fail(int code, String msg) {
        main.post(() -> listener.onError(new AdError(code, msg)));
    }
}
