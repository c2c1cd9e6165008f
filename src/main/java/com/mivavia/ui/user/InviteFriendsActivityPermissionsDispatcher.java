/*
 * Runs getSD on InviteFriendsActivity only when both storage permissions are held, requesting them
 * first otherwise. The answer returns through onRequestPermissionsResult, matched by
 * REQUEST_GETSD, which calls getSD on a full grant and otherwise askNoMoreSD or refuseSD.
 */
package com.mivavia.ui.user;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class InviteFriendsActivityPermissionsDispatcher {
  private static final int REQUEST_GETSD = 4;

  private static final String[] PERMISSION_GETSD = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private InviteFriendsActivityPermissionsDispatcher() {
  }

  static void getSDWithPermissionCheck(InviteFriendsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETSD)) {
      target.getSD();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETSD, REQUEST_GETSD);
    }
  }

  static void onRequestPermissionsResult(InviteFriendsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETSD:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getSD();
        } else {
          // No rationale after a denial means the user chose not to be asked again, so askNoMoreSD
          // runs rather than refuseSD.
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
