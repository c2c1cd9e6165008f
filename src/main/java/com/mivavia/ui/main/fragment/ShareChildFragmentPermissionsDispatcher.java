package com.mivavia.ui.main.fragment;

import permissions.dispatcher.PermissionUtils;

final class ShareChildFragmentPermissionsDispatcher {
  private ShareChildFragmentPermissionsDispatcher() {
  }

  private static final int REQUEST_GETSD = 8;

  private static final String[] PERMISSION_GETSD = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Calls getSd at once when both storage permissions are held. Otherwise it requests them with
   * code 8, and the fragment must pass the answer to onRequestPermissionsResult.
   */
  static void getSdWithPermissionCheck(ShareChildFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETSD)) {
      target.getSd();
    } else {
      target.requestPermissions(PERMISSION_GETSD, REQUEST_GETSD);
    }
  }

  static void onRequestPermissionsResult(ShareChildFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETSD:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getSd();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETSD)) {
          // A denial with no rationale to show means the user chose not to be asked again.
          target.neverAskSd();
        } else {
          target.refuseSd();
        }
        break;
      default:
        break;
    }
  }
}
