/*
 * Pairs a VoiceJzvdStd widget with a goods id string; it does not extend BaseEvent, so it has no
 * success flag.
 */
package com.mivavia.event.goods;

import com.mivavia.ui.widget.VoiceJzvdStd;

public class VoiceJzvdStdEvent {
    /**
     * Holds a reference to the widget instance passed in, not a copy.
     */
    private VoiceJzvdStd voiceJzvdStd;
    private  String goodsId;

    public VoiceJzvdStdEvent(VoiceJzvdStd voiceJzvdStd, String goodsId) {
        this.voiceJzvdStd = voiceJzvdStd;
        this.goodsId = goodsId;
    }
    public VoiceJzvdStd getVoiceJzvdStd() {
        return voiceJzvdStd;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
