/*
 * Looks up the activity's views by ID, stores them in its fields and routes clicks on the
 * load-more view to onViewClicked through a debouncing listener. unbind reverses this once,
 * clearing the fields and the listener.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.google.android.material.appbar.AppBarLayout;

public class GoldenRankListActivity_ViewBinding implements Unbinder {
    private GoldenRankListActivity target;

    /**
     * Kept so unbind can detach the click listener from the load-more view.
     */
    private View view2131231305;

    @UiThread
    public GoldenRankListActivity_ViewBinding(GoldenRankListActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldenRankListActivity_ViewBinding(final GoldenRankListActivity target, View source) {
        this.target = target;

        View view;
        target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", AppBarLayout.class);
        target.upDateTime = Utils.findRequiredViewAsType(source, R.id.up_date_time, "field 'upDateTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The description string goes into the error that is thrown when no view with this ID
        // exists.
        view = Utils.findRequiredView(source, R.id.load_more, "field 'loadMore' and method 'onViewClicked'");
        target.loadMore = Utils.castView(view, R.id.load_more, "field 'loadMore'", TextView.class);
        view2131231305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldenRankListActivity target = this.target;
        // A second call to unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtRight1 = null;
        target.mainToolbar = null;
        target.upDateTime = null;
        target.recyclerView = null;
        target.loadMore = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131231305.setOnClickListener(null);
        view2131231305 = null;
    }
}
