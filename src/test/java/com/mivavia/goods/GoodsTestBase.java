package com.mivavia.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.mivavia.AppTestBase;
import com.mivavia.util.AppStatusManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app as SplashActivity leaves it (status 1), plus what this area's tests share. */
public abstract class GoodsTestBase extends AppTestBase {
    @Before
    public void started() {
        AppStatusManager.getInstance().setAppStatus(1);
    }

    /** Lets the clock run while settling, so refresh animations and delayed posts happen. */
    @Override
    protected void settle(BooleanSupplier condition) {
        super.settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The next started activity, which must be of the given class. */
    protected Intent expectStarted(Class<?> type) {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip() == null ? null : String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }

    protected static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /**
     * Scrolls to the load-more row as a user does and waits for the next page or the end; the first row that
     * arrived is laid out as a row of its own type (not left showing the load-more row). Returns the list size.
     */
    protected int loadMore(RecyclerView rv) {
        BaseQuickAdapter<?, ?> a = adapter(rv);
        int before = a.getData().size();
        rv.scrollToPosition(a.getItemCount() - 1);
        settle(() -> a.getData().size() > before || a.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        settle();
        if (a.getData().size() > before) {
            int p = before + a.getHeaderLayoutCount();
            assertEquals("row " + p + " after loading more", a.getItemViewType(p), rv.findViewHolderForAdapterPosition(p).getItemViewType());
        }
        return a.getData().size();
    }
}
