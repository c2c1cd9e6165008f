/*
 * Wraps a score-record response and a string tag in a BaseEvent, handing the sticky flag to the
 * superclass; the two getters return these fields unchanged.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.ScoreRecordResponse;

public class ScoreRecordResponseEvent extends BaseEvent{
    private ScoreRecordResponse response;
    private String tag;
    public ScoreRecordResponseEvent(boolean sticky, ScoreRecordResponse response, String tag) {
        super(sticky);
        this.response = response;
        this.tag = tag;

    }
    /**
     * Leaves response null, so getResponse returns null for events built through this constructor.
     */
    public ScoreRecordResponseEvent(boolean sticky, String tag) {
        super(sticky);
        this.tag = tag;
    }


    public ScoreRecordResponse getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }
}
