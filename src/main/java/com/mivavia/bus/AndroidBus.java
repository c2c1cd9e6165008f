/*
 * Otto bus whose post runs the subscribers on the main thread. A post from the main thread is
 * delivered at once; a post from any other thread is queued on the main looper and delivered
 * later.
 */
package com.mivavia.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * 事件总线：无论在哪个线程 post，订阅者都在主线程收到事件。
 */
public class AndroidBus extends Bus {

    public AndroidBus() {
        // ThreadEnforcer.ANY turns off Otto's own thread check.
        super(ThreadEnforcer.ANY);
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AndroidBus.super.post(event);
                }
            });
        }
    }
}
