/*
 * Carries a Jd goods search result: the success flag goes to BaseEvent, the tag is kept as given,
 * and the JdGoodsListResponse is stored only by the three-argument constructor.
 */
package com.mivavia.event.search;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.JdGoodsListResponse;

public class JdSearchGoodsEvent extends BaseEvent {
    private JdGoodsListResponse responses;
    private String tag;
    /**
     * Leaves responses null, so getResponses returns null.
     */
    public JdSearchGoodsEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;
    }
    public JdSearchGoodsEvent(boolean success,JdGoodsListResponse responses,String tag){
        super(success);
        this.tag=tag;
        this.responses=responses;
    }

    public String getTag() {
        return tag;
    }

    public JdGoodsListResponse getResponses() {
        return responses;
    }
}
