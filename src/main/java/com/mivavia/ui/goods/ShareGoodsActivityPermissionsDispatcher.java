/*
 * Guards getSD behind the two external-storage permissions. getSDWithPermissionCheck calls it at
 * once when both are held and otherwise requests them under REQUEST_GETSD.
 * onRequestPermissionsResult then routes the user's answer back to the activity.
 */
package com.mivavia.ui.goods;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ShareGoodsActivityPermissionsDispatcher {
    private static final int REQUEST_GETSD = 9;
    private static final String[] PERMISSION_GETSD = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ShareGoodsActivityPermissionsDispatcher() {
    }

    static void getSDWithPermissionCheck(ShareGoodsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_GETSD)) {
            activity.getSD();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSION_GETSD, REQUEST_GETSD);
        }
    }


    static void onRequestPermissionsResult(ShareGoodsActivity activity, int requestCode, int[] grantResults) {
        // Other request codes are ignored. If every permission was granted, getSD runs. If one was
        // denied and the system will no longer show a rationale, askNoMoreSD runs; otherwise
        // refuseSD runs.
        if (requestCode == REQUEST_GETSD)
            if (PermissionUtils.verifyPermissions(grantResults))
                activity.getSD();
            else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_GETSD))
                activity.askNoMoreSD();
            else
                activity.refuseSD();
    }
}
