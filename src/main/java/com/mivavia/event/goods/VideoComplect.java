/*
 * Holds a success flag and a goods id string; the constructor parameter goodsId is stored in the
 * field goosId and read back through getGoosId.
 */
package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;

public class VideoComplect extends BaseEvent {
    private  String goosId;
    public VideoComplect(boolean isSuccess,String goodsId) {
        super(isSuccess);
        this.goosId= goodsId;
    }

    public String getGoosId() {
        return goosId;
    }
}
