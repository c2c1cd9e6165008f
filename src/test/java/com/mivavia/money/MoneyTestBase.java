package com.mivavia.money;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivavia.AppTestBase;
import com.mivavia.lovediscount.R;
import com.mivavia.util.AppStatusManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Screens of money, fans and orders opened as the app opens them once it has started. */
public abstract class MoneyTestBase extends AppTestBase {
    @Before
    public void appStarted() {
        AppStatusManager.getInstance().setAppStatus(1); // as SplashActivity leaves it
    }

    /** settle() with the clock running, so refresh animations and delayed posts happen. */
    protected void run(BooleanSupplier condition) {
        settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The data rows of the screen's recycler_view. */
    protected static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Waits until the screen's list shows n rows. */
    protected void waitRows(Activity a, int n) {
        run(() -> rows(a) == n);
    }

    /** A row of a list, scrolled into view. */
    protected View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    protected View row(Activity a, int position) {
        return row(a, R.id.recycler_view, position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
