/*
 * Announces a level change. It shows the golden count in units of ten thousand, with a label,
 * image and link text chosen by identity. The close icon dismisses the dialog; taps on look and
 * sure are forwarded to the BtnClick given through setOnBtnClick. The dialog stays open after
 * those taps, so the listener decides whether to close it.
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

public class UpLevelDialog extends Dialog {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.golden_value)
    TextView goldenValue;
    @BindView(R.id.shenfen)
    TextView shenfen;
    /**
     * This view's id comes from com.lihang.R rather than the app's own R class.
     */
    @BindView(com.lihang.R.id.top)
    LinearLayout top;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.look)
    TextView look;
    private int golden;
    private int identity;
    private BtnClick btnClick;

    public UpLevelDialog(@NonNull Context context, int golden, int identity) {
        super(context, R.style.Dialog);
        this.golden = golden;
        this.identity = identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_uplevel);
        ButterKnife.bind(this);
        initData();
    }



    private void initData() {
        // Integer division drops the remainder: 125000 shows as 12 followed by the unit, and any
        // value below 10000 shows as 0.
        goldenValue.setText(golden / 10000 + "万");
        // Only identity 1 gets the first label and image; every other value gets the second set.
        if (identity==1){
            shenfen.setText("达人？");
            img.setImageResource(R.drawable.level_daren);
            look.setText("查看达人权益>");
        }else {
            shenfen.setText("明星？");
            img.setImageResource(R.drawable.level_mignxing);
            look.setText("查看明星权益>");
        }

    }


    @OnClick({R.id.close, R.id.look, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.look:
                // look and sure require setOnBtnClick to have been called first, and neither
                // dismisses the dialog.
                btnClick.lookClick();
                break;
            case R.id.sure:
                btnClick.sureClick();
                break;
        }
    }

    public interface BtnClick {
        void sureClick();

        void lookClick();
    }

    public void setOnBtnClick(BtnClick btnClick) {
        this.btnClick = btnClick;
    }


}
