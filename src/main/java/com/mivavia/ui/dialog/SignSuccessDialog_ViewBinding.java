/*
 * Binds the sign-success dialog's three text views by id and routes clicks on the sign button to
 * onViewClicked. The click view is kept so that unbind can detach its listener and null every
 * bound field.
 */
package com.mivavia.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class SignSuccessDialog_ViewBinding implements Unbinder {
  private SignSuccessDialog target;

  private View signBtnClickView;

  @UiThread
  public SignSuccessDialog_ViewBinding(SignSuccessDialog target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignSuccessDialog_ViewBinding(SignSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.goldNum = Utils.findRequiredViewAsType(source, R.id.gold_num, "field 'goldNum'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    // One lookup serves both the signBtn field and the click target; the view is also stored so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", TextView.class);
    signBtnClickView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSuccessDialog target = this.target;
    // Guards against a second unbind, which would otherwise clear listeners on views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldNum = null;
    target.day = null;
    target.signBtn = null;

    // Removing the listener stops the button from calling back into a dialog whose fields are now
    // null.
    signBtnClickView.setOnClickListener(null);
    signBtnClickView = null;
  }
}
