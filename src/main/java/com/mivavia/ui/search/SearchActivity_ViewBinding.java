/*
 * Connects SearchActivity's views and click handlers. The constructor looks up each view in the
 * source tree, assigns the activity's annotated fields, and attaches debouncing click listeners
 * that all call onBtnClick. unbind reverses this by nulling those fields and detaching each
 * listener. A second unbind throws, because target is already null by then.
 */
package com.mivavia.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private SearchActivity target;

  /**
   * Click views are kept so unbind can detach their listeners; btn_back and search_video have no
   * activity field of their own.
   */
  private View btnDeleteView;

  private View btnSearchView;

  private View btnBackView;

  private View searchVideoView;

  private View btnClearView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an exception that includes this field
    // description.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onBtnClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    btnDeleteView = view;
    // Repeat clicks in quick succession are suppressed before doClick forwards the view to
    // onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // This id comes from the com.lihang R class, not the app's own R.
    target.top = Utils.findRequiredViewAsType(source, com.lihang.R.id.top, "field 'top'", LinearLayout.class);
    target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tag_history, "field 'tagHistory'", TagFlowLayout.class);
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
    target.tagHot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tagHot'", TagFlowLayout.class);
    target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layoutHot'", LinearLayout.class);
    target.lenovoWords = Utils.findRequiredViewAsType(source, R.id.lenovo_words, "field 'lenovoWords'", ListView.class);
    target.lenovoWordsLayout = Utils.findRequiredViewAsType(source, R.id.lenovo_words_layout, "field 'lenovoWordsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onBtnClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // btn_back and search_video are bound only for clicks, so onBtnClick receives them by id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_video, "method 'onBtnClick'");
    searchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onBtnClick'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is copied and then nulled before anything else, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.btnDelete = null;
    target.top = null;
    target.tagHistory = null;
    target.layoutHistory = null;
    target.tagHot = null;
    target.layoutHot = null;
    target.lenovoWords = null;
    target.lenovoWordsLayout = null;
    target.btnSearch = null;

    // Each listener captures target, so clearing them drops those references from the views.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    searchVideoView.setOnClickListener(null);
    searchVideoView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
