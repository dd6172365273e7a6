/*
 * Connects ChangePhoneNumberActivity's fields and click handling to its layout. The constructor
 * looks up the two EditTexts and the send-code TextView by id and routes clicks on send-code, back
 * and submit into the activity's onClick through DebouncingOnClickListener. The three clicked
 * views are kept so that unbind() can detach their listeners. unbind() sets target to null first,
 * so a second call throws IllegalStateException.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  private View sendVerifyCodeView;
  private View backView;
  private View submitView;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.vPhoneNum = Utils.findRequiredViewAsType(source, R.id.changePhoneNum_phoneNum, "field 'vPhoneNum'", EditText.class);
    target.vVerifyCode = Utils.findRequiredViewAsType(source, R.id.changePhoneNum_verifyCode, "field 'vVerifyCode'", EditText.class);
    // One lookup serves both the field and the click handler; the quoted text names both in the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.changePhoneNum_sendVerifyCode, "field 'vSendVerifyCode' and method 'onClick'");
    target.vSendVerifyCode = Utils.castView(view, R.id.changePhoneNum_sendVerifyCode, "field 'vSendVerifyCode'", TextView.class);
    sendVerifyCodeView = view;
    // This listener forwards to onClick until the activity's CountDownTimer replaces it with
    // thisActivity in onFinish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhoneNum_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhoneNum_submit, "method 'onClick'");
    submitView = view;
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
    ChangePhoneNumberActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPhoneNum = null;
    target.vVerifyCode = null;
    target.vSendVerifyCode = null;

    // Listeners are detached from the kept views so they no longer call into the unbound activity.
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
