/*
 * Routes the settings screen's request for camera and storage permissions. getSD runs at once when
 * all three are already held. Otherwise the system is asked, and the answer returns through
 * onRequestPermissionsResult.
 */
package com.mivavia.ui.user;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SettingsActivityPermissionsDispatcher {
    /**
     * Request code 7 ties the system callback to this permission group.
     */
    private static final int REQUEST_GETSD = 7;

    private static final String[] PERMISSION_GETSD = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private SettingsActivityPermissionsDispatcher() {
    }

    static void getSDWithPermissionCheck(SettingsActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETSD)) {
            target.getSD();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETSD, REQUEST_GETSD);
        }
    }

    static void onRequestPermissionsResult(SettingsActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETSD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getSD();
                } else {
                    // When not all permissions were granted and no rationale would be shown, the
                    // denial is treated as never-ask-again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETSD)) {
                        target.askNoMoreSD();
                    } else {
                        target.refuseSD();
                    }
                }
                break;
            default:
                break;
        }
    }
}
