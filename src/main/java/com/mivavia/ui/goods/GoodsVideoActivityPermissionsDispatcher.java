/*
 * Runs getSD behind a storage-permission check. With both permissions held it calls getSD
 * directly; otherwise it requests them under REQUEST_GETSD and routes the result to getSD,
 * askNoMoreSD or refuseSD.
 */
package com.mivavia.ui.goods;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class GoodsVideoActivityPermissionsDispatcher {

    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_GETSD = 3;

    private static final String[] PERMISSION_GETSD = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private GoodsVideoActivityPermissionsDispatcher() {
    }

    static void getSDWithPermissionCheck(GoodsVideoActivity target) {
        // 判断是否有权限(位于: PermissionUtils.java)
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETSD)) {
            target.getSD();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETSD, REQUEST_GETSD);
        }
    }

    static void onRequestPermissionsResult(GoodsVideoActivity target, int requestCode, int[] grantResults) {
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
