package com.mivavia.model.game;

/**
 * The latest system message shown in the home page's marquee (Message/system).
 */
public class MessageSystemResponse {
    private String content;

    public String getContent() {
        return content;
    }
}
