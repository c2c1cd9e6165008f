/*
 * onDraw paints the image into an offscreen layer, then draws a DST_OUT paint over everything
 * outside a rounded-rect path, which erases those pixels, and restores the layer onto the canvas.
 * The radii live in an eight-float array set by setRadius. A subclass can override outline to keep
 * a different shape.
 */
package com.mivavia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose four corners are rounded, each with its own radius (5dp by default).
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Four x/y pairs, clockwise from the top left; each pair holds equal values, so every corner
     * is a circular arc.
     */
    private final float[] radii = new float[8];

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DST_OUT clears the destination wherever this paint draws, whatever its colour.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The default is 5dp; at density 2 that is 10 pixels per corner.
        int r = Math.round(5 * getResources().getDisplayMetrics().density);
        setRadius(r, r, r, r);
    }

    /**
     * Corner radii in pixels, clockwise from the top left.
     */
    public void setRadius(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        float[] r = {leftTop, rightTop, rightBottom, leftBottom};
        // setRadius(8, 8, 0, 0) fills radii with {8,8,8,8,0,0,0,0}: the top is rounded and the
        // bottom stays square.
        for (int i = 0; i < 4; i++) radii[2 * i] = radii[2 * i + 1] = r[i];
        invalidate();
    }

    /**
     * The shape the image keeps; everything outside it is cleared.
     */
    protected Path outline(Path path, int width, int height) {
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer confines the erase to the image's own pixels; without it, DST_OUT would also
        // clear whatever lies behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // path is a reused field and addRoundRect appends, so it must be emptied before each draw.
        path.reset();
        // An inverse fill makes drawing the path cover everything outside the rounded rect.
        outline(path, getWidth(), getHeight()).setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, maskPaint);
        canvas.restoreToCount(layer);
    }
}
