package com.mivavia.mall;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.AppTestBase;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.AreaPickerView;
import com.mivavia.ui.mall.CommitOrderActivity;
import com.mivavia.ui.mall.NewEditAddressActivity;
import com.mivavia.util.AppStatusManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Points mall screens as the app joins them: started after the app's start, with the clock let run for animations. */
public abstract class MallTestBase extends AppTestBase {
    @Before
    public void appStarted() {
        AppStatusManager.getInstance().setAppStatus(1); // what SplashActivity sets, else screens reopen the splash
    }

    /** Lets the clock run (delayed posts, SmartRefreshLayout's auto refresh, layout frames) until the condition holds. */
    protected void waitFor(java.util.function.BooleanSupplier condition) {
        settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The row view at an adapter position, once it is laid out. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected CommitOrderActivity commitOrder() {
        return start(CommitOrderActivity.class, new Intent().putExtra(CommitOrderActivity.ID, "m1")
                .putExtra(CommitOrderActivity.GOODSNAME, "家用电热水壶").putExtra(CommitOrderActivity.GOODSPRICE, 39.9));
    }

    /** Taps the area field (the picker opens once the regions have loaded). */
    protected AreaPickerView openPicker(NewEditAddressActivity editor) {
        waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown instanceof AreaPickerView && shown.isShowing()) return true;
            editor.findViewById(R.id.txt_area).performClick();
            return false;
        });
        return (AreaPickerView) latestDialog();
    }

    /** The picker row that shows this region's name, once its level has loaded and is laid out. */
    protected TextView region(AreaPickerView picker, String name) {
        TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = find(picker.findViewById(R.id.viewpager), name)) != null);
        return found[0];
    }

    /** Taps the regions one level after the other; the last tap closes the picker. */
    protected void pick(AreaPickerView picker, String... names) {
        for (String name : names) click(region(picker, name));
    }

    private static TextView find(View view, String name) {
        if (view instanceof TextView && view.getId() == R.id.textview && name.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }
}
