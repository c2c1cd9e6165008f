// Stand-in for the Fox (TuiA) ad SDK of com.lechuan.midunovel (not served here): a replacement written from the app's callers.
package com.lechuan.midunovel.view;

import android.content.Context;

public final class FoxSDK {
    private static volatile Context appContext;

    private FoxSDK() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static Context getContext() {
        return appContext;
    }
}
