/*
 * Binds the views of a MallGoodsDetailActivity to its fields and wires six clickable views to its
 * onClick and onViewClicked handlers, then undoes both in unbind. The constructor looks up each id
 * under a source view and stores the result in the activity's field. For a clickable view it also
 * keeps that view in a private field of this class, so unbind can remove its listener later.
 * unbind clears target first, so a second call throws, then nulls the activity's fields before
 * detaching the listeners.
 */
package com.mivavia.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.google.android.material.appbar.AppBarLayout;

public class MallGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private MallGoodsDetailActivity target;

  /**
   * Kept only so unbind can detach the listener; the other ClickView fields follow the same
   * pattern.
   */
  private View backClickView;

  private View goodsDetailClickView;

  private View knowPrivilegeClickView;

  private View goHomeClickView;

  private View serviceClickView;

  private View buyClickView;

  @UiThread
  public MallGoodsDetailActivity_ViewBinding(MallGoodsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must already exist in the
    // activity's content; the layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallGoodsDetailActivity_ViewBinding(final MallGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.weizhi = Utils.findRequiredViewAsType(source, R.id.weizhi, "field 'weizhi'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recommended = Utils.findRequiredViewAsType(source, R.id.recommended, "field 'recommended'", TextView.class);
    // btn_back is needed both as a field and as a click source, so it is found once, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable
    // runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", LinearLayout.class);
    target.inventory = Utils.findRequiredViewAsType(source, R.id.inventory, "field 'inventory'", TextView.class);
    target.goodsDetailTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_txt, "field 'goodsDetailTxt'", TextView.class);
    // goods_detail and know_privilege go to onViewClicked, while btn_back, go_home, service and
    // buy go to onClick; each handler receives the clicked view.
    view = Utils.findRequiredView(source, R.id.goods_detail, "field 'goodsDetail' and method 'onViewClicked'");
    target.goodsDetail = Utils.castView(view, R.id.goods_detail, "field 'goodsDetail'", LinearLayout.class);
    goodsDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsPrivilegeTxt = Utils.findRequiredViewAsType(source, R.id.goods_privilege_txt, "field 'goodsPrivilegeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.know_privilege, "field 'knowPrivilege' and method 'onViewClicked'");
    target.knowPrivilege = Utils.castView(view, R.id.know_privilege, "field 'knowPrivilege'", LinearLayout.class);
    knowPrivilegeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coord_layout, "field 'coordLayout'", CoordinatorLayout.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    // go_home, service and buy have no field on the activity; the view kept here is the only way
    // unbind can reach them to remove their listeners.
    view = Utils.findRequiredView(source, R.id.go_home, "method 'onClick'");
    goHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onClick'");
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsDetailActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that runs after unbind will find these fields null.
    target.buttom = null;
    target.banner = null;
    target.weizhi = null;
    target.txtPrice = null;
    target.txtTitle = null;
    target.recommended = null;
    target.btnBack = null;
    target.containerView = null;
    target.inventory = null;
    target.goodsDetailTxt = null;
    target.goodsDetail = null;
    target.goodsPrivilegeTxt = null;
    target.knowPrivilege = null;
    target.appBar = null;
    target.coordLayout = null;
    target.imageRight = null;

    // Detaching the listeners drops their hold on the activity, which each anonymous listener
    // captures through the final target parameter.
    backClickView.setOnClickListener(null);
    backClickView = null;
    goodsDetailClickView.setOnClickListener(null);
    goodsDetailClickView = null;
    knowPrivilegeClickView.setOnClickListener(null);
    knowPrivilegeClickView = null;
    goHomeClickView.setOnClickListener(null);
    goHomeClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
  }
}
