/*
 * Finds ForgotPasswordActivity's views under a root view, including its title and password fields,
 * and stores them in its fields. Clicks on the back, send-code and submit views reach its onClick
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * root. unbind undoes this exactly once: it nulls the activity's fields and detaches the three
 * listeners, and a second call throws IllegalStateException.
 */
package com.velriria.taobaoke.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is set to null in unbind to mark the bindings as cleared.
   */
  private ForgotPasswordActivity target;

  /**
   * Send-code view, kept so unbind can detach its listener.
   */
  private View view2131230879;

  /**
   * Submit view, kept so unbind can detach its listener.
   */
  private View view2131230880;

  /**
   * Back view, kept so unbind can detach its listener.
   */
  private View view2131230876;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the field when the view is absent from the
    // layout.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.forgotPassword_title, "field 'vTitle'", TextView.class);
    target.vPhoneNum = Utils.findRequiredViewAsType(source, R.id.forgotPassword_phoneNum, "field 'vPhoneNum'", EditText.class);
    target.vVerifyCode = Utils.findRequiredViewAsType(source, R.id.forgotPassword_verifyCode, "field 'vVerifyCode'", EditText.class);
    // One lookup is used both for the field and for the click listener; castView checks that it is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.forgotPassword_sendVerifyCode, "field 'vSendVerifyCode' and method 'onClick'");
    target.vSendVerifyCode = Utils.castView(view, R.id.forgotPassword_sendVerifyCode, "field 'vSendVerifyCode'", TextView.class);
    view2131230879 = view;
    // The debouncing listener ignores a click that comes right after another accepted one, then
    // forwards the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vPassword = Utils.findRequiredViewAsType(source, R.id.forgotPassword_password, "field 'vPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgotPassword_back, "method 'onClick'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword_submit, "method 'onClick'");
    view2131230880 = view;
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
    ForgotPasswordActivity target = this.target;
    // Prevents a second unbind, whose field and listener clearing would otherwise run on null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vPhoneNum = null;
    target.vVerifyCode = null;
    target.vSendVerifyCode = null;
    target.vPassword = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the activity.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
  }
}
