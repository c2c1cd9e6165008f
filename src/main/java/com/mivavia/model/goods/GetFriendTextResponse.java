package com.mivavia.model.goods;

/**
 * The share text for a goods (taobao/friendtext).
 */
public class GetFriendTextResponse {
    private String text;

    public String getText() {
        return text;
    }
}
