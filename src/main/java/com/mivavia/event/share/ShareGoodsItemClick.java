/*
 * Wraps one ShareGoodsListResponse.DataBean item. Unlike the response events here, it does not
 * extend BaseEvent and has no success flag.
 */
package com.mivavia.event.share;

import com.mivavia.model.share.ShareGoodsListResponse;

public class ShareGoodsItemClick {
    private ShareGoodsListResponse.DataBean item;

    public ShareGoodsItemClick(ShareGoodsListResponse.DataBean item) {
        this.item = item;
    }

    public ShareGoodsListResponse.DataBean getItem() {
        return item;
    }
}
