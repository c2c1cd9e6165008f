// Stand-in for the Fox (TuiA) ad SDK of com.lechuan.midunovel (not served here): a replacement written from the app's callers.
package com.lechuan.midunovel.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom-rendered Fox ad for one slot. loadAd answers onReceiveAd with the ad as JSON
 * (slotId, userId, activityUrl); openFoxActivity opens that activity page in a browser.
 * Exposure and click reports are logged (no ad account to report to).
 */
public class FoxCustomerTm {
    static final String ACTIVITY_PAGE = "https://fox.example/activity";
    private Context context;
    private FoxNsTmListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int slotId;

    public FoxCustomerTm(Context context) {
        this.context = context;
    }

    public void setAdListener(FoxNsTmListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId, String userId) {
        FoxNsTmListener l = listener;
        if (l == null) return;
        if (FoxSDK.getContext() == null || context == null || slotId <= 0) {
            main.post(l::onFailedToReceiveAd);
            return;
        }
        this.slotId = slotId;
        try {
            Uri page = Uri.parse(ACTIVITY_PAGE).buildUpon().appendQueryParameter("slotId", "" + slotId)
                    .appendQueryParameter("userId", userId == null ? "" : userId).build();
            String json = new JSONObject().put("slotId", slotId).put("userId", userId)
                    .put("activityUrl", page.toString()).toString();
            main.post(() -> l.onReceiveAd(json));
        } catch (JSONException e) {
            main.post(l::onFailedToReceiveAd);
        }
    }

    public void adExposed() {
        Log.d("FoxCustomerTm", "exposure slot " + slotId);
    }

    public void adClicked() {
        Log.d("FoxCustomerTm", "click slot " + slotId);
    }

    public void openFoxActivity(String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("FoxCustomerTm", "no browser for " + url);
        }
    }

    public void destroy() {
        listener = null;
        context = null;
    }
}
