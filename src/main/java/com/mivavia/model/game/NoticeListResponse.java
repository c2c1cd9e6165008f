/*
 * Gson model of one notice page: a list of notices, each with a title, subtitle, content and
 * creation time, all held as strings.
 */
package com.mivavia.model.game;

import java.io.Serializable;
import java.util.List;

/**
 * One page of system notices (System/notice/system).
 */
public class NoticeListResponse {
    /**
     * Null when the JSON has no notices field.
     */
    private List<NoticesBean> notices;

    public List<NoticesBean> getNotices() {
        return notices;
    }

    /**
     * Serializable: handed to the notice detail screen in an Intent.
     */
    public static class NoticesBean implements Serializable {
        /**
         * Every field is a String, so a notice can be serialized with no custom code; createdTime
         * is kept as the server's text and is not parsed.
         */
        private String title;
        private String subTitle;
        private String content;
        private String createdTime;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedTime() {
            return createdTime;
        }
    }
}
