/*
 * Connects GiftRuleActivity's WebView field to the layout and sends back-button clicks to its
 * onClick through DebouncingOnClickListener. unbind() detaches that listener and clears the field,
 * and it throws if called twice.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class GiftRuleActivity_ViewBinding implements Unbinder {
  private GiftRuleActivity target;

  private View giftRuleBackView;

  @UiThread
  public GiftRuleActivity_ViewBinding(GiftRuleActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftRuleActivity_ViewBinding(final GiftRuleActivity target, View source) {
    this.target = target;

    View view;
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.giftRule_content, "field 'vWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.giftRule_back, "method 'onClick'");
    giftRuleBackView = view;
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
    GiftRuleActivity target = this.target;
    // target doubles as the bound flag, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWebView = null;

    // Detaching the listener stops later clicks from reaching the unbound activity.
    giftRuleBackView.setOnClickListener(null);
    giftRuleBackView = null;
  }
}
