package com.mivavia.ui.util;

import android.graphics.Bitmap;

import com.mivavia.lovediscount.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares through the WeChat SDK (MyApplication.getIWXAPI). scene 0 sends to a friend, 1 to
 * Moments. Safe to call from worker threads.
 */
public class WeChatShareUtil {

    private static final int THUMB_SIZE = 150;

    public void shareText(String text, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        send(msg, "text", scene);
    }

    public void sharePic(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            ToastUtil.showToast("分享失败");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.setThumbImage(thumb(bitmap));
        send(msg, "img", scene);
    }

    /**
     * A link card: title, description and a thumbnail made from bitmap (none when it is null).
     */
    public void shareUrl(String url, String title, Bitmap bitmap, String description, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        if (bitmap != null) msg.setThumbImage(thumb(bitmap));
        send(msg, "webpage", scene);
    }

    /**
     * Scales the bitmap to fit THUMB_SIZE, keeping its shape; WeChat refuses large thumbnails.
     */
    private static Bitmap thumb(Bitmap bitmap) {
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private void send(WXMediaMessage msg, String type, int scene) {
        IWXAPI api = MyApplication.getIWXAPI();
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端！");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
