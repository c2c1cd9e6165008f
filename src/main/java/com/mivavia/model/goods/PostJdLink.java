/*
 * Holds a materialid and a couponurl given to the constructor; both can be changed afterwards
 * through setters.
 */
package com.mivavia.model.goods;

public class PostJdLink {

    private String materialid;
    private String couponurl;

    /**
     * The order of assignments in the body has no effect; the parameters are still materialid
     * first, then couponurl.
     */
    public PostJdLink(String materialid, String couponurl) {
        this.couponurl = couponurl;
        this.materialid = materialid;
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
}
