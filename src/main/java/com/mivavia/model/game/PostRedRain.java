package com.mivavia.model.game;

/**
 * Wraps one int amount set at construction; no accessor exposes it.
 */
public class PostRedRain {

    /**
     * 金额
     */
    private int amount;

    public PostRedRain(int amount) {
        this.amount = amount;
    }
}
