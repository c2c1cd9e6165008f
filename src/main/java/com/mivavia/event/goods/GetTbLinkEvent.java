package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.GetTbLink;

/**
 * Bus event for a Taobao link request: on success it carries the GetTbLink result, and on failure
 * it carries an error code; a tag comes with both.
 */
public class GetTbLinkEvent extends BaseEvent {
    private GetTbLink response;
    private String tag;
    private int error_code;

    public GetTbLinkEvent(boolean success, GetTbLink response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * The int comes before the tag here, unlike the tag-last order of the success constructor; the
     * response stays null.
     */
    public GetTbLinkEvent(boolean success, int error_code, String tag) {
        super(success);
        this.error_code = error_code;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public GetTbLink getGetTbLink() {
        return response;
    }

    /**
     * Returns 0 when the success constructor built the event.
     */
    public int getError_code() {
        return error_code;
    }
}
