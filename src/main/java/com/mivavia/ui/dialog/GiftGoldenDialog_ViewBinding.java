/*
 * Looks up the four views of GiftGoldenDialog in its window, stores them in the dialog's fields,
 * and clears them again on unbind.
 */
package com.mivavia.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class GiftGoldenDialog_ViewBinding implements Unbinder {
  private GiftGoldenDialog target;

  @UiThread
  public GiftGoldenDialog_ViewBinding(GiftGoldenDialog target) {
    // With no source view given, the dialog's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftGoldenDialog_ViewBinding(GiftGoldenDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftGoldenDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mark = null;
    target.editNum = null;
    target.cancel = null;
    target.sure = null;
  }
}
