package com.mivavia.model.mall;

import java.util.List;

/**
 * One page of mall goods (Goods).
 */
public class MallGoodsListResponse {
    private List<MallGoodsDetailResponse> goods;

    public List<MallGoodsDetailResponse> getGoods() {
        return goods;
    }
}
