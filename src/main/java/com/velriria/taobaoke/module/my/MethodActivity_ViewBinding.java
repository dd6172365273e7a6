/*
 * Binds MethodActivity's title TextView and content WebView fields from the layout by id, and
 * forwards debounced clicks on the back view to the activity's onClick. unbind sets the two
 * activity fields to null and detaches the back listener. It copies target into a local variable
 * first, so the fields can still be cleared after this.target is set to null. A second call
 * throws.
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

public class MethodActivity_ViewBinding implements Unbinder {
  private MethodActivity target;

  private View view2131230977;

  @UiThread
  public MethodActivity_ViewBinding(MethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MethodActivity_ViewBinding(final MethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class. A layout that changes either id to a
    // different widget type fails here, at bind time.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.method_title, "field 'vTitle'", TextView.class);
    target.vContent = Utils.findRequiredViewAsType(source, R.id.method_content, "field 'vContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.method_back, "method 'onClick'");
    view2131230977 = view;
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
    MethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vContent = null;

    view2131230977.setOnClickListener(null);
    view2131230977 = null;
  }
}
