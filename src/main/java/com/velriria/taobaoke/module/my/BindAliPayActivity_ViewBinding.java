/*
 * Wires BindAliPayActivity to its layout. The two EditText fields are assigned from views found
 * under the source, and the back and submit buttons forward debounced clicks to target.onClick,
 * which tells them apart by view id. unbind clears the fields and listeners and throws if called
 * twice.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class BindAliPayActivity_ViewBinding implements Unbinder {
  private BindAliPayActivity target;

  private View bindAliPayBackView;
  private View bindAliPaySubmitView;

  @UiThread
  public BindAliPayActivity_ViewBinding(BindAliPayActivity target) {
    // The decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliPayActivity_ViewBinding(final BindAliPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText.
    target.vAccount = Utils.findRequiredViewAsType(source, R.id.bindAliPay_account, "field 'vAccount'", EditText.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.bindAliPay_name, "field 'vName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bindAliPay_back, "method 'onClick'");
    bindAliPayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindAliPay_submit, "method 'onClick'");
    bindAliPaySubmitView = view;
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
    BindAliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAccount = null;
    target.vName = null;

    // Removing the listeners ends the views' hold on the activity, which the anonymous listeners
    // capture.
    bindAliPayBackView.setOnClickListener(null);
    bindAliPayBackView = null;
    bindAliPaySubmitView.setOnClickListener(null);
    bindAliPaySubmitView = null;
  }
}
