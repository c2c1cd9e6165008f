/*
 * Connects SMSCodeActivity's annotated fields to layout views found by id, and routes clicks to
 * its handlers through debounced listeners. The retry button goes to onRetryClick; the login and
 * next buttons both go to onLoginClick with the clicked view. The one-argument constructor binds
 * against the activity's decor view. unbind clears the target's view fields and the click
 * listeners, and a second call throws.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class SMSCodeActivity_ViewBinding implements Unbinder {
  private SMSCodeActivity target;

  /**
   * Kept so unbind can detach their listeners.
   */
  private View retryView;
  private View loginView;
  private View nextView;

  @UiThread
  public SMSCodeActivity_ViewBinding(SMSCodeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SMSCodeActivity_ViewBinding(final SMSCodeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions name the field and method in Butter Knife's error when a required
    // view is absent or of the wrong type.
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtCountdown = Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'txtCountdown'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onRetryClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onLoginClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    target.countdownTxt = Utils.findRequiredViewAsType(source, R.id.countdown_txt, "field 'countdownTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSCodeActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhone = null;
    target.txtCountdown = null;
    target.edtCode = null;
    target.btnRetry = null;
    target.btnLogin = null;
    target.btnNext = null;
    target.countdownTxt = null;

    retryView.setOnClickListener(null);
    retryView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
