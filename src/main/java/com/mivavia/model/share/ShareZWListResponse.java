/*
 * Carries a page of text posts. Each ListBean has a poster name and avatar, a category name, a
 * like count, the text, and a single image URL in imgsrc.
 */
package com.mivavia.model.share;

import java.util.List;

/**
 * One page of text posts (taobao/salutation).
 */
public class ShareZWListResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Unlike the other share list items, this one does not implement MultiItemEntity, so it
     * supplies no item type of its own.
     */
    public static class ListBean {
        private String nickName;
        private String avatar;
        private String categoryname;
        private int likenum;
        private String content;
        private String imgsrc;

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public int getLikenum() {
            return likenum;
        }

        public String getContent() {
            return content;
        }

        public String getImgsrc() {
            return imgsrc;
        }
    }
}
