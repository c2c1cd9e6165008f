/*
 * Login screen offering phone login, WeChat login and links to the agreement and privacy pages.
 * WeChat login is a chain of Otto bus events, each filtered by TAG: the auth code is stored and
 * used to fetch the WeChat profile, which is saved to preferences before a registration check is
 * made with the same code. An account with both a phone number and WeChat bound is logged in with
 * that code and sent to the main screen; any other result goes to the invitation code screen. The
 * progress dialog is shown before each request and cancelled when the last reply of the chain
 * arrives.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivavia.event.user.GetLoginTokenEvent;
import com.mivavia.event.user.GetRegisterCheckEvent;
import com.mivavia.event.user.GetWeChatCodeEvent;
import com.mivavia.event.user.GetWeChatUserInfoEvent;
import com.mivavia.http.HttpRequestUtil;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.model.user.GetRegisterCheckResponse;
import com.mivavia.model.user.GetTokenResponse;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.Marco;
import com.squareup.otto.Subscribe;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.btn_agreement)
    TextView btnAgreement;
    @BindView(R.id.btn_policy)
    TextView btnPolicy;

    /**
     * Kept from the auth event because the profile fetch, the registration check, the login call
     * and the invitation code screen all use it.
     */
    private String weChatCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        MyApplication.getInstance().finishAllActivitiesButFont();
    }


    @OnClick(R.id.btn_agreement)
    public void onAgreementClick(View view) {
        mAppJumpUtil.gotopureWebView("用户注册协议", Marco.API_H5_SHOP+ "Privacy/Index");
    }

    @OnClick(R.id.btn_policy)
    public void onPolicyClick(View view) {
        mAppJumpUtil.gotopureWebView("隐私政策", Marco.API_H5_SHOP + "Privacy/Protocol");
    }


    @OnClick(R.id.phone_login)
    public void onPhoneLoginClick(View view) {
        mAppJumpUtil.gotoPhoneForSms(PhoneForSmsActivity.INTENT_LOGIN , null);
    }


    @OnClick(R.id.wx_login)
    public void onWeChatLoginClick(View view) {
        mAppJumpUtil.getWeChatAuth(TAG);
    }


    @Subscribe
    public void  getGetWeChatCode(GetWeChatCodeEvent event) {
        // Only events whose state equals TAG, the value passed to getWeChatAuth, are handled here.
        if (!event.getState().equals(TAG))
            return;
        weChatCode = event.getCode();
        mProgressDialog.show();
        HttpRequestUtil.getWeChatUserInfoLogin(weChatCode, TAG);
    }


    @Subscribe
    public void getWeChatUserInfoEvent(GetWeChatUserInfoEvent event) {
        if (!event.getTag().equals(TAG))
            return;
        if (event.isSuccess()) {
            // The WeChat profile is stored as JSON under wx_user_info; the dialog stays up for the
            // registration check that follows.
            AppSharedPreferences.saveUser("wx_user_info", gson.toJson(event.getWeChatUserInfo()));
            mProgressDialog.show();
            //校验注册信息
            HttpRequestUtil.checkRegister(null, null, weChatCode, TAG);
        } else {
            mProgressDialog.cancel();
            ToastUtil.showToast("登录失败");
        }
    }


    @Subscribe
    public void getRegisterCheckEvent(GetRegisterCheckEvent event) {
        if (!event.getTag().equals(TAG))
            return;
        // Cancelled on every reply for this tag, whether the check succeeded or not.
        mProgressDialog.cancel();
        if (event.isSuccess()) {
            //校验注册成功
            GetRegisterCheckResponse response = event.getResponse();
            if (response != null) {
                boolean mobile = response.isMobile();//1有手机,0无手机
                boolean weChat = response.isWeChat();//1绑定微信,0没有绑定
                response.isInvitationCode();
                boolean dxVerify = response.isDxVerify();
                // Both flags true means the account already has a phone and WeChat bound; for
                // example mobile true with weChat false goes to the invitation code screen
                // instead.
                if (mobile && weChat) {
                    //已注册过的用户 使用第三方登录方式进行登录
                    mProgressDialog.show();
                    // Logs in by WeChat code alone; the other credential fields are sent empty.
                    HttpRequestUtil.login("wechat", weChatCode, "", "", "", TAG);
                }else {
                    //跳转绑定邀请码页绑定手机号
                    mAppJumpUtil.gotoInviteCodeScreen(dxVerify, null, weChatCode);
                }
            } else {
                ToastUtil.showToast("登录失败");
            }
        }
    }


    @Subscribe
    public void getLoginEvent(GetLoginTokenEvent event) {
        if (!event.getTag().equals(TAG))
            return;
        mProgressDialog.cancel();
        if (event.isSuccess()) {
            GetTokenResponse response = event.getResponse();
            if (response != null) {
                // Stores the returned token response as the current user before moving to the main
                // screen.
                MyApplication.getInstance().setUserInfo(response, false);
                mAppJumpUtil.gotoMain(1);
            } else {
                ToastUtil.showToast("登录失败");
            }
        }
    }

}
