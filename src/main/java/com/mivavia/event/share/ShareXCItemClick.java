/*
 * Wraps one ShareXCListResponse.ListBean item with an int type and returns both unchanged. It does
 * not extend BaseEvent, so it has no success flag.
 */
package com.mivavia.event.share;

import com.mivavia.model.share.ShareXCListResponse;

public class ShareXCItemClick {
    private ShareXCListResponse.ListBean item;
    /**
     * Stored exactly as passed; no range is checked.
     */
    private int type;

    public ShareXCItemClick(ShareXCListResponse.ListBean item, int type) {
        this.item = item;
        this.type = type;
    }

    public ShareXCListResponse.ListBean getItem() {
        return item;
    }

    public int getType() {
        return type;
    }
}
