/*
 * Binds MyGoldenBeanActivity's six field views and its two click targets, and undoes the binding
 * in unbind. Each field view is looked up and type-checked in one call. gift_jd and dqjd_txt are
 * looked up untyped, kept in fields, and given debouncing listeners that call the activity's
 * no-argument handlers, so the clicked view is not passed on. A missing ID or a wrong view type
 * throws IllegalStateException during construction.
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

public class MyGoldenBeanActivity_ViewBinding implements Unbinder {
  private MyGoldenBeanActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View giftJdView;

  private View dqjdTxtView;

  @UiThread
  public MyGoldenBeanActivity_ViewBinding(MyGoldenBeanActivity target) {
    // Searches the whole window through the decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoldenBeanActivity_ViewBinding(final MyGoldenBeanActivity target, View source) {
    this.target = target;

    View view;
    target.dqjdNum = Utils.findRequiredViewAsType(source, R.id.dqjd_num, "field 'dqjdNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_jd, "method 'onViewClicked'");
    giftJdView = view;
    // Debouncing drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dqjd_txt, "method 'onViewRuleClicked'");
    dqjdTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRuleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoldenBeanActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dqjdNum = null;
    target.recyclerView = null;
    target.imgEmpty = null;
    target.btnNoData = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    giftJdView.setOnClickListener(null);
    giftJdView = null;
    dqjdTxtView.setOnClickListener(null);
    dqjdTxtView = null;
  }
}
