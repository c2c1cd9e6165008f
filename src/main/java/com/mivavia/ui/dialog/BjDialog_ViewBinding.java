/*
 * Injects BjDialog's two text views and its button handler, looking them up in the dialog's window
 * and throwing if a required view is missing. unbind reverses this exactly once.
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

public class BjDialog_ViewBinding implements Unbinder {
  private BjDialog target;

  private View btnIkonwView;

  @UiThread
  public BjDialog_ViewBinding(BjDialog target) {
    // Searches the decor view, so the dialog's content must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BjDialog_ViewBinding(final BjDialog target, View view) {
    this.target = target;

    target.result = Utils.findRequiredViewAsType(view, R.id.result, "field 'result'", TextView.class);
    target.legend = Utils.findRequiredViewAsType(view, R.id.legend, "field 'legend'", TextView.class);
    view = Utils.findRequiredView(view, R.id.btn_ikonw, "method 'onViewClicked'");
    btnIkonwView = view;
    // The debouncing listener ignores a second click that comes in quick succession, so a double
    // tap calls onViewClicked once.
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
    BjDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.result = null;
    target.legend = null;

    btnIkonwView.setOnClickListener(null);
    btnIkonwView = null;
  }
}
