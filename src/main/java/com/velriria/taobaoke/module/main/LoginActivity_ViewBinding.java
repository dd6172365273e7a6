/*
 * Connects LoginActivity's fields and click handler to its layout. The constructor looks up both
 * text fields and both buttons under the source view, and routes each button's clicks through a
 * debouncing listener to target.onClick. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once.
 */
package com.velriria.taobaoke.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginSubmitView;
  private View loginForgotPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source, views are searched under the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, fails here with the quoted field name in the
    // message.
    target.vPhoneNum = Utils.findRequiredViewAsType(source, R.id.login_phoneNum, "field 'vPhoneNum'", EditText.class);
    target.vPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'vPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_submit, "method 'onClick'");
    loginSubmitView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one it has just passed on,
    // so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgotPassword, "method 'onClick'");
    loginForgotPasswordView = view;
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
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPhoneNum = null;
    target.vPassword = null;

    // Clearing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    loginForgotPasswordView.setOnClickListener(null);
    loginForgotPasswordView = null;
  }
}
