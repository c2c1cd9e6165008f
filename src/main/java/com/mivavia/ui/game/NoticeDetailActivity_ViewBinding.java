/*
 * Connects NoticeDetailActivity's three text-view fields to views found under a source view, and
 * clears them again on unbind. The single-argument constructor uses the activity window's decor
 * view as that source.
 */
package com.mivavia.ui.game;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not a
    // TextView, so a mismatched layout fails while binding rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, com.mivavia.lovediscount.R.id.describe, "field 'describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw instead of silently
    // running again.
    this.target = null;

    target.title = null;
    target.time = null;
    target.describe = null;
  }
}
