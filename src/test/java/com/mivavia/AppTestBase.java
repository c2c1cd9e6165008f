package com.mivavia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mivavia.lovediscount.MyApplication;
import com.mivavia.util.Marco;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Server;

/**
 * Runs a job as the app joins it: the backend stand-in on a free port of this machine, Marco pointed at it,
 * activities started from the intents the app records, the main looper and the network let settle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Server server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = Server.start(0);
        System.setProperty(Marco.SERVER_PROPERTY, server.url());
        Marco.setRequestURL(1);
    }

    @After
    public void stopAll() {
        try {
            // runs what the app left posted, e.g. ButterKnife re-enabling clicks for the next test
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException ignored) {
            // the test has already failed on it
        }
        for (ActivityController<?> controller : controllers) {
            if (controller.get().isDestroyed()) continue;
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app
            }
        }
        server.stop();
    }

    /** Runs the main looper until the condition holds, letting the network answer in between. */
    protected void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000; // a loaded machine can take this long
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            destroyFinished();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** As Android does, a finished activity is destroyed (and so leaves the bus). */
    private void destroyFinished() {
        for (ActivityController<?> controller : controllers) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // the app's own onDestroy failing is the test's business, not the host's
                }
            }
        }
    }

    /** Lets pending requests answer: runs the main looper for a short while. */
    protected void settle() {
        long end = System.currentTimeMillis() + 600;
        settle(() -> System.currentTimeMillis() > end);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        if (intent == null) intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class, starts it and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> type) {
        Intent[] found = new Intent[1];
        settle(() -> {
            Intent next;
            while ((next = nextStarted()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return start(type, found[0]);
    }

    /** Logs a seeded user in through the app's own login call, with an SMS code from the backend. */
    protected void login(String phone) {
        String before = server.smsCode(phone, 0); // a code sent earlier in this test is not the one to use
        com.mivavia.http.HttpRequestUtil.getSmsCode(phone, 0, "dx-test", "test");
        settle(() -> server.smsCode(phone, 0) != null && !server.smsCode(phone, 0).equals(before));
        com.mivavia.http.HttpRequestUtil.login("mobile", "", phone, server.smsCode(phone, 0), "", "test");
        LoginCatcher catcher = new LoginCatcher();
        com.mivavia.bus.BusProvider.getInstance().register(catcher);
        settle(() -> catcher.done);
        com.mivavia.bus.BusProvider.getInstance().unregister(catcher);
    }

    public static class LoginCatcher {
        boolean done;

        @com.squareup.otto.Subscribe
        public void onLogin(com.mivavia.event.user.GetLoginTokenEvent event) {
            if (!"test".equals(event.getTag())) return;
            if (event.isSuccess()) MyApplication.getInstance().setUserInfo(event.getResponse(), false);
            done = true;
        }
    }

    protected Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }
}
