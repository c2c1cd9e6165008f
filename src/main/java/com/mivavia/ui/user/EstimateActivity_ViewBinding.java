/*
 * Binds EstimateActivity's fields to views found under a root view and routes clicks on four rows
 * to onViewClicked. The constructor fills all fourteen view fields and keeps each clicked row in
 * its own field so that unbind can detach its listener later. unbind clears the activity's fields
 * first, then the listeners. Any lookup throws if an id is absent from the layout or if a view has
 * the wrong type.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.google.android.material.appbar.AppBarLayout;

public class EstimateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private EstimateActivity target;

  /**
   * Holds the today_grcd_num row so unbind can remove its listener. The three fields after it do
   * the same for today_fscd_num, yestoday_grcd_num and yestoday_fscd_num.
   */
  private View view7f080398;

  private View view7f080395;

  private View view7f0804bf;

  private View view7f0804bc;

  @UiThread
  public EstimateActivity_ViewBinding(EstimateActivity target) {
    // Looks up views from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstimateActivity_ViewBinding(final EstimateActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception message when the id is missing or
    // the view is not a TextView.
    target.todayCoin = Utils.findRequiredViewAsType(source, R.id.today_coin, "field 'todayCoin'", TextView.class);
    target.changeTxt = Utils.findRequiredViewAsType(source, R.id.change_txt, "field 'changeTxt'", TextView.class);
    target.todayNum = Utils.findRequiredViewAsType(source, R.id.today_num, "field 'todayNum'", TextView.class);
    target.todayGrcdNumTxt = Utils.findRequiredViewAsType(source, R.id.today_grcd_num_txt, "field 'todayGrcdNumTxt'", TextView.class);
    target.todayGrjbNumTxt = Utils.findRequiredViewAsType(source, R.id.today_grjb_num_txt, "field 'todayGrjbNumTxt'", TextView.class);
    target.todayFscdNumTxt = Utils.findRequiredViewAsType(source, R.id.today_fscd_num_txt, "field 'todayFscdNumTxt'", TextView.class);
    target.todayFsjbNumTxt = Utils.findRequiredViewAsType(source, R.id.today_fsjb_num_txt, "field 'todayFsjbNumTxt'", TextView.class);
    target.yestodayNum = Utils.findRequiredViewAsType(source, R.id.yestoday_num, "field 'yestodayNum'", TextView.class);
    target.yestodayGrcdNumTxt = Utils.findRequiredViewAsType(source, R.id.yestoday_grcd_num_txt, "field 'yestodayGrcdNumTxt'", TextView.class);
    target.yestodayGrjbNumTxt = Utils.findRequiredViewAsType(source, R.id.yestoday_grjb_num_txt, "field 'yestodayGrjbNumTxt'", TextView.class);
    target.yestodayFscdNumTxt = Utils.findRequiredViewAsType(source, R.id.yestoday_fscd_num_txt, "field 'yestodayFscdNumTxt'", TextView.class);
    target.yestodayFsjbNumTxt = Utils.findRequiredViewAsType(source, R.id.yestoday_fsjb_num_txt, "field 'yestodayFsjbNumTxt'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", AppBarLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // These rows only carry a click handler, so they are fetched as plain Views and never stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.today_grcd_num, "method 'onViewClicked'");
    view7f080398 = view;
    // The listener passes the clicked view on, and onViewClicked picks the action from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_fscd_num, "method 'onViewClicked'");
    view7f080395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yestoday_grcd_num, "method 'onViewClicked'");
    view7f0804bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yestoday_fscd_num, "method 'onViewClicked'");
    view7f0804bc = view;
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
    EstimateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of repeating the
    // work.
    this.target = null;

    target.todayCoin = null;
    target.changeTxt = null;
    target.todayNum = null;
    target.todayGrcdNumTxt = null;
    target.todayGrjbNumTxt = null;
    target.todayFscdNumTxt = null;
    target.todayFsjbNumTxt = null;
    target.yestodayNum = null;
    target.yestodayGrcdNumTxt = null;
    target.yestodayGrjbNumTxt = null;
    target.yestodayFscdNumTxt = null;
    target.yestodayFsjbNumTxt = null;
    target.mainToolbar = null;
    target.txtTitle = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f080395.setOnClickListener(null);
    view7f080395 = null;
    view7f0804bf.setOnClickListener(null);
    view7f0804bf = null;
    view7f0804bc.setOnClickListener(null);
    view7f0804bc = null;
  }
}
