/*
 * Carries a page of template posts. Each ListBean has a poster name and avatar, a time text, a
 * share count, the text content and image URLs, and as a MultiItemEntity it chooses its adapter
 * layout by image count.
 */
package com.mivavia.model.share;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of template posts (material).
 */
public class ShareXCListResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {
        private String nickName;
        private String avatar;
        private String timeDesc;
        private int shareCount;
        private String content;
        private List<String> imagesList;

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public int getShareCount() {
            return shareCount;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImagesList() {
            return imagesList;
        }

        /**
         * The adapter's layout: 0 without images, 1 or 2 for one or two, 3 (a grid) for more.
         */
        @Override
        public int getItemType() {
            // Two images give min(2, 3) = 2; nine give 3; a null or empty list gives 0.
            return imagesList == null ? 0 : Math.min(imagesList.size(), 3);
        }
    }
}
