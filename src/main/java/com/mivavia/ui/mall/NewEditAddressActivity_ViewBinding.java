/*
 * Connects NewEditAddressActivity's view fields and click handler to views in its layout, and
 * undoes this on unbind. The constructor finds each required view by id under the source view and
 * casts it to the field's type. The area text, default switch and save button each get a
 * debouncing click listener that forwards to onBtnClick. unbind may run only once: it clears the
 * target's view fields and detaches those three listeners.
 */
package com.mivavia.ui.mall;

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

public class NewEditAddressActivity_ViewBinding implements Unbinder {
  private NewEditAddressActivity target;

  /**
   * Views carrying click listeners, kept so unbind can detach them.
   */
  private View txtAreaClickView;
  private View imgDefaultStatusClickView;
  private View btnSaveClickView;

  @UiThread
  public NewEditAddressActivity_ViewBinding(NewEditAddressActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEditAddressActivity_ViewBinding(final NewEditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_area, "field 'txtArea' and method 'onBtnClick'");
    target.txtArea = Utils.castView(view, R.id.txt_area, "field 'txtArea'", TextView.class);
    txtAreaClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onBtnClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    target.edtStreet = Utils.findRequiredViewAsType(source, R.id.edt_street, "field 'edtStreet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_default_status, "field 'imgDefaultStatus' and method 'onBtnClick'");
    target.imgDefaultStatus = Utils.castView(view, R.id.img_default_status, "field 'imgDefaultStatus'", ImageView.class);
    imgDefaultStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onBtnClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEditAddressActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtPhone = null;
    target.txtArea = null;
    target.edtStreet = null;
    target.imgDefaultStatus = null;
    target.btnSave = null;

    txtAreaClickView.setOnClickListener(null);
    txtAreaClickView = null;
    imgDefaultStatusClickView.setOnClickListener(null);
    imgDefaultStatusClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
  }
}
