/*
 * Tests the settings screen of the user logged in before each test: showing the profile, and
 * changing the nickname, avatar, WeChat, phone and password. It also covers logging out and the
 * legal pages. Each change goes through the app's screens. backendInfo then asks Fans/info
 * directly with the app's stored session, to check what the backend now holds, not only what the
 * screen shows. smsFor waits for the backend to record an SMS code of a given type for a phone.
 */
package com.mivavia.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivavia.AppTestBase;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.lovediscount.wxapi.WXEntryActivity;
import com.mivavia.ui.dialog.CommonDialog;
import com.mivavia.ui.main.MainActivity;
import com.mivavia.ui.user.EditNickActivity;
import com.mivavia.ui.user.LoginActivity;
import com.mivavia.ui.user.PhoneForSmsActivity;
import com.mivavia.ui.user.SMSCodeActivity;
import com.mivavia.ui.user.SetPasswordActivity;
import com.mivavia.ui.user.SettingsActivity;
import com.mivavia.ui.web.PureWebViewActivity;
import com.mivavia.ui.widget.PayPwdEditText;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.AppStatusManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The settings screen of a logged-in user (13800000001, 张三). */
public class SettingsTest extends AppTestBase {

    @Before
    public void loggedIn() {
        AppStatusManager.getInstance().setAppStatus(1);
        login("13800000001");
    }

    /** The settings screen once Fans/info has answered (the stored user has no phone, so the masked one comes from it). */
    private SettingsActivity settings() {
        // The stored mobile is cleared, so the masked phone can only appear once Fans/info has
        // answered; waiting for it means the page has loaded.
        MyApplication.getInstance().getUserInfo().setMobile(null);
        SettingsActivity page = start(SettingsActivity.class, null);
        settle(() -> "138****0001".equals(text(page, R.id.txt_phone)));
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Fans/info as the backend now holds it, asked with the app's session. */
    private JsonObject backendInfo() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "Fans/info").openConnection();
        // Uses the same Authorization value the app sends, so the answer is for the logged-in
        // user.
        c.setRequestProperty("Authorization", AppSharedPreferences.getUserString("session", ""));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private String smsFor(String phone, int type) {
        // The type selects which recorded code to read. The password flow here uses 1 and the
        // phone change uses 2.
        settle(() -> server.smsCode(phone, type) != null);
        return server.smsCode(phone, type);
    }

