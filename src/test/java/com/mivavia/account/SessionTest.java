/*
 * Tests session upkeep with a user logged in before each test. When an access token expires, it is
 * refreshed once and the call retried. When the refresh fails, the user is logged out and only the
 * user store is cleared. Events posted on the bus from another thread reach subscribers on the
 * main thread. Both session tests use SettingsActivity, because it asks Fans/info as soon as it
 * opens.
 */
package com.mivavia.account;

import static org.junit.Assert.*;

import android.os.Looper;
import android.widget.TextView;

import com.mivavia.AppTestBase;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.BaseEvent;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.user.SettingsActivity;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.AppStatusManager;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Session upkeep in ProxyHandler, the two preference stores and the bus's main-thread delivery. */
public class SessionTest extends AppTestBase {

    @Before
    public void loggedIn() {
        AppStatusManager.getInstance().setAppStatus(1);
        login("13800000001");
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndTheCallRetried() {
        // The stored session is "Bearer " plus the access token, and it must change once the token
        // has been refreshed.
        String session = AppSharedPreferences.getUserString("session", "");
        server.expireAccessTokens();
        MyApplication.getInstance().getUserInfo().setNickname("旧名"); // shown until Fans/info answers
        SettingsActivity page = start(SettingsActivity.class, null);
        TextView nickname = page.findViewById(R.id.txt_nickname);
        // GET Fans/info answers 401, the token is refreshed and the call sent again with the new session
        settle(() -> "张三".equals(nickname.getText().toString()));
        String refreshed = AppSharedPreferences.getUserString("session", "");
        assertNotEquals(session, refreshed);
        assertTrue(refreshed.startsWith("Bearer "));
        // substring(7) drops the seven-character "Bearer " prefix, which leaves the token the user
        // info must also hold.
        assertEquals(refreshed.substring(7), MyApplication.getInstance().getUserInfo().getAccess_token());
        assertFalse(ShadowToast.showedToast("亲~登录已失效，请重新登录"));
    }

    @Test
    public void failedRefreshLogsOutWithToastAndTheNextSessionRefreshesAgain() throws Exception {
        // Written to the general store before logout, so the test can check afterwards that logout
        // did not clear it.
        AppSharedPreferences.save("privacy", false);
        // the refresh token was used up elsewhere (each one refreshes once), and the access token expired
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "Fans/connect/token").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("client_id=android&client_secret=secret&grant_type=refresh_token&refresh_token="
                    + AppSharedPreferences.getUserString("refresh_token", "")).getBytes(StandardCharsets.UTF_8));
        }
        // Status 200 shows this refresh used the token up; after that the backend rejects it.
        assertEquals(200, c.getResponseCode());
        server.expireAccessTokens();

        start(SettingsActivity.class, null);
        settle(() -> ShadowToast.showedToast("亲~登录已失效，请重新登录"));
        assertFalse(MyApplication.getInstance().isLogin());
        // Logout clears the user store, so the used refresh token is gone.
        assertEquals("", AppSharedPreferences.getUserString("refresh_token", ""));
        assertFalse("the general store outlives the user's", AppSharedPreferences.getBoolean("privacy", true));

        // signed in again, the next expiry is refreshed and the call retried, not failed with the old error
        login("13800000001");
        server.expireAccessTokens();
        MyApplication.getInstance().getUserInfo().setNickname("旧名");
        TextView nickname = start(SettingsActivity.class, null).findViewById(R.id.txt_nickname);
        settle(() -> "张三".equals(nickname.getText().toString()));
        assertTrue(MyApplication.getInstance().isLogin());
    }

    public static class Probe {
        /**
         * Volatile because the subscriber writes it on whichever thread delivers, and the test
         * thread reads it.
         */
        volatile Thread deliveredOn;

        @Subscribe
        public void on(BaseEvent event) {
            deliveredOn = Thread.currentThread();
        }
    }

    @Test
    public void busDeliversOnTheMainThreadWhateverThePoster() throws Exception {
        Probe probe = new Probe();
        BusProvider.getInstance().register(probe);
        try {
            Thread worker = new Thread(() -> BusProvider.getInstance().post(new BaseEvent(true)));
            worker.start();
            worker.join();
            // The worker has been joined, so a delivery on its own thread would already show here;
            // null proves the event was handed to the main looper.
            assertNull("not delivered on the worker", probe.deliveredOn);
            settle(() -> probe.deliveredOn != null);
            assertSame(Looper.getMainLooper().getThread(), probe.deliveredOn);
        } finally {
            BusProvider.getInstance().unregister(probe);
        }
    }
}
