package com.mivavia.ui.web;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs getSD only with both storage permissions, otherwise requests them. Request code 1 ties
 * the answer back to getSD; a denial goes to refuseSD, or to askNoMoreSD when the user chose not to
 * be asked again.
 */
final class CommonWebActivityPermissionsDispatcher {

    private static final int REQUEST_GETSD = 1;

    private static final String[] PERMISSION_GETSD = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private CommonWebActivityPermissionsDispatcher() {
    }

    static void getSDWithPermissionCheck(CommonWebActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETSD)) {
            target.getSD();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETSD, REQUEST_GETSD);
        }
    }

    static void onRequestPermissionsResult(CommonWebActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETSD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getSD();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETSD)) {
                    target.askNoMoreSD();
                } else {
                    target.refuseSD();
                }
                break;
            default:
                break;
        }
    }
}
