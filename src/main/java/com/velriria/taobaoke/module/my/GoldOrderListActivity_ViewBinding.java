/*
 * Connects a GoldOrderListActivity to its layout. The constructor looks up the swipe-refresh
 * layout, the list and the tab layout by resource id and stores them in the activity's fields. It
 * also sends clicks on the back view to the activity's onClick through a ButterKnife debouncing
 * listener. unbind reverses this and can run only once per binding: the first call sets target to
 * null, and a second call throws.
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

public class GoldOrderListActivity_ViewBinding implements Unbinder {
  private GoldOrderListActivity target;

  private View view2131230891;

  @UiThread
  public GoldOrderListActivity_ViewBinding(GoldOrderListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups throw for missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldOrderListActivity_ViewBinding(final GoldOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.goldOrderList_swipeRefresh, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.goldOrderList_list, "field 'vList'", ListView.class);
    target.vTabLayout = Utils.findRequiredViewAsType(source, R.id.moneyLog_tab, "field 'vTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.goldOrderList_back, "method 'onClick'");
    // The view is kept so that unbind can later remove the listener from this same view.
    view2131230891 = view;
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
    GoldOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRefresh = null;
    target.vList = null;
    target.vTabLayout = null;

    view2131230891.setOnClickListener(null);
    view2131230891 = null;
  }
}
