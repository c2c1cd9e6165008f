/*
 * Connects CommitOrderActivity's annotated view fields to its layout and sends clicks on
 * choose_address and commit_order to onBtnClick, which tells the two apart by view id. The
 * one-argument constructor searches the window's decor view. unbind nulls every field and removes
 * both listeners, so the views stop calling into the activity.
 */
package com.mivavia.ui.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.CustomRoundAngleImageView;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  private CommitOrderActivity target;

  /**
   * Both click views are held here only so unbind can remove their listeners; the activity has no
   * field for either of them.
   */
  private View view7f0800fd;

  private View view7f08010f;

  @UiThread
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // message names the field that failed.
    target.noAddress = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'noAddress'", RelativeLayout.class);
    target.receiveName = Utils.findRequiredViewAsType(source, R.id.receive_name, "field 'receiveName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.hasAddress = Utils.findRequiredViewAsType(source, R.id.has_address, "field 'hasAddress'", RelativeLayout.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", CustomRoundAngleImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.numTxt = Utils.findRequiredViewAsType(source, R.id.num_txt, "field 'numTxt'", TextView.class);
    target.yf = Utils.findRequiredViewAsType(source, R.id.yf, "field 'yf'", TextView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.allNum = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'allNum'", TextView.class);
    target.orderAllMoney = Utils.findRequiredViewAsType(source, R.id.order_all_money, "field 'orderAllMoney'", TextView.class);
    // These two views are looked up only for their click handler, so the error message names the
    // method rather than a field.
    view = Utils.findRequiredView(source, R.id.choose_address, "method 'onBtnClick'");
    view7f0800fd = view;
    // Debounced listeners filter rapid repeat taps before they reach onBtnClick, and commit_order
    // uses the same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_order, "method 'onBtnClick'");
    view7f08010f = view;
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
    CommitOrderActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAddress = null;
    target.receiveName = null;
    target.phone = null;
    target.address = null;
    target.hasAddress = null;
    target.goodsPic = null;
    target.goodsName = null;
    target.price = null;
    target.numTxt = null;
    target.yf = null;
    target.allMoney = null;
    target.allNum = null;
    target.orderAllMoney = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity after unbind.
    view7f0800fd.setOnClickListener(null);
    view7f0800fd = null;
    view7f08010f.setOnClickListener(null);
    view7f08010f = null;
  }
}
