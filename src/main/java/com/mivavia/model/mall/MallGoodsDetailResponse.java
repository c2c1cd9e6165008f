/*
 * Describes one mall goods through read-only fields: its id, title and subtitle, price, stock
 * count, and two lists of image URLs, one of thumbnails and one of full images.
 */
package com.mivavia.model.mall;

import java.util.List;

/**
 * A goods of the points mall (Goods/{id}); also the item of the mall list.
 */
public class MallGoodsDetailResponse {
    private String id;
    private String title;
    private String subTitle;
    private double price;
    private int stock;
    /**
     * The getters hand out these lists themselves, not copies, so a change a caller makes to a
     * returned list shows in this object.
     */
    private List<String> thumbUrlArray;
    private List<String> imageUrlArray;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public double getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public List<String> getThumbUrlArray() {
        return thumbUrlArray;
    }

    public List<String> getImageUrlArray() {
        return imageUrlArray;
    }
}
