package com.mivavia.model.goods;

/**
 * The goods id resolved from a pasted Taobao link (taobao/url/resolve).
 */
public class UrlIdResponse {
    private String goodsid;

    public String getGoodsid() {
        return goodsid;
    }
}
