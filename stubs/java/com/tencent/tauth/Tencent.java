// Stand-in for the Tencent QQ open SDK (not served here): a replacement written from the app's callers.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.connect.share.QQShare;

import java.io.File;

/**
 * Shares to QQ and Qzone through the QQ client. On a device without QQ (as here) every share
 * answers the listener with onError(ERROR_QQ_NOT_INSTALLED). With QQ, the content goes to it as
 * an ACTION_SEND and the result comes back through onActivityResultData.
 */
public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    public static final int REQUEST_SHARE = 10103;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static IUiListener pending;

    private final String appId;
    private final Context context;
    private final String authority;

    private Tencent(String appId, Context context, String authority) {
        this.appId = appId;
        this.context = context;
        this.authority = authority;
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(appId, context.getApplicationContext(), authority);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    /** Hands a share result to the listener; true if the request was a QQ share. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_SHARE) return false;
        IUiListener l = listener != null ? listener : pending;
        pending = null;
        if (l == null) return true;
        if (resultCode == Activity.RESULT_OK) l.onComplete(data != null ? data.getExtras() : null);
        else l.onCancel();
        return true;
    }

    private void share(Activity activity, Bundle params, IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!isQQInstalled()) {
            main.post(() -> listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "appId " + appId)));
            return;
        }
        // QQ's own SDK hands a share to the QQ client through its own protocol. This stub instead
        // sends a plain ACTION_SEND: the title, summary and target URL are joined as text, and
        // only a local image is attached. Other share keys, such as a remote image URL, are
        // ignored.
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE);
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{QQShare.SHARE_TO_QQ_TITLE, QQShare.SHARE_TO_QQ_SUMMARY, QQShare.SHARE_TO_QQ_TARGET_URL}) {
            String v = params.getString(key);
            if (!TextUtils.isEmpty(v)) text.append(text.length() > 0 ? "\n" : "").append(v);
        }
        String local = params.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL);
        try {
            if (!TextUtils.isEmpty(local)) {
                Uri uri = FileProvider.getUriForFile(context, authority, new File(local));
                send.setType("image/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                send.setType("text/plain");
            }
            send.putExtra(Intent.EXTRA_TEXT, text.toString());
            pending = listener;
            activity.startActivityForResult(send, REQUEST_SHARE);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            pending = null;
            main.post(() -> listener.onError(new UiError(-1, "share failed", e.getMessage())));
        }
    }

    private boolean isQQInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
