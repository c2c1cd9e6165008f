/*
 * Binds GiftGoldenActivity's eight view fields under a root view and sends clicks on btn_search,
 * who and btn_back to onViewClicked. Each clicked view is kept so unbind can detach its listener.
 * unbind throws if called twice, then nulls the fields and the listeners.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.RoundImageView;

public class GiftGoldenActivity_ViewBinding implements Unbinder {
  private GiftGoldenActivity target;

  private View view7f0800cd;

  private View view7f0804b0;

  private View view7f0800b0;

  @UiThread
  public GiftGoldenActivity_ViewBinding(GiftGoldenActivity target) {
    // Uses the decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftGoldenActivity_ViewBinding(final GiftGoldenActivity target, View source) {
    this.target = target;

    View view;
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // btn_search is both a field and a click target. It is fetched once as a View for the
    // listener, then cast to TextView for the field, and castView throws if the type differs.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top is looked up with an id from another package's R class.
    target.top = Utils.findRequiredViewAsType(source, com.lihang.R.id.top, "field 'top'", LinearLayout.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.who, "field 'who' and method 'onViewClicked'");
    target.who = Utils.castView(view, R.id.who, "field 'who'", RelativeLayout.class);
    view7f0804b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line stays a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // btn_back has no field on the activity; it is held only in view7f0800b0 so unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0800b0 = view;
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
    GiftGoldenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into the exception above.
    this.target = null;

    target.editCode = null;
    target.btnSearch = null;
    target.top = null;
    target.headPic = null;
    target.name = null;
    target.phone = null;
    target.who = null;
    target.line = null;

    // Removing the listeners after the fields leaves the views with no reference to the activity.
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f0804b0.setOnClickListener(null);
    view7f0804b0 = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
  }
}
