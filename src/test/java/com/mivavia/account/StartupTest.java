/*
 * Drives SplashActivity through each way out of start-up against the stub server: the version
 * check, then the privacy dialog, then the guide page, then LoginActivity, or straight to
 * MainActivity for a stored session. The choices are kept in AppSharedPreferences. The "privacy"
 * flag reads true until the user agrees. The guide is marked seen under the current version name.
 * The privacyDialog helper waits until the newest shown dialog is a PrivacyDialog. So every test
 * that needs the dialog also waits for the version answer that comes before it.
 */
package com.mivavia.account;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.mivavia.AppTestBase;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.SplashActivity;
import com.mivavia.ui.SplashActivity1;
import com.mivavia.ui.dialog.PrivacyDialog;
import com.mivavia.ui.main.MainActivity;
import com.mivavia.ui.user.LoginActivity;
import com.mivavia.ui.web.PureWebViewActivity;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.AppUtils;
import com.mivavia.util.Marco;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Start-up (version check, privacy, guide, login or main) and the legal links on the privacy dialog. */
public class StartupTest extends AppTestBase {

    /**
     * Polls the newest dialog rather than taking it once, because the dialog only appears after
     * the version request returns; the cast relies on the same condition settle waited for.
     */
    private PrivacyDialog privacyDialog() {
        settle(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        return (PrivacyDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartAgreesPrivacyShowsGuideThenLogin() {
        // A null intent starts the page as a plain launch would.
        SplashActivity splash = start(SplashActivity.class, null);
        PrivacyDialog dialog = privacyDialog();
        // the version answer was applied: the H5 domain and order URLs come from the backend
        assertEquals(server.url() + "h5/", Marco.API_H5_SHOP);
        // The empty default would fail the check, so the Taobao order URL must have been stored
        // from the version answer.
        assertEquals(server.url() + "h5/order/taobao", AppSharedPreferences.getString("ORDER_TB", ""));
        click(dialog.findViewById(R.id.agree));
        // The default of true means only an explicitly stored false passes, which is what agreeing
        // writes.
        assertFalse(AppSharedPreferences.getBoolean("privacy", true));
        assertTrue(splash.isFinishing());

        SplashActivity1 guide = follow(SplashActivity1.class);
        // The key is the current version name, so the guide shows again after each version change.
        assertFalse(AppSharedPreferences.getBoolean(AppUtils.getVersionName(), true));
        click(guide.findViewById(R.id.jump));
        follow(LoginActivity.class);
    }

    @Test
    public void privacyChoiceIsRemembered() {
        SplashActivity splash = start(SplashActivity.class, null);
        click(privacyDialog().findViewById(R.id.disAgree));
        assertTrue("disagree closes the start page", splash.isFinishing());
        // Refusing leaves the flag reading true, which is why the next start below asks again.
        assertTrue(AppSharedPreferences.getBoolean("privacy", true));

        // asked again on the next start; agreed there, the start after that goes on without asking
        SplashActivity again = start(SplashActivity.class, null);
        click(privacyDialog().findViewById(R.id.agree));
        follow(SplashActivity1.class);
        // Remembers the last dialog: if the third start asked again, a newer dialog would replace
        // this one and the assertSame below would fail.
        Dialog shown = ShadowDialog.getLatestDialog();
        SplashActivity third = start(SplashActivity.class, null);
        // Waits for the third splash to finish on its own, showing it moved on without a prompt.
        settle(third::isFinishing);
        assertSame("no new privacy dialog", shown, ShadowDialog.getLatestDialog());
        follow(LoginActivity.class);
    }

    @Test
    public void storedSessionIsRefreshedAndGoesToMain() {
        login("13800000001");
        String oldRefresh = AppSharedPreferences.getUserString("refresh_token", "");
        // Both flags preset to false so the splash skips the privacy dialog and the guide and only
        // checks the session.
        AppSharedPreferences.save("privacy", false);
        AppSharedPreferences.save(AppUtils.getVersionName(), false);
        start(SplashActivity.class, null);
        // One-element array because the lambda can only capture effectively final locals, yet must
        // hand the intent out.
        Intent[] main = new Intent[1];
        settle(() -> (main[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // Page 1 must be passed explicitly; the default 0 would fail this check.
        assertEquals(1, main[0].getIntExtra("page", 0));
        // A changed refresh token proves the stored session was refreshed on the way to main.
        assertNotEquals(oldRefresh, AppSharedPreferences.getUserString("refresh_token", ""));
    }

    @Test
    public void failedVersionCheckOffersRetry() {
        // Stopping the server makes the version request fail, which brings up the retry dialog
        // instead of the privacy dialog.
        server.stop();
        SplashActivity splash = start(SplashActivity.class, null);
        settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("网络错误，是否重试？", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        assertEquals("重试", ((TextView) dialog.findViewById(R.id.confirm_button)).getText().toString());
        // Restarted on the same port so the address the app already uses reaches it again.
        server = stubserver.Server.start(server.port()); // the network is back
        click(dialog.findViewById(R.id.confirm_button));
        // Reaching the privacy dialog proves the retried version check succeeded.
        privacyDialog();
    }

    @Test
    public void privacyLinksOpenLegalPages() {
        SplashActivity splash = start(SplashActivity.class, null);
        // The content view's id comes from the com.lihang library's R, not the app's.
        TextView content = privacyDialog().findViewById(com.lihang.R.id.content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Exactly two links; the second (index 1) is the privacy policy, and its URL sits under
        // the H5 domain from the version answer.
        assertEquals(2, links.length);
        links[1].onClick(content);
        PureWebViewActivity page = follow(PureWebViewActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(server.url() + "h5/Privacy/Protocol", page.getIntent().getStringExtra("url"));
    }
}
