/*
 * Binds ProductFragment's views. The constructor assigns vRefresh and vList and routes clicks on
 * the search and message views to target.onClick; unbind undoes each of these steps and drops the
 * fragment reference.
 */
package com.velriria.taobaoke.module.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View productSearchView;
  private View productMessageView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if a view is missing or has another type, so a layout without
    // these ids fails at binding time.
    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.product_swipeRefresh, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'vList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.product_search, "method 'onClick'");
    productSearchView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_message, "method 'onClick'");
    productMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRefresh = null;
    target.vList = null;

    // The listeners are removed so the views no longer reference this binding or the fragment.
    productSearchView.setOnClickListener(null);
    productSearchView = null;
    productMessageView.setOnClickListener(null);
    productMessageView = null;
  }
}
