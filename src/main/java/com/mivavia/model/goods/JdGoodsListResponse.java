/*
 * Wraps a list of TbPddJdDetailResponse items; the getter returns the stored list, which is null
 * until set.
 */
package com.mivavia.model.goods;

import java.util.List;

public class JdGoodsListResponse {
    private List<TbPddJdDetailResponse> list;

    public List<TbPddJdDetailResponse> getList() {
        return list;
    }

    public void setList(List<TbPddJdDetailResponse> list) {
        this.list = list;
    }
}
