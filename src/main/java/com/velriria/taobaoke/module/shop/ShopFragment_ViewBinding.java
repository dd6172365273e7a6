/*
 * Binds the views of the shop screen layout into a ShopFragment's fields and sends clicks on five
 * views to the fragment's single onClick method; unbind undoes both. The constructor looks up each
 * required view under the given source root and casts it to its field's type. For each clickable
 * view it also keeps a private reference, so unbind can detach that view's listener later. unbind
 * may run only once per binding: it clears target first, so a second call fails the null check and
 * throws IllegalStateException.
 */
package com.velriria.taobaoke.module.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;
import com.velriria.taobaoke.widget.GridViewWithHeaderAndFooter;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four view fields below
   * serve the same purpose for their own views.
   */
  private View view2131231224;

  private View view2131231225;

  private View view2131231226;

  private View view2131231230;

  private View view2131231221;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the description string names the field in that error.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'vTitle'", TextView.class);
    target.vSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.shop_swipeRefresh, "field 'vSwipeRefresh'", SwipeRefreshLayout.class);
    target.vGrid = Utils.findRequiredViewAsType(source, R.id.shop_grid, "field 'vGrid'", GridViewWithHeaderAndFooter.class);
    // One lookup serves both as the field value and as the click source, so the description names
    // both uses for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.shop_orderType01, "field 'vOrderType01' and method 'onClick'");
    target.vOrderType01 = Utils.castView(view, R.id.shop_orderType01, "field 'vOrderType01'", TextView.class);
    view2131231224 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so quick repeated taps reach onClick once; onClick gets the clicked view and must tell
    // the five sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_orderType02, "field 'vOrderType02' and method 'onClick'");
    target.vOrderType02 = Utils.castView(view, R.id.shop_orderType02, "field 'vOrderType02'", TextView.class);
    view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_orderType03, "field 'vOrderType03' and method 'onClick'");
    target.vOrderType03 = Utils.castView(view, R.id.shop_orderType03, "field 'vOrderType03'", TextView.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vOrderContainerFloat = Utils.findRequiredViewAsType(source, R.id.shop_orderContainerFloat, "field 'vOrderContainerFloat'", LinearLayout.class);
    target.vTopBar = Utils.findRequiredViewAsType(source, R.id.topBarContainer, "field 'vTopBar'", LinearLayout.class);
    // The search text and message views have no fragment field, so the reference stored here is
    // unbind's only handle on them.
    view = Utils.findRequiredView(source, R.id.shop_searchText, "method 'onClick'");
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_message, "method 'onClick'");
    view2131231221 = view;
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
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any repeated call stop at the check above.
    this.target = null;

    target.vTitle = null;
    target.vSwipeRefresh = null;
    target.vGrid = null;
    target.vOrderType01 = null;
    target.vOrderType02 = null;
    target.vOrderType03 = null;
    target.vOrderContainerFloat = null;
    target.vTopBar = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which
    // reference the fragment.
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
  }
}
