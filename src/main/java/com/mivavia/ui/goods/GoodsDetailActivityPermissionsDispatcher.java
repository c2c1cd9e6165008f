package com.mivavia.ui.goods;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs getSd only with both storage permissions, otherwise requests them. Request code 0 ties
 * the answer back to getSd; a denial goes to getSDRefused, or to getSDAskNoMore when the user
 * chose not to be asked again.
 */
final class GoodsDetailActivityPermissionsDispatcher {

    private static final int REQUEST_GETSD = 0;

    private static final String[] PERMISSION_GETSD = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private GoodsDetailActivityPermissionsDispatcher() {
    }

    static void getSdWithPermissionCheck(GoodsDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETSD)) {
            target.getSd();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETSD, REQUEST_GETSD);
        }
    }

    static void onRequestPermissionsResult(GoodsDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETSD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getSd();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETSD)) {
                    target.getSDAskNoMore();
                } else {
                    target.getSDRefused();
                }
                break;
            default:
                break;
        }
    }
}
