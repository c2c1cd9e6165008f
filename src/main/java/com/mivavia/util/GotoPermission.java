/*
 * Opens the system app-details settings page for this app and starts it for a result, so the
 * caller receives REQUEST_CODE in onActivityResult.
 */
package com.mivavia.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * 权限被永久拒绝后，打开本应用的系统设置页让用户手动授权；返回时以 REQUEST_CODE 回到调用方的 onActivityResult。
 */
public class GotoPermission {

    public static final int REQUEST_CODE = 1;

    private final Activity activity;
    private final Fragment fragment;

    /** activity 与 fragment 传其一，另一个为 null */
    public GotoPermission(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void gotoPermission() {
        // The package name comes from the activity when one was given, otherwise from the
        // fragment's host; requireActivity throws IllegalStateException if the fragment is not
        // attached.
        Activity host = activity != null ? activity : fragment.requireActivity();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", host.getPackageName(), null));
        // Starting through the fragment, when there is one, sends the result to the fragment's
        // onActivityResult instead of the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
