/*
 * Tests the login and registration flows, each driven through the real screens against the backend
 * Server and its seeded users. enterPhone and passCaptcha cover the phone and SMS steps.
 * weChatAnswers plays the part of the WeChat client by handing WXEntryActivity a successful
 * SendAuth.Resp; its state names the screen that asked, and that screen carries on.
 * assertMainStarted waits for MainActivity to be started and for a logged-in user.
 */
package com.mivavia.account;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mivavia.AppTestBase;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.lovediscount.wxapi.WXEntryActivity;
import com.mivavia.ui.dialog.InvitePersonDialog;
import com.mivavia.ui.main.MainActivity;
import com.mivavia.ui.user.BindPhoneActivity;
import com.mivavia.ui.user.InviteCodeActivity;
import com.mivavia.ui.user.LoginActivity;
import com.mivavia.ui.user.PhoneForSmsActivity;
import com.mivavia.ui.user.SMSCodeActivity;
import com.mivavia.ui.web.PureWebViewActivity;
import com.mivavia.util.AppStatusManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login's legal links, phone login, WeChat login and registering with an invitation code. */
public class LoginTest extends AppTestBase {

    @Before
    public void started() {
        AppStatusManager.getInstance().setAppStatus(1); // as SplashActivity leaves it
    }

    /** Enters the phone on PhoneForSms and returns the screen it leads to. */
    private void enterPhone(String phone) {
        // Started without an intent; start gives it an empty one, so the screen runs with no
        // extras.
        PhoneForSmsActivity page = start(PhoneForSmsActivity.class, null);
        ((EditText) page.findViewById(R.id.edt_phone)).setText(phone);
        click(page.findViewById(R.id.btn_next));
    }

    /** Passes the captcha dialog SMSCodeActivity shows, waits for the backend's code and returns it. */
    private String passCaptcha(String phone) {
        Dialog captcha = latestDialog();
        // Clicking the captcha view passes it, and the SMS code (type 0) is sent only after that,
        // so the wait below holds until the backend has recorded the code.
        click(captcha.findViewById(R.id.dxVCodeView));
        settle(() -> server.smsCode(phone, 0) != null);
        return server.smsCode(phone, 0);
    }

