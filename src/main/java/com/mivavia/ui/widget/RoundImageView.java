/*
 * Gives CustomRoundAngleImageView a circular outline in place of its own shape; only the outline
 * hook is overridden, and the constructors pass straight through.
 */
package com.mivavia.ui.widget;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * An ImageView clipped to the largest circle centred in it, e.g. for avatars.
 */
public class RoundImageView extends CustomRoundAngleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a circle of radius min(width, height)/2, centred in the view, to the given path and
     * returns that same path; a 100x60 view gets radius 30 centred at (50, 30).
     */
    @Override
    protected Path outline(Path path, int width, int height) {
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        return path;
    }
}
