/*
 * Connects StuRuleActivity to its layout. The constructor looks up each bound id in the source
 * view, assigns the activity's view fields, and puts debouncing click listeners on the back,
 * recruit and update buttons; each listener forwards the click to target.onClick. The three view
 * fields keep those buttons so that unbind can take their listeners off again. unbind clears the
 * fields and the listeners, and it can succeed only once per instance.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.velriria.taobaoke.R;

public class StuRuleActivity_ViewBinding implements Unbinder {
  private StuRuleActivity target;

  private View view2131231269;

  private View view2131231272;

  private View view2131231281;

  @UiThread
  public StuRuleActivity_ViewBinding(StuRuleActivity target) {
    // With no source given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuRuleActivity_ViewBinding(final StuRuleActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or has the wrong type, and its
    // message uses the given description, for example "field 'vInviteCode'".
    target.vInviteCode = Utils.findRequiredViewAsType(source, R.id.stuRule_inviteCode, "field 'vInviteCode'", TextView.class);
    target.vRollPager = Utils.findRequiredViewAsType(source, R.id.stuRule_rollpager, "field 'vRollPager'", RollPagerView.class);
    target.vText1 = Utils.findRequiredViewAsType(source, R.id.stuRule_text1, "field 'vText1'", TextView.class);
    target.vText2 = Utils.findRequiredViewAsType(source, R.id.stuRule_text2, "field 'vText2'", TextView.class);
    target.vText3 = Utils.findRequiredViewAsType(source, R.id.stuRule_text3, "field 'vText3'", TextView.class);
    target.vText4 = Utils.findRequiredViewAsType(source, R.id.stuRule_text4, "field 'vText4'", TextView.class);
    target.vText5 = Utils.findRequiredViewAsType(source, R.id.stuRule_text5, "field 'vText5'", TextView.class);
    target.vText6 = Utils.findRequiredViewAsType(source, R.id.stuRule_text6, "field 'vText6'", TextView.class);
    target.vText7 = Utils.findRequiredViewAsType(source, R.id.stuRule_text7, "field 'vText7'", TextView.class);
    target.vLevel = Utils.findRequiredViewAsType(source, R.id.stuRule_level, "field 'vLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stuRule_back, "method 'onClick'");
    view2131231269 = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier one is still being
    // handled, so quick double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stuRule_recruit, "method 'onClick'");
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stuRule_update, "method 'onClick'");
    view2131231281 = view;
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
    StuRuleActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vInviteCode = null;
    target.vRollPager = null;
    target.vText1 = null;
    target.vText2 = null;
    target.vText3 = null;
    target.vText4 = null;
    target.vText5 = null;
    target.vText6 = null;
    target.vText7 = null;
    target.vLevel = null;

    // Listeners are set to null so that the views no longer hold a reference back to the activity.
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
  }
}
