/*
 * Binds GoodsVideoActivity's three view fields by id and links the back view's click to
 * onBackClick. unbind clears the fields and the listener.
 */
package com.mivavia.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class GoodsVideoActivity_ViewBinding implements Unbinder {
  private GoodsVideoActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f080091;

  @UiThread
  public GoodsVideoActivity_ViewBinding(GoodsVideoActivity target) {
    // Binding against the window's decor view finds ids anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsVideoActivity_ViewBinding(final GoodsVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'videoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080091 = view;
    // A debouncing listener drops rapid repeat taps, so finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsVideoActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRecyclerView = null;
    target.back = null;
    target.relat = null;

    // Removing the listener drops its reference to the activity held by the captured target.
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
  }
}
