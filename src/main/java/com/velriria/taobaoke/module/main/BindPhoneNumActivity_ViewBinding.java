/*
 * Finds BindPhoneNumActivity's views under a root view, stores them in its fields and routes
 * clicks on the back, send-code and submit views to its onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root. unbind undoes all of this
 * exactly once: it nulls the activity's fields and detaches the three listeners, and a second call
 * throws IllegalStateException.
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

public class BindPhoneNumActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private BindPhoneNumActivity target;

  /**
   * Send-code view, kept so unbind can detach its listener.
   */
  private View view2131230781;

  /**
   * Submit view, kept so unbind can detach its listener.
   */
  private View view2131230782;

  /**
   * Back view, kept so unbind can detach its listener.
   */
  private View view2131230778;

  @UiThread
  public BindPhoneNumActivity_ViewBinding(BindPhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumActivity_ViewBinding(final BindPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field if the view is missing.
    target.vPhoneNum = Utils.findRequiredViewAsType(source, R.id.bindPhoneNum_phoneNum, "field 'vPhoneNum'", EditText.class);
    target.vVerifyCode = Utils.findRequiredViewAsType(source, R.id.bindPhoneNum_verifyCode, "field 'vVerifyCode'", EditText.class);
    // One lookup serves both as the field and as the click source; castView checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.bindPhoneNum_sendVerifyCode, "field 'vSendVerifyCode' and method 'onClick'");
    target.vSendVerifyCode = Utils.castView(view, R.id.bindPhoneNum_sendVerifyCode, "field 'vSendVerifyCode'", TextView.class);
    view2131230781 = view;
    // The debouncing listener drops a click that comes right after another accepted click before
    // passing it to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vInviteCode = Utils.findRequiredViewAsType(source, R.id.bindPhoneNum_inviteCode, "field 'vInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bindPhoneNum_back, "method 'onClick'");
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindPhoneNum_submit, "method 'onClick'");
    view2131230782 = view;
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
    BindPhoneNumActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPhoneNum = null;
    target.vVerifyCode = null;
    target.vSendVerifyCode = null;
    target.vInviteCode = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the activity.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
