/*
 * Looks up MineFragment's views under the given root, stores thirteen of them in its fields, and
 * wires sixteen clickable views to onViewClicked through debouncing listeners. Only setting is
 * both a field and clickable; the other fifteen clickable entries are reachable only through the
 * View fields kept here. unbind reverses the binding in two passes, fields first and then
 * listeners, with target marking whether it is still bound.
 */
package com.mivavia.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.RoundImageView;
import com.stx.xhb.androidx.XBanner;

/**
 * Binds MineFragment's views. All entries, setting included, go to onViewClicked, which tells
 * them apart by id. unbind may run only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then null; the null is checked to reject a second unbind.
   */
  private MineFragment target;

  /**
   * Each clickable entry is kept so unbind can remove its listener. For fifteen of them this is
   * the only reference.
   */
  private View settingView;
  private View goldRecordView;
  private View fansOrderView;
  private View myJindouView;
  private View btnCashView;
  private View myOrderView;
  private View mySmrzView;
  private View myShopView;
  private View linkServiceView;
  private View myTeamView;
  private View mySjxxView;
  private View myYqhyView;
  private View copyInvitationCodeView;
  private View myGjqxView;
  private View myQfdView;
  private View hyqyView;

  /**
   * There is only this two-argument constructor, so the caller must supply the root that holds
   * every id below.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, so a missing id only changes which lookup fails first.
    target.topBac = Utils.findRequiredViewAsType(source, R.id.top_bac, "field 'topBac'", ImageView.class);
    // Throws when setting is missing, with a description naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    settingView = view;
    // Debouncing drops a repeat click that arrives before the main thread has handled the first,
    // so a quick double tap on one entry runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: headImage must be a RoundImageView and mineBanner an XBanner, or the
    // cast throws with the field's name.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundImageView.class);
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
    target.yrz = Utils.findRequiredViewAsType(source, R.id.yrz, "field 'yrz'", TextView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'levelImg'", ImageView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", ImageView.class);
    // goldNum and cashNum are bound as plain TextViews; their text is not set here.
    target.goldNum = Utils.findRequiredViewAsType(source, R.id.gold_num, "field 'goldNum'", TextView.class);
    target.cashNum = Utils.findRequiredViewAsType(source, R.id.cash_num, "field 'cashNum'", TextView.class);
    // head and top must both be RelativeLayouts in the layout, or binding fails.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.mineBanner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'mineBanner'", XBanner.class);
    // From here on the entries are clickable without a field, and the description mentions only
    // the method.
    view = Utils.findRequiredView(source, R.id.gold_record, "method 'onViewClicked'");
    goldRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every listener below only forwards the tapped view, so p0 is the entry itself.
    view = Utils.findRequiredView(source, R.id.fans_order, "method 'onViewClicked'");
    fansOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_jindou, "method 'onViewClicked'");
    myJindouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'onViewClicked'");
    btnCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onViewClicked'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_smrz, "method 'onViewClicked'");
    mySmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shop, "method 'onViewClicked'");
    myShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_service, "method 'onViewClicked'");
    linkServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_team, "method 'onViewClicked'");
    myTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sjxx, "method 'onViewClicked'");
    mySjxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yqhy, "method 'onViewClicked'");
    myYqhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // copy_invitation_code is its own click target, separate from the invitation_code text bound
    // above.
    view = Utils.findRequiredView(source, R.id.copy_invitation_code, "method 'onViewClicked'");
    copyInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_gjqx, "method 'onViewClicked'");
    myGjqxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qfd, "method 'onViewClicked'");
    myQfdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hyqy, "method 'onViewClicked'");
    hyqyView = view;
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
    MineFragment target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding reads as unbound from this point on.
    this.target = null;

    // Nulls all thirteen fields the constructor set, so the fragment no longer holds these views
    // through them.
    target.topBac = null;
    target.setting = null;
    target.headImage = null;
    target.invitationCode = null;
    target.yrz = null;
    target.txtNickname = null;
    target.levelImg = null;
    target.identity = null;
    target.goldNum = null;
    target.cashNum = null;
    target.head = null;
    target.top = null;
    target.mineBanner = null;

    // Listeners come off through the kept views, the only handles left to the fifteen entries
    // without a field and to setting, whose field is already null.
    settingView.setOnClickListener(null);
    settingView = null;
    // Each listener is removed before its View field is nulled; swapping the two lines would
    // dereference null.
    goldRecordView.setOnClickListener(null);
    goldRecordView = null;
    fansOrderView.setOnClickListener(null);
    fansOrderView = null;
    myJindouView.setOnClickListener(null);
    myJindouView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    mySmrzView.setOnClickListener(null);
    mySmrzView = null;
    myShopView.setOnClickListener(null);
    myShopView = null;
    linkServiceView.setOnClickListener(null);
    linkServiceView = null;
    myTeamView.setOnClickListener(null);
    myTeamView = null;
    mySjxxView.setOnClickListener(null);
    mySjxxView = null;
    myYqhyView.setOnClickListener(null);
    myYqhyView = null;
    copyInvitationCodeView.setOnClickListener(null);
    copyInvitationCodeView = null;
    myGjqxView.setOnClickListener(null);
    myGjqxView = null;
    myQfdView.setOnClickListener(null);
    myQfdView = null;
    hyqyView.setOnClickListener(null);
    // After this every View field here is null.
    hyqyView = null;
  }
}