    private void assertMainStarted() {
        Intent next = null;
        // Drains started intents for up to 100 settle rounds of about 600 ms each, throwing away
        // screens that come before MainActivity.
        for (int i = 0; i < 100 && (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())); i++) {
            settle();
            next = nextStarted();
        }
        assertNotNull("main page not started", next);
        assertTrue(MyApplication.getInstance().isLogin());
    }

    /** The WeChat client is missing here: the app says so, and the test hands WXEntryActivity the SendAuth.Resp WeChat would. */
    private void weChatAnswers(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        // Started with no intent, as the WeChat SDK's callback activity would be; it must finish
        // itself once it has handled the response.
        WXEntryActivity entry = start(WXEntryActivity.class, null);
        // The state is what the app set on its auth request, and it decides whether login,
        // registration or binding carries on.
        entry.onResp(resp);
        settle();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void phoneLogin() {
        enterPhone("13800000001");
        SMSCodeActivity sms = follow(SMSCodeActivity.class);
        String code = passCaptcha("13800000001");
        ((EditText) sms.findViewById(R.id.edt_code)).setText(code);
        // The login button is enabled only once a code is entered, so this checks that the six
        // digits were taken.
        assertTrue(sms.findViewById(R.id.btn_login).isEnabled());
        click(sms.findViewById(R.id.btn_login));
        assertMainStarted();
        // The nickname comes from the backend's seeded user for this phone, which shows that the
        // user info was stored from the login response.
        assertEquals("张三", MyApplication.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void wrongSmsCodeIsToastedAndKeepsTheUserOut() {
        enterPhone("13800000001");
        SMSCodeActivity sms = follow(SMSCodeActivity.class);
        String code = passCaptcha("13800000001");
        ((EditText) sms.findViewById(R.id.edt_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(sms.findViewById(R.id.btn_login));
        settle(() -> ShadowToast.showedToast("验证码错误"));
        // The app's general error toast would add "亲~" in front. It must not appear, because login
        // is sent with no_toast and only the screen's own message is shown.
        assertFalse("login is sent with no_toast: no second toast", ShadowToast.showedToast("亲~验证码错误"));
        assertFalse(MyApplication.getInstance().isLogin());
        // After a failed code the user stays on the SMS screen to try again.
        assertFalse(sms.isFinishing());
    }

    @Test
    public void badPhoneNumberIsRefused() {
        // A number starting with 2 fails the app's phone check, so it shows a toast and no SMS
        // screen is started.
        enterPhone("23800000001");
        assertTrue(ShadowToast.showedToast("请输入正确的手机号码"));
        Intent n = nextStarted(); assertNull(String.valueOf(n), n);
    }

    @Test
    public void weChatLoginOfRegisteredUser() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.wx_login));
        // The login tap still runs without a WeChat client, and the toast shows that the app
        // checked for one.
        assertTrue(ShadowToast.showedToast("您还未安装微信客户端！"));
        weChatAnswers("wx1001", "LoginActivity");
        assertMainStarted();
        assertEquals(1001, MyApplication.getInstance().getUserInfo().getFanId());
    }

    @Test
    public void unregisteredWeChatUserRegistersWithInvitationCode() {
        start(LoginActivity.class, null);
        // "wxnew" has no user on the backend, so login goes to the invitation code screen and
        // passes the WeChat code along in WECHAT_CODE.
        weChatAnswers("wxnew", "LoginActivity");
        InviteCodeActivity invite = follow(InviteCodeActivity.class);
        assertEquals("wxnew", invite.getIntent().getStringExtra(InviteCodeActivity.WECHAT_CODE));

        ((EditText) invite.findViewById(R.id.edt_code)).setText("ZS1001");
        click(invite.findViewById(R.id.btn_login));
        // The inviter lookup is asynchronous, so the test waits until the dialog is an
        // InvitePersonDialog instead of taking whatever dialog came last.
        settle(() -> ShadowDialog.getLatestDialog() instanceof InvitePersonDialog);
        Dialog inviter = latestDialog();
        assertEquals("张三", ((TextView) inviter.findViewById(R.id.name)).getText().toString());
        click(inviter.findViewById(R.id.sure));

        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        // The nickname shown is the WeChat name the backend gave for "wxnew", which shows that the
        // WeChat code was exchanged before the phone was bound.
        assertEquals("微信用户wxnew", ((TextView) bind.findViewById(R.id.txt_nickname)).getText().toString());
        ((EditText) bind.findViewById(R.id.edt_phone)).setText("13900000009");
        click(bind.findViewById(R.id.btn_next));
        SMSCodeActivity sms = follow(SMSCodeActivity.class);
        ((EditText) sms.findViewById(R.id.edt_code)).setText(passCaptcha("13900000009"));
        click(sms.findViewById(R.id.btn_login));
        assertMainStarted();
        assertEquals("13900000009", MyApplication.getInstance().getUserInfo().getMobile());
        // The new user ends up with both the phone from this screen and the WeChat name from the
        // earlier exchange.
        assertEquals("微信用户wxnew", MyApplication.getInstance().getUserInfo().getWeChatName());
    }

    @Test
    public void phoneUserWithoutWeChatBindsItWhileRegistering() {
        enterPhone("13800000003"); // registered by phone, no WeChat yet: sent to the invitation code
        InviteCodeActivity invite = follow(InviteCodeActivity.class);
        ((EditText) invite.findViewById(R.id.edt_code)).setText("LS1002");
        click(invite.findViewById(R.id.btn_login));
        settle(() -> ShadowDialog.getLatestDialog() instanceof InvitePersonDialog);
        click(latestDialog().findViewById(R.id.sure));
        SMSCodeActivity sms = follow(SMSCodeActivity.class);
        ((EditText) sms.findViewById(R.id.edt_code)).setText(passCaptcha("13800000003"));
        click(sms.findViewById(R.id.btn_login));
        // After the SMS code is accepted for this user, the app asks for WeChat next, and that
        // also hits the missing client.
        assertTrue(ShadowToast.showedToast("您还未安装微信客户端！"));
        // State "SMSCodeActivity" sends the response back to the registration flow instead of to a
        // fresh login.
        weChatAnswers("wx1003", "SMSCodeActivity");
        assertMainStarted();
        assertEquals(1003, MyApplication.getInstance().getUserInfo().getFanId());
        assertEquals("微信用户wx1003", MyApplication.getInstance().getUserInfo().getWeChatName());
    }

    @Test
    public void wrongInvitationCodeShowsNoInviter() {
        Intent intent = new Intent().putExtra(InviteCodeActivity.PHONE_NUMBER, "13900000009");
        // Started directly with a phone extra, as if the SMS step had already passed.
        InviteCodeActivity invite = start(InviteCodeActivity.class, intent);
        ((EditText) invite.findViewById(R.id.edt_code)).setText("NOPE00");
        click(invite.findViewById(R.id.btn_login));
        settle(() -> ShadowToast.showedToast("亲~邀请码不存在"));
        // A code the backend doesn't know gives a toast, and no inviter dialog appears.
        assertFalse(ShadowDialog.getLatestDialog() instanceof InvitePersonDialog);
    }

    @Test
    public void loginLegalLinks() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.btn_agreement));
        PureWebViewActivity page = follow(PureWebViewActivity.class);
        assertEquals("用户注册协议", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        // The registration agreement link loads a page whose URL ends with Privacy/Index.
        assertTrue(page.getIntent().getStringExtra("url").endsWith("Privacy/Index"));
    }
}
