/*
 * Connects ClassifyShopListActivity to its layout. The constructor looks up the title, refresh
 * layout, grid and the three sort buttons into the activity's fields, and routes clicks on the
 * sort buttons and the back button to its onClick; unbind undoes all of it. The click views are
 * kept here only so unbind can detach their listeners, and unbind may run at most once after
 * construction.
 */
package com.velriria.taobaoke.module.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;
import com.velriria.taobaoke.widget.GridViewWithHeaderAndFooter;

public class ClassifyShopListActivity_ViewBinding implements Unbinder {
  private ClassifyShopListActivity target;

  private View orderType1View;

  private View orderType2View;

  private View orderType3View;

  private View backView;

  @UiThread
  public ClassifyShopListActivity_ViewBinding(ClassifyShopListActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyShopListActivity_ViewBinding(final ClassifyShopListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // text names the field or method that needed it.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.classifyShopList_title, "field 'vTitle'", TextView.class);
    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.shop_swipeRefresh, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.vGrid = Utils.findRequiredViewAsType(source, R.id.shop_grid, "field 'vGrid'", GridViewWithHeaderAndFooter.class);
    // Each sort button is looked up once, cast to TextView for the activity's field, and also kept
    // as a plain View for its listener.
    view = Utils.findRequiredView(source, R.id.shop_orderType1, "field 'vOrderType1' and method 'onClick'");
    target.vOrderType1 = Utils.castView(view, R.id.shop_orderType1, "field 'vOrderType1'", TextView.class);
    orderType1View = view;
    // The debouncing listener ignores clicks that come in quick succession before forwarding to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_orderType2, "field 'vOrderType2' and method 'onClick'");
    target.vOrderType2 = Utils.castView(view, R.id.shop_orderType2, "field 'vOrderType2'", TextView.class);
    orderType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_orderType3, "field 'vOrderType3' and method 'onClick'");
    target.vOrderType3 = Utils.castView(view, R.id.shop_orderType3, "field 'vOrderType3'", TextView.class);
    orderType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.classifyShopList_back, "method 'onClick'");
    backView = view;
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
    ClassifyShopListActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity no longer holds the views, and any later use of
    // them inside the activity meets null.
    target.vTitle = null;
    target.vRefresh = null;
    target.vGrid = null;
    target.vOrderType1 = null;
    target.vOrderType2 = null;
    target.vOrderType3 = null;

    // Removing the listeners drops the views' references back to the activity through onClick.
    orderType1View.setOnClickListener(null);
    orderType1View = null;
    orderType2View.setOnClickListener(null);
    orderType2View = null;
    orderType3View.setOnClickListener(null);
    orderType3View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
