/*
 * Receives the QQ SDK's share callbacks. Success posts ShareSuccessEvent on the bus whatever the
 * response holds, an error is logged and shown as a short toast, and a cancel is only logged.
 */
package com.mivavia.util;

import android.widget.Toast;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.system.ShareSuccessEvent;
import com.mivavia.lovediscount.MyApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ / QQ空间分享回调：成功时与微信分享一样发出 ShareSuccessEvent（分享任务据此完成）。
 */
public class BaseUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        BusProvider.getInstance().post(new ShareSuccessEvent());
    }

    @Override
    public void onError(UiError uiError) {
        MyLog.e("BaseUiListener", uiError.errorCode + " " + uiError.errorMessage);
        // Uses the application context, so the toast needs no live activity; the log line above
        // appears only in debug mode, but the toast always shows.
        Toast.makeText(MyApplication.getInstance(), "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        MyLog.i("BaseUiListener", "share cancelled");
    }
}
