package com.mivavia.model.game;

/**
 * Wraps one int dayId set at construction, with no getter or setter.
 */
public class PostSignVideo {

    private int dayId;

    public PostSignVideo(int dayId) {
        this.dayId = dayId;
    }

}
