// Stand-in for the Alibaba Baichuan trade SDK (not served here): a replacement written from the app's callers.
package com.alibaba.baichuan.android.trade.model;

/** How a trade page opens: Native tries the Taobao client first. */
public enum OpenType {
    Auto, Native
}
