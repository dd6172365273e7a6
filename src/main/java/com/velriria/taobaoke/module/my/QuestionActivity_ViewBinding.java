/*
 * Binds QuestionActivity's title TextView and content WebView, and sends clicks on the back view
 * to target.onClick through a debouncing listener. The back view is kept in view2131231145 so
 * unbind can remove its listener. unbind nulls both fields and may run only once.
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

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View view2131231145;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'vTitle'", TextView.class);
    // The content view must be a WebView; any other type fails the lookup.
    target.vContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'vContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.question_back, "method 'onClick'");
    view2131231145 = view;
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
    QuestionActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vContent = null;

    view2131231145.setOnClickListener(null);
    view2131231145 = null;
  }
}
