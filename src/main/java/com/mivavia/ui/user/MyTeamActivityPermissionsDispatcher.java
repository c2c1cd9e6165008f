/*
 * Runs MyTeamActivity.callPhone only when CALL_PHONE is held. If the permission is already
 * granted, the call happens at once. Otherwise it is requested with code 5, and the result handler
 * calls callPhone only if that request was granted.
 */
package com.mivavia.ui.user;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MyTeamActivityPermissionsDispatcher {
  private static final int REQUEST_CALLPHONE = 5;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private MyTeamActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(MyTeamActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void onRequestPermissionsResult(MyTeamActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      // A denied result or any other request code leads to nothing.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callPhone();
      }
      break;
      default:
      break;
    }
  }
}
