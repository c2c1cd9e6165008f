/*
 * Holds one goods search result with identifiers, name, shop, a sales count, promotion, and a
 * thumbnail given as a nested ImageinfoBean rather than a string. Price, discount and coupon_price
 * are stored as raw doubles and formatted through StringUtils.formatDouble on each read; the other
 * accessors pass values through unchanged. The class and its nested bean implement Serializable.
 */
package com.mivavia.model.goods;

import com.mivavia.util.StringUtils;

import java.io.Serializable;

public class JdSearchGoodsResponse  implements Serializable{
    private String materialid;
    private String couponurl;
    private String skuid;
    private String skuname;
    /**
     * Despite its name this field holds an ImageinfoBean, so the image address is read with
     * getGoods_thumbnail_url().getUrl(), which throws NullPointerException when the bean was never
     * set.
     */
    private ImageinfoBean goods_thumbnail_url;
    /**
     * The getters for these three doubles return formatted values, while the fields keep whatever
     * the setters received.
     */
    private double price;
    private double discount;
    private double coupon_price;
    private String promotion;
    private String inordercount30days;
    private String shopname;

    public String getMaterialid() {
        return materialid;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    public String getCouponurl() {
        return couponurl;
    }

    public void setCouponurl(String couponurl) {
        this.couponurl = couponurl;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getSkuname() {
        return skuname;
    }

    public void setSkuname(String skuname) {
        this.skuname = skuname;
    }

    public ImageinfoBean getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    public void setGoods_thumbnail_url(ImageinfoBean goods_thumbnail_url) {
        this.goods_thumbnail_url = goods_thumbnail_url;
    }

    public String getInordercount30days() {
        return inordercount30days;
    }

    public void setInordercount30days(String inordercount30days) {
        this.inordercount30days = inordercount30days;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public double getPrice() {
        return StringUtils.formatDouble(price);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscount() {
        return StringUtils.formatDouble(discount);
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getCoupon_price() {
        return StringUtils.formatDouble(coupon_price);
    }

    public void setCoupon_price(double coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    /**
     * Must stay Serializable because it is a field of this Serializable class; otherwise
     * serializing a result that has a thumbnail fails.
     */
    public static class ImageinfoBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
