package com.mivavia.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivavia.AppTestBase;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.PermisionActivity;
import com.mivavia.ui.dialog.UpAppDialog;
import com.mivavia.ui.user.RealNameAuthActivity;
import com.mivavia.ui.user.SettingsActivity;
import com.mivavia.util.AppStatusManager;
import com.mivavia.util.AppUtils;
import com.mivavia.util.FileUtil;
import com.alipay.sdk.app.H5OpenAuthActivity;
import com.alipay.sdk.app.OpenAuthTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The real-name check through Alipay and the update from the settings screen. */
public class UpdateAuthTest extends AppTestBase {

    @Before
    public void loggedIn() {
        AppStatusManager.getInstance().setAppStatus(1);
        login("13800000001");
    }

    @After
    public void resetVersion() {
        stubserver.Server.setLatestVersion("1.0.0", 1);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false); // static in the shadow
    }

    /**
     * No Alipay app here. The served OpenAuthTask first answers 5000 (its 3-second guard compares with the time since
     * boot, which Robolectric starts near 0) and the page toasts it; later it opens its own H5 landing page
     * (H5OpenAuthActivity, as the app asks with its fallback flag), which only leads to installing Alipay and calls back
     * nothing, so the 9000 answer with an auth_code never comes here and the page stays open.
     */
    @Test
    public void realNameAuthWithoutAlipay() {
        RealNameAuthActivity page = start(RealNameAuthActivity.class, null);
        click(page.findViewById(R.id.auth));
        settle(() -> ShadowToast.showedToast("3s内快速发起了多次授权调用,稍后重试即可。"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                Math.max(0, OpenAuthTask.f + 3001 - SystemClock.elapsedRealtime())));
        click(page.findViewById(R.id.auth));
        Intent h5 = nextStarted();
        assertEquals(H5OpenAuthActivity.class.getName(), h5.getComponent().getClassName());
        assertTrue(h5.getStringExtra("url").startsWith("https://render.alipay.com/p/s/i?scheme="));
        assertFalse(page.isFinishing());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() {
        stubserver.Server.setLatestVersion("1.1.0", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity page = start(SettingsActivity.class, null);
        click(page.findViewById(R.id.version_layout));
        settle(() -> ShadowDialog.getLatestDialog() instanceof UpAppDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.describe)).getText().toString().contains("修复已知问题"));
        click(dialog.findViewById(R.id.btn_up));
        settle(() -> !dialog.isShowing());
        ProgressBar bar = dialog.findViewById(R.id.progressBar);
        assertEquals(bar.getMax(), bar.getProgress());
        // the install step: Android 8+ asks for the install permission first, then views the saved apk
        PermisionActivity permission = follow(PermisionActivity.class);
        permission.onRequestPermissionsResult(PermisionActivity.INSTALL_PACKAGES_REQUESTCODE,
                new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(FileUtil.PATH_FILE, "aixh1.1.0.apk");
        assertEquals("stand-in file lovediscount-1.1.0.apk".length(), apk.length());
    }

    @Test
    public void installRunsOnceAllowedInSettings() {
        SettingsActivity page = start(SettingsActivity.class, null);
        AppUtils.checkPermission(page, "aixh1.1.0.apk", false); // as the finished download does
        PermisionActivity permission = follow(PermisionActivity.class);
        // Android answers a runtime request for this app-op permission with a denial
        permission.onRequestPermissionsResult(PermisionActivity.INSTALL_PACKAGES_REQUESTCODE,
                new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        click(latestDialog().findViewById(R.id.confirm_button)); // 去设置
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(page.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(permission).receiveResult(settings, Activity.RESULT_CANCELED, null); // the settings page sets no result
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        assertTrue(permission.isFinishing());
    }

    @Test
    public void sameVersionIsLatest() {
        SettingsActivity page = start(SettingsActivity.class, null);
        click(page.findViewById(R.id.version_layout));
        settle(() -> ShadowToast.showedToast("您所使用的已是最新版本"));
        stubserver.Server.setLatestVersion("0.9.0", 0);
        click(page.findViewById(R.id.version_layout));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpAppDialog);
    }
}
