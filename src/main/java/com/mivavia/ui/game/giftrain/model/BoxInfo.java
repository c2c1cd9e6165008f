package com.mivavia.ui.game.giftrain.model;

/**
 * 礼物雨中的一个礼盒。A box opens once: RedPacketViewHelper marks it opened on the first tap.
 */
public class BoxInfo {

    private boolean opened;

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
