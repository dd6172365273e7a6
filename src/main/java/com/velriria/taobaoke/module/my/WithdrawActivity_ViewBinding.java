/*
 * Connects WithdrawActivity's five annotated view fields and its four clickable views to a view
 * tree, and releases them on unbind. The two-argument constructor looks up each view by id and
 * fails fast, naming the field or method in its message, when a view is missing or has the wrong
 * type. Back, change, all and submit each get a debounced listener that forwards to the single
 * onClick, which tells them apart by id.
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
import com.velriria.taobaoke.widget.EditMoneyText;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Each of these four fields holds one clicked view so unbind can remove its listener: back,
   * change, all and submit, in binding order.
   */
  private View view7f090084;

  private View view7f090085;

  private View view7f090082;

  private View view7f090086;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.vAccount = Utils.findRequiredViewAsType(source, R.id.withdraw_account, "field 'vAccount'", TextView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.withdraw_name, "field 'vName'", TextView.class);
    target.vMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'vMoney'", EditMoneyText.class);
    target.vBalance = Utils.findRequiredViewAsType(source, R.id.withdraw_balance, "field 'vBalance'", TextView.class);
    target.vTips = Utils.findRequiredViewAsType(source, R.id.withdraw_tips, "field 'vTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_back, "method 'onClick'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_change, "method 'onClick'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_all, "method 'onClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_submit, "method 'onClick'");
    view7f090086 = view;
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
    WithdrawActivity target = this.target;
    // A second unbind throws rather than silently passing, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAccount = null;
    target.vName = null;
    target.vMoney = null;
    target.vBalance = null;
    target.vTips = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
