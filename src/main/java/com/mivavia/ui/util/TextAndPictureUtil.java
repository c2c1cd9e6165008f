package com.mivavia.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

public class TextAndPictureUtil {

    /**
     * The text led by the drawable as an inline icon (14dp high, its shape kept) and a space, e.g.
     * a platform badge before a goods title. A null text gives the icon alone.
     */
    public static SpannableString getText(Context context, int drawableRes, String text) {
        SpannableString span = new SpannableString("  " + (text == null ? "" : text));
        Drawable icon = ContextCompat.getDrawable(context, drawableRes);
        if (icon != null) {
            int height = ScreenUtils.dp2px(context, 14);
            int width = icon.getIntrinsicHeight() > 0 ? height * icon.getIntrinsicWidth() / icon.getIntrinsicHeight() : height;
            icon.setBounds(0, 0, width, height);
            span.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
