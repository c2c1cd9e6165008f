/*
 * Collects an amount of gold beans to give away and shows a fee notice whose rate depends on the
 * current user's level. onCreate binds the views, fills the notice and raises the keyboard on the
 * amount field. Tapping sure hands the typed text to the BtnClick callback without closing the
 * dialog, and tapping cancel dismisses it. setOnBtnClick must be called before sure is tapped, and
 * the context must be an Activity because dismiss casts it.
 */
package com.mivavia.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivavia.lovediscount.MyApplication;
import com.mivavia.lovediscount.R;
import com.mivavia.ui.util.KeyboardUtils;

public class GiftGoldenDialog extends Dialog {
    private Context mContext;
    private BtnClick btnClick;
    /**
     * Fee rates indexed by the user's level, so the level must be 0, 1 or 2; for example, level 1
     * picks "20%".
     */
    private String[] percentage = {"40%","20%","10%"};
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;
    public GiftGoldenDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_golden);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mark.setText("赠送金豆会收取"+percentage[MyApplication.getInstance().getUserInfo().getLevel()]+"手续费，请谨慎操作");
        // Posted with a 500 ms delay, so the keyboard is requested only after onCreate has
        // returned and the dialog is showing.
        editNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(mContext,editNum);
            }
        },500);
        //取消键盘
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //赠送金豆
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = editNum.getText().toString();
                // Blank or whitespace-only input is ignored with no feedback. Otherwise the
                // untrimmed text is passed on, so surrounding spaces reach the callback.
                if(TextUtils.isEmpty(num.trim())){
                    return;
                }else {
                    btnClick.sureClick(num);
                }
            }
        });
    }

    public interface BtnClick{
        void sureClick(String num);
    }

    public void setOnBtnClick(BtnClick btnClick){
        this.btnClick = btnClick;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through both the host Activity and the edit field before the
        // window goes away.
        KeyboardUtils.hideKeyboard((Activity) mContext);
        KeyboardUtils.hideKeyboard(mContext,editNum);
        super.dismiss();
    }
}
