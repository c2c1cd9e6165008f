/*
 * Connects InviteFriendsActivity's views to its fields and click handler, and undoes that in
 * unbind. The constructor looks up linear and bannerView, failing if either is absent or of the
 * wrong type, and routes the share_link, share_poster and save_image buttons to onViewClicked,
 * which tells them apart by id. The button views are kept in fields only so unbind can clear their
 * listeners.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View view7f0900b4;

  private View view7f0900b7;

  private View view7f090036;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // With no root given, the lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.share_link, "method 'onViewClicked'");
    view7f0900b4 = view;
    // DebouncingOnClickListener filters clicks arriving in rapid succession before passing them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_poster, "method 'onViewClicked'");
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_image, "method 'onViewClicked'");
    view7f090036 = view;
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
    InviteFriendsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear = null;
    target.bannerView = null;

    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f090036.setOnClickListener(null);
    view7f090036 = null;
  }
}
