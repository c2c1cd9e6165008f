/*
 * Holds the details of one goods item, mostly as strings: three category levels, ids and titles,
 * prices and coupon data, commission figures, image lists, shop data and service texts. Getters
 * return what was set, with two exceptions. getPrice, getCoupon_discount, getMin_group_price and
 * getPromotion turn a null or blank value into "0". The service, logistics and description text
 * getters turn only null into "0". The class is Serializable and none of its fields is transient,
 * so all of them, the three lists included, go into the serialized form.
 */
package com.mivavia.model.goods;

import java.io.Serializable;
import java.util.List;

public class TbPddJdDetailResponse implements Serializable {

    /**
     * The category ids are stored as text, and nothing here checks that they are numeric.
     */
    private String cid1;//一级类目

    private String cid2;//二级类目

    private String cid3;//三级类目

    private String goods_id;//商品id （平台商品Id）

    private String goods_name;//商品标题

    private String goods_desc;//商品描述

    /**
     * Price-like fields are strings with no unit conversion. The notes below put min_group_price
     * and min_normal_price in fen, and no code in this class converts them.
     */
    private String coupon_price;//券后价

    private String coupon;//优惠券

    private String price;//商品原价 或者京东最高佣金

    private String goods_thumbnail_url;//主图

    private String sold_quantity;//月销量

    private String shopname;//直营中心/旗舰店/专卖店/自营

    private String mall_name;//商店名

    private String coupon_discount;// 优惠券金额

    private String min_group_price; //拼多多商品拼购价 *  单位分

    private String min_normal_price;//拼多多商品原价 * 单位分

    /**
     * The value is per mille, so "100" stands for 10 percent; this class stores it as text and
     * never converts it.
     */
    private String promotion_rate;//拼多多商品返佣比例（千分比） * 1) 平台未开放时， * 表示不支持
    // 其他为正常佣金比例


    private String shop_type;//店铺类型 {1->天猫；0->淘宝}

    private String promotion;//佣金

    private String guide_article;//导购

    /**
     * If this is never set it keeps the int default 0, which the note above reads as free
     * shipping.
     */
    private int yunfeixian;//邮费 0包邮 否则不包邮

    /**
     * This list and the two that follow are null until set. Their getters return the stored
     * reference itself, so a change made through a returned list shows up in this object.
     */
    private List<String> goods_gallery_urls;//轮播图

    private List<String> goods_detail_urls;//详情图

    private String max_promotion;//京东最高佣金

    private String zhibo_url;//直播地址 为空 为未直播

    /**
     * The getter isIsvideo gives a bean property named isvideo. If this is never set it reads
     * false.
     */
    private boolean isvideo;//视频 true 有视频 false没有

    private List<String> service_tags;//服务标


    private String coupon_start_time;//优惠券开始时间

    private String coupon_end_time;//优惠券结束时间


    private String serv_txt;//服务

    private String lgst_txt;//物流

    private String desc_txt;//描述

    /**
     * The seller fields, shopIcon, couponurl and materialid have no defaults, so their getters
     * return null until a value is set.
     */
    private String seller_id;
    private String seller_url;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_url() {
        return seller_url;
    }

    public void setSeller_url(String seller_url) {
        this.seller_url = seller_url;
    }

    private String  shopIcon;

    private String couponurl;

