package com.mivavia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circular avatar of the share lists; drawn like RoundImageView.
 */
public class RoundImage extends RoundImageView {

    public RoundImage(Context context) {
        super(context);
    }

    public RoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
