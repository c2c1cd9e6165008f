/*
 * Holds five string fields for one item link result: item and coupon URLs plus tk_passwd, tk_text
 * and tk_text_all. Each has plain accessors, with no checks or defaults.
 */
package com.mivavia.model.goods;

public class GetTbLink {

    private String item_url;
    private String coupon_url;
    private String tk_passwd;
    private String tk_text;
    private String tk_text_all;

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public String getTk_passwd() {
        return tk_passwd;
    }

    public void setTk_passwd(String tk_passwd) {
        this.tk_passwd = tk_passwd;
    }

    public String getTk_text() {
        return tk_text;
    }

    public void setTk_text(String tk_text) {
        this.tk_text = tk_text;
    }

    /**
     * tk_text_all is a separate field and is not built from tk_text here, so setting one never
     * updates the other.
     */
    public String getTk_text_all() {
        return tk_text_all;
    }

    public void setTk_text_all(String tk_text_all) {
        this.tk_text_all = tk_text_all;
    }
}
