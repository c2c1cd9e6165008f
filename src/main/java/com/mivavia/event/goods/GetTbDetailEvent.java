package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.TbPddJdDetailResponse;

/**
 * Bus event for a Taobao goods detail request. It carries a success flag, the shared
 * TbPddJdDetailResponse model and a tag, plus an error code when the three-argument failure
 * constructor is used.
 */
public class GetTbDetailEvent extends BaseEvent {
    private TbPddJdDetailResponse response;
    private String tag;
    private int errorCode;

    public GetTbDetailEvent(boolean success, TbPddJdDetailResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Leaves both the response and errorCode unset, so getResponse returns null and getErrorCode
     * returns 0.
     */
    public GetTbDetailEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    /**
     * The only constructor that sets errorCode; the response stays null.
     */
    public GetTbDetailEvent(boolean success, String tag, int errorCode) {
        super(success);
        this.tag = tag;
        this.errorCode = errorCode;
    }

    public String getTag() {
        return tag;
    }

    public TbPddJdDetailResponse getResponse() {
        return response;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
