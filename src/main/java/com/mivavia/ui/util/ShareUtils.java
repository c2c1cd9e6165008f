/*
 * Each public method builds a send intent and passes it to start, which pins it to a fixed package
 * and activity pair, grants read access to the shared URIs and launches it. Image lists first go
 * through sendStreams, which rejects an empty list and picks single or multiple send. A missing
 * target app ends in a toast instead of an exception.
 */
package com.mivavia.ui.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Shares to WeChat and QQ through their share screens with plain intents, without their SDKs.
 */
public class ShareUtils {

    /**
     * Explicit package and activity pairs, so the intent opens that share screen directly and no
     * chooser appears.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String WECHAT_SHARE = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QQ_SHARE = "com.tencent.mobileqq.activity.JumpActivity";

    public static void sharePicToFriendNoSDK(Context context, ArrayList<Uri> uris) {
        sendStreams(context, uris, WECHAT, WECHAT_SHARE);
    }

    public static void sharePicToQQFriendNoSDK(Context context, ArrayList<Uri> uris) {
        sendStreams(context, uris, QQ, QQ_SHARE);
    }

    public static void shareTextToQQFriend(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, intent, QQ, QQ_SHARE);
    }

    public static void shareVideoToWeChat(Context context, Uri uri) {
        start(context, videoIntent(uri), WECHAT, WECHAT_SHARE);
    }

    public static void shareVideoToQQ(Context context, Uri uri) {
        start(context, videoIntent(uri), QQ, QQ_SHARE);
    }

    private static Intent videoIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return intent;
    }

    /**
     * One image goes as ACTION_SEND, several as ACTION_SEND_MULTIPLE. An empty list shares nothing.
     */
    private static void sendStreams(Context context, ArrayList<Uri> uris, String pkg, String cls) {
        // A null or empty list shows the failure toast and launches nothing.
        if (uris == null || uris.isEmpty()) {
            ToastUtil.showToast("分享失败");
            return;
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // The list is put as a parcelable ArrayList extra, which is why the parameter is an
            // ArrayList.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType("image/*");
        start(context, intent, pkg, cls);
    }

    private static void start(Context context, Intent intent, String pkg, String cls) {
        intent.setComponent(new ComponentName(pkg, cls));
        // Lets the target app read the content URIs carried in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The message is picked by package: WECHAT gets its own not-installed message, and any
            // other package gets the QQ one.
            ToastUtil.showToast(WECHAT.equals(pkg) ? "您还未安装微信客户端！" : "您还未安装QQ客户端！");
        }
    }
}
