package com.mivavia.model.mall;

import java.util.List;

/**
 * The regions under one parent (Goods/city); status marks the one picked in the area picker.
 */
public class GetSysAddressList {
    private List<RegionBean> region;

    public List<RegionBean> getRegion() {
        return region;
    }

    public static class RegionBean {
        private String id;
        private String name;
        private boolean status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
