/*
 * Holds one page of a goods list with video data: an untyped metaData value, a minid number and a
 * list of DataBean items. Each DataBean carries goods, price, shop and video fields as strings.
 * All accessors store and return values unchanged except getPromotion, which substitutes "0" for a
 * missing or blank value. The outer class and DataBean both implement Serializable, so a page and
 * its items can go through Java serialization as long as the two Object-typed fields hold
 * serializable values.
 */
package com.mivavia.model.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsVideoListResponse implements Serializable {

    /**
     * Typed Object, so any runtime value can be set here, and Java serialization of the page fails
     * if that value is not serializable.
     */
    private Object metaData;
    /**
     * A plain int, so if it is never set it reads as 0, not null.
     */
    private int minid;
    /**
     * getData returns the stored list itself, so callers that change it change this page; it is
     * null until setData is called.
     */
    private List<DataBean> data;

    public Object getMetaData() {
        return metaData;
    }

    public void setMetaData(Object metaData) {
        this.metaData = metaData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getMinid() {
        return minid;
    }

    public void setMinid(int minid) {
        this.minid = minid;
    }

    /**
     * Static, so items can be created without an outer page instance; it must stay Serializable
     * for the outer list to serialize.
     */
    public static class DataBean implements Serializable {

        private String goods_id;
        private String goods_name;
        private String goods_desc;
        private String first_frame;
        /**
         * Prices, counts and similar values are kept as strings, so any arithmetic needs parsing
         * by the caller, and no format is enforced here.
         */
        private String coupon_price;
        private String price;
        private String goods_thumbnail_url;
        private String sold_quantity;
        private String shopname;
        private String shop_type;
        private String mall_name;
        private String promotion;
        private String dy_video_title;
        private String dy_video_url;
        private String dy_video_like_count;
        private String dynamic_image;
        /**
         * Typed Object, with the same serialization constraint as metaData.
         */
        private Object guide_article;
        private String coupon;

        public String getDynamic_image() {
            return dynamic_image;
        }

        public void setDynamic_image(String dynamic_image) {
            this.dynamic_image = dynamic_image;
        }

        public String getDy_video_url() {
            return dy_video_url;
        }

        public void setDy_video_url(String dy_video_url) {
            this.dy_video_url = dy_video_url;
        }

        public String getDy_video_like_count() {
            return dy_video_like_count;
        }

        public void setDy_video_like_count(String dy_video_like_count) {
            this.dy_video_like_count = dy_video_like_count;
        }

        public String getDy_video_title() {
            return dy_video_title;
        }

        public void setDy_video_title(String dy_video_title) {
            this.dy_video_title = dy_video_title;
        }

        public String getFirst_frame() {
            return first_frame;
        }

        public void setFirst_frame(String first_frame) {
            this.first_frame = first_frame;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoods_thumbnail_url() {
            return goods_thumbnail_url;
        }

        public void setGoods_thumbnail_url(String goods_thumbnail_url) {
            this.goods_thumbnail_url = goods_thumbnail_url;
        }

        public String getSold_quantity() {
            return sold_quantity;
        }

        public void setSold_quantity(String sold_quantity) {
            this.sold_quantity = sold_quantity;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        /**
         * Null, empty or whitespace-only values all read as "0". For example, "  " trims to "" and
         * returns "0", while " 2 " is returned untrimmed as " 2 ". The field keeps its raw value,
         * so setPromotion(null) followed by getPromotion() gives "0" without changing the field.
         */
        public String getPromotion() {
            if (promotion==null||promotion.trim().equals("")){
                return "0";
            }
            return promotion;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public Object getGuide_article() {
            return guide_article;
        }

        public void setGuide_article(Object guide_article) {
            this.guide_article = guide_article;
        }

        public String getMall_name() {
            return mall_name;
        }

        public void setMall_name(String mall_name) {
            this.mall_name = mall_name;
        }
    }
}
