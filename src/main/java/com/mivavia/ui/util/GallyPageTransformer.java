/*
 * Scales ViewPager pages for a gallery look: the centred page is full size, and its neighbours
 * shrink toward 85% and shift slightly toward the centre.
 */
package com.mivavia.ui.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GallyPageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Scale runs from 1.0 at centre to 0.85 at ±1, e.g. 0.5 gives 0.925. Beyond ±1 it
        // holds 0.85 on either side.
        if (position >= -1.0f && position <= 1.0f) {
            float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scale);
            // Pages right of centre shift left, and pages left of centre shift right, by 2×scale
            // pixels, e.g. 1.85 px at ±0.5. Position 0 and pages beyond ±1 keep their earlier
            // translation.
            if (position > 0) {
                page.setTranslationX(-scale * 2);
            } else if (position < 0) {
                page.setTranslationX(2 * scale);

            }
            page.setScaleY(scale);
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
