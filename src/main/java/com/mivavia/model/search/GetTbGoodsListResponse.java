/*
 * Holds one page of goods records together with an integer min_id. Each record uses the same
 * detail type as the goods-detail response, so the default-to-"0" getters on that type apply here
 * as well.
 */
package com.mivavia.model.search;

import com.mivavia.model.goods.TbPddJdDetailResponse;

import java.util.List;

public class GetTbGoodsListResponse {


    /**
     * min_id : 11111
     * data : [{"goods_id":"11111","goods_name":"标题","goods_desc":"描述","goods_thumbnail_url":"http://img.example/1.jpg","goods_gallery_urls":["http://img.example/2.jpg","http://img.example/3.jpg","http://img.example/4.jpg"],"goods_detail_urls":["http://img.example/5.jpg","http://img.example/6.jpg","http://img.example/7.jpg"],"min_group_price":10000,"min_normal_price":20000,"coupon":5000,"coupon_price":20000,"seller_id":"xxxxx","goods_sign":"15454454dsfs","promotion_rate":100,"cat_id":2366,"cid1":1000,"cid2":2001,"cid3":3001,"goods_eval_score":4.5,"goods_eval_count":300000,"sold_quantity":876972,"service_tags":["该宝贝近30天成交88件"]}]
     */

    private int min_id;
    /**
     * The list is null until set, and getData returns the stored reference itself. min_id keeps
     * the int default 0 when it is absent.
     */
    private List<TbPddJdDetailResponse> data;

    public int getMin_id() {
        return min_id;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }

    public List<TbPddJdDetailResponse> getData() {
        return data;
    }

    public void setData(List<TbPddJdDetailResponse> data) {
        this.data = data;
    }


}
