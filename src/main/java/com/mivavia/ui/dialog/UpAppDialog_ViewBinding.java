/*
 * Binds the update dialog's description, progress bar, progress row and two buttons by id, and
 * wires both buttons to onViewClicked. Each click view is stored so that unbind can remove its
 * listener, and unbind also nulls every bound field.
 */
package com.mivavia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class UpAppDialog_ViewBinding implements Unbinder {
  private UpAppDialog target;

  private View btnUpClickView;
  private View closeClickView;

  @UiThread
  public UpAppDialog_ViewBinding(UpAppDialog target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpAppDialog_ViewBinding(UpAppDialog target, View source) {
    this.target = target;

    View view;
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", LinearLayout.class);
    // The update button is looked up once and used as both the btnUp field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", TextView.class);
    btnUpClickView = view;
    // Both listeners pass the clicked view, and onViewClicked tells the buttons apart by id; the
    // debouncing listener drops rapid repeat taps, which keeps the update from starting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon gets the same treatment, so onViewClicked is the single entry point for both
    // buttons.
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
    UpAppDialog target = this.target;
    // A second unbind throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.describe = null;
    target.progressBar = null;
    target.progress = null;
    target.btnUp = null;
    target.close = null;

    // Detaching the listeners keeps taps from reaching a dialog whose fields have just been
    // nulled.
    btnUpClickView.setOnClickListener(null);
    btnUpClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
