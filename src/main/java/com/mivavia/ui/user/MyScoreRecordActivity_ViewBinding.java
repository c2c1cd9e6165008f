/*
 * Binds a MyScoreRecordActivity to its views. The constructor looks up eight required views by
 * resource id and stores each in the matching activity field. It also hangs a debounced click
 * listener on one view, and that listener calls the activity's no-argument onViewClicked. unbind
 * undoes all of this by nulling the fields, detaching the listener and clearing the target.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyScoreRecordActivity_ViewBinding implements Unbinder {
  private MyScoreRecordActivity target;

  /**
   * Holds the clickable view so that unbind can later remove the listener set on it.
   */
  private View view7f0800eb;

  @UiThread
  public MyScoreRecordActivity_ViewBinding(MyScoreRecordActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreRecordActivity_ViewBinding(final MyScoreRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.dqjbNum = Utils.findRequiredViewAsType(source, R.id.dqjb_num, "field 'dqjbNum'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coord_layout, "field 'coordLayout'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_jb, "method 'onViewClicked'");
    view7f0800eb = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap produces only one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreRecordActivity target = this.target;
    // The target is cleared on the first call, so calling unbind a second time fails here instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dqjbNum = null;
    target.appBar = null;
    target.recyclerView = null;
    target.imgEmpty = null;
    target.btnNoData = null;
    target.layoutEmpty = null;
    target.coordLayout = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
  }
}
