/*
 * Collects a phone number, asks the server whether it is registered, and opens the next screen
 * based on the answer and the screen's mode (login or change phone). initView reads the mode and
 * an optional SMS code from the launching intent and sets the hint, title and text watcher. The
 * Next button (or the keyboard's next action) checks the number with isMobileNO, shows the
 * progress dialog and calls checkRegister with TAG. getRegisterCheckEvent then accepts only events
 * carrying that tag, closes the dialog, stores the response flags in fields and chooses the
 * destination.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.user.GetRegisterCheckEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.GetRegisterCheckResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.util.KeyboardUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.util.StringUtils;
import com.squareup.otto.Subscribe;

public class PhoneForSmsActivity extends BaseActivity {
    /**
     * Mode values carried in the INTENT extra; initView falls back to INTENT_LOGIN when the extra
     * is absent.
     */
    public static final int INTENT_CHANGE_PHONE = 2;
    public static final int INTENT_LOGIN = 1;
    public static final String INTENT = "my_intent";
    private static final String TAG = "PhoneForSmsActivity";
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * These four flags are overwritten from each register-check response and read only inside
     * getRegisterCheckEvent.
     */
    private boolean weChatRegister;
    private boolean mobileRegister;
    private boolean hasInviCode;
    private boolean dxVerify;
    private int mIntent;
    /**
     * Forwarded to the SMS code screen in change-phone mode; null when the launching intent has no
     * SMS_CODE extra.
     */
    private String sms_code;
    public static final String SMS_CODE = "sms_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mIntent = getIntent().getIntExtra(INTENT, INTENT_LOGIN);
        sms_code = getIntent().getStringExtra(SMS_CODE);
        SpannableString ss = null;
        // There is no default branch, so any other mode value leaves ss null, which clears the
        // hint and keeps the current title.
        switch (mIntent) {
            case INTENT_LOGIN:
                ss = new SpannableString(
                        "请输入手机号");
                setTitle("");
                break;
            case INTENT_CHANGE_PHONE:
                ss = new SpannableString(
                        "请输入要绑定的手机号");
                setTitle("修改手机号");
        }
        setLeft1Btn(R.drawable.back_black);
        edtPhone.setHint(ss);
        btnNext.setVisibility(View.VISIBLE);
        // Next stays disabled until the watcher sees exactly 11 characters.
        btnNext.setEnabled(false);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the delete button and uses 13dip text so the hint fits; any
                // input shows the button and switches to 32dip.
                if (edtPhone.getText().toString().length() == 0) {
                    btnDelete.setVisibility(View.GONE);
                    edtPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                    edtPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                }
                // Only the length is checked here, so any 11 characters enable Next; the format
                // check is left to isMobileNO at click time.
                if (edtPhone.getText().toString().length() == 11) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard is requested 500 ms after initView rather than immediately.
        edtPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(PhoneForSmsActivity.this, edtPhone);
            }
        }, 500);
        edtPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Forwards the IME next action to the Next button's click handling, so the
                // isMobileNO check still applies; returning false leaves the default editor
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    btnNext.performClick();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.btn_delete, R.id.btn_next})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Setting empty text fires the watcher, which hides this button and disables Next
                // again.
                edtPhone.setText("");
                break;
            case R.id.btn_next:
                String phoneNo = edtPhone.getText().toString();
                if (!StringUtils.isMobileNO(phoneNo)) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }
                // The request is tagged with TAG so that getRegisterCheckEvent can pick out its
                // own answer; the dialog shown here is cancelled there.
                KeyboardUtils.hideKeyboard(this);
                mProgressDialog.show();
                HttpRequestUtil.checkRegister(phoneNo, "", null, TAG);
                break;
        }
    }

    @Subscribe
    public void getRegisterCheckEvent(GetRegisterCheckEvent getRegisterCheckEvent) {
        // Events with another tag belong to other screens and are ignored without touching the
        // dialog.
        if (!getRegisterCheckEvent.getTag().equals(TAG)) {
            return;
        }
        // The dialog is cancelled before the success check, so a failed event closes it and shows
        // nothing further.
        mProgressDialog.cancel();
        if (getRegisterCheckEvent.isSuccess()) {
            GetRegisterCheckResponse getRegisterCheckResponse = getRegisterCheckEvent.getResponse();
            if (getRegisterCheckResponse == null) {
                ToastUtil.showToast("登录失败");
            } else {
                mobileRegister = getRegisterCheckResponse.isMobile();
                weChatRegister = getRegisterCheckResponse.isWeChat();
                hasInviCode = getRegisterCheckResponse.isInvitationCode();
                dxVerify = getRegisterCheckResponse.isDxVerify();
                // In login mode the SMS code screen opens only when both the mobile and WeChat
                // flags are true; for example, mobile true and WeChat false leads to the invite
                // code screen instead.
                switch (mIntent) {
                    case INTENT_LOGIN:
                        if (mobileRegister && weChatRegister) {
                            mAppJumpUtil.gotoSmsCodeScreen(edtPhone.getText().toString(),
                                    null, dxVerify, null,
                                    SMSCodeActivity.INTENT_LOGIN, false);
                        } else {
                            mAppJumpUtil.gotoInviteCodeScreen(dxVerify, edtPhone.getText().toString(), null);
                        }
                        break;
                    case INTENT_CHANGE_PHONE:
                        // In change-phone mode the SMS code screen opens only when neither flag is
                        // set; otherwise the handler ends with just the dialog closed and no
                        // message.
                        if (!mobileRegister && !weChatRegister) {
                            mAppJumpUtil.gotoSmsCodeScreen(dxVerify, edtPhone.getText().toString(),
                                    SMSCodeActivity.INTENT_CHANGE_PHONE_END, sms_code);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public int getLayoutID() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_phone_for_sms;
    }
}
