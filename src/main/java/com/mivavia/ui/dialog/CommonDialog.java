/*
 * Two-button confirmation dialog whose title and button labels come from the constructor and are
 * applied in onCreate. Both buttons only forward to the BtnClick listener and never close the
 * dialog themselves, so the listener decides whether to dismiss. The listener must be set through
 * setOnBtnClick before either button is pressed.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivavia.lovediscount.R;

//通用弹窗
public class CommonDialog extends Dialog {
    private BtnClick btnClick;
    private String titleStr,cancelStr,sureStr;
    private TextView title,cancel,sure;
    private Context mContext;

    public CommonDialog(Context context, int theme,String titleStr,String cancelStr,String sureStr) {
        super(context, theme);
        this.titleStr = titleStr;
        this.cancelStr = cancelStr;
        this.sureStr = sureStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        initView();
    }

    private void initView(){
        title = findViewById(R.id.title);
        cancel = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);

        title.setText(titleStr);
        cancel.setText(cancelStr);
        sure.setText(sureStr);

        // The listener field is read at click time, so a listener set after show still takes
        // effect.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClick.cancelClick();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClick.sureClick();
            }
        });

    }


    public void setOnBtnClick(BtnClick btnClick){
        this.btnClick = btnClick;
    }

    public interface BtnClick{
        void cancelClick();     // 取消点击回调
        void sureClick();       // 确定点击回调
    }
}
