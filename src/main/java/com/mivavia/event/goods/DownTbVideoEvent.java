package com.mivavia.event.goods;

/**
 * Asks the detail screen of this goods to download the goods video.
 */
public class DownTbVideoEvent {
    private String goodsId;

    public DownTbVideoEvent(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
