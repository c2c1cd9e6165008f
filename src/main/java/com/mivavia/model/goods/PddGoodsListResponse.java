package com.mivavia.model.goods;

import com.mivavia.model.goods.TbPddJdDetailResponse;
import java.util.List;

/**
 * One page of PDD goods; listId is sent back to ask for the next page.
 */
public class PddGoodsListResponse {
    private String listId;
    private List<TbPddJdDetailResponse> list;

    public String getListId() {
        return listId;
    }

    public List<TbPddJdDetailResponse> getList() {
        return list;
    }
}
