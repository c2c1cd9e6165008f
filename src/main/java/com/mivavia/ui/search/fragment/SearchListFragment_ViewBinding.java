/*
 * Connects SearchListFragment's annotated fields to views under a given root, connects its sort
 * tabs to onSortClick, and undoes both in unbind. The constructor looks up each id with
 * findRequiredViewAsType, which fails with the quoted field description if the view is missing or
 * has the wrong type. The three sort layouts also get DebouncingOnClickListener instances that
 * call onSortClick. Those three views are kept in this object so unbind can detach their
 * listeners.
 */
package com.mivavia.ui.search.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private SearchListFragment target;

    private View layoutSort1View;
    private View layoutSort2View;
    private View layoutSort3View;

    @UiThread
    public SearchListFragment_ViewBinding(SearchListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
        target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
        target.txtSort1 = Utils.findRequiredViewAsType(source, R.id.txt_sort1, "field 'txtSort1'", TextView.class);
        // findRequiredView followed by castView keeps the plain view for the click listener as
        // well as the cast value for the field, and the description names both the field and the
        // method.
        View layoutSort1View = Utils.findRequiredView(source, R.id.layout_sort1, "field 'layoutSort1' and method 'onSortClick'");
        target.layoutSort1 = Utils.castView(layoutSort1View, R.id.layout_sort1, "field 'layoutSort1'", LinearLayout.class);
        this.layoutSort1View = layoutSort1View;
        // The clicked view is passed on so onSortClick can tell the three tabs apart by id.
        layoutSort1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSortClick(view);
            }
        });
        target.txtSort2 = Utils.findRequiredViewAsType(source, R.id.txt_sort2, "field 'txtSort2'", TextView.class);
        View layoutSort2View = Utils.findRequiredView(source, R.id.layout_sort2, "field 'layoutSort2' and method 'onSortClick'");
        target.layoutSort2 = Utils.castView(layoutSort2View, R.id.layout_sort2, "field 'layoutSort2'", LinearLayout.class);
        this.layoutSort2View = layoutSort2View;
        layoutSort2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSortClick(view);
            }
        });
        target.txtSort3 = Utils.findRequiredViewAsType(source, R.id.txt_sort3, "field 'txtSort3'", TextView.class);
        View layoutSort3View = Utils.findRequiredView(source, R.id.layout_sort3, "field 'layoutSort3' and method 'onSortClick'");
        target.layoutSort3 = Utils.castView(layoutSort3View, R.id.layout_sort3, "field 'layoutSort3'", LinearLayout.class);
        this.layoutSort3View = layoutSort3View;
        layoutSort3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSortClick(view);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchListFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.imgEmpty = null;
        target.btnNoData = null;
        target.layoutEmpty = null;
        target.txtSort1 = null;
        target.layoutSort1 = null;
        target.txtSort2 = null;
        target.layoutSort2 = null;
        target.txtSort3 = null;
        target.layoutSort3 = null;
        target.refreshLayout = null;
        target.sort = null;

        // Removing the listeners drops their captured references to target, so these views no
        // longer hold the fragment.
        layoutSort1View.setOnClickListener(null);
        layoutSort1View = null;
        layoutSort2View.setOnClickListener(null);
        layoutSort2View = null;
        layoutSort3View.setOnClickListener(null);
        layoutSort3View = null;
    }
}
