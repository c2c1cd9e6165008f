// Stand-in for the ByteDance/Pangle ad SDK (not served here): a replacement written from the app's callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
