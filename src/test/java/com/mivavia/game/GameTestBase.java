package com.mivavia.game;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivavia.AppTestBase;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.game.PostSignVideoEvent;
import com.mivavia.event.home.SignedEvent;
import com.mivavia.lovediscount.R;
import com.mivavia.model.game.TaskResponse;
import com.mivavia.ui.game.TaskCenterActivity;
import com.mivavia.ui.main.MainActivity;
import com.mivavia.ui.main.fragment.HomeFragment;
import com.mivavia.util.AppStatusManager;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Home tab and task screens, with the app already past its splash screen (as SplashActivity leaves it). */
public abstract class GameTestBase extends AppTestBase {
    static final String P1 = "13800000001";

    final Events events = new Events();

    @Before
    public void pastSplash() {
        AppStatusManager.getInstance().setAppStatus(1);
        BusProvider.getInstance().register(events);
    }

    @After
    public void stopListening() {
        BusProvider.getInstance().unregister(events);
    }

    /** Sign-in answers, as the bus hands them to the screens too. */
    public static class Events {
        final List<Object> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void signed(SignedEvent e) { seen.add(e); }

        @Subscribe
        public void doubled(PostSignVideoEvent e) { seen.add(e); }
    }

    /** Waits for the next answer of a type (after those already taken) and returns it. */
    @SuppressWarnings("unchecked")
    protected <T> T awaitEvent(Class<T> type) {
        Object[] found = new Object[1];
        settle(() -> {
            for (Object e : events.seen)
                if (type.isInstance(e)) {
                    events.seen.remove(e);
                    found[0] = e;
                    return true;
                }
            return false;
        });
        return (T) found[0];
    }

    /** Logs the user in, opens MainActivity and taps the home tab; returns the home tab, loaded. */
    protected HomeFragment openHome(String phone) {
        login(phone);
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.home));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) {
                HomeFragment home = (HomeFragment) f;
                settle(() -> !"0".equals(text(home.getView(), R.id.gold_num)) && !home.mProgressDialog.isShowing());
                return home;
            }
        throw new AssertionError("home tab not shown");
    }

    /** Opens the task centre as the home tab does (with the user's coins) and waits for its lists. */
    protected TaskCenterActivity openTasks(String phone) {
        login(phone);
        TaskCenterActivity a = start(TaskCenterActivity.class, new Intent().putExtra(TaskCenterActivity.GOLD, server.score(phone)));
        settle(() -> adapter(a, R.id.task_list).getItemCount() > 0 && adapter(a, R.id.recycler_sign).getItemCount() == 7);
        return a;
    }

    /** Waits until the app shows a dialog of the given type. */
    protected <T extends Dialog> T awaitDialog(Class<T> type) {
        settle(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    static BaseQuickAdapter<?, ?> adapter(Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** The task list's row of a task, laid out. */
    protected View taskRow(Activity a, int taskId) {
        frame();
        RecyclerView list = a.findViewById(R.id.task_list);
        List<?> data = adapter(a, R.id.task_list).getData();
        for (int i = 0; i < data.size(); i++)
            if (((TaskResponse.TasksBean) data.get(i)).getTaskId() == taskId) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                assertNotNull("row of task " + taskId + " not laid out", holder);
                return holder.itemView;
            }
        throw new AssertionError("no task " + taskId);
    }

    /** Lets the clock run for a frame (layout passes, posted animations). */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** As settle(condition), with the clock running (delayed posts, animations). */
    protected void settleTimed(BooleanSupplier condition) {
        settle(() -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
