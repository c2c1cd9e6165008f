/*
 * Fills GetGoldSuccessDialog's view fields from its window and routes taps on btn and btn_get to
 * onViewClicked. The constructor finds each view by id and throws if any is missing or of the
 * wrong type. unbind reverses this once, nulling the fields and removing both click listeners.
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

public class GetGoldSuccessDialog_ViewBinding implements Unbinder {
  private GetGoldSuccessDialog target;

  private View btnView;
  private View btnGetView;

  @UiThread
  public GetGoldSuccessDialog_ViewBinding(GetGoldSuccessDialog target) {
    // The decor view is the search root, so the content view must already be set when this runs;
    // onCreate ensures this by binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetGoldSuccessDialog_ViewBinding(final GetGoldSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.goldenCoins = Utils.findRequiredViewAsType(source, R.id.golden_coins, "field 'goldenCoins'", TextView.class);
    target.goldenLayout = Utils.findRequiredViewAsType(source, R.id.golden_layout, "field 'goldenLayout'", LinearLayout.class);
    target.iconShipin = Utils.findRequiredViewAsType(source, R.id.icon_shipin, "field 'iconShipin'", ImageView.class);
    target.btnTxt = Utils.findRequiredViewAsType(source, R.id.btn_txt, "field 'btnTxt'", TextView.class);
    // btn is looked up once as a View and then cast, so the same object serves as the field and as
    // the listener holder kept in btnView.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", LinearLayout.class);
    btnView = view;
    // Rapid repeat taps are dropped by the debouncing listener, which limits repeat btn()
    // callbacks for type 1, where the dialog stays open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", TextView.class);
    btnGetView = view;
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
    GetGoldSuccessDialog target = this.target;
    // Guards against a second unbind, which would otherwise find btnView already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.describe = null;
    target.goldenCoins = null;
    target.goldenLayout = null;
    target.iconShipin = null;
    target.btnTxt = null;
    target.btn = null;
    target.main = null;
    target.btnGet = null;

    btnView.setOnClickListener(null);
    btnView = null;
    btnGetView.setOnClickListener(null);
    btnGetView = null;
  }
}
