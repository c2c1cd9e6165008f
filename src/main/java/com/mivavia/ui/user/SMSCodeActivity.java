/*
 * Runs the SMS-code step for four flows: login or registration, password change, and the two
 * stages of changing the bound phone number. initView reads the Intent extras into fields and
 * picks a mode from INTENT. The mode sets the code-request type and decides which of the two
 * action buttons shows. It then either requests a code at once or first opens a slider captcha,
 * whose token goes into the code request. Server replies arrive as Otto bus events filtered by
 * TAG. Fields such as wechat_code, type and time carry state between the click handlers and those
 * events. A successful registration is followed by a login with the same phone and code.
 */
package com.mivavia.ui.user;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.user.ChangePhoneResponseEvent;
import com.mivavia.event.user.GetLoginTokenEvent;
import com.mivavia.event.user.GetRegisterEvent;
import com.mivavia.event.user.GetSmsCodeEvent;
import com.mivavia.event.user.GetWeChatCodeEvent;
import com.mivavia.event.user.GetWeChatUserInfoEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.ChangeMobileRequest;
import com.mivavia.model.user.GetRegisterResponse;
import com.mivavia.model.user.GetTokenResponse;
import com.mivavia.model.user.RegisterRequest;
import com.mivavia.model.user.WeChatUserInfo;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.util.KeyboardUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.MyLog;
import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;
import com.squareup.otto.Subscribe;

import java.util.Map;

