// Stand-in for the Alibaba Baichuan trade SDK (not served here): a replacement written from the app's callers.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
