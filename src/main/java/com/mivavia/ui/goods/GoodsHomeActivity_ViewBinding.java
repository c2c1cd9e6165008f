/*
 * Finds GoodsHomeActivity's views under a root, fills fourteen of its fields, and sends clicks on
 * five of those views to onBtnClick through debouncing listeners. The clickable views are bound
 * first, then the nine layout views that take no click. unbind clears the same fourteen fields and
 * detaches the five listeners. target is the proof that binding is still in force.
 */
package com.mivavia.ui.goods;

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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds GoodsHomeActivity's views; back, btn_back and the three search views go to onBtnClick,
 * which tells them apart by id. unbind may run only once.
 */
public class GoodsHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind.
   */
  private GoodsHomeActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View backView;
  private View btnBackView;
  private View btnSearchView;
  private View btnSearchTxtView;
  private View searchLayoutView;

  @UiThread
  public GoodsHomeActivity_ViewBinding(GoodsHomeActivity target) {
    // Uses the decor view, so ids are searched for in the whole window, not only the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsHomeActivity_ViewBinding(final GoodsHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the tree, and castView throws if the
    // view is not the declared type; both messages name the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBtnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores a repeat click until the main thread has moved on, so a fast
    // double tap runs onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBtnClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The three search views all call the same onBtnClick.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onBtnClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", RelativeLayout.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_txt, "field 'btnSearchTxt' and method 'onBtnClick'");
    target.btnSearchTxt = Utils.castView(view, R.id.btn_search_txt, "field 'btnSearchTxt'", TextView.class);
    btnSearchTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onBtnClick'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Layout views with no click: their lookups only store the field.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.topBac = Utils.findRequiredViewAsType(source, R.id.top_bac, "field 'topBac'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coord_layout, "field 'coordLayout'", CoordinatorLayout.class);
    // recyclerView and refreshLayout bind like the rest; any id missing from the layout makes the
    // whole constructor fail.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutTopBar = Utils.findRequiredViewAsType(source, R.id.layout_top_bar, "field 'layoutTopBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsHomeActivity target = this.target;
    // A second unbind throws rather than touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so its views are no longer reached through it after unbind.
    target.back = null;
    target.btnBack = null;
    target.btnSearch = null;
    target.btnSearchTxt = null;
    target.searchLayout = null;
    target.top = null;
    target.tabLayout = null;
    target.topBac = null;
    target.appBar = null;
    target.toolbarLayout = null;
    target.coordLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutTopBar = null;

    // Listeners are detached through the kept views, because the activity's own fields are already
    // null at this point.
    backView.setOnClickListener(null);
    backView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSearchTxtView.setOnClickListener(null);
    btnSearchTxtView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
