/*
 * Carries a search-suggestion result, pairing the success flag given to BaseEvent with a tag and
 * an optional SuggestSearch.
 */
package com.mivavia.event.search;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.search.SuggestSearch;

public class SuggestSearchEvent extends BaseEvent {
    private String tag;
    private SuggestSearch response;
    public SuggestSearchEvent(boolean success,SuggestSearch response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The response stays null with this constructor, so getResponse returns null.
     */
    public SuggestSearchEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public SuggestSearch getResponse() {
        return response;
    }
}
