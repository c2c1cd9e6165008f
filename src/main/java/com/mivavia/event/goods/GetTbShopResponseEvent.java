package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.GetTbShopUrl;

/**
 * Bus event for a Taobao shop URL request: on success it carries the GetTbShopUrl result, and on
 * failure a numeric code; a tag comes with both.
 */
public class GetTbShopResponseEvent extends BaseEvent {
    private GetTbShopUrl response;
    private String tag;
    private int code;

    public GetTbShopResponseEvent(boolean success, GetTbShopUrl response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Failure constructor: the response stays null, and the code comes before the tag.
     */
    public GetTbShopResponseEvent(boolean success, int code, String tag) {
        super(success);
        this.code = code;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public GetTbShopUrl getResponse() {
        return response;
    }

    /**
     * Returns 0 when the success constructor built the event.
     */
    public int getCode() {
        return code;
    }
}
