// Stand-in for the Baidu Mobads SDK reward video (not served here): a replacement written from the app's callers.
package com.baidu.mobads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A reward video for one ad place. show() loads and "plays" it to the end on the main thread:
 * onVideoDownloadSuccess, onAdShow, playCompletion, onAdClose(1f). Without a context or ad place
 * id it reports onAdFailed.
 */
public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdClose(float playScale);
    }

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private final boolean useSurfaceView;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    public void show() {
        if (context == null || TextUtils.isEmpty(adPlaceId)) {
            main.post(() -> listener.onAdFailed("no ad for place '" + adPlaceId + "'"));
            return;
        }
        main.post(listener::onVideoDownloadSuccess);
        main.post(listener::onAdShow);
        main.post(listener::playCompletion);
        main.post(() -> listener.onAdClose(1f));
    }
}
