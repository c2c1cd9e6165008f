/*
 * Gson model of JD categories whose entries have a settable id and name.
 */
package com.mivavia.model.goods;

import java.util.List;

/**
 * JD categories; the category id is text.
 */
public class JdGoodsType {
    /**
     * Null when the JSON has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * catid is a String here, while the PDD and Taobao category beans use an int.
     */
    public static class DataBean {
        private String catid;
        private String name;

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
