/*
 * Connects SearchResultActivity's annotated fields and click handlers to the views under a given
 * root. Each field is looked up by id and type-checked. The search, delete and back buttons get
 * click listeners that filter rapid repeats and call onSearchClick, onDeleteClick and onBackClick.
 * Those three views are kept in fields so that unbind can detach their listeners. After unbind the
 * target's view fields are null and the binding cannot be used again.
 */
package com.mivavia.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.google.android.material.tabs.TabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View view7f0800cd;

  private View view7f0800b9;

  private View view7f0800b0;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails the binding when the id is absent or the view has another type,
    // rather than leaving the field null.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The search button both fills a field and has a handler, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view7f0800cd = view;
    // Rapid repeated taps are filtered, so onSearchClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onDeleteClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    view7f0800b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, com.lihang.R.id.top, "field 'top'", LinearLayout.class);
    // The back button has no field on the activity; view7f0800b0 is its only reference, kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnSearch = null;
    target.btnDelete = null;
    target.top = null;

    // Detaching the listeners drops their references to the activity, which each listener's
    // doClick holds.
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f0800b9.setOnClickListener(null);
    view7f0800b9 = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
  }
}
