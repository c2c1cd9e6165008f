/*
 * Walks the user through one step of a six-digit password change, with each step shown by its own
 * instance of this screen. The step, an optional code and any passwords already typed arrive as
 * intent extras. initView reads these and sets the texts and buttons for the step. A completed
 * entry moves to the next step, carrying the values forward. On the confirm step the two new
 * entries are compared and the change request is sent, and the outcome comes back as a
 * ChangePwdEvent handled in onChangePwdEvent.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.user.ChangePwdEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.GetTokenResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.dialog.DialogUtil;
import com.mivavia.ui.util.KeyboardUtils;
import com.mivavia.ui.util.ScreenUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.PayPwdEditText;
import com.mivavia.util.MyLog;
import com.squareup.otto.Subscribe;

public class SetPasswordActivity extends BaseActivity {


    /**
     * Step values read from the STEP extra; the other constants are the extra keys that initView
     * reads the carried values from.
     */
    public static final int STEP_INPUT_OLD = -1;
    public static final int STEP_INPUT_NEW_1 = 1;
    public static final int STEP_INPUT_NEW_2 = 2;
    public static final String STEP = "step";
    public static final String CODE = "code";
    public static final String OLD_PWD = "old_pwd";
    public static final String NEW_PWD_1 = "new_pwd_1";
    public static final String NEW_PWD_2 = "new_pwd_2";
    @BindView(R.id.txt_info)
    TextView txtInfo;
    @BindView(R.id.edt_pass)
    PayPwdEditText edtPass;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_forget)
    TextView btnForget;
    /**
     * Overwritten in initView from the STEP extra, which falls back to the first new-password step
     * when the extra is absent.
     */
    private int mStep = STEP_INPUT_NEW_1;

    /**
     * Values carried over from earlier steps; each is null when its extra is missing from the
     * intent.
     */
    private String mCode;
    private String mOldPwd;
    private String mNew1Pwd;
    private String mNew2Pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);
        mStep = getIntent().getIntExtra(STEP, STEP_INPUT_NEW_1);
        mCode = getIntent().getStringExtra(CODE);
        mOldPwd = getIntent().getStringExtra(OLD_PWD);
        mNew1Pwd = getIntent().getStringExtra(NEW_PWD_1);
        mNew2Pwd = getIntent().getStringExtra(NEW_PWD_2);
        // Starts disabled; the input listener enables it only once the confirm step has a complete
        // entry.
        btnNext.setEnabled(false);
        // A step value other than the three constants leaves the title, texts and button
        // visibility unset here.
        switch (mStep) {
            case STEP_INPUT_OLD:
                setTitle("修改密码");
                txtInfo.setText("请输入旧密码");
                btnNext.setText("下一步");
                btnForget.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
                break;
            case STEP_INPUT_NEW_1:
                setTitle("设置新密码");
                txtInfo.setText("请输入新密码");
                btnNext.setText("下一步");
                btnForget.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
                break;
            case STEP_INPUT_NEW_2:
                setTitle("确认密码");
                txtInfo.setText("请确认输入新密码");
                btnNext.setText("完成");
                btnForget.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                break;
        }
        // The ScreenUtils call converts 50 dp into the pixel value passed as the last argument.
        edtPass.initStyle(R.drawable.bg_pwd_input, 6, 1, R.color.common_red,
                R.color.fontBlackColor, 30, ScreenUtils.dp2px(mContext, 50));
        edtPass.setOnTextInputListener(new PayPwdEditText.OnTextInputListener() {
            @Override
            public void onInput(String text, boolean isComplete) {
                // In the old-password and first new-password steps the button is hidden, so a
                // complete entry advances by calling performClick, which still runs its listener.
                // Only the confirm step waits for a tap on the visible button.
                if (isComplete) {
                    if (mStep == STEP_INPUT_NEW_2){
                        btnNext.setEnabled(true);
                    }else {
                        btnNext.performClick();
                    }
                } else {
                    btnNext.setEnabled(false);
                }
            }
        });
        // Posted on the input view, so the keyboard opens on the UI thread 500 ms after setup
        // rather than during initView.
        edtPass.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(SetPasswordActivity.this, edtPass);
            }
        }, 500);
        edtPass.getEditText().setOnEditorActionListener(new TextView
                .OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the soft keyboard works like the button only when the button is enabled.
                // Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (btnNext.isEnabled()) {
                        btnNext.performClick();
                    }
                }
                return false;
            }
        });
    }

    @OnClick(R.id.btn_forget)
    public void onForgetClick(View view) {
        GetTokenResponse info = MyApplication.getInstance()
                .getUserInfo();
        // Passes the stored account's mobile number and the change-password purpose to the SMS
        // code screen.
        mAppJumpUtil.gotoSmsCodeScreen(info.getMobile(), SMSCodeActivity.INTENT_CHANGE_PWD);
    }

    @OnClick(R.id.btn_next)
    public void onNextClick(View view) {
        // Each step except the last opens a new instance of this screen with the next step. For
        // example, typing 123456 at the old-password step opens step 1 with code "", old password
        // "123456" and both new passwords "". Step 1 then forwards mCode, mOldPwd and its own
        // entry to step 2.
        switch (mStep) {
            case STEP_INPUT_OLD:
                mAppJumpUtil.gotoSetPasswordScreen(SetPasswordActivity.STEP_INPUT_NEW_1, "", edtPass
                        .getPwdText(), "", "");
                break;
            case STEP_INPUT_NEW_1:
                mAppJumpUtil.gotoSetPasswordScreen(SetPasswordActivity.STEP_INPUT_NEW_2, mCode,
                        mOldPwd, edtPass.getPwdText(), "");
                break;
            case STEP_INPUT_NEW_2:
                // Compares the first new password carried in the intent with the confirm entry. A
                // match sends the request and leaves the progress dialog open until
                // onChangePwdEvent. On a mismatch, the dialog's button closes this screen.
                if (mNew1Pwd.equals(edtPass.getPwdText())){
                    KeyboardUtils.hideKeyboard(this);
                    mProgressDialog.show();
                    MyLog.i("changePwd", "submit");
                    HttpRequestUtil.changePwd(mOldPwd, mNew1Pwd, mCode);
                }else{
                    DialogUtil.showOneBtnDialog(this,"","两次密码输入不一致，请重新输入","确定",new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                break;
        }
    }

    @Subscribe
    public void onChangePwdEvent(ChangePwdEvent event) {
        // Closes the progress dialog before anything else, whatever the outcome.
        mProgressDialog.cancel();
        // On success, the toast appears only on the confirm step, and then gotoMain(1) runs. Of
        // the failures, only the two listed positive error codes navigate. Other codes, and codes
        // of zero or below, just leave this screen open.
        if (event.isSuccess()) {
            if (mStep == STEP_INPUT_NEW_2){
                ToastUtil.showToast("设置成功");
            }
            mAppJumpUtil.gotoMain(1);
        } else if (event.getErrorCode() > 0){
            switch (event.getErrorCode()){
                case ChangePwdEvent.ERROR_PWD_ERROR:
                    mAppJumpUtil.gotoMain(1);
                    break;
                case ChangePwdEvent.ERROR_CODE:
                    mAppJumpUtil.gotoMain(1);
                    break;
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_set_password;
    }
}
