/*
 * Dialog showing a share text with a close button and two copy buttons. The copy buttons only
 * report which one was pressed, as "txt" or "link", to a static callback; the dialog does no
 * copying itself. Because onStop drops the callback, onClickCallBack has to be called again before
 * each showing.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivavia.lovediscount.R;

public class CopyVideoTxtDialog extends Dialog {
    private ImageView cloose;   //关闭按钮
    private TextView copy_txt;  //复制文案
    private TextView copy_link; //复制链接
    private TextView txt2;  //分享文案
    private String copy;    //分享文案
    private Context context;    //上下文
    /**
     * Static, so one callback is shared by every instance. The last one set wins, and it is cleared
     * when the dialog closes.
     */
    private static ClickCallBack clickCallBack;    //按钮点击回调

    public CopyVideoTxtDialog(Context context, int theme, String copy) {
        super(context, theme);
        this.context = context;
        this.copy = copy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copy_video_txt_dialog);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dialog.onStop runs when the dialog is dismissed, so a callback set for one showing does
        // not carry over to the next.
        clickCallBack = null;
    }

    private void initView(){
        cloose = findViewById(R.id.cloose);
        copy_txt = findViewById(R.id.copy_txt);
        copy_link = findViewById(R.id.copy_link);
        txt2 = findViewById(R.id.txt2);

        txt2.setText(copy);

        cloose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        copy_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers presses with no callback registered, including after a
                // previous close cleared it.
                if (clickCallBack != null) clickCallBack.clickCallBack("txt");
            }
        });

        copy_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) clickCallBack.clickCallBack("link");
            }
        });
    }

    // 按钮点击回调
    public static void onClickCallBack(ClickCallBack callBack){
        // Static, so it can be called before any instance exists; it replaces any callback already
        // set.
        clickCallBack = callBack;
    }

    public interface ClickCallBack{
        void clickCallBack(String str);
    }
}
