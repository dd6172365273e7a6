/*
 * Connects SearchGoodsActivity's view fields and click handler to the views of its layout, and
 * undoes this on unbind. The constructor looks up each required view by id and assigns the six
 * fields. It also routes clicks on the two sort tabs and the back view to target.onClick through
 * debouncing listeners. unbind clears those fields and listeners and can succeed only once.
 */
package com.velriria.taobaoke.module.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SearchGoodsActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View searchBackView;
  private View orderType2View;
  private View orderType3View;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(
      final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.vSearchText = Utils.findRequiredViewAsType(source, R.id.searchGoods_searchText, "field 'vSearchText'", EditText.class);
    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.searchGoods_swipeRefresh, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.vGrid = Utils.findRequiredViewAsType(source, R.id.searchGoods_list, "field 'vGrid'", GridView.class);
    target.vOrderContainer = Utils.findRequiredViewAsType(source, R.id.searchGoods_orderContainer, "field 'vOrderContainer'", LinearLayout.class);
    // This tab is both a field and a click source, so it is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.shop_orderType2, "field 'vOrderType2' and method 'onClick'");
    target.vOrderType2 = Utils.castView(view, R.id.shop_orderType2, "field 'vOrderType2'", TextView.class);
    orderType2View = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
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
    // The back view gets only a listener and no field, so it is never cast.
    view = Utils.findRequiredView(source, R.id.searchGoods_back, "method 'onClick'");
    searchBackView = view;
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
    SearchGoodsActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearchText = null;
    target.vRefresh = null;
    target.vGrid = null;
    target.vOrderContainer = null;
    target.vOrderType2 = null;
    target.vOrderType3 = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    orderType2View.setOnClickListener(null);
    orderType2View = null;
    orderType3View.setOnClickListener(null);
    orderType3View = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
