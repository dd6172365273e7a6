/*
 * Connects MainActivity's four bottom-bar views (shop, product, news, my) to its single onClick
 * handler, and removes that link on unbind. The constructor looks up each view by id and keeps it
 * in a field so that unbind can detach the listener later. Unbind is allowed once; after it the
 * binding holds nothing.
 */
package com.velriria.taobaoke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mainShopView;

  private View mainProductView;

  private View mainNewsView;

  private View mainMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the 'onClick' method if the layout has no view
    // with this id, so the layout must contain all four ids.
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
    MainActivity target = this.target;
    // A second unbind is rejected, not silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the anonymous classes that reference the activity, so the views
    // stop holding it.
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
