// Stand-in for the Tencent GDT (Youlianghui) ad SDK (not served here): a replacement written from the app's callers.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static volatile int channel;

    private GlobalSetting() {
    }

    /** The app's distribution channel, reported with ad requests. */
    public static void setChannel(int value) {
        channel = value;
    }

    public static int getChannel() {
        return channel;
    }
}
