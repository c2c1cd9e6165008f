package com.mivavia.model.goods;

/**
 * One page of a goods banner, built on the device: an image or (video) the goods video.
 */
public class GoodsBanner {
    private String url;
    private boolean video;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
