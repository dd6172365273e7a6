/*
 * Fills MoneyLogActivity's tab layout, swipe-refresh layout and list fields from the layout by id,
 * checking each view's class. It also forwards debounced clicks on the back view to onClick. These
 * fields are set in the constructor, so binding must happen before initView, which registers
 * listeners on two of them. unbind clears the three fields and the back listener once; a second
 * call throws.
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

import com.flyco.tablayout.CommonTabLayout;
import com.velriria.taobaoke.R;

public class MoneyLogActivity_ViewBinding implements Unbinder {
  private MoneyLogActivity target;

  private View view2131230983;

  @UiThread
  public MoneyLogActivity_ViewBinding(MoneyLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyLogActivity_ViewBinding(final MoneyLogActivity target, View source) {
    this.target = target;

    View view;
    target.vTabLayout = Utils.findRequiredViewAsType(source, R.id.moneyLog_tab, "field 'vTabLayout'", CommonTabLayout.class);
    target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.moneyLog_refresh, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.moneyLog_list, "field 'vList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.moneyLog_back, "method 'onClick'");
    view2131230983 = view;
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
    // Copied into a local variable so the activity's fields can still be cleared after this.target
    // is set to null.
    MoneyLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTabLayout = null;
    target.vSwipeRefreshLayout = null;
    target.vList = null;

    view2131230983.setOnClickListener(null);
    view2131230983 = null;
  }
}
