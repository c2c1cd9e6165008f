/*
 * Holds a single click_url string with plain get and set accessors.
 */
package com.mivavia.model.goods;

public class GetTbShopUrl {

    private String click_url;

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }
}
