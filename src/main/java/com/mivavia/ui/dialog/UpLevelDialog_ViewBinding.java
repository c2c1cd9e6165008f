/*
 * Binds the level dialog's seven views by id and routes taps on sure, look and close to
 * onViewClicked, which switches on the view id. The three click views are kept so that unbind can
 * detach their listeners after nulling every bound field.
 */
package com.mivavia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class UpLevelDialog_ViewBinding implements Unbinder {
  private UpLevelDialog target;

  private View sureClickView;
  private View lookClickView;
  private View closeClickView;

  @UiThread
  public UpLevelDialog_ViewBinding(UpLevelDialog target) {
    // The decor view is the search root, which needs the dialog's content view to be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLevelDialog_ViewBinding(UpLevelDialog target, View source) {
    this.target = target;

    View view;
    // Plain fields are bound with findRequiredViewAsType, which throws naming the field if the id
    // is missing or the type differs.
    target.goldenValue = Utils.findRequiredViewAsType(source, R.id.golden_value, "field 'goldenValue'", TextView.class);
    target.shenfen = Utils.findRequiredViewAsType(source, R.id.shenfen, "field 'shenfen'", TextView.class);
    // The top row is found with an id from com.lihang.R, matching the annotation on the dialog's
    // field.
    target.top = Utils.findRequiredViewAsType(source, com.lihang.R.id.top, "field 'top'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // sure, look and close are each fetched once and serve as both the field value and the click
    // source; each is stored for unbind.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureClickView = view;
    // Each of the three listeners forwards the clicked view to the same handler, and the
    // debouncing base class ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onViewClicked'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", TextView.class);
    lookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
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
    UpLevelDialog target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in binding order, including top, which has no listener.
    target.goldenValue = null;
    target.shenfen = null;
    target.top = null;
    target.img = null;
    target.sure = null;
    target.look = null;
    target.close = null;

    // Each stored click view loses its listener so that no tap reaches the dialog after unbinding.
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    lookClickView.setOnClickListener(null);
    lookClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
