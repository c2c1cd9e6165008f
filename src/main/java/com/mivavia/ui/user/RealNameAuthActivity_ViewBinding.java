/*
 * Attaches a click listener to the auth view that calls RealNameAuthActivity.onViewClicked; no
 * activity fields are assigned. unbind removes the listener and may run only once.
 */
package com.mivavia.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
    private RealNameAuthActivity target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View authView;

    @UiThread
    public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
        // Uses the window's decor view as the root, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
        this.target = target;

        View view;
        // Fails when the auth id is missing from the layout; the string names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.auth, "method 'onViewClicked'");
        authView = view;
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
        RealNameAuthActivity target = this.target;
        // The target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        authView.setOnClickListener(null);
        authView = null;
    }
}
