// Stand-in for the Alibaba Baichuan trade SDK (not served here): a replacement written from the app's callers.
package com.alibaba.baichuan.trade.biz.context;

/** Result of a completed trade. No trade completes without a Baichuan account, so this stand-in never makes one. */
public class AlibcTradeResult {
}
