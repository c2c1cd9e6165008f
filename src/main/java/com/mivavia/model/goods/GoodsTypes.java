/*
 * Gson model of a category list; each entry pairs a numeric categoryId with its display name.
 */
package com.mivavia.model.goods;

import java.util.List;

/**
 * Video-goods categories (taobao/Category).
 */
public class GoodsTypes {
    /**
     * Null when the JSON has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
