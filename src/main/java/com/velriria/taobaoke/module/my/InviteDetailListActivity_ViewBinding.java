/*
 * Attaches a debouncing click listener to the invite-details back view that forwards clicks to the
 * activity's onClick. It keeps that view so unbind can detach the listener. No view fields on the
 * activity are set, so unbind only clears the listener and its own references. Calling unbind a
 * second time throws, because target is already null.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class InviteDetailListActivity_ViewBinding implements Unbinder {
  private InviteDetailListActivity target;

  private View view2131230931;

  @UiThread
  public InviteDetailListActivity_ViewBinding(InviteDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDetailListActivity_ViewBinding(final InviteDetailListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.inviteDetails_back, "method 'onClick'");
    view2131230931 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230931.setOnClickListener(null);
    view2131230931 = null;
  }
}
