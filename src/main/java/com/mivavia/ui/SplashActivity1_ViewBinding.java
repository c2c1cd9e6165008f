/*
 * Butter Knife binder for SplashActivity1. Its constructor fills the two @BindView fields from a
 * view tree, and unbind sets them back to null.
 */
package com.mivavia.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.ViewPagerIndicator;

public class SplashActivity1_ViewBinding implements Unbinder {
  private SplashActivity1 target;

  @UiThread
  public SplashActivity1_ViewBinding(SplashActivity1 target) {
    // Uses the window's decor view, so both ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity1_ViewBinding(SplashActivity1 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or of another type, and the quoted field
    // name appears in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicatorCircleLine = Utils.findRequiredViewAsType(source, R.id.indicator_circle_line, "field 'indicatorCircleLine'", ViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity1 target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicatorCircleLine = null;
  }
}
