package com.mivavia.model.goodshome;

/**
 * The Meituan promotion link (meituan/promotion).
 */
public class MtPromotioin {
    private String url;

    public String getUrl() {
        return url;
    }
}
