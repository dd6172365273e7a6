/*
 * Connects CreateShareActivity to its layout. The constructor fills the title, price, coupon
 * price, money, web view and image fields from the view tree, and forwards clicks on the back,
 * copy and share buttons to the activity's onClick; unbind clears those fields and listeners.
 * unbind may run at most once after construction.
 */
package com.velriria.taobaoke.module.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velriria.taobaoke.R;

public class CreateShareActivity_ViewBinding implements Unbinder {
  private CreateShareActivity target;

  private View backView;

  private View copyView;

  private View shareView;

  @UiThread
  public CreateShareActivity_ViewBinding(CreateShareActivity target) {
    // Searches from the window's decor view, so every id must be in the activity's content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateShareActivity_ViewBinding(final CreateShareActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.taokouling_title, "field 'vTitle'", TextView.class);
    target.vPrice = Utils.findRequiredViewAsType(source, R.id.taokouling_price, "field 'vPrice'", TextView.class);
    target.vCouponPrice = Utils.findRequiredViewAsType(source, R.id.taokouling_couponPrice, "field 'vCouponPrice'", TextView.class);
    target.vMoney = Utils.findRequiredViewAsType(source, R.id.taokouling_money, "field 'vMoney'", TextView.class);
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.taokouling_webView, "field 'vWebView'", WebView.class);
    target.vImage = Utils.findRequiredViewAsType(source, R.id.taokouling_image, "field 'vImage'", SimpleDraweeView.class);
    // These three buttons have no fields on the activity and are kept here only so their listeners
    // can be removed later. The debouncing listener ignores clicks that come in quick succession.
    view = Utils.findRequiredView(source, R.id.taokouling_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taokouling_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taokouling_share, "method 'onClick'");
    shareView = view;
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
    CreateShareActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vPrice = null;
    target.vCouponPrice = null;
    target.vMoney = null;
    target.vWebView = null;
    target.vImage = null;

    // Detaching the listeners drops the buttons' references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
