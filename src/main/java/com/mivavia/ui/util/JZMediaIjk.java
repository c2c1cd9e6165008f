package com.mivavia.ui.util;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The players' media engine. It stood for ijkplayer, which this build does not have, and plays
 * through android.media.MediaPlayer by way of the player library's JZMediaSystem.
 */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
