package com.mivavia.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivavia.lovediscount.MyApplication;

/**
 * Short toasts on the application context. Callable from any thread: off the main thread the toast
 * is posted to it. A new toast replaces the one still showing.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg) || MyApplication.getInstance() == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> showToast(msg));
            return;
        }
        if (toast != null) toast.cancel();
        toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
