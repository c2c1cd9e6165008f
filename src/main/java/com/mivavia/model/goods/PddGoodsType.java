/*
 * Gson model of PDD categories whose entries have a settable int id and a name.
 */
package com.mivavia.model.goods;

import java.util.List;

/**
 * PDD first-level categories.
 */
public class PddGoodsType {
    /**
     * Null when the JSON has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, unlike the String catid of the JD category bean.
         */
        private int catid;
        private String name;

        public int getCatid() {
            return catid;
        }

        public void setCatid(int catid) {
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
