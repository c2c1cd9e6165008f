/*
 * Wires GoodsFragment's views and click handlers from an inflated layout and later clears them.
 * The constructor looks up each required view, assigns typed fields on the fragment and attaches
 * click listeners. unbind may run once, after which the fields are null and the listeners removed.
 * Both course and search_layout call onTopClick with the clicked view, so the fragment tells them
 * apart by that view.
 */
package com.mivavia.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  /**
   * Each clickable view is kept so unbind can detach the listener attached to it.
   */
  private View view7f0801b5;

  private View view7f080129;

  private View view7f08031b;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so a layout change reports which field broke.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.mivavia.lovediscount.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.mivavia.lovediscount.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, com.mivavia.lovediscount.R.id.coord_layout, "field 'coordLayout'", CoordinatorLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.mivavia.lovediscount.R.id.goto_top, "field 'gotoTop' and method 'onGoToTopClick'");
    target.gotoTop = Utils.castView(view, com.mivavia.lovediscount.R.id.goto_top, "field 'gotoTop'", ImageView.class);
    view7f0801b5 = view;
    // DebouncingOnClickListener drops taps arriving in quick succession, so rapid taps do not fire
    // onGoToTopClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToTopClick();
      }
    });
    view = Utils.findRequiredView(source, com.mivavia.lovediscount.R.id.course, "method 'onTopClick'");
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mivavia.lovediscount.R.id.search_layout, "method 'onTopClick'");
    view7f08031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.coordLayout = null;
    target.gotoTop = null;

    // Removing each listener drops its reference to the fragment before the stored view is cleared
    // as well.
    view7f0801b5.setOnClickListener(null);
    view7f0801b5 = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
    view7f08031b.setOnClickListener(null);
    view7f08031b = null;
  }
}
