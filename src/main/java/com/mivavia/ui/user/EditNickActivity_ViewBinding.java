/*
 * Binds an EditNickActivity's views: the constructor finds editName and deleteName under the
 * source view and sends deleteName clicks to onDeleteClick, and unbind undoes both. Construct it
 * once the layout is in place, and call unbind only once.
 */
package com.mivavia.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavia.lovediscount.R;

public class EditNickActivity_ViewBinding implements Unbinder {
  private EditNickActivity target;

  private View view7f080132;

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickActivity_ViewBinding(final EditNickActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_name, "field 'deleteName' and method 'onDeleteClick'");
    target.deleteName = Utils.castView(view, R.id.delete_name, "field 'deleteName'", ImageView.class);
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickActivity target = this.target;
    // A second unbind call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.deleteName = null;

    // Removing the listener drops its reference to the activity.
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
  }
}
