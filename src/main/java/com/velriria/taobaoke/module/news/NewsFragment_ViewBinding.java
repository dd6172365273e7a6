/*
 * Assigns NewsFragment's swipe-refresh layout and list from a given root view and clears them
 * again on unbind. There is no click wiring and no single-argument constructor, so the caller must
 * supply the fragment's root view.
 */
package com.velriria.taobaoke.module.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.vSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.news_swipeRefresh, "field 'vSwipeRefresh'", SwipeRefreshLayout.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'vList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeRefresh = null;
    target.vList = null;
  }
}
