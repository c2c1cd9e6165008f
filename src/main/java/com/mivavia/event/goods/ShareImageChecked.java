/*
 * Holds a success flag, an image URL and an int platform code, all fixed at construction.
 */
package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;

public class ShareImageChecked extends BaseEvent {
    private String imageUrl;
    /**
     * Stored as given; the constructor accepts any int without a range check.
     */
    private int platform;

    public ShareImageChecked(boolean isSuccess, String imageUrl, int platform) {
        super(isSuccess);
        this.imageUrl = imageUrl;
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