public class SMSCodeActivity extends BaseActivity {
    private static final String TAG = "SMSCodeActivity";
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_countdown)
    TextView txtCountdown;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_retry)
    TextView btnRetry;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.countdown_txt)
    TextView countdownTxt;

    /**
     * Mode taken from the INTENT extra, defaulting to INTENT_LOGIN. initView and onLoginClick both
     * switch on it, and changephone answers only in INTENT_CHANGE_PHONE_END.
     */
    private int mIntent;

    /**
     * Mode values. CHANGE_PHONE verifies a code and hands it on to PhoneForSmsActivity.
     * CHANGE_PHONE_END verifies the new number and submits the change with both codes.
     */
    public final static int INTENT_LOGIN = 1;
    public final static int INTENT_CHANGE_PWD = 2;
    public final static int INTENT_CHANGE_PHONE = 3;
    public final static int INTENT_CHANGE_PHONE_END = 4;
    public final static String INTENT = "my_intent";
    public final static String NEED_VERIFY = "need_verify";
    public final static String ISREGISTER = "isRegister";
    public final static String INVITE_CODE = "invite_code";
    public final static String WECHAT_CODE = "wechat_code";
    public final static String SMS_CODE = "sms_code";
    public final static String PHONE_NUMBER = "phone_number";

    private String phoneStr;
    private boolean needVerify;
    private boolean isRegister;
    /**
     * Built once by showVerifyDialog and reused on later calls.
     */
    private Dialog mVerifyDialog;
    private String invite_code;
    private String wechat_code;
    /**
     * Code already entered in the earlier stage, received as an extra and sent as the old code in
     * the change request.
     */
    private String sms_code;
    /**
     * Type sent with every code request: 0 for login, 1 for password change, 2 for both
     * phone-change stages.
     */
    private int type;



    /**
     * The running resend countdown. It is replaced on each code reply and cancelled in onDestroy
     * so no further ticks reach the views.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_sms_code;
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        // A mode outside 1 to 4 matches no case below, so no code is requested and both buttons
        // keep their layout visibility.
        mIntent = getIntent().getIntExtra(INTENT, INTENT_LOGIN);
        phoneStr = getIntent().getStringExtra(PHONE_NUMBER);
        txtPhone.setText(phoneStr);
        needVerify = getIntent().getBooleanExtra(NEED_VERIFY, false);
        isRegister = getIntent().getBooleanExtra(ISREGISTER, false);
        invite_code = getIntent().getStringExtra(INVITE_CODE);
        wechat_code = getIntent().getStringExtra(WECHAT_CODE);
        sms_code = getIntent().getStringExtra(SMS_CODE);
        SpannableString ss = new SpannableString("请输入验证码");
        edtCode.setHint(ss);
        // Both buttons stay disabled until the text watcher sees exactly six characters.
        btnLogin.setEnabled(false);
        btnNext.setEnabled(false);

        switch (mIntent) {
            case INTENT_LOGIN:
                type = 0;
                btnLogin.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
                // When a captcha is required, the code is requested only after the captcha passes,
                // carrying its token. Otherwise an empty token is sent right away.
                if (needVerify) {
                    showVerifyDialog();
                } else {
                    HttpRequestUtil.getSmsCode(txtPhone.getText().toString(), type, "", TAG);
                    ToastUtil.showToast("验证码已发送");
                }
                break;
            case INTENT_CHANGE_PWD:
                type = 1;
                btnLogin.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                HttpRequestUtil.getSmsCode(txtPhone.getText().toString(), type, "", TAG);
                ToastUtil.showToast("验证码已发送");
                break;
            // This stage sends no code on entry. The user starts it with the retry button,
            // relabelled for sending, and the countdown stays hidden until the first code reply.
            case INTENT_CHANGE_PHONE:
                setTitle("修改手机号");
                type = 2;
                btnRetry.setText("发送验证码");
                btnLogin.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                txtCountdown.setVisibility(View.GONE);
                countdownTxt.setText("为了您的账户安全，请先完成身份校验");
                break;
            case INTENT_CHANGE_PHONE_END:
                setTitle("修改手机号");
                type = 2;
                btnLogin.setVisibility(View.VISIBLE);
                btnLogin.setText("确认绑定");
                btnNext.setVisibility(View.GONE);
                if (needVerify) {
                    showVerifyDialog();
                } else {
                    HttpRequestUtil.getSmsCode(txtPhone.getText().toString(), type, "", TAG);
                    ToastUtil.showToast("验证码已发送");
                }
                break;
        }
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only length 6 enables the buttons; for example, five digits keeps both disabled.
                // An empty field uses 13dip text for the hint and any input uses 32dip.
                if (edtCode.getText().toString().length() == 6) {
                    btnLogin.setEnabled(true);
                    btnNext.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                    btnNext.setEnabled(false);
                }
                if (edtCode.getText().toString().length() == 0) {
                    edtCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else {
                    edtCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(SMSCodeActivity.this, edtCode);
            }
        }, 500);

        edtCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor action id 5 is forwarded as a click on whichever action button is
                // visible, so the same enabled state and mode handling apply. Returning false
                // leaves the editor's default handling in place.
                if (actionId == 5) {
                    if(btnNext.getVisibility()==View.VISIBLE){
                        btnNext.performClick();
                    }else {
                        btnLogin.performClick();
                    }

                }
                return false;
            }
        });
    }

    /**
     * Resends through the same captcha-or-direct path as initView, using the type chosen for the
     * mode.
     */
    @OnClick(R.id.btn_retry)
    public void onRetryClick() {

        if (needVerify) {
            showVerifyDialog();
        } else {
            HttpRequestUtil.getSmsCode(txtPhone.getText().toString(), type, "", TAG);
            ToastUtil.showToast("验证码已发送");
        }
    }

    //获取验证码返回结果
    @Subscribe
    public void getSmsCodeEvent(GetSmsCodeEvent event) {

        // Other screens post on the same bus, so replies tagged differently are ignored.
        if (!event.getTag().equals(TAG)) {
            return;
        }

        txtCountdown.setVisibility(View.VISIBLE);
        // The labels are reset here because the CHANGE_PHONE stage starts with different text.
        countdownTxt.setText("后重新获取");
        btnRetry.setText("重新获取");
        mProgressDialog.cancel();
        // Any running timer is cancelled before a new 60 s countdown with 1 s ticks starts, so two
        // timers never write the label at once.
        if (time != null) {
            time.cancel();
        }
        time = new TimeCount(60000, 1000);
        time.start();
        btnRetry.setEnabled(false);
    }

    @OnClick({R.id.btn_login, R.id.btn_next})
    public void onLoginClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        switch (mIntent) {
            case INTENT_LOGIN:
                // Registration needs a WeChat code. Without one, the press starts authorization
                // and the code event carries on to register. With one, register runs directly.
                // Existing users log in with phone and SMS code.
                if (isRegister) {
                    if (TextUtils.isEmpty(wechat_code)) {
                        authorizationWX();
                    } else {
                        register();
                    }
                } else {
                    mProgressDialog.show();
                    HttpRequestUtil.login("mobile", "", txtPhone.getText().toString(), edtCode.getText().toString(), "", TAG);
                }

                break;
            case INTENT_CHANGE_PWD:
                // Password change and the first phone-change stage make no request here; they pass
                // the typed code to the next screen.
                mAppJumpUtil.gotoSetPasswordScreen(1,edtCode.getText().toString(),"","","");
                break;
            case INTENT_CHANGE_PHONE:
                mAppJumpUtil.gotoPhoneForSms(PhoneForSmsActivity.INTENT_CHANGE_PHONE,edtCode.getText().toString());
                break;
            case INTENT_CHANGE_PHONE_END:
                ChangeMobileRequest request = new ChangeMobileRequest();
                request.setNewCode(edtCode.getText().toString());
                request.setNewMobile(phoneStr);
                request.setOldCode(sms_code);
                // The reply tag is TAG+4, "SMSCodeActivity4", which lets changephone tell this
                // reply apart from the calls made under TAG.
                HttpRequestUtil.changePhone(request, TAG+4);
                break;
        }
    }

    private void authorizationWX() {
        mAppJumpUtil.getWeChatAuth(TAG);
    }

    @Subscribe
    public void getGetWeChatCode(GetWeChatCodeEvent event) {
        // The authorization state carries TAG, so only replies to this screen's request go on to
        // fetch the WeChat profile with the returned code.
        if (!event.getState().equals(TAG)) {
            return;
        }
        wechat_code = event.getCode();
        mProgressDialog.show();
        HttpRequestUtil.getWeChatUserInfoLogin(wechat_code, TAG);
    }

    @Subscribe
    public void getWeChatUserInfoEvent(GetWeChatUserInfoEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            // The profile is stored under wx_user_info, and register reads it back from
            // preferences rather than from the event.
            AppSharedPreferences.saveUser("wx_user_info", gson.toJson(event.getWeChatUserInfo()));
            register();
        } else {
            mProgressDialog.cancel();
            // The code cannot be reused, so the next press asks for a new authorization.
            wechat_code = null;
            ToastUtil.showToast("登录失败");
        }
    }

    private void register() {
        mProgressDialog.show();
        // Builds the request from the saved WeChat profile, the displayed phone, the invite code
        // from the extras, and the current WeChat and SMS codes.
        String userString = AppSharedPreferences.getUserString("wx_user_info", "");
        WeChatUserInfo weChatUserInfo = gson.fromJson(userString, WeChatUserInfo.class);
        RegisterRequest request = new RegisterRequest();
        request.setInvitationCode(invite_code);
        request.setMobile(txtPhone.getText().toString());
        request.setWeChatAvatarUrl(weChatUserInfo.getAvatar());
        request.setWeChatName(weChatUserInfo.getNickname());
        request.setWechatCode(wechat_code);
        request.setSmsCode(edtCode.getText().toString());

        HttpRequestUtil.register(request, TAG);
    }

    @Subscribe
    public void getRegisterEvent(GetRegisterEvent event) {
        mProgressDialog.cancel();
        if (!event.getTag().equals(TAG)) {
            return;
        }
        if (event.isSuccess()) {
            GetRegisterResponse response = event.getResponse();
            if (response != null) {
                // Only a response marked as registration-over leads to login, reusing the same
                // phone and SMS code. Otherwise nothing more happens.
                if (response.isRegisterOver()) {
                    HttpRequestUtil.login("mobile", "", txtPhone.getText().toString(), edtCode.getText().toString(), "", TAG);
                }
            } else {
                ToastUtil.showToast("登录失败");
            }
        } else {
            if (!TextUtils.isEmpty(event.getError())) {
                ToastUtil.showToast(event.getError());
            }

            // An ExpireCode error code sends the user back to the login screen and closes this
            // one.
            if (event!=null && event.getErrorCode()!=null && event.getErrorCode().equals("ExpireCode")){
                mAppJumpUtil.gotoLoginScreen();
                finish();
            }
        }
    }

    @Subscribe
    public void getLoginEvent(GetLoginTokenEvent event) {
        if (!event.getTag().equals(TAG)) {
            return;
        }
        mProgressDialog.cancel();
        if (event.isSuccess()) {
            GetTokenResponse response = event.getResponse();
            if (response != null) {
                // The token response becomes the stored user info before the main screen opens.
                MyApplication.getInstance().setUserInfo(response, false);
                mAppJumpUtil.gotoMain(1);
            } else {
                ToastUtil.showToast("登录失败");
            }
        } else {
            if (!TextUtils.isEmpty(event.getError())) {
                ToastUtil.showToast(event.getError());
            }

            // Same expiry handling as after registration.
            if (event!=null && event.getErrorCode()!=null && event.getErrorCode().equals("ExpireCode")){
                mAppJumpUtil.gotoLoginScreen();
                finish();
            }
        }
    }

    /**
     * Each tick writes the whole seconds left; for example, 59500 ms shows as 59s. onFinish
     * re-enables retry.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            btnRetry.setEnabled(true);
            txtCountdown.setText("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnRetry.setEnabled(false);
            txtCountdown.setText((millisUntilFinished / 1000) + "s");
        }
    }

    /**
     * Builds the captcha dialog on first use only. Later calls show the same dialog again, whose
     * captcha view was reloaded after the last success.
     */
    private void showVerifyDialog() {
        if (mVerifyDialog != null) {
            mVerifyDialog.show();
            return;
        } else {
            mVerifyDialog = new Dialog(this, R.style.VerifyDialog);
        }
        mVerifyDialog.setCanceledOnTouchOutside(true);
        mVerifyDialog.setCancelable(true);
        Window window = mVerifyDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.item_dx_captcha, null);
        DXCaptchaView dxVCodeView = view.findViewById(R.id.dxVCodeView);
        dxVCodeView.init("YOUR_DX_CAPTCHA_APP_ID");
        dxVCodeView.startToLoad(new DXCaptchaListener() {
            @Override
            public void handleEvent(WebView webView, DXCaptchaEvent dxCaptchaEvent, Map<String, String> info) {
                switch (dxCaptchaEvent) {
                    // A passed captcha yields a token that is sent with the code request. The
                    // dialog then closes and the captcha reloads so the next showing starts fresh.
                    // Failures are only logged and leave the dialog open.
                    case DXCAPTCHA_SUCCESS:
                        String token = info.get("token");
                            mProgressDialog.show();
                            HttpRequestUtil.getSmsCode(txtPhone.getText().toString(), type, token, TAG);
                            ToastUtil.showToast("验证码已发送");
                            mVerifyDialog.cancel();
                            dxVCodeView.reload();
                        break;
                    case DXCAPTCHA_FAIL:
                        MyLog.e("LoveDiscount---------->","Verify Failed.");
                        break;
                    default:
                        MyLog.e("LoveDiscount---------->","Unknown");
                        break;
                }
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mVerifyDialog.show();
    }

    @Subscribe
    public void changephone(ChangePhoneResponseEvent event) {
        // The old number's code screen is still on the bus under the same TAG; only the last step answers.
        if (!event.getTag().equals(TAG+4) || mIntent != INTENT_CHANGE_PHONE_END) {
            return;
        }
        // On success the new number is written into the cached user info and saved back. In either
        // case the user returns to settings.
        if (event.isSuccess()) {
            MyApplication.getInstance().getUserInfo().setMobile(phoneStr);
            MyApplication.getInstance().setUserInfo(MyApplication.getInstance().getUserInfo(),false);
        }
        mAppJumpUtil.gotoSettings();
        finish();
    }

}
