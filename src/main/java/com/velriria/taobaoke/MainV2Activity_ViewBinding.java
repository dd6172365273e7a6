/*
 * Routes clicks on MainV2Activity's shop, product, news and my views into its one onClick method,
 * which must switch on the view's id. Each found view is kept in a field so that unbind can remove
 * its listener, and unbind may run only once per binding.
 */
package com.velriria.taobaoke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainV2Activity_ViewBinding implements Unbinder {
  private MainV2Activity target;

  private View mainShopView;

  private View mainProductView;

  private View mainNewsView;

  private View mainMyView;

  @UiThread
  public MainV2Activity_ViewBinding(MainV2Activity target) {
    // Binds against the decor view, which covers the activity's entire content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainV2Activity_ViewBinding(final MainV2Activity target, View source) {
    this.target = target;

    // Lookup fails at construction if R.id.main_shop is absent, and the error message names the
    // 'onClick' method that needed it; the other three lookups behave the same.
    mainShopView = Utils.findRequiredView(source, R.id.main_shop, "method 'onClick'");
    mainShopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    mainProductView = Utils.findRequiredView(source, R.id.main_product, "method 'onClick'");
    mainProductView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    mainNewsView = Utils.findRequiredView(source, R.id.main_news, "method 'onClick'");
    mainNewsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    mainMyView = Utils.findRequiredView(source, R.id.main_my, "method 'onClick'");
    mainMyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainV2Activity target = this.target;
    // Throws if the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each listener to null breaks the reference chain from view to activity before the
    // fields are dropped.
    mainShopView.setOnClickListener(null);
    mainShopView = null;
    mainProductView.setOnClickListener(null);
    mainProductView = null;
    mainNewsView.setOnClickListener(null);
    mainNewsView = null;
    mainMyView.setOnClickListener(null);
    mainMyView = null;
  }
}