    @Test
    public void profileShownAndNicknameChanged() throws Exception {
        SettingsActivity page = settings();
        assertEquals("张三", text(page, R.id.txt_nickname));
        // With WeChat bound, the WeChat status row shows the user's WeChat name, which is also 张三.
        assertEquals("张三", text(page, R.id.txt_wechat_status));
        click(page.findViewById(R.id.change_nickname));
        EditNickActivity edit = follow(EditNickActivity.class);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_name)).setText("三哥");
        click(edit.findViewById(R.id.txt_right_1));
        // Saving the nickname finishes the edit screen only after the request has answered, so the
        // backend is read after that.
        settle(edit::isFinishing);
        assertEquals("三哥", backendInfo().get("nickName").getAsString());
    }

    @Test
    public void avatarPickedUploadedAndSaved() throws Exception {
        // Granted up front so the avatar tap goes straight to the picker instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity page = settings();
        click(page.findViewById(R.id.img_avatar));
        // The tap starts a content picker for a result; the test answers it with a file it writes
        // itself.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        String[] avatar = new String[1];
        settle(() -> {
            try {
                avatar[0] = backendInfo().get("avatar").getAsString();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Polls until the uploaded avatar URL, served by the backend under the user's id 1001,
            // is stored in the profile.
            return avatar[0].startsWith(server.url() + "oss/avatar/1001");
        });
        HttpURLConnection c = (HttpURLConnection) new URL(avatar[0]).openConnection();
        assertEquals(200, c.getResponseCode());
        // Five bytes were written, so a length of 5 shows that the file's own bytes were uploaded.
        assertEquals(5, c.getContentLength());
    }

    @Test
    public void weChatChangedAfterConfirm() throws Exception {
        SettingsActivity page = settings();
        click(page.findViewById(R.id.change_wechat));
        Dialog confirm = latestDialog();
        // Changing WeChat asks for confirmation first, in a CommonDialog.
        assertTrue(confirm instanceof CommonDialog);
        click(confirm.findViewById(R.id.sure));
        // no WeChat client here: the app says so, and the test delivers the SendAuth.Resp WeChat would send
        assertTrue(ShadowToast.showedToast("您还未安装微信客户端！"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxnew1001";
        // SettingsActivity.TAG as the state routes the response to the settings screen's WeChat
        // change.
        resp.state = SettingsActivity.TAG;
        start(WXEntryActivity.class, null).onResp(resp);
        settle(() -> "微信用户wxnew1001".equals(text(page, R.id.txt_wechat_status)));
        assertEquals("微信用户wxnew1001", backendInfo().get("weChatName").getAsString());
    }

    @Test
    public void phoneChangedWithCodesToBothNumbers() throws Exception {
        SettingsActivity page = settings();
        click(page.findViewById(R.id.lin_change_phone));
        SMSCodeActivity old = follow(SMSCodeActivity.class);
        assertEquals("13800000001", text(old, R.id.txt_phone));
        // The retry button sends a code to the old number; the user must confirm it before
        // choosing a new one.
        click(old.findViewById(R.id.btn_retry));
        ((EditText) old.findViewById(R.id.edt_code)).setText(smsFor("13800000001", 2));
        click(old.findViewById(R.id.btn_next));

        PhoneForSmsActivity phone = follow(PhoneForSmsActivity.class);
        ((EditText) phone.findViewById(R.id.edt_phone)).setText("13900000001");
        click(phone.findViewById(R.id.btn_next));
        SMSCodeActivity neu = follow(SMSCodeActivity.class);
        // The new number goes through the captcha before its code is sent.
        click(latestDialog().findViewById(R.id.dxVCodeView));
        ((EditText) neu.findViewById(R.id.edt_code)).setText(smsFor("13900000001", 2));
        assertEquals("确认绑定", text(neu, R.id.btn_login));
        click(neu.findViewById(R.id.btn_login));
        follow(SettingsActivity.class);
        // Finding nothing after the followed SettingsActivity shows the app started settings only
        // once.
        assertNull("settings opened once", nextStarted());
        assertEquals("13900000001", backendInfo().get("mobile").getAsString());
        // The app's stored user is updated as well as the backend.
        assertEquals("13900000001", MyApplication.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void passwordChangedFromSettingsWithSmsCodeInTwoSteps() {
        click(start(SettingsActivity.class, null).findViewById(R.id.lin_change_password));
        SetPasswordActivity oldStep = follow(SetPasswordActivity.class);
        assertEquals("请输入旧密码", text(oldStep, R.id.txt_info));
        // Forget skips the old password and confirms with an SMS code instead.
        click(oldStep.findViewById(R.id.btn_forget));
        SMSCodeActivity sms = follow(SMSCodeActivity.class);
        ((EditText) sms.findViewById(R.id.edt_code)).setText(smsFor("13800000001", 1));
        click(sms.findViewById(R.id.btn_next));

        SetPasswordActivity first = follow(SetPasswordActivity.class);
        assertEquals("请输入新密码", text(first, R.id.txt_info));
        ((PayPwdEditText) first.findViewById(R.id.edt_pass)).getEditText().setText("654321");
        // Entering all six digits moves on by itself, with no button, so settling lets the second
        // step start.
        settle();
        SetPasswordActivity second = follow(SetPasswordActivity.class);
        assertEquals("请确认输入新密码", text(second, R.id.txt_info));
        ((PayPwdEditText) second.findViewById(R.id.edt_pass)).getEditText().setText("654321");
        assertTrue(second.findViewById(R.id.btn_next).isEnabled());
        click(second.findViewById(R.id.btn_next));
        settle(() -> ShadowToast.showedToast("设置成功"));
        follow(MainActivity.class);
    }

    @Test
    public void passwordMismatchAsksAgain() {
        // Starts right at the confirm step with 111111 as the first entry, so typing 222222 gives
        // a mismatch.
        SetPasswordActivity second = start(SetPasswordActivity.class, new Intent()
                .putExtra(SetPasswordActivity.STEP, SetPasswordActivity.STEP_INPUT_NEW_2).putExtra(SetPasswordActivity.NEW_PWD_1, "111111"));
        ((PayPwdEditText) second.findViewById(R.id.edt_pass)).getEditText().setText("222222");
        click(second.findViewById(R.id.btn_next));
        Dialog dialog = latestDialog();
        assertEquals("两次密码输入不一致，请重新输入", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        click(dialog.findViewById(R.id.confirm_button));
        // Confirming the mismatch dialog closes this step, so the user enters the password again
        // from the previous step.
        assertTrue(second.isFinishing());
    }

    @Test
    public void logoutClearsUserAndOpensLogin() {
        SettingsActivity page = settings();
        click(page.findViewById(R.id.btn_logout));
        click(latestDialog().findViewById(R.id.confirm_button));
        assertFalse(MyApplication.getInstance().isLogin());
        // The stored user info is cleared from the user store, not only from memory.
        assertEquals("", AppSharedPreferences.getUserString("user_info", ""));
        follow(LoginActivity.class);
    }

    @Test
    public void legalPagesFromSettings() {
        SettingsActivity page = settings();
        click(page.findViewById(R.id.lin_agreement));
        PureWebViewActivity web = follow(PureWebViewActivity.class);
        assertEquals("用户协议", text(web, R.id.txt_title));
        // Clicked on the settings page, which is still open under the first web page.
        click(page.findViewById(R.id.lin_privacy));
        assertEquals("隐私政策", text(follow(PureWebViewActivity.class), R.id.txt_title));
    }
}
