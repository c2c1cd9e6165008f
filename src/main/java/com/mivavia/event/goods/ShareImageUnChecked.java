/*
 * Has the same fields as ShareImageChecked: a success flag, an image URL and an int platform code,
 * all fixed at construction.
 */
package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;

public class ShareImageUnChecked extends BaseEvent {
    private String imageUrl;
    private int platform;

    public ShareImageUnChecked(boolean isSuccess, String imageUrl, int platform) {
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
