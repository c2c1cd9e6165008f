/*
 * Shows a reward or upgrade result whose text and visible parts depend on an integer type, with
 * golden_coin shown as the coin amount. onCreate inflates dialog_getgold_success, blocks back-key
 * and outside-touch cancelling, binds the views through ButterKnife, and then configures them by
 * type. Button handling goes through a BtnClick callback, which the caller must supply with
 * setOnBtnClick before the dialog can be tapped.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivavia.lovediscount.R;

public class GetGoldSuccessDialog extends Dialog {
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.golden_coins)
    TextView goldenCoins;
    @BindView(R.id.golden_layout)
    LinearLayout goldenLayout;
    @BindView(R.id.icon_shipin)
    ImageView iconShipin;
    @BindView(R.id.btn_txt)
    TextView btnTxt;
    @BindView(R.id.btn)
    LinearLayout btn;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.btn_get)
    TextView btnGet;

    private Context mContext;

    private BtnClick btnClick;

    private int type;

    private int golden_coin;

    public GetGoldSuccessDialog(@NonNull Context context, int type, int golden_coin) {
        super(context, R.style.Dialog);
        mContext = context;
        this.type = type;
        this.golden_coin = golden_coin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_getgold_success);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Types 1 to 4 each set every configurable view, and type 1 is the only one that shows the
        // video icon and btn_get. Any other type leaves the views as the layout declares them,
        // apart from the coin amount.
        switch (type) {
            case 1:
                goldenLayout.setVisibility(View.VISIBLE);
                iconShipin.setVisibility(View.VISIBLE);
                describe.setText("恭喜您获得");
                btnTxt.setText("看视频金币x3");
                btnGet.setVisibility(View.VISIBLE);
                break;
            case 2:
                goldenLayout.setVisibility(View.VISIBLE);
                iconShipin.setVisibility(View.GONE);
                describe.setText("恭喜您获得翻倍奖励");
                btnTxt.setText("开心收下");
                btnGet.setVisibility(View.GONE);
                break;
            case 3:
                goldenLayout.setVisibility(View.GONE);
                iconShipin.setVisibility(View.GONE);
                describe.setText("恭喜您，升级成功");
                btnTxt.setText("立即体验新权益");
                btnGet.setVisibility(View.GONE);
                break;
            case 4:
                goldenLayout.setVisibility(View.VISIBLE);
                iconShipin.setVisibility(View.GONE);
                describe.setText("恭喜您获得");
                btnTxt.setText("开心收下");
                btnGet.setVisibility(View.GONE);
                break;
        }
        // The int is joined with an empty string so setText receives text rather than a resource
        // id.
        goldenCoins.setText(golden_coin + "");
    }


    @OnClick({R.id.btn, R.id.btn_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // For type 1 the main button hands control to btnClick.btn() without dismissing,
                // so the callback decides when to close; types 2 to 4 just dismiss. btn_get is
                // visible only for type 1, so btnGet() is reached only then.
                if (type == 1) {
                    btnClick.btn();
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_get:
                btnClick.btnGet();
                break;
        }
    }

    /**
     * These are caller hooks for the two buttons; neither call dismisses the dialog.
     */
    public interface BtnClick {
        public void btn();

        public void btnGet();
    }

    public void setOnBtnClick(BtnClick btnClick) {
        this.btnClick = btnClick;
    }
}
