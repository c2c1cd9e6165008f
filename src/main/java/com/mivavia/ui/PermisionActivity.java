/*
 * Asks for permission to install packages on Android 8.0 and later, reports success through the
 * static sListener, then closes. onCreate finishes at once if the permission is already held
 * (notifying the listener) or if the device is older (without notifying). Otherwise it requests
 * the permission, and a denial shows a one-button dialog that opens the system unknown-sources
 * page for this package. onActivityResult checks again on return and shows the dialog again until
 * the permission is allowed. onDestroy clears the listener, so a caller must set it before each
 * launch.
 */
package com.mivavia.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.dialog.DialogUtil;
import com.mivavia.ui.util.SystemStatusManager;
import com.mivavia.util.AppUtils;

/**
 * 权限请求页
 */
public class PermisionActivity extends Activity {

    /**
     * The runtime permission request and the settings screen both use this one request code, so
     * both result callbacks match on the value 1.
     */
    public static final int INSTALL_PACKAGES_REQUESTCODE = 1;
    /**
     * Static callback that outlives any single instance; it is null-checked before each use, so
     * the page also works when no caller set it.
     */
    public static AppUtils.AndroidOInstallPermissionListener sListener;

    public SystemStatusManager systemStatusManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permision);
        systemStatusManager = new SystemStatusManager(this);
        systemStatusManager.setTranslucentStatus(R.color.translucent, 1);
        //适配安卓8.0安装需要手动添加允许安装应用权限问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // canRequestPackageInstalls exists only from API 26, which the version check above
            // guarantees.
            if (getPackageManager().canRequestPackageInstalls()) {
                if (sListener != null) {
                    sListener.permissionSuccess();
                }
                finish();
            } else {
                // The outcome comes back in onRequestPermissionsResult under the same request
                // code.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);
            }
        } else {
            // Below 8.0 the page closes straight away and sListener is not called.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            // An empty grantResults array, as from an interrupted request, counts as a denial and
            // shows the settings dialog.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (sListener != null) {
                    sListener.permissionSuccess();
                }
                finish();

            } else {
                //权限被拒绝
                showDialog();

            }
        }
    }

    private void showDialog() {
        // The dialog has a single button that leads to settings; its handler needs API 26, which
        // holds because this path only follows the 8.0+ branch of onCreate.
        DialogUtil.showOneBtnDialog(this, "", "为了正常升级爱小惠APP，请点击设置按钮，允许安装未知来源应用，本功能只限用于爱小惠APP版本升级", "去设置", new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                startInstallPermissionSettingActivity();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The "package:" URI opens the settings screen at this app's own switch rather than the
        // full app list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        // Started for a result with the shared request code so that onActivityResult checks the
        // permission again on return.
        startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an allowed install setting counts as granted; otherwise, including backing out,
        // the dialog shows again, so the page stays until the user allows it.
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            if (sListener != null) {
                sListener.permissionSuccess();
            }
            finish();
        } else {
            //权限通过失败
            showDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static here drops the reference to the caller's listener once the page is
        // gone.
        sListener = null;
    }
}
