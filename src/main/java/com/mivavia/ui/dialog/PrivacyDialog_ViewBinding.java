/*
 * Binds PrivacyDialog's text view and its agree and disagree views. The two buttons serve both as
 * fields and as click sources wired to the dialog's onClick, and unbind undoes all of it.
 */
package com.mivavia.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  private View agreeView;
  private View disAgreeView;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    // R here is the imported com.lihang R, matching the dialog's annotation, while agree and
    // disAgree use the app's R by full name.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, com.mivavia.lovediscount.R.id.agree, "field 'agree' and method 'onClick'");
    // The found view is cast separately, so one lookup serves both the field and the click
    // listener; a view of another type throws.
    target.agree = Utils.castView(view, com.mivavia.lovediscount.R.id.agree, "field 'agree'", TextView.class);
    agreeView = view;
    // Debounced, so a quick second tap is dropped until the listener resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mivavia.lovediscount.R.id.disAgree, "field 'disAgree' and method 'onClick'");
    target.disAgree = Utils.castView(view, com.mivavia.lovediscount.R.id.disAgree, "field 'disAgree'", TextView.class);
    disAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.agree = null;
    target.disAgree = null;

    agreeView.setOnClickListener(null);
    agreeView = null;
    disAgreeView.setOnClickListener(null);
    disAgreeView = null;
  }
}
