/*
 * Shows a loading dialog that cannot be cancelled, with an animated indicator and an optional
 * message, and closes itself 12 seconds after each show. setMessage and hideProgressBar may be
 * called before or after the views exist. Each stores its value in a field so that onCreate can
 * apply it after binding, and each also updates the views directly once they are bound. show
 * restarts the dismissal countdown on a Timer that onCreate creates.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivavia.lovediscount.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressLoadingDialog extends Dialog {
    @BindView(R.id.txt_loading_message) TextView mLoadingMessageTextView;
    @BindView(R.id.img_progress) AVLoadingIndicatorView progressBar;

    private String mMessageValue;
    private boolean mHideProgress;
    private Timer timer;
    private TimerTask dismissTask;
    public ProgressLoadingDialog(Context context) {
        super(context, R.style.alert_dialog);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        // An empty message hides the text here. An empty but non-null string still ends up
        // visible, because setMessage below skips only null.
        if (TextUtils.isEmpty(mMessageValue)) {
            mLoadingMessageTextView.setVisibility(View.GONE);
        } else {
            mLoadingMessageTextView.setVisibility(View.VISIBLE);
        }

        // Applies a hideProgressBar call made before creation: the text grows to 16sp and is shown
        // even with no message, in place of the indicator.
        if (mHideProgress) {
            mLoadingMessageTextView.setTextSize(16.0f);
            progressBar.setVisibility(View.GONE);
            mLoadingMessageTextView.setVisibility(View.VISIBLE);
        } else {
            mLoadingMessageTextView.setTextSize(14.0f);
        }
        setMessage(mMessageValue);
         // Timer is created only here, so show must run super.show() first; on the first show that
         // call runs onCreate.
         timer = new Timer();
    }

    public ProgressLoadingDialog setMessage(String message) {
        mMessageValue = message;
        // A null view means the dialog is not created yet; the value is kept for onCreate. It
        // returns this so calls can be chained.
        if (mLoadingMessageTextView != null && mMessageValue != null) {
            mLoadingMessageTextView.setText(mMessageValue);
            mLoadingMessageTextView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public void hideProgressBar() {
        mHideProgress = true;
        if (progressBar != null) {
            mLoadingMessageTextView.setTextSize(16.0f);
            mLoadingMessageTextView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override public void show() {
        super.show();
         // Cancels the pending dismissal from an earlier show, so calling show again restarts the
         // 12000 ms countdown instead of stacking dismissals.
         if (dismissTask != null) {
             dismissTask.cancel();
         }
         dismissTask = new TimerTask() {
             @Override
             public void run() {
                 dismiss();
             }
         };
         // Runs dismiss once, 12000 ms after this show, unless a later show cancels it first.
         timer.schedule(dismissTask,12000);
    }
    @Override public void dismiss() {
        super.dismiss();
    }
}
