/*
 * Connects WithdrawSuccessActivity's money and account text fields and its back and submit buttons
 * to a view tree, and clears them on unbind. Each button gets a debounced listener that forwards
 * to the activity's onClick. Its view is kept so unbind can detach that listener.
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

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawSuccessActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view7f090088;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view7f09008a;

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(final WithdrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.vMoney = Utils.findRequiredViewAsType(source, R.id.withdrawSuccess_money, "field 'vMoney'", TextView.class);
    target.vAccount = Utils.findRequiredViewAsType(source, R.id.withdrawSuccess_account, "field 'vAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawSuccess_back, "method 'onClick'");
    view7f090088 = view;
    // The debounced listener drops rapid repeat taps, so one press calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawSuccess_submit, "method 'onClick'");
    view7f09008a = view;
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
    WithdrawSuccessActivity target = this.target;
    // Throws on a second unbind, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMoney = null;
    target.vAccount = null;

    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
