/*
 * Binds the task center screen's views to fields of a TaskCenterActivity and wires two click
 * handlers, then releases them all in unbind. The constructor looks up each required view under
 * the source view and checks it against the field's type. It also keeps the sign button and the
 * growing_do view so that unbind can detach their listeners. unbind works once: it nulls target
 * first, so a second call throws.
 */
package com.mivavia.ui.game;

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
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * Holds the sign button so unbind can remove the click listener attached here.
   */
  private View view7f080339;

  /**
   * Holds the growing_do view for the same listener cleanup in unbind.
   */
  private View view7f0801b9;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Uses the activity's decor view as the lookup root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", AppBarLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.goldNum = Utils.findRequiredViewAsType(source, R.id.gold_num, "field 'goldNum'", TextView.class);
    target.recyclerSign = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'recyclerSign'", RecyclerView.class);
    // The view is fetched untyped first because the same instance is both cast into the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onSignClicked'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", TextView.class);
    view7f080339 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so onSignClicked is not fired
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignClicked();
      }
    });
    target.growingTxt = Utils.findRequiredViewAsType(source, R.id.growing_txt, "field 'growingTxt'", TextView.class);
    target.growingDesc = Utils.findRequiredViewAsType(source, R.id.growing_desc, "field 'growingDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.growing_do, "field 'growingDo' and method 'onViewClicked'");
    target.growingDo = Utils.castView(view, R.id.growing_do, "field 'growingDo'", TextView.class);
    view7f0801b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.growingLayout = Utils.findRequiredViewAsType(source, R.id.growing_layout, "field 'growingLayout'", ShadowLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
    target.centerView = Utils.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.taskList = Utils.findRequiredViewAsType(source, R.id.task_list, "field 'taskList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the listener views after they were
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainToolbar = null;
    target.txtTitle = null;
    target.goldNum = null;
    target.recyclerSign = null;
    target.signBtn = null;
    target.growingTxt = null;
    target.growingDesc = null;
    target.growingDo = null;
    target.growingLayout = null;
    target.rl = null;
    target.cart = null;
    target.centerView = null;
    target.taskList = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view7f080339.setOnClickListener(null);
    view7f080339 = null;
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
  }
}
