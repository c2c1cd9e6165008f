/*
 * Connects a ShareGoodsActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that forward to the
 * activity's onBtnClick or onViewClicked. Views that carry listeners are also kept in this object
 * so that unbind can detach them. unbind nulls every activity field and listener, and it can run
 * only once per binding.
 */
package com.mivavia.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.widget.RoundImageView;

public class ShareGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  private ShareGoodsActivity target;

  /**
   * Views whose click listeners this binding installed, kept so unbind can remove the listeners.
   * Seven of them are never stored on the activity, so this object holds the only reference to
   * them.
   */
  private View goBackView;
  private View wxFriendView;
  private View wxCircleView;
  private View qqView;
  private View qzoneView;
  private View savePicView;
  private View copyView;
  private View btnCopywritingView;

  @UiThread
  public ShareGoodsActivity_ViewBinding(ShareGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareGoodsActivity_ViewBinding(final ShareGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message. The activity fields are assigned directly from this
    // package, so they cannot be private.
    target.bacImg = Utils.findRequiredViewAsType(source, R.id.bac_img, "field 'bacImg'", ImageView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.quan = Utils.findRequiredViewAsType(source, R.id.quan, "field 'quan'", TextView.class);
    target.quanLayout = Utils.findRequiredViewAsType(source, R.id.quan_layout, "field 'quanLayout'", LinearLayout.class);
    target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", TextView.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
    target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", LinearLayout.class);
    // These ids are resolved through com.lihang.R instead of the app's own R class.
    target.top = Utils.findRequiredViewAsType(source, com.lihang.R.id.top, "field 'top'", RelativeLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundImageView.class);
    target.txtTitle12 = Utils.findRequiredViewAsType(source, R.id.txt_title12, "field 'txtTitle12'", TextView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, com.lihang.R.id.content, "field 'content'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    View view;
    // goBack is both stored on the activity and given a click handler, so it is looked up once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'goBack' and method 'onBtnClick'");
    target.goBack = Utils.castView(view, R.id.go_back, "field 'goBack'", ImageView.class);
    goBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap calls onBtnClick once. The clicked view is passed on so
    // the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });

    target.noShare = Utils.findRequiredViewAsType(source, R.id.no_share, "field 'noShare'", RelativeLayout.class);
    target.tbWa = Utils.findRequiredViewAsType(source, R.id.tb_wa, "field 'tbWa'", LinearLayout.class);
    target.copywriting = Utils.findRequiredViewAsType(source, R.id.copywriting, "field 'copywriting'", TextView.class);
    target.tbWaTxt = Utils.findRequiredViewAsType(source, R.id.tb_wa_txt, "field 'tbWaTxt'", LinearLayout.class);
    // The share buttons are not stored on the activity. Only their listeners are set, and each
    // routes to the same onBtnClick.
    view = Utils.findRequiredView(source, R.id.wx_friend, "method 'onBtnClick'");
    wxFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_circle, "method 'onBtnClick'");
    wxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onBtnClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qzone, "method 'onBtnClick'");
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_pic, "method 'onBtnClick'");
    savePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onBtnClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Unlike the other handlers, this one calls onViewClicked with no argument.
    view = Utils.findRequiredView(source, R.id.btn_copywriting, "method 'onViewClicked'");
    btnCopywritingView = view;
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
    ShareGoodsActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later step throws.
    this.target = null;

    target.bacImg = null;
    target.goodsPic = null;
    target.goodsName = null;
    target.price = null;
    target.quan = null;
    target.quanLayout = null;
    target.sales = null;
    target.qrImg = null;
    target.shareLayout = null;
    target.buttom = null;
    target.top = null;
    target.headImage = null;
    target.txtTitle12 = null;
    target.imageList = null;
    target.content = null;
    target.scrollView = null;
    target.goBack = null;
    target.noShare = null;
    target.tbWa = null;
    target.copywriting = null;
    target.tbWaTxt = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reference it through them.
    goBackView.setOnClickListener(null);
    goBackView = null;

    wxFriendView.setOnClickListener(null);
    wxFriendView = null;
    wxCircleView.setOnClickListener(null);
    wxCircleView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    savePicView.setOnClickListener(null);
    savePicView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    btnCopywritingView.setOnClickListener(null);
    btnCopywritingView = null;
  }
}
