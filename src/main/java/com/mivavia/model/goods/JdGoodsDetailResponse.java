/*
 * Holds the details of one goods item: identifiers, name, shop, a sales count string, several
 * promotion strings, three int category levels, an image list and a score_level list. Prices are
 * stored as doubles, and every read of price, discount and coupon_price passes through
 * StringUtils.formatDouble. All other accessors store and return values unchanged. The class and
 * its nested ImageinfoBean implement Serializable, so an instance with its images can go through
 * Java serialization.
 */
package com.mivavia.model.goods;

import com.mivavia.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class JdGoodsDetailResponse implements Serializable {
    private String promotion_other;
    private String high_promotion_other;
    private String skuid;
    private String skuname;
    /**
     * The three double fields keep exactly what the setters receive; only the getters apply
     * StringUtils.formatDouble, so the field holds the unformatted value and each read formats it
     * again.
     */
    private double price;
    private double discount;
    private double coupon_price;
    /**
     * promotion, promotion_other, high_promotion_other and max_promotion are separate strings, and
     * none is computed from the others here.
     */
    private String promotion;
    private String inordercount30days;
    private String materialid;
    /**
     * cid1 to cid3 are ints, so a level that is never set reads as 0.
     */
    private int cid1;
    private int cid2;
    private int cid3;
    private String couponurl;
    private String max_promotion;
    private String shopname;
    /**
     * imageinfo and score_level are null until set, and the getters return the stored lists
     * themselves, not copies.
     */
    private List<ImageinfoBean> imageinfo;
    private List<String> score_level;

    public String getHigh_promotion_other() {
        return high_promotion_other;
    }

    public void setHigh_promotion_other(String high_promotion_other) {
        this.high_promotion_other = high_promotion_other;
    }

    public String getPromotion_other() {
        return promotion_other;
    }

    public void setPromotion_other(String promotion_other) {
        this.promotion_other = promotion_other;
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

    /**
     * Formats on every read rather than in the setter, so Java serialization, which writes the
     * field, stores the unformatted number.
     */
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

    public int getCid1() {
        return cid1;
    }

    public void setCid1(int cid1) {
        this.cid1 = cid1;
    }

    public List<ImageinfoBean> getImageinfo() {
        return imageinfo;
    }

    public void setImageinfo(List<ImageinfoBean> imageinfo) {
        this.imageinfo = imageinfo;
    }

    public int getCid2() {
        return cid2;
    }

    public void setCid2(int cid2) {
        this.cid2 = cid2;
    }

    public int getCid3() {
        return cid3;
    }

    public void setCid3(int cid3) {
        this.cid3 = cid3;
    }

    public String getMax_promotion() {
        return max_promotion;
    }

    public void setMax_promotion(String max_promotion) {
        this.max_promotion = max_promotion;
    }

    public List<String> getScore_level() {
        return score_level;
    }

    public void setScore_level(List<String> score_level) {
        this.score_level = score_level;
    }

    /**
     * A separate type from JdSearchGoodsResponse.ImageinfoBean even though both hold one url
     * string, so an instance of one can't be assigned to the other.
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
