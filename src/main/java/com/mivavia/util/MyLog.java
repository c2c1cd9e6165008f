/*
 * Thin wrapper over android.util.Log that writes only while isDebug is true; the overloads without
 * a tag use a fixed tag.
 */
package com.mivavia.util;

import android.util.Log;

/**
 * 日志：仅在调试模式（系统属性 lovediscount.debug=true）下输出。
 * 调试模式还让 SplashActivity 先选择运行环境。
 */
public class MyLog {

    /**
     * Boolean.getBoolean is true only when the property equals "true", ignoring case. The field is
     * public and not final, so code can switch logging at runtime.
     */
    public static boolean isDebug = Boolean.getBoolean("lovediscount.debug");
    private static final String TAG = "LoveDiscount";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable throwable) {
        // The throwable's message gets the same null handling, and the stack trace is logged with
        // it.
        if (isDebug) Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
