package com.mivavia.model.game;

/**
 * Answer of Main/watchad: the gold the watched ad earned.
 */
public class WatchAdResponse {
    private int score;

    public int getScore() {
        return score;
    }
}
