// Stand-in for the ByteDance/Pangle ad SDK (not served here): a replacement written from the app's callers.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    private TTAdConstant() {
    }
}
