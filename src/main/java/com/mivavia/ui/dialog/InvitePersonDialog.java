/*
 * Shows an invited person's avatar and nickname from an InvitePersonResponse and reports the sure
 * or cancel tap to a BtnClick callback. Views are bound after setContentView and then filled.
 * Neither button dismisses the dialog, so the callback decides what happens next, and
 * setOnBtnClick must be called before a button is tapped.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivavia.lovediscount.R;
import com.mivavia.model.user.InvitePersonResponse;
import com.mivavia.ui.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class InvitePersonDialog extends Dialog {
    private Context mContext;
    private InvitePersonResponse response;
    private BtnClick btnClick;
    @BindView(R.id.head_pic)
    RoundImageView headPic;
    @BindView(R.id.name)
    TextView name;
    public InvitePersonDialog(@NonNull Context context, InvitePersonResponse response) {
        super(context, R.style.Dialog);this.response = response;
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_person_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The avatar loads asynchronously into a SimpleTarget, so headPic keeps its laid-out image
        // until the drawable arrives, and it stays unchanged if loading fails.
        Glide.with(mContext)
                .asDrawable()
                .load(response.getAvatar())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource!=null){
                            headPic.setImageDrawable(resource);
                        }
                    }
                });
        name.setText(response.getNickName());
    }


    /**
     * Clicks arrive through the binding's debounced listeners; any other id falls through the
     * switch with no effect.
     */
    @OnClick({R.id.sure, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                btnClick.sureClick();
                break;
            case R.id.cancel:
                btnClick.cancelClick();
                break;
        }
    }
    public interface BtnClick{
        void sureClick();

        void cancelClick();
    }

    public void setOnBtnClick(BtnClick btnClick){
        this.btnClick = btnClick;
    }

}
