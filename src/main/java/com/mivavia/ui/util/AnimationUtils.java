package com.mivavia.ui.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class AnimationUtils {

    /**
     * Counts the number shown in textView from `from` up to `to` over duration ms. Text after the
     * leading number (e.g. the " >" of "120 >") is kept.
     */
    public static void startAnimation(final TextView textView, int from, int to, long duration) {
        String old = textView.getText().toString();
        String start = String.valueOf(from);
        final String suffix = old.startsWith(start) ? old.substring(start.length()) : "";
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> textView.setText(a.getAnimatedValue() + suffix));
        animator.start();
    }
}
