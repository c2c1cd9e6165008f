/*
 * Wires a CashOutActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches debounced click listeners that all forward to the one
 * onViewClicked method, which has to tell the clicked view apart by its id. unbind reverses this
 * and may run only once. A missing or wrongly typed view makes binding fail when the object is
 * built rather than later, at click time.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and doubles as the flag that rejects a second unbind.
   */
  private CashOutActivity target;

  /**
   * Kept only so unbind can remove its listener; the same holds for the other four click-view
   * fields.
   */
  private View changeAccountClickView;

  private View btnWxClickView;

  private View btnAlipayClickView;

  private View txjlClickView;

  private View btnLjtxClickView;

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the id is missing or the
    // view is of another type.
    target.dqjb = Utils.findRequiredViewAsType(source, R.id.dqjb, "field 'dqjb'", TextView.class);
    target.cashOutTypeTxt = Utils.findRequiredViewAsType(source, R.id.cash_out_type_txt, "field 'cashOutTypeTxt'", TextView.class);
    target.cashOutAccount = Utils.findRequiredViewAsType(source, R.id.cash_out_account, "field 'cashOutAccount'", TextView.class);
    // This view is both stored in a field and given a listener, so it is looked up once and then
    // cast in a separate step.
    view = Utils.findRequiredView(source, R.id.change_account, "field 'changeAccount' and method 'onViewClicked'");
    target.changeAccount = Utils.castView(view, R.id.change_account, "field 'changeAccount'", TextView.class);
    changeAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = Utils.castView(view, R.id.btn_wx, "field 'btnWx'", LinearLayout.class);
    btnWxClickView = view;
    // Debounced so that a rapid second tap does not reach onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", LinearLayout.class);
    btnAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'cashAmount'", RecyclerView.class);
    target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cash_money, "field 'cashMoney'", TextView.class);
    // txjl and btn_ljtx only carry the click handler; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.txjl, "method 'onViewClicked'");
    txjlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ljtx, "method 'onViewClicked'");
    btnLjtxClickView = view;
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
    // Copying to a local lets the field be cleared first, so a repeated call hits the exception
    // below instead of nulling fields twice.
    CashOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dqjb = null;
    target.cashOutTypeTxt = null;
    target.cashOutAccount = null;
    target.changeAccount = null;
    target.btnWx = null;
    target.btnAlipay = null;
    target.cashAmount = null;
    target.cashMoney = null;

    // Listeners are cleared so these views no longer hold the anonymous listeners, which capture
    // the activity.
    changeAccountClickView.setOnClickListener(null);
    changeAccountClickView = null;
    btnWxClickView.setOnClickListener(null);
    btnWxClickView = null;
    btnAlipayClickView.setOnClickListener(null);
    btnAlipayClickView = null;
    txjlClickView.setOnClickListener(null);
    txjlClickView = null;
    btnLjtxClickView.setOnClickListener(null);
    btnLjtxClickView = null;
  }
}
