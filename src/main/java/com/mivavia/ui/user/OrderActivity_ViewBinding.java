/*
 * Connects OrderActivity's bound fields and its onBtnClick handler to the layout. The constructor
 * finds each id under the root view, casts it to the field's type and stores it on the activity.
 * For the nine clickable ids it also installs a DebouncingOnClickListener that passes the clicked
 * view to onBtnClick. Those clickable views are kept in this object's own fields so unbind can
 * later detach their listeners. The constructor needs the layout already set, and unbind clears
 * everything and may run only once.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It is set to null by unbind and also serves as the marker
   * that bindings were cleared.
   */
  private OrderActivity target;

  /**
   * Kept only so unbind can remove their listeners. The back button and the five tab containers
   * have no matching field on the activity.
   */
  private View titleView;
  private View findOrderView;
  private View btnNoDataView;
  private View backView;
  private View allOrderView;
  private View payOrderView;
  private View theSettlementOrderView;
  private View doneOrderView;
  private View failureOrderView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. The title needs both a field and a click listener, so the same view is
    // cast, stored and then given its listener.
    view = Utils.findRequiredView(source, com.lihang.R.id.title, "field 'title' and method 'onBtnClick'");
    target.title = Utils.castView(view, com.lihang.R.id.title, "field 'title'", TextView.class);
    titleView = view;
    // Drops rapid repeated clicks before forwarding the view to onBtnClick, which then switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_order, "field 'findOrder' and method 'onBtnClick'");
    target.findOrder = Utils.castView(view, R.id.find_order, "field 'findOrder'", TextView.class);
    findOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Plain field bindings: found and cast to the declared type, with no listener. The underline
    // views stay as plain View.
    target.top = Utils.findRequiredViewAsType(source, com.lihang.R.id.top, "field 'top'", RelativeLayout.class);
    target.allOrderTxt = Utils.findRequiredViewAsType(source, R.id.all_order_txt, "field 'allOrderTxt'", TextView.class);
    target.allOrderLine = Utils.findRequiredView(source, R.id.all_order_line, "field 'allOrderLine'");
    target.theSettlementOrderTxt = Utils.findRequiredViewAsType(source, R.id.the_settlement_order_txt, "field 'theSettlementOrderTxt'", TextView.class);
    target.theSettlementOrderLine = Utils.findRequiredView(source, R.id.the_settlement_order_line, "field 'theSettlementOrderLine'");
    target.doneOrderTxt = Utils.findRequiredViewAsType(source, R.id.done_order_txt, "field 'doneOrderTxt'", TextView.class);
    target.doneOrderLine = Utils.findRequiredView(source, R.id.done_order_line, "field 'doneOrderLine'");
    target.failureOrderTxt = Utils.findRequiredViewAsType(source, R.id.failure_order_txt, "field 'failureOrderTxt'", TextView.class);
    target.failureOrderLine = Utils.findRequiredView(source, R.id.failure_order_line, "field 'failureOrderLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_data, "field 'btnNoData' and method 'onBtnClick'");
    target.btnNoData = Utils.castView(view, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    btnNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coord_layout, "field 'coordLayout'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.payOrderTxt = Utils.findRequiredViewAsType(source, R.id.pay_order_txt, "field 'payOrderTxt'", TextView.class);
    target.payOrderLine = Utils.findRequiredView(source, R.id.pay_order_line, "field 'payOrderLine'");
    // From here on, ids are bound only for clicks, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBtnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order, "method 'onBtnClick'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_order, "method 'onBtnClick'");
    payOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_settlement_order, "method 'onBtnClick'");
    theSettlementOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_order, "method 'onBtnClick'");
    doneOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.failure_order, "method 'onBtnClick'");
    failureOrderView = view;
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
    OrderActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field here makes any repeated call fail the check above.
    this.target = null;

    // After this the activity's view fields are all null, so activity code that uses them after
    // unbinding would hit a NullPointerException.
    target.title = null;
    target.findOrder = null;
    target.top = null;
    target.allOrderTxt = null;
    target.allOrderLine = null;
    target.theSettlementOrderTxt = null;
    target.theSettlementOrderLine = null;
    target.doneOrderTxt = null;
    target.doneOrderLine = null;
    target.failureOrderTxt = null;
    target.failureOrderLine = null;
    target.recyclerView = null;
    target.imgEmpty = null;
    target.btnNoData = null;
    target.layoutEmpty = null;
    target.coordLayout = null;
    target.refreshLayout = null;
    target.payOrderTxt = null;
    target.payOrderLine = null;

    // Listeners are removed before the references are dropped, so later clicks on these views no
    // longer reach the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    findOrderView.setOnClickListener(null);
    findOrderView = null;
    btnNoDataView.setOnClickListener(null);
    btnNoDataView = null;
    backView.setOnClickListener(null);
    backView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    payOrderView.setOnClickListener(null);
    payOrderView = null;
    theSettlementOrderView.setOnClickListener(null);
    theSettlementOrderView = null;
    doneOrderView.setOnClickListener(null);
    doneOrderView = null;
    failureOrderView.setOnClickListener(null);
    failureOrderView = null;
  }
}
