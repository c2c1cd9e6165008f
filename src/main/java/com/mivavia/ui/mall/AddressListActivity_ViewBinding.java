/*
 * Connects AddressListActivity's ButterKnife-annotated fields and its click handler to views in
 * its layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view. Each lookup throws if the id is missing or the view has another type.
 */
package com.mivavia.ui.mall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Kept so unbind can detach the click listener from the new-address view.
   */
  private View view7f080287;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    // A single lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.new_address, "field 'newAddress' and method 'onAddAddressClick'");
    target.newAddress = Utils.castView(view, R.id.new_address, "field 'newAddress'", LinearLayout.class);
    view7f080287 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to
    // onAddAddressClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.linEmpty = null;
    target.newAddress = null;

    view7f080287.setOnClickListener(null);
    view7f080287 = null;
  }
}
