package com.mivavia.ui.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Lays the activity's content under the status bar, which keeps the given colour. Screens then
 * push their title bar down by ScreenUtils.getStatusHeight.
 */
public class SystemStatusManager {

    private final Activity activity;

    public SystemStatusManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param colorRes status bar colour resource, e.g. R.color.translucent
     * @param type     1: light icons for screens with a picture or dark top; 2: dark icons for
     *                 screens with a white title bar
     */
    public void setTranslucentStatus(int colorRes, int type) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (type == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
