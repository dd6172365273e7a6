/*
 * Fills SplashActivity's image view and countdown text fields from its layout, and sets both back
 * to null on unbind.
 */
package com.velriria.taobaoke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it is the given class, so a missing id
    // or a different widget type fails here, not later.
    target.vImage = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'vImage'", SimpleDraweeView.class);
    target.vCountDownTimeText = Utils.findRequiredViewAsType(source, R.id.splash_countDownTime, "field 'vCountDownTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeat unbind is caught by this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImage = null;
    target.vCountDownTimeText = null;
  }
}
