/*
 * Notice dialog that says whether the current product shows price-comparison behaviour, with a
 * boolean picking the heading and the default text. ButterKnife injects the two text views and the
 * button handler after the layout is set, and the one button closes the dialog.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivavia.lovediscount.R;

public class BjDialog extends Dialog {

    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.legend)
    TextView legend;

    private boolean isBijia;
    private String bijiadesc;

    public BjDialog(@NonNull Context context, boolean isBijia, String bijiadesc) {
        super(context, R.style.Dialog);
        this.isBijia = isBijia;
        this.bijiadesc = bijiadesc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bj);
        // Binding must follow setContentView, because the required views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (isBijia) {
            result.setText("当前商品存在比价行为");
            // A null or empty description falls back to the built-in explanation for that case.
            legend.setText(TextUtils.isEmpty(bijiadesc) ? "经系统校验，该商品存在比价行为，购买完成后，订单会失效，请谨慎购买哦~" : bijiadesc);
        } else {
            result.setText("当前商品暂无比价行为");
            legend.setText(TextUtils.isEmpty(bijiadesc) ? "经系统校验，该商品当前暂无比价行为，购买完成后，佣金可按时到账哦~" : bijiadesc);
        }
    }

    @OnClick(R.id.btn_ikonw)
    public void onViewClicked() {
        dismiss();
    }
}
