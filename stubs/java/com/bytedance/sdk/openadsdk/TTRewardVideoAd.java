// Stand-in for the ByteDance/Pangle ad SDK (not served here): a replacement written from the app's callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A loaded reward video. Showing it "plays" it through to the end on the main thread: onAdShow,
 * onVideoComplete, onRewardVerify(true, ...), onAdClose. It shows once; a second show reports
 * onVideoError. It is not an app-download ad, so a download listener only hears onIdle.
 */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private boolean showDownLoadBar = true;
    private boolean shown;

    TTRewardVideoAd() {
    }

    public void setShowDownLoadBar(boolean show) {
        showDownLoadBar = show;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        if (downloadListener != null) main.post(downloadListener::onIdle);
    }

    public void showRewardVideoAd(Activity activity) {
        if (listener == null || activity == null) return;
        RewardAdInteractionListener l = listener;
        if (shown || activity.isFinishing()) {
            main.post(l::onVideoError);
            return;
        }
        shown = true;
        main.post(l::onAdShow);
        main.post(l::onVideoComplete);
        main.post(() -> l.onRewardVerify(true, 0, ""));
        main.post(l::onAdClose);
    }
}
