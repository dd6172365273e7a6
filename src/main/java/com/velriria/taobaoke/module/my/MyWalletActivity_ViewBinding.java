/*
 * Binds MyWalletActivity's three text views for money, gold and rate. It also wires six clickable
 * views (back, money order list, withdraw money, gold order list, withdraw gold, exchange gold),
 * so each click calls the activity's single onClick with the clicked view, where a switch on its
 * id picks the action. Each clickable view is kept in its own field so that unbind can detach its
 * listener later. unbind clears the target first, so a second call throws, then nulls the text
 * fields and removes all six listeners.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind has run, which is how a repeated unbind is detected.
   */
  private MyWalletActivity target;

  private View view2131231027;

  private View view2131231032;

  private View view2131231035;

  private View view2131231030;

  private View view2131231034;

  private View view2131231028;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view found is not a TextView.
    target.vMoneyNum = Utils.findRequiredViewAsType(source, R.id.myWallet_money, "field 'vMoneyNum'", TextView.class);
    target.vGoldNum = Utils.findRequiredViewAsType(source, R.id.myWallet_gold, "field 'vGoldNum'", TextView.class);
    target.vRate = Utils.findRequiredViewAsType(source, R.id.myWallet_rate, "field 'vRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myWallet_back, "method 'onClick'");
    view2131231027 = view;
    // Debouncing drops a click that comes right after another, so one double tap on a button
    // triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myWallet_moneyOrderList, "method 'onClick'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myWallet_withdrawMoney, "method 'onClick'");
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myWallet_goldOrderList, "method 'onClick'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myWallet_withdrawGold, "method 'onClick'");
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myWallet_exchangeGold, "method 'onClick'");
    view2131231028 = view;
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
    MyWalletActivity target = this.target;
    // A second unbind fails here instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMoneyNum = null;
    target.vGoldNum = null;
    target.vRate = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listener.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
