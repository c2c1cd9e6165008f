/*
 * Connects MyFansFragment's annotated fields and click method to the views in its layout. The
 * constructor finds each required view in the source view, casts it and stores it in the fragment.
 * It also routes the four filter buttons to onViewClicked through debouncing listeners. unbind
 * reverses this: it nulls the fragment's fields and removes the listeners, and it may run only
 * once per binding.
 */
package com.mivavia.ui.user.fragment;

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

public class MyFansFragment_ViewBinding implements Unbinder {
  private MyFansFragment target;

  /**
   * The four click views are kept so unbind can remove their listeners.
   */
  private View btnAllClickView;

  private View btnVip0ClickView;

  private View btnVip1ClickView;

  private View btnVip2ClickView;

  @UiThread
  public MyFansFragment_ViewBinding(final MyFansFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the given text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    btnAllClickView = view;
    // The debouncing listener drops repeated clicks that come in before it re-enables itself, so
    // one tap triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip0, "field 'btnVip0' and method 'onViewClicked'");
    target.btnVip0 = Utils.castView(view, R.id.btn_vip0, "field 'btnVip0'", TextView.class);
    btnVip0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip1, "field 'btnVip1' and method 'onViewClicked'");
    target.btnVip1 = Utils.castView(view, R.id.btn_vip1, "field 'btnVip1'", TextView.class);
    btnVip1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip2, "field 'btnVip2' and method 'onViewClicked'");
    target.btnVip2 = Utils.castView(view, R.id.btn_vip2, "field 'btnVip2'", TextView.class);
    btnVip2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so one call finds and casts each of them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAll = null;
    target.btnVip0 = null;
    target.btnVip1 = null;
    target.btnVip2 = null;
    target.recyclerView = null;
    target.imgEmpty = null;
    target.btnNoData = null;
    target.layoutEmpty = null;

    // Removing the listeners drops their hold on the fragment through the captured target.
    btnAllClickView.setOnClickListener(null);
    btnAllClickView = null;
    btnVip0ClickView.setOnClickListener(null);
    btnVip0ClickView = null;
    btnVip1ClickView.setOnClickListener(null);
    btnVip1ClickView = null;
    btnVip2ClickView.setOnClickListener(null);
    btnVip2ClickView = null;
  }
}
