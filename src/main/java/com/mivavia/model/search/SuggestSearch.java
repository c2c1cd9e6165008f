package com.mivavia.model.search;

import java.util.List;

/**
 * Search suggestions for the typed text (taobao/SuggestSearch).
 */
public class SuggestSearch {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
