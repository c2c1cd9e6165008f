/*
 * Gates PhotoBrowserActivity.getSd behind the storage read and write permissions.
 * getSdWithPermissionCheck runs it at once when both permissions are held, and otherwise requests
 * them under request code 6. onRequestPermissionsResult runs it only when that same code comes
 * back with every result granted.
 */
package com.mivavia.ui.main;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PhotoBrowserActivityPermissionsDispatcher {

    private static final int REQUEST_GETSD = 6;

    private static final String[] PERMISSION_GETSD = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PhotoBrowserActivityPermissionsDispatcher() {
    }

    static void getSdWithPermissionCheck(PhotoBrowserActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETSD)) {
            target.getSd();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETSD, REQUEST_GETSD);
        }
    }

    static void onRequestPermissionsResult(PhotoBrowserActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETSD :
                // A denial, or any other request code, ends with no call to getSd and no message
                // shown.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getSd();
                }
                break;
            default :
                break;
        }
    }
}
