/*
 * Connects PhoneForSmsActivity's phone field, delete button and Next button to views found under a
 * root view, and sends clicks on both buttons to onBtnClick. unbind undoes this: it clears the
 * fields and the click listeners, and it may run only once per binding.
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

public class PhoneForSmsActivity_ViewBinding implements Unbinder {
    private PhoneForSmsActivity target;

    /**
     * Kept so that unbind can detach the listeners after the target's fields are cleared.
     */
    private View btnDeleteView;
    private View btnNextView;

    @UiThread
    public PhoneForSmsActivity_ViewBinding(PhoneForSmsActivity target) {
        // Looks up views from the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneForSmsActivity_ViewBinding(final PhoneForSmsActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the layout; the description string
        // names the field and method in that error.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onBtnClick'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
        btnDeleteView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap on Next sends one
        // register check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        btnNextView = view;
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
        PhoneForSmsActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.btnDelete = null;
        target.btnNext = null;

        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
