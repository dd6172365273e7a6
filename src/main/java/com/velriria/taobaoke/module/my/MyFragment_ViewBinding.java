/*
 * Connects MyFragment to its layout. The constructor finds each required view under the given root
 * by id, stores eight of them in the fragment's view fields, and gives each of twenty clickable
 * ids a debouncing listener that forwards to the fragment's onClick. Each clickable view is also
 * kept in a field of this class so that unbind can detach its listener. unbind clears the fragment
 * fields and every listener, and a second call throws.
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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are written. unbind sets it to null, which also marks the
   * binding as already cleared.
   */
  private MyFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. The three that are
   * also fragment fields (avatar, invite code, ad image) are stored here as well.
   */
  private View infoAvatarView;
  private View inviteCodeView;
  private View adImageView;
  private View settingsView;
  private View settingsFromMenuView;
  private View messageView;
  private View qrCodeView;
  private View walletView;
  private View signInView;
  private View orderDetailsTaoBaoView;
  private View orderDetailsJDView;
  private View wallet2View;
  private View newbieHelpView;
  private View collectView;
  private View infoView;
  private View inviteView;
  private View giftRuleView;
  private View stuRuleView;
  private View todayMoneyDetailsView;
  private View fansNumDetailsView;

  /**
   * source must be the inflated fragment root and contain every id below. A missing id, or a view
   * of the wrong type, throws IllegalStateException with the field or method from the description
   * string in its message.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so the view is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.my_avatar, "field 'vAvatar' and method 'onClick'");
    target.vAvatar = Utils.castView(view, R.id.my_avatar, "field 'vAvatar'", SimpleDraweeView.class);
    infoAvatarView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.vNickName = Utils.findRequiredViewAsType(source, R.id.my_nickName, "field 'vNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_inviteCode, "field 'vInviteCode' and method 'onClick'");
    target.vInviteCode = Utils.castView(view, R.id.my_inviteCode, "field 'vInviteCode'", TextView.class);
    inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTotalMoney = Utils.findRequiredViewAsType(source, R.id.my_totalMoney, "field 'vTotalMoney'", TextView.class);
    target.vTodayMoney = Utils.findRequiredViewAsType(source, R.id.my_todayMoney, "field 'vTodayMoney'", TextView.class);
    target.vFansNum = Utils.findRequiredViewAsType(source, R.id.my_fansNum, "field 'vFansNum'", TextView.class);
    target.vCanWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.my_canWithdrawMoney, "field 'vCanWithdrawMoney'", TextView.class);
    // The ad image is the third view that is both a fragment field and a click target.
    view = Utils.findRequiredView(source, R.id.my_ad_img, "field 'vAdImage' and method 'onClick'");
    target.vAdImage = Utils.castView(view, R.id.my_ad_img, "field 'vAdImage'", SimpleDraweeView.class);
    adImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only. Each listener passes the tapped view so
    // onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.my_settings, "method 'onClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_settings_from_menu, "method 'onClick'");
    settingsFromMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qrCode, "method 'onClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_signIn, "method 'onClick'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both order list entries go through onClick, which opens either the Alibc or the Kepler order
    // page.
    view = Utils.findRequiredView(source, R.id.my_orderDetailsTaoBao, "method 'onClick'");
    orderDetailsTaoBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_orderDetailsJD, "method 'onClick'");
    orderDetailsJDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_wallet2 reaches the same onClick case as my_wallet, so both open the wallet screen.
    view = Utils.findRequiredView(source, R.id.my_wallet2, "method 'onClick'");
    wallet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_newbieHelp, "method 'onClick'");
    newbieHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_info shares its onClick case with my_avatar, so this listener and the avatar listener
    // open the same info screen.
    view = Utils.findRequiredView(source, R.id.my_info, "method 'onClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_giftRule, "method 'onClick'");
    giftRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_stuRule, "method 'onClick'");
    stuRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_todayMoneyDetails, "method 'onClick'");
    todayMoneyDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the twenty listeners. A tap here reaches onClick, which opens the invite
    // screen that my_invite also uses.
    view = Utils.findRequiredView(source, R.id.my_fansNumDetails, "method 'onClick'");
    fansNumDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing runs in a fixed order: first the target reference, so a repeated call fails at the
   * check, then the fragment's view fields, then every listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight bound fields are reset, and other fragment state is left as it is.
    target.vAvatar = null;
    target.vNickName = null;
    target.vInviteCode = null;
    target.vTotalMoney = null;
    target.vTodayMoney = null;
    target.vFansNum = null;
    target.vCanWithdrawMoney = null;
    target.vAdImage = null;

    // Each listener captured the fragment, so clearing it stops the view from holding the
    // fragment. The field is nulled right after because the view is not needed again.
    infoAvatarView.setOnClickListener(null);
    infoAvatarView = null;
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
    adImageView.setOnClickListener(null);
    adImageView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    settingsFromMenuView.setOnClickListener(null);
    settingsFromMenuView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    orderDetailsTaoBaoView.setOnClickListener(null);
    orderDetailsTaoBaoView = null;
    orderDetailsJDView.setOnClickListener(null);
    orderDetailsJDView = null;
    wallet2View.setOnClickListener(null);
    wallet2View = null;
    newbieHelpView.setOnClickListener(null);
    newbieHelpView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    giftRuleView.setOnClickListener(null);
    giftRuleView = null;
    stuRuleView.setOnClickListener(null);
    stuRuleView = null;
    todayMoneyDetailsView.setOnClickListener(null);
    todayMoneyDetailsView = null;
    fansNumDetailsView.setOnClickListener(null);
    fansNumDetailsView = null;
  }
}
