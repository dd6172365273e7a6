/*
 * Binds MyInviteActivity's refresh layout and list fields and routes clicks on the back view to
 * the activity's onClick. unbind clears the fields and the listener in turn.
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

public class MyInviteActivity_ViewBinding implements Unbinder {
  private MyInviteActivity target;

  private View view7f08012a;

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required; a missing id or a view of the wrong type throws at bind time.
    target.vSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.myInvite_swipeRefresh, "field 'vSwipeRefresh'", SwipeRefreshLayout.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.myInvite_list, "field 'vList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.myInvite_back, "method 'onClick'");
    view7f08012a = view;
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
    MyInviteActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeRefresh = null;
    target.vList = null;

    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
  }
}
