/*
 * Fills SearchFragment's vSwipe and vGrid from the inflated layout, throwing if either view is
 * missing or has the wrong type, and nulls both again in unbind.
 */
package com.velriria.taobaoke.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;
import com.velriria.taobaoke.widget.GridViewWithHeaderAndFooter;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.vSwipe = Utils.findRequiredViewAsType(source, R.id.search_swipeRefresh, "field 'vSwipe'", SwipeRefreshLayout.class);
    target.vGrid = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'vGrid'", GridViewWithHeaderAndFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipe = null;
    target.vGrid = null;
  }
}
