package com.mivavia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import cn.jzvd.JzvdStd;

/**
 * The player of the short-video list: a JzvdStd that shows the video's cover picture until it
 * plays.
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title, int screen, Class mediaInterfaceClass, String thumbUrl) {
        setUp(url, title, screen, mediaInterfaceClass);
        Glide.with(getContext()).load(thumbUrl).into(posterImageView);
    }
}
