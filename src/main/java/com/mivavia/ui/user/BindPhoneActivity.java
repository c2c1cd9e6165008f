/*
 * Collects a phone number and hands it to the SMS code screen, together with the WeChat code,
 * invite code and verification flag taken from the launching intent. initView reads those extras
 * and shows the WeChat nickname and avatar cached as JSON in shared preferences. It also wires the
 * phone field so that its length controls the delete button, the text size and whether Next is
 * enabled. Next then checks the number with StringUtils.isMobileNO before navigating, so both the
 * length gate and the format check must pass.
 */
package com.mivavia.ui.user;

import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.WeChatUserInfo;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.util.KeyboardUtils;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.RoundImageView;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

/**
 *
 * 手机号验证界面
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * Intent extra keys read in initView; a caller must use these exact keys to pass the invite
     * code, the verification flag and the WeChat code.
     */
    public static final String INVITE_CODE = "invite_code";

    public static final String NEED_VERIFY = "need_verify";

    public static final String WECHAT_CODE = "wechat_code";

    /**
     * Copied from the intent in initView and forwarded unchanged to the SMS code screen; it is
     * null when the extra was not supplied, while needVerify defaults to false.
     */
    private String weChatCode;

    private boolean needVerify;

    private String inviteCode;

    private static final String TAG = "BindPhoneActivity";

    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;
    @BindView(R.id.txt_nickname)
    TextView txtNickName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.btn_delete)
    ImageView btnDelete;

    @BindView(R.id.btn_commit)
    TextView btnCommit;

    @BindView(R.id.btn_next)
    TextView btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        setLeft1Btn(R.drawable.back_black);

        needVerify = getIntent().getBooleanExtra(NEED_VERIFY, false);

        inviteCode = getIntent().getStringExtra(INVITE_CODE);

        weChatCode = getIntent().getStringExtra(WECHAT_CODE);

        // The WeChat profile is stored as a JSON string; when it is missing or empty, the nickname
        // and avatar keep whatever the layout gives them.
        String wechatUserInfoStr = AppSharedPreferences.getUserString("wx_user_info","");

        if(!TextUtils.isEmpty(wechatUserInfoStr)){
            WeChatUserInfo weChatUserInfo = new Gson().fromJson(wechatUserInfoStr,WeChatUserInfo.class);
            txtNickName.setText(weChatUserInfo.getNickname());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon_home_list)
                    .override(320)
                    .dontAnimate();

            // The avatar is loaded into a SimpleTarget and set on imgAvatar by hand, only once a
            // drawable arrives.
            Glide.with(mContext)
                    .asDrawable()
                    .load(weChatUserInfo.getAvatar())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (resource != null) {
                                imgAvatar.setImageDrawable(resource);
                            }
                        }
                    });
        }

        SpannableString s = new SpannableString("请输入手机号");

        edtPhone.setHint(s);

        btnNext.setVisibility(View.VISIBLE);

        btnNext.setEnabled(false);

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the delete button and shows the hint at 13dp; any text
                // shows the button and switches to 32dp.
                if(edtPhone.getText().toString().length() == 0) {
                    btnDelete.setVisibility(View.GONE);
                    edtPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                    edtPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP,32);
                }

                // Next is enabled only at exactly 11 characters, so 10 or 12 digits keep it
                // disabled; the number's format is checked separately in onNextClick.
                if(edtPhone.getText().toString().length() == 11) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens the soft keyboard on the phone field 500 ms after initView posts this task.
        edtPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(BindPhoneActivity.this,edtPhone);
            }
        }, 500);

        edtPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME Next key acts as a tap on btnNext; returning false leaves the editor's
                // default handling of the action in place.
                if(actionId == EditorInfo.IME_ACTION_NEXT) {
                    btnNext.performClick();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.btn_next)
    public void onNextClick(final View view) {
        // An 11-character string that fails StringUtils.isMobileNO only shows a toast and keeps
        // the user on this screen.
        if(!StringUtils.isMobileNO(edtPhone.getText().toString())) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }

        // Forwards the number, the three intent values and SMSCodeActivity's login mode, then
        // hides the keyboard.
        mAppJumpUtil.gotoSmsCodeScreen(edtPhone.getText().toString(),weChatCode,needVerify,inviteCode,SMSCodeActivity.INTENT_LOGIN,true);
        KeyboardUtils.hideKeyboard(this);
    }

    @OnClick(R.id.btn_delete)
    public void onDeleteClick() {
        // Clearing the text fires the watcher, which hides this button, shrinks the text and
        // disables Next.
        edtPhone.setText("");
    }

}
