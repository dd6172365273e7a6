/*
 * Connects CreateShareNextActivity to its layout: it looks up the WebView field and three buttons
 * in the given root view, failing if any is absent, and routes their clicks to the activity's
 * onClick. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.velriria.taobaoke.module.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class CreateShareNextActivity_ViewBinding implements Unbinder {
  private CreateShareNextActivity target;

  private View browserBackView;
  private View fuckView;
  private View saveToGalleryView;

  @UiThread
  public CreateShareNextActivity_ViewBinding(CreateShareNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateShareNextActivity_ViewBinding(final CreateShareNextActivity target, View source) {
    this.target = target;

    View view;
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.browser_webview, "field 'vWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.browser_back, "method 'onClick'");
    browserBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuck, "method 'onClick'");
    fuckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveToGallery, "method 'onClick'");
    saveToGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateShareNextActivity target = this.target;
    // Bindings may be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWebView = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    browserBackView.setOnClickListener(null);
    browserBackView = null;
    fuckView.setOnClickListener(null);
    fuckView = null;
    saveToGalleryView.setOnClickListener(null);
    saveToGalleryView = null;
  }
}
