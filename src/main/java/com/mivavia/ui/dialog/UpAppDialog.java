/*
 * Presents an app-update prompt built from a GetLastVersionResponse.AndroidBean: its description,
 * plus a close icon shown only when the update is not forced. Tapping update swaps the buttons for
 * a progress row and notifies the OnClickListener, and the caller then reports download progress
 * through setProgress. initView reads bean, so the dialog must be built with the three-argument
 * constructor. The listener must also be set before any tap.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivavia.lovediscount.R;
import com.mivavia.model.system.GetLastVersionResponse;

public class UpAppDialog extends Dialog {
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progress)
    LinearLayout progress;
    @BindView(R.id.btn_up)
    TextView btnUp;
    @BindView(R.id.close)
    ImageView close;
    private OnClickListener onClickListener;
    private GetLastVersionResponse.AndroidBean bean;

    public UpAppDialog(@NonNull Context context) {
        super(context);
    }

    public UpAppDialog(Context context, int themeResId, GetLastVersionResponse.AndroidBean bean) {
        super(context, themeResId);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_app);
        // Back presses do not close the dialog, so when the update is forced and the close icon is
        // hidden, no built-in way to leave the dialog remains.
        setCancelable(false);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        describe.setText(bean.getDescription());
        if (bean.isForcedUpdate()){//是否强制更新
            close.setVisibility(View.GONE);
        }else{
            close.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.btn_up, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_up:
                // Both buttons are hidden so that the update cannot be started twice or abandoned
                // from the dialog during download, then the progress row is shown before the
                // listener runs.
                btnUp.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                onClickListener.upAppClick(this);
                break;
            case R.id.close:
                // Close does not dismiss by itself; the listener receives the dialog and decides.
                onClickListener.cancelClick(this);
                break;
        }
    }

    public interface OnClickListener {
        void upAppClick(Dialog dialog);

        void cancelClick(Dialog dialog);
    }

    /**
     * sum is the current count and downLoadCount the total, for example (30, 120) fills a quarter
     * of the bar. It needs the bound views, so it must be called after onCreate.
     */
    public void setProgress(int sum, int downLoadCount) {
        progressBar.setMax(downLoadCount);
        progressBar.setProgress(sum);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
