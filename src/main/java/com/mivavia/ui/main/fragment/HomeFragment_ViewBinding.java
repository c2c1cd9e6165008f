/*
 * Binds the views of a HomeFragment's layout to the fragment's fields and wires their click
 * handlers. The constructor looks up each view by id in `source`, casts it to the field's type and
 * assigns it to `target`. For every clickable view it keeps a private reference and attaches a
 * debounced listener that forwards to either `onViewClicked` or `onViewPfClicked`. `unbind` undoes
 * all of this and may run only once per instance, after which the binding is spent.
 */
package com.mivavia.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.MarqueeView;
import com.mivavia.ui.widget.RoundImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null value here doubles as the marker that the bindings
   * are already gone.
   */
  private HomeFragment target;

  /**
   * Every view that got a click listener is kept here so unbind can detach it; for tx, gonglue,
   * tujian, daka, zhuangengduo, hongbaoyu, renwu and lookMore these fields are the only reference,
   * since the fragment has no field for them.
   */
  private View qiandaoView;
  private View upLevelView;
  private View pfGold1View;
  private View pfGold2View;
  private View pfGold3View;
  private View speakLayoutView;
  private View txView;
  private View gonglueView;
  private View tujianView;
  private View dakaView;
  private View zhuangengduoView;
  private View hongbaoyuView;
  private View renwuView;
  private View lookMoreView;

  /**
   * Must run on the main thread, and `source` must already contain every id looked up below;
   * ButterKnife's required lookups throw an IllegalStateException quoting the description string
   * when an id is missing or the view has the wrong type.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance can fill the fragment
    // field and receive the listener.
    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.userPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'userPic'", RoundImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.goldNum = Utils.findRequiredViewAsType(source, R.id.gold_num, "field 'goldNum'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    // Found first as a plain View and then cast, because this view is needed both as a typed field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onViewClicked'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", ImageView.class);
    qiandaoView = view;
    // Forwards to the fragment only when ButterKnife's shared debounce gate is open, so rapid
    // double taps across any debounced views collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike qiandao, this view routes to onViewPfClicked; both handlers receive the clicked view
    // and must tell the sources apart by its id.
    view = Utils.findRequiredView(source, R.id.up_level, "field 'upLevel' and method 'onViewPfClicked'");
    target.upLevel = Utils.castView(view, R.id.up_level, "field 'upLevel'", ImageView.class);
    upLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewPfClicked(clickedView);
      }
    });
    // Text views such as this are only assigned to fields and get no listener, so they need no
    // private reference for unbind.
    target.pfGold1Txt = Utils.findRequiredViewAsType(source, R.id.pf_gold1_txt, "field 'pfGold1Txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pf_gold1, "field 'pfGold1' and method 'onViewPfClicked'");
    target.pfGold1 = Utils.castView(view, R.id.pf_gold1, "field 'pfGold1'", RelativeLayout.class);
    pfGold1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewPfClicked(clickedView);
      }
    });
    target.pfGold2Txt = Utils.findRequiredViewAsType(source, R.id.pf_gold2_txt, "field 'pfGold2Txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pf_gold2, "field 'pfGold2' and method 'onViewPfClicked'");
    target.pfGold2 = Utils.castView(view, R.id.pf_gold2, "field 'pfGold2'", RelativeLayout.class);
    pfGold2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewPfClicked(clickedView);
      }
    });
    target.pfGold3Txt = Utils.findRequiredViewAsType(source, R.id.pf_gold3_txt, "field 'pfGold3Txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pf_gold3, "field 'pfGold3' and method 'onViewPfClicked'");
    target.pfGold3 = Utils.castView(view, R.id.pf_gold3, "field 'pfGold3'", RelativeLayout.class);
    pfGold3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewPfClicked(clickedView);
      }
    });
    target.speakTxt = Utils.findRequiredViewAsType(source, R.id.speak_txt, "field 'speakTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.speak_layout, "field 'speakLayout' and method 'onViewClicked'");
    target.speakLayout = Utils.castView(view, R.id.speak_layout, "field 'speakLayout'", RelativeLayout.class);
    speakLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound with the app's own MarqueeView type, so the layout must declare that class for this id
    // or the cast fails.
    target.ggTxt = Utils.findRequiredViewAsType(source, R.id.gg_txt, "field 'ggTxt'", MarqueeView.class);
    target.hbyDjs = Utils.findRequiredViewAsType(source, R.id.hby_djs, "field 'hbyDjs'", RelativeLayout.class);
    target.hbyTxt = Utils.findRequiredViewAsType(source, R.id.hby_txt, "field 'hbyTxt'", TextView.class);
    target.pfImg1 = Utils.findRequiredViewAsType(source, R.id.pf_img1, "field 'pfImg1'", ImageView.class);
    target.pfImg2 = Utils.findRequiredViewAsType(source, R.id.pf_img2, "field 'pfImg2'", ImageView.class);
    target.pfImg3 = Utils.findRequiredViewAsType(source, R.id.pf_img3, "field 'pfImg3'", ImageView.class);
    // This view and the next six have no fragment field; they are bound only so their clicks reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tx, "method 'onViewClicked'");
    txView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gonglue, "method 'onViewClicked'");
    gonglueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tujian, "method 'onViewClicked'");
    tujianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka, "method 'onViewClicked'");
    dakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangengduo, "method 'onViewClicked'");
    zhuangengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hongbaoyu, "method 'onViewClicked'");
    hongbaoyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.renwu, "method 'onViewClicked'");
    renwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last clickable view routes to onViewPfClicked, joining upLevel and the three pfGold
    // views in that handler.
    view = Utils.findRequiredView(source, R.id.look_more, "method 'onViewPfClicked'");
    lookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewPfClicked(clickedView);
      }
    });
  }

  /**
   * Releases everything the constructor set up; a second call on the same instance throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before any other work makes a repeated call fail at the guard above
    // rather than halfway through.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object lives on.
    target.bg = null;
    target.userPic = null;
    target.nickName = null;
    target.goldNum = null;
    target.top = null;
    target.qiandao = null;
    target.upLevel = null;
    target.pfGold1Txt = null;
    target.pfGold1 = null;
    target.pfGold2Txt = null;
    target.pfGold2 = null;
    target.pfGold3Txt = null;
    target.pfGold3 = null;
    target.speakTxt = null;
    target.speakLayout = null;
    target.ggTxt = null;
    target.hbyDjs = null;
    target.hbyTxt = null;
    target.pfImg1 = null;
    target.pfImg2 = null;
    target.pfImg3 = null;

    // Each listener is an inner class holding `target`, so it is detached before the reference is
    // dropped; otherwise a view still holding it would keep the fragment reachable.
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
    upLevelView.setOnClickListener(null);
    upLevelView = null;
    pfGold1View.setOnClickListener(null);
    pfGold1View = null;
    pfGold2View.setOnClickListener(null);
    pfGold2View = null;
    pfGold3View.setOnClickListener(null);
    pfGold3View = null;
    speakLayoutView.setOnClickListener(null);
    speakLayoutView = null;
    txView.setOnClickListener(null);
    txView = null;
    gonglueView.setOnClickListener(null);
    gonglueView = null;
    tujianView.setOnClickListener(null);
    tujianView = null;
    dakaView.setOnClickListener(null);
    dakaView = null;
    zhuangengduoView.setOnClickListener(null);
    zhuangengduoView = null;
    hongbaoyuView.setOnClickListener(null);
    hongbaoyuView = null;
    renwuView.setOnClickListener(null);
    renwuView = null;
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
  }
}
