/*
 * Binds MyTeamActivity's thirteen view fields to views found by id under a root view. It sends
 * clicks from link_leader, my_leader, zyhy and tdhy to the activity's onViewClicked, passing the
 * clicked view so that its id picks the branch. Each clickable view is kept in a field so unbind
 * can detach its listener. unbind nulls the activity's fields, removes the four listeners and
 * clears target, so a second call throws.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * These four fields hold the views for link_leader, my_leader, zyhy and tdhy, in that order.
   */
  private View view7f080241;

  private View view7f080277;

  private View view7f0804c8;

  private View view7f080379;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // The decor view is the lookup root, so ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    // This local variable is reused for each clickable view before that view is saved to its own
    // field.
    View view;
    // Throws, naming the field, if the id is missing or the view is not a RoundImageView.
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", RoundImageView.class);
    target.myLeaderName = Utils.findRequiredViewAsType(source, R.id.my_leader_name, "field 'myLeaderName'", TextView.class);
    target.leaderCode = Utils.findRequiredViewAsType(source, R.id.leader_code, "field 'leaderCode'", TextView.class);
    target.myPic = Utils.findRequiredViewAsType(source, R.id.my_pic, "field 'myPic'", RoundImageView.class);
    target.allNum = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'allNum'", TextView.class);
    target.zyhyTxt = Utils.findRequiredViewAsType(source, R.id.zyhy_txt, "field 'zyhyTxt'", TextView.class);
    // Uses the untyped lookup because zyhyLine and tdhyLine are declared as plain View.
    target.zyhyLine = Utils.findRequiredView(source, R.id.zyhy_line, "field 'zyhyLine'");
    target.tdhyTxt = Utils.findRequiredViewAsType(source, R.id.tdhy_txt, "field 'tdhyTxt'", TextView.class);
    target.tdhyLine = Utils.findRequiredView(source, R.id.tdhy_line, "field 'tdhyLine'");
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", LinearLayout.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coord_layout, "field 'coordLayout'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.identityIcon = Utils.findRequiredViewAsType(source, R.id.identity_icon, "field 'identityIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.link_leader, "method 'onViewClicked'");
    view7f080241 = view;
    // A debounced listener drops rapid repeat taps. p0 is the tapped view, passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_leader, "method 'onViewClicked'");
    view7f080277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zyhy, "method 'onViewClicked'");
    view7f0804c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tdhy, "method 'onViewClicked'");
    view7f080379 = view;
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
    MyTeamActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPic = null;
    target.myLeaderName = null;
    target.leaderCode = null;
    target.myPic = null;
    target.allNum = null;
    target.zyhyTxt = null;
    target.zyhyLine = null;
    target.tdhyTxt = null;
    target.tdhyLine = null;
    target.containerView = null;
    target.coordLayout = null;
    target.refreshLayout = null;
    target.identityIcon = null;

    // Detaching each listener drops the anonymous class's hold on the activity.
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f080277.setOnClickListener(null);
    view7f080277 = null;
    view7f0804c8.setOnClickListener(null);
    view7f0804c8 = null;
    view7f080379.setOnClickListener(null);
    view7f080379 = null;
  }
}
