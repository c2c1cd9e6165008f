/*
 * App-level helpers: reading and comparing version names, checking whether a package is installed,
 * converting a commission into gold coins, and installing a downloaded update. An install starts
 * at checkPermission, which on Android 8.0 and later may go through PermisionActivity and a static
 * callback before installApk opens the system installer.
 */
package com.mivavia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.mivavia.lovediscount.MyApplication;
import com.mivavia.ui.PermisionActivity;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class AppUtils {

    /** 10000 金币 = 1 元 */
    private static final BigDecimal GOLD_PER_YUAN = new BigDecimal("10000");

    /**
     * Android 8.0 安装未知来源应用权限获得后回调
     */
    public interface AndroidOInstallPermissionListener {
        void permissionSuccess();
    }

    public static String getVersionName() {
        MyApplication app = MyApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name comes back when the package manager cannot find this app's own
            // package.
            return "";
        }
    }

    /**
     * Compares dotted version names part by part as numbers, so 1.10.0 is newer than 1.9.0. Each
     * part counts by its leading digits, and a missing part counts as 0.
     */
    public static int compareVersion(String v1, String v2) {
        // split takes a regex, hence the escaped dot.
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Removing everything from the first non-digit keeps only leading digits, so "3-beta"
            // becomes "3", and a part without leading digits counts as 0. As a result "2.3-beta"
            // and "2.3.0" compare equal.
            String x = i < a.length ? a[i].replaceAll("\\D.*", "") : "";
            String y = i < b.length ? b[i].replaceAll("\\D.*", "") : "";
            // Long.compare gives -1, 0 or 1, so callers get only the sign; the first unequal part
            // decides.
            int cmp = Long.compare(x.isEmpty() ? 0 : Long.parseLong(x), y.isEmpty() ? 0 : Long.parseLong(y));
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 佣金（元）按当前用户等级的奖励比例（Marco.cashs，百分比）折算成的金币数
     */
    public static String getRealGolden(String promotion) {
        if (TextUtils.isEmpty(promotion)) return "0";
        // The user level is clamped into the cashs index range, so a level above the last index
        // uses the last rate and a negative level uses the first.
        int level = Math.max(0, Math.min(MyApplication.getInstance().getUserInfo().getLevel(), Marco.cashs.length - 1));
        try {
            // Commission times the percentage rate times 10000 coins per yuan, divided by 100 and
            // rounded down. For example, "1.23" at level 0 (rate 20) gives 1.23*20*10000/100 =
            // 2460 coins; a non-numeric string gives "0".
            return new BigDecimal(promotion.trim()).multiply(Marco.cashs[level]).multiply(GOLD_PER_YUAN)
                    .divide(new BigDecimal("100"), 0, RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * 安装下载到 FileUtil.PATH_FILE 的安装包；Android 8.0 起先经 PermisionActivity 取得安装权限。
     * 强制更新时关闭所有页面，不再使用旧版本。
     */
    public static void checkPermission(final Activity activity, final String apkName, final boolean forcedUpdate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            // The listener is kept in a static field of PermisionActivity and captures this
            // activity; installation happens only once permissionSuccess is called on it.
            PermisionActivity.sListener = new AndroidOInstallPermissionListener() {
                @Override
                public void permissionSuccess() {
                    installApk(activity, apkName, forcedUpdate);
                }
            };
            activity.startActivity(new Intent(activity, PermisionActivity.class));
        } else {
            installApk(activity, apkName, forcedUpdate);
        }
    }

    private static void installApk(Activity activity, String apkName, boolean forcedUpdate) {
        File apk = new File(FileUtil.PATH_FILE, apkName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, FileUtil.AUTHORITY, apk) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
        if (forcedUpdate) {
            // Runs right after the installer is started and closes every page, so the old version
            // cannot keep being used.
            MyApplication.getInstance().finishAllActivities();
        }
    }
}
