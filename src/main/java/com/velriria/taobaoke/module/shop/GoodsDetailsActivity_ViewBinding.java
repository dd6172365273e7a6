/*
 * Connects GoodsDetailsActivity's @BindView fields and its onClick handler to the views under a
 * root view, by default the window's decor view. The constructor looks up each required view by
 * id, and Utils throws if one is missing or has the wrong type. It then wraps onClick in
 * debouncing listeners on the back, collect, share and coupon views. unbind reverses this by
 * nulling the activity's view fields and removing the four listeners, and it may run only once.
 */
package com.velriria.taobaoke.module.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.velriria.taobaoke.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GoodsDetailsActivity target;

  /**
   * The four click-bound views are kept so unbind can remove their listeners later.
   */
  private View view2131230897;

  private View view2131230898;

  private View view2131230911;

  private View view2131230901;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // The one-argument form binds against the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.goodsDetails_refresh, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.vRollPager = Utils.findRequiredViewAsType(source, R.id.goodsDetails_rollpager, "field 'vRollPager'", RollPagerView.class);
    target.vIcon = Utils.findRequiredViewAsType(source, R.id.goodsDetails_icon, "field 'vIcon'", ImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.goodsDetails_title, "field 'vTitle'", TextView.class);
    target.vCouponMoney = Utils.findRequiredViewAsType(source, R.id.goodsDetails_couponMoney, "field 'vCouponMoney'", TextView.class);
    target.vPrice = Utils.findRequiredViewAsType(source, R.id.goodsDetails_price, "field 'vPrice'", TextView.class);
    target.vMarketPrice = Utils.findRequiredViewAsType(source, R.id.goodsDetails_marketPrice, "field 'vMarketPrice'", TextView.class);
    target.vSaleNum = Utils.findRequiredViewAsType(source, R.id.goodsDetails_saleNum, "field 'vSaleNum'", TextView.class);
    target.vMoney = Utils.findRequiredViewAsType(source, R.id.goodsDetails_money, "field 'vMoney'", TextView.class);
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.goodsDetails_webView, "field 'vWebView'", WebView.class);
    target.vCollectIcon = Utils.findRequiredViewAsType(source, R.id.goodsDetails_collectIcon, "field 'vCollectIcon'", ImageView.class);
    target.vCouponWebView = Utils.findRequiredViewAsType(source, R.id.goodsDetails_couponWebView, "field 'vCouponWebView'", WebView.class);
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.goodsDetails_titleBar, "field 'vTitleBar'", RelativeLayout.class);
    target.vContentTitle = Utils.findRequiredViewAsType(source, R.id.goodsDetails_contentTitle, "field 'vContentTitle'", TextView.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on collect sends one request.
    view = Utils.findRequiredView(source, R.id.goodsDetails_back, "method 'onClick'");
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsDetails_collect, "method 'onClick'");
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsDetails_share, "method 'onClick'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsDetails_coupon, "method 'onClick'");
    view2131230901 = view;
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
    GoodsDetailsActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released together with the layout.
    target.vRefresh = null;
    target.vRollPager = null;
    target.vIcon = null;
    target.vTitle = null;
    target.vCouponMoney = null;
    target.vPrice = null;
    target.vMarketPrice = null;
    target.vSaleNum = null;
    target.vMoney = null;
    target.vWebView = null;
    target.vCollectIcon = null;
    target.vCouponWebView = null;
    target.vTitleBar = null;
    target.vContentTitle = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
  }
}
