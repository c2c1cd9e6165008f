/*
 * Collects an invitation code, looks up who it belongs to and, once the user confirms, moves on to
 * phone binding or SMS login carrying the code. initView reads the phone number, verification flag
 * and WeChat code from the intent, ties the login button and delete icon to whether the field has
 * text, and opens the keyboard after a delay. Tapping login, or Done on the keyboard, sends the
 * code with TAG. The tagged reply event opens a dialog built from the response, and its confirm
 * button calls bindInvitation.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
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

import com.mivavia.event.user.InvitePersonResponseEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.InvitePersonDialog;
import com.mivavia.ui.util.KeyboardUtils;
import com.squareup.otto.Subscribe;

/**
 * 输入邀请码
 */

public class InviteCodeActivity extends BaseActivity {
    private static final String TAG = "InviteCodeActivity";

    /**
     * Intent extra keys read in initView; the values they carry are passed on by bindInvitation.
     */
    public static final String PHONE_NUMBER = "phone_number";
    public static final String DXVERIFY = "dxVerify";
    public static final String WECHAT_CODE = "wechat_code";

    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    private String phoneNum;
    private boolean dxVerify;
    private String weChatCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        phoneNum = getIntent().getStringExtra(PHONE_NUMBER);
        // Defaults to true when the extra is absent.
        dxVerify = getIntent().getBooleanExtra(DXVERIFY, true);
        weChatCode = getIntent().getStringExtra(WECHAT_CODE);

        SpannableString value = new SpannableString("请输入邀请码");
        edtCode.setHint(value);
        // Stays disabled until the field holds at least one character.
        btnLogin.setEnabled(false);
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edtCode.getText().toString().length() > 0) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
                // Empty field: small 13dp text for the hint and no delete icon; any text: 32dp and
                // the icon shows.
                if (edtCode.getText().toString().length() == 0) {
                    edtCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                    btnDelete.setVisibility(View.GONE);
                } else {
                    edtCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP,32);
                    btnDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs on the field's message queue 500 ms later rather than immediately.
        edtCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(InviteCodeActivity.this, edtCode);
            }
        }, 500);

        // 软键盘按钮的点击监听
        edtCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Goes through the same click path as a tap, so the empty-code check and the
                    // request still apply; returning false leaves the default Done handling in
                    // place.
                    btnLogin.performClick();
                }
                return false;
            }
        });


    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_invite_code;
    }

    @OnClick({R.id.btn_delete, R.id.btn_login})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                edtCode.setText("");
                break;
            case R.id.btn_login:
                // The Done key calls performClick even while the button is disabled, so an empty
                // field can reach here and is ignored.
                if (TextUtils.isEmpty(edtCode.getText().toString())) {
                    return;
                }
                KeyboardUtils.hideKeyboard(this);
                mProgressDialog.show();
                HttpRequestUtil.getInvitePersonResponse(edtCode.getText().toString(), TAG);
                break;
        }
    }

    @Subscribe
    public void getInvitePersonResponse(InvitePersonResponseEvent event) {
        // Replies tagged for other screens are ignored.
        if (!event.getTag().equals(TAG)) {
            return;
        }
        mProgressDialog.dismiss();

        if (event.isSuccess()) {
            // On failure nothing is shown beyond dismissing the progress dialog.
            final InvitePersonDialog dialog = new InvitePersonDialog(this, event.getResponse());
            dialog.setOnBtnClick(new InvitePersonDialog.BtnClick() {
                @Override
                public void cancelClick() {
                    dialog.dismiss();
                }

                @Override
                public void sureClick() {
                    bindInvitation();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void bindInvitation() {
        // A null or empty phone number goes to the bind-phone screen; otherwise the SMS code
        // screen opens in login mode with the typed code.
        if (TextUtils.isEmpty(phoneNum)) {
            mAppJumpUtil.gotoBindPhoneScreen(dxVerify, edtCode.getText().toString(), weChatCode);
        } else {
            mAppJumpUtil.gotoSmsCodeScreen(phoneNum, weChatCode, dxVerify, edtCode.getText().toString(), SMSCodeActivity.INTENT_LOGIN, true);
        }
    }
}
