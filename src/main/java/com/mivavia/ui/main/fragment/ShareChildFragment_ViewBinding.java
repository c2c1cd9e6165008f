/*
 * Binds a ShareChildFragment's views from a given root into the fragment's fields and makes the
 * go-to-top image clickable. The constructor fills seven fields and keeps two references: the
 * fragment, and the go-to-top view that carries the listener. unbind reverses both steps, and
 * because it clears the kept fragment first, a second call throws.
 */
package com.mivavia.ui.main.fragment;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds one share list's views; goto_top also goes to onGoToTopClick. unbind may run only once.
 */
public class ShareChildFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a repeat call.
   */
  private ShareChildFragment target;

  /**
   * Kept apart from target.gotoTop because unbind nulls that field before it detaches the
   * listener, so this is the only reference left to reach the view.
   */
  private View gotoTopView;

  @UiThread
  public ShareChildFragment_ViewBinding(final ShareChildFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another class, so a layout mismatch fails at bind time instead of at first use.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    // Found untyped first so the same View can be cast into the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.goto_top, "field 'gotoTop' and method 'onGoToTopClick'");
    target.gotoTop = Utils.castView(view, R.id.goto_top, "field 'gotoTop'", ImageView.class);
    gotoTopView = view;
    // Debounced clicks share one enabled flag that is reset by a main-thread post, so a second tap
    // before that post runs is dropped and the list scrolls up once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToTopClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.imgEmpty = null;
    target.btnNoData = null;
    target.layoutEmpty = null;
    target.gotoTop = null;

    // Removing the listener drops its captured fragment reference, so the view no longer keeps the
    // fragment reachable.
    gotoTopView.setOnClickListener(null);
    gotoTopView = null;
  }
}
