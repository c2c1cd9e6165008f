/*
 * Holds the one AndroidBus, created when the class loads, that every caller of getInstance shares.
 */
package com.mivavia.bus;

/**
 * 全应用唯一的事件总线
 */
public final class BusProvider {

    private static final AndroidBus BUS = new AndroidBus();

    private BusProvider() {
    }

    public static AndroidBus getInstance() {
        return BUS;
    }
}
