/*
 * Binds RedRainActivity's close layout and routes its clicks to onViewClicked through a debouncing
 * listener. unbind clears the field and detaches that listener.
 */
package com.mivavia.ui.game;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class RedRainActivity_ViewBinding implements Unbinder {
  private RedRainActivity target;

  /**
   * Kept apart from target.close so unbind can still remove the click listener after the field has
   * been nulled.
   */
  private View closeView;

  @UiThread
  public RedRainActivity_ViewBinding(RedRainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedRainActivity_ViewBinding(final RedRainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", RelativeLayout.class);
    closeView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one burst of taps
    // does not open the quit dialog several times.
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
    RedRainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
