package com.mivavia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.goods.DownTbVideoEvent;
import com.mivavia.event.goods.VideoComplect;

import cn.jzvd.JzvdStd;

/**
 * The goods detail banner's player. Over the video it has a sound switch and a "save video"
 * button; the button posts DownTbVideoEvent for the goods, and the end of playback posts
 * VideoComplect(true) (a new start posts VideoComplect(false)).
 */
public class VoiceJzvdStd extends JzvdStd {

    private String goodsId;
    private boolean muted;
    private ImageView voiceButton;

    public VoiceJzvdStd(Context context) {
        super(context);
    }

    public VoiceJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        voiceButton = new ImageView(context);
        voiceButton.setPadding(pad, pad, pad, pad);
        voiceButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        voiceButton.setOnClickListener(v -> setMuted(!muted));
        TextView save = new TextView(context);
        save.setText("保存视频");
        save.setTextColor(Color.WHITE);
        save.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        save.setBackgroundColor(0x66000000);
        save.setPadding(pad, pad / 2, pad, pad / 2);
        save.setOnClickListener(v -> {
            if (goodsId != null) BusProvider.getInstance().post(new DownTbVideoEvent(goodsId));
        });
        bar.addView(voiceButton);
        bar.addView(save);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        params.setMargins(pad, pad, pad, pad);
        addView(bar, params);
    }

    /**
     * setUp with the cover picture shown before playback and the goods the video belongs to.
     */
    public void setUp(String url, String title, int screen, Class mediaInterfaceClass, String thumbUrl, String goodsId) {
        this.goodsId = goodsId;
        setUp(url, title, screen, mediaInterfaceClass);
        Glide.with(getContext()).load(thumbUrl).into(posterImageView);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        voiceButton.setImageResource(muted ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
        if (mediaInterface != null) {
            float volume = muted ? 0f : 1f;
            mediaInterface.setVolume(volume, volume);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // A new media engine starts at full volume, so the switch is applied again.
        setMuted(muted);
        if (goodsId != null) BusProvider.getInstance().post(new VideoComplect(false, goodsId));
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (goodsId != null) BusProvider.getInstance().post(new VideoComplect(true, goodsId));
    }
}
