package com.mivavia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pl.droidsonroids.gif.GifImageView;

/**
 * A 45dp (animated) icon over a 13sp label, e.g. a platform entry. The layout gives the icon
 * with android:src and the label with android:text.
 */
public class TGif45Btxt13View extends LinearLayout {

    // obtainStyledAttributes wants the attribute ids in ascending order.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public TGif45Btxt13View(Context context) {
        this(context, null);
    }

    public TGif45Btxt13View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int size = Math.round(45 * getResources().getDisplayMetrics().density);
        GifImageView icon = new GifImageView(context);
        addView(icon, new LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.parseColor("#333333"));
        label.setGravity(Gravity.CENTER);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = size / 9;
        addView(label, labelParams);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        int src = a.getResourceId(0, 0);
        label.setText(a.getText(1));
        a.recycle();
        if (src != 0) {
            try {
                icon.setImageResource(src);
            } catch (LinkageError e) {
                // The native GIF decoder is missing (a JVM host): show the first frame as a still.
                icon.setImageDrawable(ContextCompat.getDrawable(context, src));
            }
        }
    }
}
