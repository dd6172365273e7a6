/*
 * Wires MyCollectActivity's views. The constructor looks up the swipe-refresh layout and the list
 * by id, assigns them to the activity's fields, and routes clicks on the back view to the
 * activity's onClick. unbind undoes both and can run only once.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View collectBackView;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.myCollect_swipeRefresh, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.myCollect_list, "field 'vList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.myCollect_back, "method 'onClick'");
    collectBackView = view;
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
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRefresh = null;
    target.vList = null;

    // The anonymous listener captured the activity, so removing it means the back view no longer
    // refers back to it.
    collectBackView.setOnClickListener(null);
    collectBackView = null;
  }
}
