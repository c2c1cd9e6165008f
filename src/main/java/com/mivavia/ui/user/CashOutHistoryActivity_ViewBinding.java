/*
 * Binds CashOutHistoryActivity's views by id into its fields. Clicks on both the time label and
 * the icon go to onTimeClick, so either one opens the month picker. The two click views are kept
 * only so unbind can remove their listeners. unbind clears every field and the target, and it
 * throws if it is called a second time.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CashOutHistoryActivity_ViewBinding implements Unbinder {
  private CashOutHistoryActivity target;

  private View tvTimeClickView;

  private View iconClickView;

  @UiThread
  public CashOutHistoryActivity_ViewBinding(CashOutHistoryActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutHistoryActivity_ViewBinding(final CashOutHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name goes into the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    View view;
    // tv_time is both a field and a click target; the icon below is a click target only.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onTimeClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    // Debounced so a quick double tap does not reach onTimeClick twice and open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon, "method 'onTimeClick'");
    iconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutHistoryActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.imgEmpty = null;
    target.btnNoData = null;
    target.layoutEmpty = null;
    target.tvTime = null;
    target.totalMoney = null;

    // Removing the listeners drops the references to the activity held by the anonymous listeners.
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    iconClickView.setOnClickListener(null);
    iconClickView = null;
  }
}
