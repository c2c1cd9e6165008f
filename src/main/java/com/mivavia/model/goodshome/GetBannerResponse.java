package com.mivavia.model.goodshome;

import java.util.List;

/**
 * The banners of one place (System/banner?Type=...).
 */
public class GetBannerResponse {
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean {
        private String title;
        private String imageUrl;
        /**
         * 0 opens content.android as a web page, 1 starts the activity it names, 100 the TuiA ad.
         */
        private int targetType;
        private ContentBean content;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getTargetType() {
            return targetType;
        }

        public ContentBean getContent() {
            return content;
        }
    }

    public static class ContentBean {
        private String android;

        public String getAndroid() {
            return android;
        }
    }
}
