/*
 * Wraps one ShareZWListResponse.ListBean item with an int type and returns both unchanged. It does
 * not extend BaseEvent, so it has no success flag.
 */
package com.mivavia.event.share;

import com.mivavia.model.share.ShareZWListResponse;

public class ShareZWItemClick {
    private ShareZWListResponse.ListBean item;
    /**
     * Stored exactly as passed; no range is checked.
     */
    private int type;

    public ShareZWItemClick(ShareZWListResponse.ListBean item, int type) {
        this.item = item;
        this.type = type;
    }

    public ShareZWListResponse.ListBean getItem() {
        return item;
    }

    public int getType() {
        return type;
    }
}
