// Stand-in for lihangleo's ShadowLayout library (com.lihang, not served here): a small replacement written from the app's callers.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** A container that casts a soft shadow around its bounds (view elevation over a bounds outline). */
public class ShadowLayout extends FrameLayout {
    private static final float SHADOW_DP = 4f;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        if (getElevation() == 0f) setElevation(SHADOW_DP * getResources().getDisplayMetrics().density);
    }
}
