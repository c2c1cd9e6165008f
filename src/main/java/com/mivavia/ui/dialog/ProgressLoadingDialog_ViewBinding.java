/*
 * Binds the loading dialog's message text view and indicator to its fields by id, in the binder
 * form ButterKnife.bind(this) uses, and nulls them again in unbind.
 */
package com.mivavia.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ProgressLoadingDialog_ViewBinding implements Unbinder {
  private ProgressLoadingDialog target;

  @UiThread
  public ProgressLoadingDialog_ViewBinding(ProgressLoadingDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressLoadingDialog_ViewBinding(ProgressLoadingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, and
    // names the field in the message.
    target.mLoadingMessageTextView = Utils.findRequiredViewAsType(source, R.id.txt_loading_message, "field 'mLoadingMessageTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'progressBar'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressLoadingDialog target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingMessageTextView = null;
    target.progressBar = null;
  }
}
