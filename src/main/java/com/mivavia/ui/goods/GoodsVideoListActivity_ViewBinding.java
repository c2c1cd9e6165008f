/*
 * Finds GoodsVideoListActivity's tab layout and view pager in its window and stores them in its
 * fields. Nothing here is clickable, so unbind only nulls the two fields.
 */
package com.mivavia.ui.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds GoodsVideoListActivity's category tabs and pager. unbind may run only once.
 */
public class GoodsVideoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a second unbind sees null and throws.
   */
  private GoodsVideoListActivity target;

  @UiThread
  public GoodsVideoListActivity_ViewBinding(GoodsVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsVideoListActivity_ViewBinding(GoodsVideoListActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // hold a TabLayout and a ViewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
