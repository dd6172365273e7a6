/*
 * Binds MyInviteDetailsActivity's total text, refresh layout and list to layout views and forwards
 * clicks on the back view to the activity's onClick. The constructor performs every lookup up
 * front, and unbind reverses the work so the activity's view fields and the listener no longer
 * point at each other.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class MyInviteDetailsActivity_ViewBinding implements Unbinder {
  private MyInviteDetailsActivity target;

  private View view7f0800d3;

  @UiThread
  public MyInviteDetailsActivity_ViewBinding(MyInviteDetailsActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteDetailsActivity_ViewBinding(final MyInviteDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each of the three lookups throws if its id is absent or the view is of another type.
    target.vTotalMoney = Utils.findRequiredViewAsType(source, R.id.inviteDetails_totalMoney, "field 'vTotalMoney'", TextView.class);
    target.vSwipe = Utils.findRequiredViewAsType(source, R.id.inviteDetails_swipe, "field 'vSwipe'", SwipeRefreshLayout.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.inviteDetails_list, "field 'vList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.inviteDetails_back, "method 'onClick'");
    view7f0800d3 = view;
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
    MyInviteDetailsActivity target = this.target;
    // Guards against a double unbind; target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTotalMoney = null;
    target.vSwipe = null;
    target.vList = null;

    // The stored back view is needed here only to detach its listener.
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
  }
}
