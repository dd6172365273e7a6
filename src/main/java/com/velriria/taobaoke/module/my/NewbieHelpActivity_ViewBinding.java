/*
 * Binds NewbieHelpActivity's WebView field and makes its back view call the activity's onClick
 * through a debouncing listener. unbind clears the field and the listener, and throws if it is run
 * twice.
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

public class NewbieHelpActivity_ViewBinding implements Unbinder {
  private NewbieHelpActivity target;

  private View view2131231063;

  @UiThread
  public NewbieHelpActivity_ViewBinding(NewbieHelpActivity target) {
    // Looks views up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewbieHelpActivity_ViewBinding(final NewbieHelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name when the id is absent or the view is not a WebView.
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.newbie_webView, "field 'vWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.newbie_back, "method 'onClick'");
    view2131231063 = view;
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
    NewbieHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWebView = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
