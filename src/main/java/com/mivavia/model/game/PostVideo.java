package com.mivavia.model.game;

/**
 * Wraps a String id and a withAd flag set at construction; no accessors.
 */
public class PostVideo {

    private String id;
    private boolean withAd;

    public PostVideo(String id,boolean withAd) {
        this.id = id;
        this.withAd = withAd;
    }
}
