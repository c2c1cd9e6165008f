// Stand-in for the Alibaba Baichuan trade SDK (not served here): a replacement written from the app's callers.
package com.alibaba.baichuan.trade.biz.applink.adapter;

/** What to do when the Taobao client cannot open a page: show it as H5, or point to the client download. */
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5, AlibcNativeFailModeJumpDOWNLOAD
}
