/*
 * Shows two contact numbers taken from the launching intent's extras, using the keys WECHAT_NUM
 * and QQ_NUM. initView stores both extras in fields, and showNumber sets each text and its copy
 * button. onClick copies the stored value that matches the tapped button and confirms with a
 * toast. Copy listeners are attached only inside showNumber, so no copy tap can arrive before
 * initView has filled the fields.
 */
package com.mivavia.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.BaseActivity;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.util.StringUtils;

/**
 * 社交信息: shows the WeChat and QQ numbers that AppJumpUtil.gotoSocial passes, each with a copy
 * button.
 */
public class SocialActivity extends BaseActivity {
    /**
     * Extra keys that a caller must use as they are, or the matching number shows as not filled
     * in.
     */
    public static final String WECHAT_NUM = "wechatNum";
    public static final String QQ_NUM = "qqNum";

    /**
     * Written once in initView and read again in onClick, so what is copied is exactly what is
     * shown.
     */
    private String wechatNum;
    private String qqNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_social;
    }

    @Override
    public void initView() {
        setTitle("社交信息");
        setLeft1Btn(R.drawable.back_black);
        // getStringExtra returns null for a missing extra, and showNumber's TextUtils.isEmpty
        // treats that the same as "".
        wechatNum = getIntent().getStringExtra(WECHAT_NUM);
        qqNum = getIntent().getStringExtra(QQ_NUM);
        showNumber(findViewById(R.id.txt_wechat_num), findViewById(R.id.btn_copy_wechat), wechatNum);
        showNumber(findViewById(R.id.txt_qq_num), findViewById(R.id.btn_copy_qq), qqNum);
    }

    /**
     * An empty number shows "暂未填写" and hides its copy button, so a copy always has a value.
     */
    private void showNumber(TextView txt, View copy, String number) {
        if (TextUtils.isEmpty(number)) {
            txt.setText("暂未填写");
            // GONE also frees the button's space in the layout.
            copy.setVisibility(View.GONE);
        } else {
            txt.setText(number);
            copy.setVisibility(View.VISIBLE);
            // The activity itself is the listener, so both copy buttons arrive in onClick and are
            // told apart by id.
            copy.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy_wechat:
                // Reads the field rather than the TextView; for a visible button both hold the
                // same number.
                StringUtils.setTextJqb(wechatNum);
                ToastUtil.showToast("已复制");
                break;
            case R.id.btn_copy_qq:
                StringUtils.setTextJqb(qqNum);
                ToastUtil.showToast("已复制");
                break;
            default:
                // The title bar's buttons are dispatched by BaseActivity.
                super.onClick(v);
                break;
        }
    }
}
