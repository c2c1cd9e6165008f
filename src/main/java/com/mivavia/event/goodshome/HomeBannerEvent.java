/*
 * Carries a success flag, an optional GetBannerResponse payload and two strings, tag and Type, all
 * set in the constructor.
 */
package com.mivavia.event.goodshome;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goodshome.GetBannerResponse;

public class HomeBannerEvent extends BaseEvent {
    private GetBannerResponse response;
    private String tag;

    /**
     * The field name is capitalised; it is read through getType.
     */
    private String Type;


    /**
     * Type comes before tag in both constructors, so swapping the two string arguments still
     * compiles and goes unnoticed.
     */
    public HomeBannerEvent(boolean isSuccess, String Type, String tag) {
        super(isSuccess);
        this.tag = tag;
        this.Type = Type;
    }

    public HomeBannerEvent(boolean isSuccess, GetBannerResponse response, String Type, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
        this.Type = Type;
    }

    public GetBannerResponse getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return Type;
    }
}
