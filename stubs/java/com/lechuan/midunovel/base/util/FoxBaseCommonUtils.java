// Stand-in for the Fox (TuiA) ad SDK of com.lechuan.midunovel (not served here): a replacement written from the app's callers.
package com.lechuan.midunovel.base.util;

public final class FoxBaseCommonUtils {
    private FoxBaseCommonUtils() {
    }

    /** True for null, "" and whitespace-only text. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
