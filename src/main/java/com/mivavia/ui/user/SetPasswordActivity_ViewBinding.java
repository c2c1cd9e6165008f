/*
 * Binds the four views of SetPasswordActivity from a root view into its fields. It routes clicks
 * on the next and forget buttons to onNextClick and onForgetClick through debouncing listeners.
 * The one-argument constructor uses the window's decor view as the root. unbind undoes both steps,
 * and it can run only once.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.PayPwdEditText;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards, which marks the bindings as cleared.
   */
  private SetPasswordActivity target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View nextButtonView;

  private View forgetButtonView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", PayPwdEditText.class);
    // A required lookup throws if the id is missing. The same view is then cast for the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onForgetClick'");
    target.btnForget = Utils.castView(view, R.id.btn_forget, "field 'btnForget'", TextView.class);
    forgetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second call to unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfo = null;
    target.edtPass = null;
    target.btnNext = null;
    target.btnForget = null;

    // Removing the listeners stops the buttons from holding a reference to the released activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    forgetButtonView.setOnClickListener(null);
    forgetButtonView = null;
  }
}
