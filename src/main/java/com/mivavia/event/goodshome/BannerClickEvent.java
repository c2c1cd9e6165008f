/*
 * Wraps one GetBannerResponse.BannersBean item, stored as given, with no success flag.
 */
package com.mivavia.event.goodshome;

import com.mivavia.model.goodshome.GetBannerResponse;

public class BannerClickEvent {
    private GetBannerResponse.BannersBean item;

    public BannerClickEvent(GetBannerResponse.BannersBean item) {
        this.item = item;
    }

    public GetBannerResponse.BannersBean getItem() {
        return item;
    }
}
