/*
 * Connects SysMsgContentActivity to its layout: it looks up the title and WebView by id and
 * assigns them, and it puts a debouncing listener on the back button that forwards clicks to
 * target.onClick. unbind nulls both fields, takes that listener off, and throws if it is called
 * again.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class SysMsgContentActivity_ViewBinding implements Unbinder {
  private SysMsgContentActivity target;

  private View view2131231284;

  @UiThread
  public SysMsgContentActivity_ViewBinding(SysMsgContentActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMsgContentActivity_ViewBinding(final SysMsgContentActivity target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.sysMsgContent_title, "field 'vTitle'", TextView.class);
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.sysMsgContent_webView, "field 'vWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.sysMsgContent_back, "method 'onClick'");
    view2131231284 = view;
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
    SysMsgContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vWebView = null;

    // view2131231284 is kept only so that this listener can be removed here.
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
  }
}
