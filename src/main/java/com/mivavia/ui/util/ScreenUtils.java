package com.mivavia.ui.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not define one.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the margins, in pixels, of a view whose parent gives it margin layout params.
     */
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /**
     * setMargin for a view inside a LinearLayout.
     */
    public static void setLinearMargin(View view, int left, int top, int right, int bottom) {
        setMargin(view, left, top, right, bottom);
    }

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * setViewSize for a view inside a LinearLayout.
     */
    public static void setLinearViewSize(View view, int width, int height) {
        setViewSize(view, width, height);
    }
}
