/*
 * Shows a profile card for one user: avatar, name, code, wx and qq ids with copy buttons, the jb
 * and hy figures and an identity badge. All values arrive through the constructor and are kept in
 * fields. onCreate inflates dialog_fans, lets ButterKnife fill the annotated view fields through
 * FansDialog_ViewBinding, and then initView copies the stored values into those views. Taps on
 * close and on the three copy targets reach onViewClicked, which either dismisses or copies the
 * matching stored string and shows a toast.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.util.ToastUtil;
import com.mivavia.ui.widget.RoundImageView;
import com.mivavia.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 粉丝
 */
public class FansDialog extends Dialog {
    @BindView(R.id.head_pic)
    RoundImageView headPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.wx_code)
    TextView wxCode;
    @BindView(R.id.copy_wx_code)
    TextView copyWxCode;
    @BindView(R.id.qq_code)
    TextView qqCode;
    @BindView(R.id.copy_QQ_code)
    TextView copyQQCode;
    @BindView(R.id.jbsl)
    TextView jbsl;
    @BindView(R.id.hyzs)
    TextView hyzs;
    @BindView(R.id.identity_icon)
    ImageView identityIcon;

    private Context mContext;
    private String headPicStr;
    private String nameStr;
    private String codeStr;
    private String wx;
    private String qq;
    private String jb;
    private int hy;
    private boolean goldSeller;
    private boolean kuaiFan;

    /**
     * Views do not exist until onCreate, so the arguments are only stored here for initView.
     */
    public FansDialog(@NonNull Context context, String headPicStr, String nameStr, String codeStr, String wx, String qq, String jb, int hy, boolean goldSeller, boolean kuaiFan) {
        super(context, R.style.Dialog);
        mContext = context;
        this.headPicStr = headPicStr;
        this.nameStr = nameStr;
        this.codeStr = codeStr;
        this.wx = wx;
        this.qq = qq;
        this.jb = jb;
        this.hy = hy;
        this.goldSeller = goldSeller;
        this.kuaiFan = kuaiFan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fans);
        // Binding must follow setContentView because lookups start from the window's decor view,
        // and it must precede initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The avatar loads asynchronously: headPic keeps the layout's image until Glide delivers
        // the drawable, and a failed load leaves it unchanged.
        Glide.with(mContext)
                .asDrawable()
                .load(headPicStr)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource != null) {
                            headPic.setImageDrawable(resource);
                        }
                    }
                });
        name.setText(nameStr);
        code.setText("邀请码：" + codeStr);
        // An empty or null wx shows the not-filled text and hides its copy button, so the
        // copy_wx_code case in onViewClicked runs only when wx has text; qq follows the same rule
        // below.
        if (TextUtils.isEmpty(wx)) {
            wxCode.setText("微信：暂未填写");
            copyWxCode.setVisibility(View.GONE);
        } else {
            wxCode.setText("微信：" + wx);
            copyWxCode.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(qq)) {
            qqCode.setText("QQ：暂未填写");
            copyQQCode.setVisibility(View.GONE);
        } else {
            qqCode.setText("QQ：" + qq);
            copyQQCode.setVisibility(View.VISIBLE);
        }
        jbsl.setText(StringUtils.remove0(jb));
        // hy is turned into a String first because TextView.setText(int) would treat the number as
        // a string resource id.
        hyzs.setText(hy + "");
        // goldSeller takes priority: when both flags are true only the goldSeller badge shows, and
        // when neither is true the icon is hidden.
        if (goldSeller) {
            identityIcon.setVisibility(View.VISIBLE);
            identityIcon.setImageResource(R.drawable.pic_user_jpcd);
        } else if (kuaiFan) {
            identityIcon.setVisibility(View.VISIBLE);
            identityIcon.setImageResource(R.drawable.pic_user_kf);
        } else {
            identityIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Each copy case passes its stored field, not the visible label, so the copied value has none
     * of the prefix added to the code text.
     */
    @OnClick({R.id.close, R.id.copy_wx_code, R.id.copy_QQ_code, R.id.btn_copy_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.copy_wx_code:
                StringUtils.setTextJqb(wx);
                ToastUtil.showToast("已复制");
                break;
            case R.id.copy_QQ_code:
                StringUtils.setTextJqb(qq);
                ToastUtil.showToast("已复制");
                break;
            case R.id.btn_copy_code:
                StringUtils.setTextJqb(codeStr);
                ToastUtil.showToast("已复制");
                break;
        }
    }
}
