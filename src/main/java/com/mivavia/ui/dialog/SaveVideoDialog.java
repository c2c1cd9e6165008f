/*
 * Shows a dialog with a caller-supplied title and one of two fixed instruction texts chosen by
 * type. It has a close icon that dismisses it and a share button that runs the static callback.
 * The callback is registered through onClickCallBack and is reachable from any instance. Tapping
 * share leaves the dialog open; closing it is left to the callback or the close icon.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivavia.lovediscount.R;

public class SaveVideoDialog extends Dialog {
    private Context context;
    private ImageView cloose;
    private RelativeLayout ok_share;
    private String title;
    /**
     * Static, so one callback is shared by every instance. It must be set before the share button
     * is tapped, and it is cleared when the dialog closes.
     */
    private static ClickCallBack clickCallBack;

    private TextView txt1;
    private TextView txt2;
    /**
     * A value of 2 selects the first text in initView; any other value selects the second.
     */
    private int type;

    public interface ClickCallBack {
        void clickCallBack();
    }

    public SaveVideoDialog(Context context, String title, int themeResId, int type) {
        super(context, themeResId);
        this.title = title;
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_video_dialog);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs when the dialog is dismissed, so a dialog shown again needs onClickCallBack
        // called again.
        clickCallBack = null;
    }

    private void initView() {
        cloose = findViewById(R.id.cloose);
        ok_share = findViewById(R.id.ok_share);
        txt2 = findViewById(R.id.txt2);
        txt1 = findViewById(R.id.txt1);
        txt1.setText(title);
        // Only type 2 is tested; for example, 1 and 0 both get the second text.
        if (type == 2) {
            txt2.setText("商品分享文案已复制\n请到“朋友圈”手动发布，记得粘贴文案哦");
        } else {
            txt2.setText("商品分享文案已复制\n请到“微信”手动发布，记得粘贴文案哦");
        }

        cloose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveVideoDialog.this.dismiss();
            }
        });

        ok_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback registered the tap does nothing, and the dialog stays open
                // either way.
                if (clickCallBack != null) clickCallBack.clickCallBack();
            }
        });

    }

    /**
     * Replaces the shared callback, so the last registration wins for every open instance.
     */
    public static void onClickCallBack(ClickCallBack callBack) {
        clickCallBack = callBack;
    }
}
