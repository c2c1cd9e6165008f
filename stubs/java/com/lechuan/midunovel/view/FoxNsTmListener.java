// Stand-in for the Fox (TuiA) ad SDK of com.lechuan.midunovel (not served here): a replacement written from the app's callers.
package com.lechuan.midunovel.view;

public interface FoxNsTmListener {
    /** The ad as JSON; its activityUrl is the ad's activity page. */
    void onReceiveAd(String json);

    void onFailedToReceiveAd();

    void onAdActivityClose(String data);
}
