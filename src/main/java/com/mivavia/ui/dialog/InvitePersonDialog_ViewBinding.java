/*
 * Binds InvitePersonDialog's avatar and name views and wires the sure and cancel views to its
 * onClick. It keeps the clicked views so unbind can detach their listeners.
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
import com.mivavia.ui.widget.RoundImageView;

public class InvitePersonDialog_ViewBinding implements Unbinder {
  private InvitePersonDialog target;

  private View sureView;
  private View cancelView;

  @UiThread
  public InvitePersonDialog_ViewBinding(InvitePersonDialog target) {
    // Searches the dialog's window decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePersonDialog_ViewBinding(final InvitePersonDialog target, View source) {
    this.target = target;

    View view;
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Cancel and sure are looked up only as click sources, not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener drops further clicks that arrive before its reset runs, so a quick
    // double tap fires the callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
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
    InvitePersonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPic = null;
    target.name = null;

    // Listeners are removed so the views no longer reach the dialog after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
