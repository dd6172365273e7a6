/*
 * Binds PlatformActivity's version text and content WebView, and makes its back view call the
 * activity's onClick through a debouncing listener. unbind can run only once: it nulls the stored
 * activity first, so a repeat throws, then clears both fields and the listener.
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

public class PlatformActivity_ViewBinding implements Unbinder {
  private PlatformActivity target;

  private View view2131231118;

  @UiThread
  public PlatformActivity_ViewBinding(PlatformActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformActivity_ViewBinding(final PlatformActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view has another type.
    target.vVersion = Utils.findRequiredViewAsType(source, R.id.platform_version, "field 'vVersion'", TextView.class);
    target.vContent = Utils.findRequiredViewAsType(source, R.id.platform_content, "field 'vContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.platform_back, "method 'onClick'");
    view2131231118 = view;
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
    PlatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vVersion = null;
    target.vContent = null;

    // Clearing the listener removes the view's reference to the activity.
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
  }
}
