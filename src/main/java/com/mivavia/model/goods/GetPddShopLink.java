package com.mivavia.model.goods;

/**
 * Promotion link of a PDD shop (pdd/mall/promotion).
 */
public class GetPddShopLink {
    private String mobile_url;

    public String getMobile_url() {
        return mobile_url;
    }
}
