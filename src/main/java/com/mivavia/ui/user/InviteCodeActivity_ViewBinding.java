/*
 * Finds the activity's invitation-code field, delete icon and login button by ID, stores them in
 * its fields and sends clicks on both buttons to onBtnClick through debouncing listeners. unbind
 * clears the fields and listeners and can run once.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
    private InviteCodeActivity target;

    /**
     * Both click targets are kept so unbind can remove their listeners.
     */
    private View view2131230915;
    private View view2131230905;

    @UiThread
    public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
        this.target = target;

        View view;
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        // Delete and login share onBtnClick, which tells them apart by the clicked view's ID.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onBtnClick'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
        view2131230905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        // Reuses the local view variable for the second button; each view gets its own listener
        // instance.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        view2131230915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteCodeActivity target = this.target;
        // Throws on a repeated call because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtCode = null;
        target.btnDelete = null;
        target.btnLogin = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity.
        view2131230905.setOnClickListener(null);
        view2131230905 = null;
        view2131230915.setOnClickListener(null);
        view2131230915 = null;
    }
}
