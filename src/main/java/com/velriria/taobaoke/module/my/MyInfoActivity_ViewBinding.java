/*
 * Binds MyInfoActivity's avatar and nickname fields to views in its layout and sends clicks on the
 * avatar, back and change-phone views to the activity's single onClick. The constructor does every
 * lookup and listener setup at once, and unbind undoes them in the same order.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velriria.taobaoke.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View view7f080111;

  private View view7f080112;

  private View view7f080113;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the search root, so it only works after the activity has set
    // its content view; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click source, so one lookup serves both;
    // findRequiredView throws with this description in its message when the id is missing.
    view = Utils.findRequiredView(source, R.id.myInfo_avatar, "field 'vAvatar' and method 'onClick'");
    target.vAvatar = Utils.castView(view, R.id.myInfo_avatar, "field 'vAvatar'", SimpleDraweeView.class);
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vNickName = Utils.findRequiredViewAsType(source, R.id.myInfo_nickName, "field 'vNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myInfo_back, "method 'onClick'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInfo_changePhoneNum, "method 'onClick'");
    view7f080113 = view;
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
    MyInfoActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatar = null;
    target.vNickName = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
  }
}
