/*
 * Binds MyInviteV2Activity's eight header and list fields to views in its layout and routes clicks
 * on the back view and the invite container to the activity's onClick, which switches on the view
 * id. The constructor performs every lookup and listener setup at once. unbind nulls each field,
 * detaches both listeners and refuses to run a second time.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class MyInviteV2Activity_ViewBinding implements Unbinder {
  private MyInviteV2Activity target;

  private View view7f080115;

  private View view7f080122;

  @UiThread
  public MyInviteV2Activity_ViewBinding(MyInviteV2Activity target) {
    // Searches from the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteV2Activity_ViewBinding(final MyInviteV2Activity target, View source) {
    this.target = target;

    View view;
    // All eight field lookups are required; any missing id or wrong view type throws while
    // binding, before any listener is set.
    target.vName = Utils.findRequiredViewAsType(source, R.id.myInvite2_name, "field 'vName'", TextView.class);
    target.vLevel = Utils.findRequiredViewAsType(source, R.id.myInvite2_level, "field 'vLevel'", TextView.class);
    target.vMoney = Utils.findRequiredViewAsType(source, R.id.myInvite2_money, "field 'vMoney'", TextView.class);
    target.vTime = Utils.findRequiredViewAsType(source, R.id.myInvite2_time, "field 'vTime'", TextView.class);
    target.vPeopleNumText = Utils.findRequiredViewAsType(source, R.id.myInvite2_invitePeopleNumText, "field 'vPeopleNumText'", TextView.class);
    target.vPeopleNum = Utils.findRequiredViewAsType(source, R.id.myInvite2_peopleNum, "field 'vPeopleNum'", TextView.class);
    target.vTotalMoney = Utils.findRequiredViewAsType(source, R.id.myInvite2_totalMoney, "field 'vTotalMoney'", TextView.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.myInvite2_list, "field 'vList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.myInvite2_back, "method 'onClick'");
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The invite container is only a click target and is not stored as a field on the activity.
    view = Utils.findRequiredView(source, R.id.myInvite2_userInviteContainer, "method 'onClick'");
    view7f080122 = view;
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
    MyInviteV2Activity target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vName = null;
    target.vLevel = null;
    target.vMoney = null;
    target.vTime = null;
    target.vPeopleNumText = null;
    target.vPeopleNum = null;
    target.vTotalMoney = null;
    target.vList = null;

    // Both stored click views are needed only so their listeners can be detached here.
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
  }
}
