/*
 * Draws one grey dot per page plus a red rounded bar that follows a ViewPager's scroll.
 * setViewPager stores the page count and hooks a scroll listener whose page index and fraction
 * feed onDraw. Until it is called, count is zero, the view measures to the marker width plus
 * padding, and nothing is drawn.
 */
package com.mivavia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.mivavia.lovediscount.R;

/**
 * A row of dots, one per page of a ViewPager; a short red line over the dots marks the current
 * page and slides along as the pages are swiped.
 */
public class ViewPagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius, 3dp converted to pixels; the marker is four radii wide and two high.
     */
    private final float radius;
    /**
     * Distance between neighbouring dot centres, 14dp in pixels.
     */
    private final float spacing;
    private int count;
    private int position;
    /**
     * Fraction from 0 to 1 of the way from page position to the next page, as reported by
     * onPageScrolled.
     */
    private float offset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 14 * density;
    }

    public void setViewPager(ViewPager viewPager, int count) {
        this.count = count;
        position = viewPager.getCurrentItem();
        offset = 0;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                // During a swipe, pos is the page at the left edge; invalidate redraws the marker
                // on every scroll step.
                position = pos;
                offset = positionOffset;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width spans count-1 gaps plus the 4-radius marker, which is wider than a dot. At density
        // 2, three pages (radius 6, spacing 28) give 2*28 + 24 = 80 px before padding; resolveSize
        // then fits that to the parent's spec.
        int width = (int) Math.ceil(Math.max(0, count - 1) * spacing + 4 * radius + getPaddingLeft() + getPaddingRight());
        int height = (int) Math.ceil(2 * radius + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float cy = getHeight() / 2f;
        // The dot row is centred in the full width with padding not subtracted, so the first dot
        // sits (count-1)*spacing/2 left of centre.
        float startX = (getWidth() - (count - 1) * spacing) / 2f;
        paint.setColor(Color.parseColor("#D8D8D8"));
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * spacing, cy, radius, paint);
        }
        // Halfway from page 1 to page 2 gives position 1 and offset 0.5, so the marker sits 1.5
        // spacings from the first dot, between those two dots; it is drawn after the dots and
        // covers them.
        float cx = startX + (position + offset) * spacing;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.common_red));
        canvas.drawRoundRect(new RectF(cx - 2 * radius, cy - radius, cx + 2 * radius, cy + radius), radius, radius, paint);
    }
}
