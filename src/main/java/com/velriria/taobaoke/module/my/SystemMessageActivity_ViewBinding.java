/*
 * Connects SystemMessageActivity's annotated fields and back-button handler to views found in a
 * view tree, and undoes this on unbind. The one-argument constructor searches the activity's
 * window decor view. The two-argument one looks up each required view by id, assigns the three
 * fields and wires a debounced click listener that forwards to onClick. unbind may run only once:
 * it clears the fields and the listener, and it throws if called again.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f09007b;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.systemMessage_swipeRefresh, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.systemMessage_list, "field 'vList'", ListView.class);
    target.vEmptyTips = Utils.findRequiredView(source, R.id.systemMessage_emptyTips, "field 'vEmptyTips'");
    view = Utils.findRequiredView(source, R.id.systemMessage_back, "method 'onClick'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRefresh = null;
    target.vList = null;
    target.vEmptyTips = null;

    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
