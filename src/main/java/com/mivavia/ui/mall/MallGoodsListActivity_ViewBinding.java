/*
 * Binds MallGoodsListActivity's fields to views found under a source view, and routes back,
 * btn_back, order and order1 to the activity's onBackClick, which switches on the view id. The
 * constructor records each clickable view so that unbind can remove its listener. unbind clears
 * target first, nulls the activity's bound fields and then detaches the listeners; it throws if
 * the binding was already released.
 */
package com.mivavia.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private MallGoodsListActivity target;

  private View backClickView;

  private View btnBackClickView;

  private View orderClickView;

  private View order1ClickView;

  @UiThread
  public MallGoodsListActivity_ViewBinding(MallGoodsListActivity target) {
    // Looks up ids under the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallGoodsListActivity_ViewBinding(final MallGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a different class, makes these lookups throw; the quoted text
    // names the field in the error.
    target.topBac = Utils.findRequiredViewAsType(source, R.id.top_bac, "field 'topBac'", ImageView.class);
    // back is both a field and a click source; the view found here is cast for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Debounced, so a rapid second tap is dropped before it reaches onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coord_layout, "field 'coordLayout'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // top is resolved through com.lihang.R, matching the id on the field's @BindView.
    target.top = Utils.findRequiredViewAsType(source, com.lihang.R.id.top, "field 'top'", RelativeLayout.class);
    target.layoutTopBar = Utils.findRequiredViewAsType(source, R.id.layout_top_bar, "field 'layoutTopBar'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", RelativeLayout.class);
    // order and order1 get only a listener and no field; keeping the view here is what lets unbind
    // detach it.
    view = Utils.findRequiredView(source, R.id.order, "method 'onBackClick'");
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order1, "method 'onBackClick'");
    order1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsListActivity target = this.target;
    // A second unbind fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBac = null;
    target.back = null;
    target.appBar = null;
    target.recyclerView = null;
    target.coordLayout = null;
    target.refreshLayout = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.top = null;
    target.layoutTopBar = null;
    target.topTitle = null;

    // Removing the listeners drops the reference to the activity that each one captured.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    order1ClickView.setOnClickListener(null);
    order1ClickView = null;
  }
}
