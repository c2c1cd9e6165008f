/*
 * Connects a FansDialog to the views of its window. The constructor looks up each required view by
 * id, stores it in the dialog's package-visible fields, and attaches click listeners that forward
 * to onViewClicked. References to the four clickable views are kept so that unbind can detach
 * their listeners and clear every field it set. The single-argument constructor searches from the
 * dialog's decor view, so the content view must be set before binding.
 */
package com.mivavia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.RoundImageView;

public class FansDialog_ViewBinding implements Unbinder {
  private FansDialog target;

  private View copyWxCodeView;
  private View copyQQCodeView;
  private View closeView;
  private View copyCodeView;

  @UiThread
  public FansDialog_ViewBinding(FansDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansDialog_ViewBinding(final FansDialog target, View source) {
    this.target = target;

    View view;
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.wxCode = Utils.findRequiredViewAsType(source, R.id.wx_code, "field 'wxCode'", TextView.class);
    // copy_wx_code is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.copy_wx_code, "field 'copyWxCode' and method 'onViewClicked'");
    target.copyWxCode = Utils.castView(view, R.id.copy_wx_code, "field 'copyWxCode'", TextView.class);
    copyWxCodeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's reset
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qqCode = Utils.findRequiredViewAsType(source, R.id.qq_code, "field 'qqCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_QQ_code, "field 'copyQQCode' and method 'onViewClicked'");
    target.copyQQCode = Utils.castView(view, R.id.copy_QQ_code, "field 'copyQQCode'", TextView.class);
    copyQQCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jbsl = Utils.findRequiredViewAsType(source, R.id.jbsl, "field 'jbsl'", TextView.class);
    target.hyzs = Utils.findRequiredViewAsType(source, R.id.hyzs, "field 'hyzs'", TextView.class);
    target.identityIcon = Utils.findRequiredViewAsType(source, R.id.identity_icon, "field 'identityIcon'", ImageView.class);
    // close and btn_copy_code have no field in FansDialog, so only their listener is wired and
    // kept.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_code, "method 'onViewClicked'");
    copyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansDialog target = this.target;
    // A second unbind call throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPic = null;
    target.name = null;
    target.code = null;
    target.wxCode = null;
    target.copyWxCode = null;
    target.qqCode = null;
    target.copyQQCode = null;
    target.jbsl = null;
    target.hyzs = null;
    target.identityIcon = null;

    // Listeners are removed from the views themselves, so the views no longer hold anonymous
    // classes that reference the dialog.
    copyWxCodeView.setOnClickListener(null);
    copyWxCodeView = null;
    copyQQCodeView.setOnClickListener(null);
    copyQQCodeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
  }
}
