package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.game.MessageSystemResponse;

/**
 * Bus event for a system message request: a success flag, the MessageSystemResponse when one was
 * given, and a tag that lets subscribers tell which request it answers.
 */
public class MessageSystemResponseEvent extends BaseEvent {
    private MessageSystemResponse response;
    private String tag;

    public MessageSystemResponseEvent(boolean success, MessageSystemResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getResponse returns null; check isSuccess before reading it.
     */
    public MessageSystemResponseEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public MessageSystemResponse getResponse() {
        return response;
    }
}
