/*
 * Shows the privacy notice with two tappable links inside the text plus agree and disagree
 * buttons, and forwards each choice to a BtnClick callback. The dialog cannot be closed by the
 * back key or an outside touch, and none of its handlers dismiss it, so the callback must close
 * it. setOnBtnClick must run before any link or button is tapped.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivavia.lovediscount.R;

public class PrivacyDialog extends Dialog {

    /**
     * This id comes from the com.lihang R class, not the app's R, and the binding looks it up the
     * same way.
     */
    @BindView(com.lihang.R.id.content)
    TextView content;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.disAgree)
    TextView disAgree;
    private BtnClick btnClick;
    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        // The notice is built as one string so the link spans can be placed at fixed character
        // offsets; changing the wording shifts the text under those offsets.
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        spannableStringBuilder.append("欢迎您使用\"爱小惠\"软件及相关服务！\n\n"+
                "\"爱小惠\"软件服务由示例城市某某网络服务工作室（以下简称\"我们\"）开发并发布。我们依据法律法规收集、使用个人信息。"+
                "在使用\"爱小惠\"软件及相关服务前，请您务必仔细阅读并理解我们的《用户协议》及《隐私政策》。"+
                "您一旦选择\"同意\",即意味着您授权我们收集、保存、使用、共享、披露及保护您的信息。"+
                "点击查看《"+"用户协议"+"》和《"+"隐私政策"+"》。");
        // Offsets 167-173 and 174-180 cover the trailing 《用户协议》 and 《隐私政策》 links
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                btnClick.gotoUserAgent();
            }
        },167,173,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Added after the ClickableSpan over the same range, so its blue color and disabled
        // underline are applied on top of the default link style.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")){
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        },167,173,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                btnClick.gotoPrivacy();
            }
        },174,180,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same pairing for the second link, whose click calls gotoPrivacy.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")){
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        },174,180,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod delivers taps to the ClickableSpans, and the zero highlight color
        // keeps a tapped link from getting a colored background.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(0);
        content.setText(spannableStringBuilder);
    }


    @OnClick({R.id.agree, R.id.disAgree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree:
                btnClick.agreeClick();
                break;
            case R.id.disAgree:
                btnClick.disAgreeClick();
                break;
        }
    }

    public interface BtnClick {
        void agreeClick();
        void disAgreeClick();
        void gotoUserAgent();
        void gotoPrivacy();
    }

    public void setOnBtnClick(BtnClick btnClick) {
        this.btnClick = btnClick;
    }
}
