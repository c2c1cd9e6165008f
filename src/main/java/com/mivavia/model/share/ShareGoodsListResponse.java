/*
 * Carries one page of shared goods posts: min_id plus a list of DataBean items. Each item holds
 * goods data, coupon and promotion text, the poster's name and avatar, a share count, the share
 * text and images. Each DataBean is a MultiItemEntity, so a multi-type adapter picks its layout
 * from getItemType, which counts the images. pinglun is the only field with a setter, so it can be
 * filled in after the page arrives.
 */
package com.mivavia.model.share;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of "deep share" goods posts (taobao/friendgroup); min_id asks for the next page.
 */
public class ShareGoodsListResponse {
    private int min_id;
    private List<DataBean> data;

    public int getMin_id() {
        return min_id;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private String goods_id;
        private String goods_name;
        private String goods_thumbnail_url;
        /**
         * coupon, coupon_price and promotion are kept as text, not numbers, so any arithmetic on
         * them needs parsing first.
         */
        private String coupon;
        private String coupon_price;
        private String promotion;
        private String nickName;
        private String avatar;
        private String showTime;
        private int shareCount;
        private String shareContent;
        private List<String> shareImgs;
        /**
         * The comment text to copy: the goods' Taobao command once fetched.
         */
        private String pinglun;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumbnail_url() {
            return goods_thumbnail_url;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getPromotion() {
            return promotion;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getShowTime() {
            return showTime;
        }

        public int getShareCount() {
            return shareCount;
        }

        public String getShareContent() {
            return shareContent;
        }

        public List<String> getShareImgs() {
            return shareImgs;
        }

        public String getPinglun() {
            return pinglun;
        }

        public void setPinglun(String pinglun) {
            this.pinglun = pinglun;
        }

        /**
         * The adapter's layout: 0 without images, 1 or 2 for one or two, 3 (a grid) for more.
         */
        @Override
        public int getItemType() {
            // Five images give min(5, 3) = 3, the grid layout; an empty list gives 0, the same as
            // null. The result therefore stays within 0 to 3.
            return shareImgs == null ? 0 : Math.min(shareImgs.size(), 3);
        }
    }
}
