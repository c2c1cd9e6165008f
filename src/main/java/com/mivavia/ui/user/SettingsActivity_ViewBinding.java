/*
 * Binds SettingsActivity's views, using either its window's decor view or a given root. The
 * constructor fills six activity fields and gives eleven views a debounced listener that calls
 * onBtnClick with the tapped view. Each clickable view is also kept in a field of this binding,
 * because ten of them have no field on the activity, and unbind needs them to detach the listeners
 * after it has cleared the activity's fields. The bound views must already be in the root when the
 * constructor runs, and unbind may run once.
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
import com.mivavia.ui.widget.RoundImageView;

/**
 * Binds the settings screen's views. Every row routes to onBtnClick, which tells them apart by
 * view id.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a repeat unbind throw.
   */
  private SettingsActivity target;

  /**
   * Only imgAvatar is also an activity field; the other ten views can be reached only through
   * these references, so unbind relies on them to remove the listeners.
   */
  private View imgAvatarView;
  private View changeNicknameView;
  private View changeWechatView;
  private View btnLogoutView;
  private View linChangePhoneView;
  private View linChangePasswordView;
  private View linAddressView;
  private View linPrivacyView;
  private View linAgreementView;
  private View versionLayoutView;
  private View authRealNameView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Looks ids up in the whole window, so this must run after the content view is set; before
    // that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target: it is found untyped once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onBtnClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", RoundImageView.class);
    imgAvatarView = view;
    // All debounced listeners share one enabled flag, so a tap on one row also blocks a tap on any
    // other row until the main thread has run the re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Display-only fields with no listener, so unbind only has to null them.
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.txtWechatStatus = Utils.findRequiredViewAsType(source, R.id.txt_wechat_status, "field 'txtWechatStatus'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.isAuth = Utils.findRequiredViewAsType(source, R.id.is_auth, "field 'isAuth'", TextView.class);
    // A method-only binding: the activity gets no field for this row, and the description names
    // only the method, which is what a missing-id error will show.
    view = Utils.findRequiredView(source, R.id.change_nickname, "method 'onBtnClick'");
    changeNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_wechat, "method 'onBtnClick'");
    changeWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onBtnClick'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Same pattern as the rows above; onBtnClick receives this view and checks its id.
    view = Utils.findRequiredView(source, R.id.lin_change_phone, "method 'onBtnClick'");
    linChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_change_password, "method 'onBtnClick'");
    linChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_address, "method 'onBtnClick'");
    linAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_privacy, "method 'onBtnClick'");
    linPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_agreement, "method 'onBtnClick'");
    linAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_layout, "method 'onBtnClick'");
    versionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The last clickable view; any new clickable view needs its own field here and a matching
    // detach in unbind.
    view = Utils.findRequiredView(source, R.id.auth_real_name, "method 'onBtnClick'");
    authRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Reading the field and then clearing it makes a second call throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields go first; after that the views are reachable only through this
    // binding's own references.
    target.imgAvatar = null;
    target.txtNickname = null;
    target.txtWechatStatus = null;
    target.txtPhone = null;
    target.version = null;
    target.isAuth = null;

    // Each detach drops the listener's captured activity reference, so these views stop keeping
    // the activity reachable.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    changeNicknameView.setOnClickListener(null);
    changeNicknameView = null;
    changeWechatView.setOnClickListener(null);
    changeWechatView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    linChangePhoneView.setOnClickListener(null);
    linChangePhoneView = null;
    linChangePasswordView.setOnClickListener(null);
    linChangePasswordView = null;
    linAddressView.setOnClickListener(null);
    linAddressView = null;
    linPrivacyView.setOnClickListener(null);
    linPrivacyView = null;
    linAgreementView.setOnClickListener(null);
    linAgreementView = null;
    versionLayoutView.setOnClickListener(null);
    versionLayoutView = null;
    authRealNameView.setOnClickListener(null);
    authRealNameView = null;
  }
}
