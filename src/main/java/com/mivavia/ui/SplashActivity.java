/*
 * Startup screen that loads the server's latest version and configuration, stores it in Marco
 * statics and preferences, and then routes the user onward. onCreate registers on the Otto bus.
 * initView restores cached domains and either shows a debug environment picker or calls
 * HttpRequestUtil.checkVersion directly. The reply arrives as GetLastVersionEvent. After a
 * one-time privacy consent, a logged-in user gets a token refresh, answered by a
 * GetRefreshTokenEvent tagged "SplashActivity". startJump then uses the isJumpLogin field to open
 * the guide, login or main screen. A failed version check offers retry or exit.
 */
package com.mivavia.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mivavia.bus.AndroidBus;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.system.GetLastVersionEvent;
import com.mivavia.event.user.GetRefreshTokenEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.system.GetLastVersionResponse;
import com.mivavia.ui.dialog.DialogUtil;
import com.mivavia.ui.dialog.PrivacyDialog;
import com.mivavia.ui.util.AppJumpUtil;
import com.mivavia.ui.util.SystemStatusManager;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.AppStatusManager;
import com.mivavia.util.AppUtils;
import com.mivavia.util.Marco;
import com.mivavia.util.MyLog;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;

public class SplashActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";

    protected AndroidBus mBus;

    protected AppJumpUtil mAppJumpUtil;

    /**
     * The Android section of the last version reply, also stored as JSON under "androidBean".
     */
    private GetLastVersionResponse.AndroidBean bean;

    public SystemStatusManager systemStatusManager;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mBus = BusProvider.getInstance();
        mBus.register(this);
        systemStatusManager = new SystemStatusManager(this);
        systemStatusManager.setTranslucentStatus(R.color.translucent, 1);
        initView();
    }

    public void initView() {
        mAppJumpUtil = new AppJumpUtil(this);
        // Cached domains are restored before any request, so Marco keeps the last server-supplied
        // values, or its own defaults, if the request fails or returns blanks.
        Marco.API_SHARE = AppSharedPreferences.getString("API_SHARE", Marco.API_SHARE);
        Marco.API_H5_SHOP = AppSharedPreferences.getString("API_H5_SHOP", Marco.API_H5_SHOP);
        // Debug builds go through the environment picker first; release builds check the version
        // at once.
        if (MyLog.isDebug) {
            checkEnvironment();
        } else {
            HttpRequestUtil.checkVersion();
        }
    }

    private void checkEnvironment() {
        final String[] ss = {"开发环境", "生产环境"};
        // The stored index selects an entry of ss; 0, the first entry, is the default when nothing
        // was saved.
        final int index = AppSharedPreferences.getInt("environment", 0);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("切换运行环境")
                .setSingleChoiceItems(ss, index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Picking a different environment wipes both general and user preferences,
                        // saves the new index and forces an exit so the next launch starts clean.
                        // Example: stored 0, user picks 1, preferences are cleared, 1 is saved and
                        // the exit dialog appears. Re-picking the current entry applies its URL
                        // and continues with the version check.
                        if (index != which) {
                            AppSharedPreferences.clearAll();
                            AppSharedPreferences.clearAllUser();
                            AppSharedPreferences.save("environment", which);
                            DialogUtil.showOneBtnDialog(SplashActivity.this, "退出程序", "切换环境后，请退出程序后重新打开", "确定退出", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    System.exit(0);
                                }
                            });
                        } else {
                            Marco.setRequestURL(which);
                            HttpRequestUtil.checkVersion();
                        }
                    }
                }).create();
        // Not cancelable, so the only way past the picker is choosing an entry.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (mBus != null) {
            mBus.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back ends the whole process, not just this screen.
        System.exit(0);
    }

    @Subscribe
    public void onGetLastVersionEvent(GetLastVersionEvent event) {
        if (event.isSuccess()) {
            // Marco.cashs is overwritten only when exactly four ratios arrive; any other count
            // keeps the previous values.
            if (event.getResponse().getBountyRatio() != null && event.getResponse().getBountyRatio().size() == 4) {
                for (int i = 0; i < event.getResponse().getBountyRatio().size(); i++) {
                    Marco.cashs[i] = new BigDecimal(event.getResponse().getBountyRatio().get(i).getBountyRatio());
                }
            }

            Marco.TBSHARETYPE = event.getResponse().getTbShareType();

            // The same rule applies to each order URL: a non-empty server value wins and is
            // cached. An empty one falls back to the cached value, or else to Marco's current
            // value.
            if (!TextUtils.isEmpty(event.getResponse().getThirdPartyOrder().getReceiptUrlTaobao())) {
                Marco.ORDER_TB = event.getResponse().getThirdPartyOrder().getReceiptUrlTaobao();
                AppSharedPreferences.save("ORDER_TB", event.getResponse().getThirdPartyOrder().getReceiptUrlTaobao());
            } else {
                Marco.ORDER_TB = AppSharedPreferences.getString("ORDER_TB", Marco.ORDER_TB);
            }
            if (!TextUtils.isEmpty(event.getResponse().getThirdPartyOrder().getReceiptUrlJingdong())) {
                Marco.ORDER_JD = event.getResponse().getThirdPartyOrder().getReceiptUrlJingdong();
                AppSharedPreferences.save("ORDER_JD", event.getResponse().getThirdPartyOrder().getReceiptUrlJingdong());
            } else {
                Marco.ORDER_JD = AppSharedPreferences.getString("ORDER_JD", Marco.ORDER_JD);
            }
            if (!TextUtils.isEmpty(event.getResponse().getThirdPartyOrder().getReceiptUrlPdd())) {
                Marco.ORDER_PDD = event.getResponse().getThirdPartyOrder().getReceiptUrlPdd();
                AppSharedPreferences.save("ORDER_PDD", event.getResponse().getThirdPartyOrder().getReceiptUrlPdd());
            } else {
                Marco.ORDER_PDD = AppSharedPreferences.getString("ORDER_PDD", Marco.ORDER_PDD);
            }

            bean = event.getResponse().getAndroid();
            AppSharedPreferences.save("androidBean", new Gson().toJson(bean));
            // Null or whitespace-only domains count as missing and use the same cache fallback as
            // the order URLs.
            if (bean.getShareDomain() == null || bean.getShareDomain().trim().equals("")) {
                Marco.API_SHARE = AppSharedPreferences.getString("API_SHARE", Marco.API_SHARE);
            } else {
                Marco.API_SHARE = bean.getShareDomain();
                AppSharedPreferences.save("API_SHARE", bean.getShareDomain());
            }
            if (bean.getH5Domain() == null || bean.getH5Domain().trim().equals("")) {
                Marco.API_H5_SHOP = AppSharedPreferences.getString("API_H5_SHOP", Marco.API_H5_SHOP);
            } else {
                Marco.API_H5_SHOP = bean.getH5Domain();
                AppSharedPreferences.save("API_H5_SHOP", bean.getH5Domain());
            }
            // "privacy" defaults to true, so the consent dialog appears on every start until the
            // user agrees once and false is saved.
            if (AppSharedPreferences.getBoolean("privacy", true)) {
                final PrivacyDialog privacyDialog = new PrivacyDialog(this);
                privacyDialog.setOnBtnClick(new PrivacyDialog.BtnClick() {
                    @Override
                    public void disAgreeClick() {
                        // Declining closes only this screen; nothing is saved, so the dialog
                        // returns on the next start.
                        SplashActivity.this.finish();
                    }

                    @Override
                    public void agreeClick() {
                        privacyDialog.dismiss();
                        AppSharedPreferences.save("privacy", false);
                        if (MyApplication.getInstance().isLogin()) {
                            // Routing waits for the refresh reply in refreshToken, which picks
                            // login or main.
                            HttpRequestUtil.refreshToken(AppSharedPreferences.getUserString("refresh_token", ""), "SplashActivity");
                        } else {
                            isJumpLogin = true;
                            startJump();
                        }
                    }

                    @Override
                    public void gotoUserAgent() {
                        // Sets the same app status that startJump sets, here before opening the
                        // agreement web page.
                        AppStatusManager.getInstance().setAppStatus(1);
                        // Both agreement pages are built on Marco.API_H5_SHOP, so they follow
                        // whichever H5 domain was applied above.
                        mAppJumpUtil.gotopureWebView("用户注册协议", Marco.API_H5_SHOP + "Privacy/Index");
                    }

                    @Override
                    public void gotoPrivacy() {
                        AppStatusManager.getInstance().setAppStatus(1);
                        mAppJumpUtil.gotopureWebView("隐私政策", Marco.API_H5_SHOP + "Privacy/Protocol");
                    }
                });
                privacyDialog.show();
            } else {
                if (MyApplication.getInstance().isLogin()) {
                    HttpRequestUtil.refreshToken(AppSharedPreferences.getUserString("refresh_token", ""), "SplashActivity");
                } else {
                    isJumpLogin = true;
                    startJump();
                }
            }
        } else {
            showErrorDialog();
        }
    }

    /**
     * true sends the user to login, false to the main screen; it is always set just before
     * startJump runs.
     */
    private boolean isJumpLogin;

    @Subscribe
    public void refreshToken(GetRefreshTokenEvent event) {
        // Token refreshes from other screens share the bus, so only replies tagged for this screen
        // are handled.
        if (!event.getTag().equals("SplashActivity")) {
            return;
        }
        if (event.isSuccess()) {
            MyApplication.getInstance().setUserInfo(event.getResponse(), true);
            isJumpLogin = false;
            startJump();
        } else {
            // A failed refresh falls back to the login screen instead of blocking startup.
            isJumpLogin = true;
            startJump();
        }
    }

    private void showErrorDialog() {
        // One listener sends the version check again, and the other exits the process. Repeated
        // failures bring this dialog back through onGetLastVersionEvent.
        DialogUtil.showMessageDialog(this, "错误", "网络错误，是否重试？", "", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpRequestUtil.checkVersion();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
            }
        });
    }

    private void startJump() {
        AppStatusManager.getInstance().setAppStatus(1);
        // The flag is keyed by the current version name and defaults to true, so the guide appears
        // once per new version. SplashActivity1 saves false under the same key.
        if (AppSharedPreferences.getBoolean(AppUtils.getVersionName(), true)) {
            mAppJumpUtil.gotoSplash1(isJumpLogin);
        } else {
            if (isJumpLogin) {
                mAppJumpUtil.gotoLoginScreen();
            } else {
                mAppJumpUtil.gotoMain(1);
            }
        }
        // Finishing here keeps Back on the next screen from returning to the splash.
        finish();
    }
}
