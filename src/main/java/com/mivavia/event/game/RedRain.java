package com.mivavia.event.game;

/**
 * Posted when the red-packet rain ends: the number of packets the user caught.
 */
public class RedRain {
    private int num;

    public RedRain(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
