package com.mivavia.model.goods;

/**
 * Promotion links of a PDD goods (pdd/goods/promotion).
 */
public class PddPromotionUrlResponse {
    private String mobile_url;
    private String short_url;

    public String getMobile_url() {
        return mobile_url;
    }

    public String getShort_url() {
        return short_url;
    }
}