    public String getMaterialid() {
        return materialid;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    private String materialid;

    public String getCouponurl() {
        return couponurl;
    }

    public void setCouponurl(String couponurl) {
        this.couponurl = couponurl;
    }

    public String getCid1() {
        return cid1;
    }

    public void setCid1(String cid1) {
        this.cid1 = cid1;
    }

    public String getCid2() {
        return cid2;
    }

    public void setCid2(String cid2) {
        this.cid2 = cid2;
    }

    public String getCid3() {
        return cid3;
    }

    public void setCid3(String cid3) {
        this.cid3 = cid3;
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

    /**
     * A null value, or one that is empty after trim, comes back as "0". For example "  " trims to
     * "" and gives "0", while "12.5" or any non-numeric text is returned unchanged. The setter
     * stores the raw value, so the field itself can still hold a blank string.
     */
    public String getPrice() {
        if(price == null || price.trim().equals("")){
            return "0";
        }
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

    public String getMall_name() {
        return mall_name;
    }

    public void setMall_name(String mall_name) {
        this.mall_name = mall_name;
    }

    /**
     * Same rule as getPrice: a null or whitespace-only coupon amount reads as "0".
     */
    public String getCoupon_discount() {
        if(coupon_discount == null || coupon_discount.trim().equals("")){
            return "0";
        }
        return coupon_discount;
    }

    public void setCoupon_discount(String coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    /**
     * Same rule as getPrice, applied to the group price.
     */
    public String getMin_group_price() {
        if(min_group_price == null || min_group_price.trim().equals("")){
            return "0";
        }
        return min_group_price;
    }

    public void setMin_group_price(String min_group_price) {
        this.min_group_price = min_group_price;
    }

    /**
     * Unlike getMin_group_price, this getter has no default, so it can return null or a blank
     * string.
     */
    public String getMin_normal_price() {
        return min_normal_price;
    }

    public void setMin_normal_price(String min_normal_price) {
        this.min_normal_price = min_normal_price;
    }

    public String getPromotion_rate() {
        return promotion_rate;
    }

    public void setPromotion_rate(String promotion_rate) {
        this.promotion_rate = promotion_rate;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    /**
     * Same null-or-blank-to-"0" rule as getPrice, applied to the commission.
     */
    public String getPromotion() {
        if(promotion == null || promotion.trim().equals("")){
            return "0";
        }
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getGuide_article() {
        return guide_article;
    }

    public void setGuide_article(String guide_article) {
        this.guide_article = guide_article;
    }

    public int getYunfeixian() {
        return yunfeixian;
    }

    public void setYunfeixian(int yunfeixian) {
        this.yunfeixian = yunfeixian;
    }

    public List<String> getGoods_gallery_urls() {
        return goods_gallery_urls;
    }

    public void setGoods_gallery_urls(List<String> goods_gallery_urls) {
        this.goods_gallery_urls = goods_gallery_urls;
    }

    public List<String> getGoods_detail_urls() {
        return goods_detail_urls;
    }

    public void setGoods_detail_urls(List<String> goods_detail_urls) {
        this.goods_detail_urls = goods_detail_urls;
    }

    public String getMax_promotion() {
        return max_promotion;
    }

    public void setMax_promotion(String max_promotion) {
        this.max_promotion = max_promotion;
    }

    public String getZhibo_url() {
        return zhibo_url;
    }

    public void setZhibo_url(String zhibo_url) {
        this.zhibo_url = zhibo_url;
    }

    /**
     * Bean naming strips "is" from isIsvideo, so the property is named isvideo. Renaming this
     * method changes the name that bean-based tools see.
     */
    public boolean isIsvideo() {
        return isvideo;
    }

    public void setIsvideo(boolean isvideo) {
        this.isvideo = isvideo;
    }

    public List<String> getService_tags() {
        return service_tags;
    }

    public void setService_tags(List<String> service_tags) {
        this.service_tags = service_tags;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    /**
     * Only null is replaced here. An empty or whitespace string is returned as is, so "" stays "",
     * whereas getPrice would give "0" for it.
     */
    public String getServ_txt() {
        return serv_txt == null ?"0":serv_txt;
    }

    public void setServ_txt(String serv_txt) {
        this.serv_txt = serv_txt;
    }

    /**
     * Same rule as getServ_txt: only null becomes "0".
     */
    public String getLgst_txt() {
        return lgst_txt == null ?"0":lgst_txt;
    }

    public void setLgst_txt(String lgst_txt) {
        this.lgst_txt = lgst_txt;
    }

    /**
     * Same rule as getServ_txt: only null becomes "0".
     */
    public String getDesc_txt() {
        return desc_txt == null ?"0" :desc_txt;
    }

    public void setDesc_txt(String desc_txt) {
        this.desc_txt = desc_txt;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

}
