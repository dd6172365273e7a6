/*
 * Connects SignInActivity to its layout. The constructor finds the result text view and two
 * clickable views under the source view, keeps the two clickable ones, and sends both of their
 * clicks to the activity's single onClick. unbind later undoes each of these steps. Construct the
 * binding on the UI thread once the layout is in place, and call unbind at most once.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private SignInActivity target;

  private View signInBackView;
  private View signInSubmitView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.vResult = Utils.findRequiredViewAsType(source, R.id.signIn_result, "field 'vResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signIn_back, "method 'onClick'");
    signInBackView = view;
    // Both views call the same target.onClick, so that method must tell them apart by the view it
    // receives. The debouncing listener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signIn_submit, "method 'onClick'");
    signInSubmitView = view;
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
    SignInActivity target = this.target;
    // A second unbind fails here, before it can touch the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vResult = null;

    // Clearing the listeners removes the views' references to the activity.
    signInBackView.setOnClickListener(null);
    signInBackView = null;
    signInSubmitView.setOnClickListener(null);
    signInSubmitView = null;
  }
}
