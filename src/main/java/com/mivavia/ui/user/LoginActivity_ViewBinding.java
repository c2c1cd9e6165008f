/*
 * Wires LoginActivity's views to its fields and click handlers using ButterKnife helpers, and
 * undoes that wiring in unbind. The constructor finds each view by ID and stores the two TextViews
 * on the activity. It keeps all four clickable views in fields and gives each a debouncing
 * listener that forwards to the activity's handler. unbind detaches those listeners and clears
 * every reference, and it may run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second unbind throw.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View btnAgreementView;

  private View btnPolicyView;

  private View phoneLoginView;

  private View weChatLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so the whole activity layout is searched and its content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the ID is not
    // in the layout, instead of returning null.
    view = Utils.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'onAgreementClick'");
    target.btnAgreement = Utils.castView(view, R.id.btn_agreement, "field 'btnAgreement'", TextView.class);
    btnAgreementView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_policy, "field 'btnPolicy' and method 'onPolicyClick'");
    target.btnPolicy = Utils.castView(view, R.id.btn_policy, "field 'btnPolicy'", TextView.class);
    btnPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicyClick(p0);
      }
    });
    // phone_login and wx_login are bound for clicks only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.phone_login, "method 'onPhoneLoginClick'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onWeChatLoginClick'");
    weChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatLoginClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAgreement = null;
    target.btnPolicy = null;

    // Clearing listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
    btnPolicyView.setOnClickListener(null);
    btnPolicyView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    weChatLoginView.setOnClickListener(null);
    weChatLoginView = null;
  }
}
