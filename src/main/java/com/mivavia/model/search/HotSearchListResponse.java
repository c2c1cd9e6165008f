/*
 * Wraps the hot search list; each DataBean holds a single keyword string, read through getKeyword.
 */
package com.mivavia.model.search;

import java.util.List;

/**
 * The hot search words (taobao/HotSearch).
 */
public class HotSearchListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
