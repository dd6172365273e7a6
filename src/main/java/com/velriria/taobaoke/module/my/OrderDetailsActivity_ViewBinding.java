/*
 * Binds OrderDetailsActivity's tab layout and view pager fields, and makes its back view call the
 * activity's onClick through a debouncing listener. unbind reverses this once: it clears the
 * stored activity first, so a second call throws, then nulls both fields and detaches the
 * listener.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.velriria.taobaoke.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  private View view2131231109;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the decor view, so the content view must be set first; a missing id throws
    // naming the field or method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.vTabLayout = Utils.findRequiredViewAsType(source, R.id.orderDetails_tab, "field 'vTabLayout'", CommonTabLayout.class);
    target.vViewPager = Utils.findRequiredViewAsType(source, R.id.orderDetails_viewPager, "field 'vViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.orderDetails_back, "method 'onClick'");
    view2131231109 = view;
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
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTabLayout = null;
    target.vViewPager = null;

    // Leaving the listener attached would keep the activity reachable from the view.
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
  }
}
