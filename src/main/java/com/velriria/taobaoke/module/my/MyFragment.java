/*
 * Shows the signed-in user's profile page. Each onResume posts the current user id to the
 * user-info endpoint and fills the avatar, nickname, invite code, earnings, fan count and banner
 * from the reply. Every tap on the page's entries goes through one onClick switch. When the avatar
 * path in the reply has changed, it is written back to the shared current user and saved under the
 * userInfo preference. onHiddenChanged reuses onResume to refresh when the fragment is shown
 * again.
 */
package com.velriria.taobaoke.module.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCFragment;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.my.bean.UserInfoBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.SPUtils;
import com.velriria.taobaoke.util.StringUtils;
import com.velriria.taobaoke.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

@ContentView(R.layout.my_fragment_my)
public class MyFragment extends BaseMVCFragment {
  /**
   * These views are filled by MyFragment_ViewBinding and hold null before binding and after
   * unbind.
   */
  @BindView(R.id.my_avatar)
  SimpleDraweeView vAvatar;
  @BindView(R.id.my_nickName)
  TextView vNickName;
  @BindView(R.id.my_inviteCode)
  TextView vInviteCode;
  @BindView(R.id.my_totalMoney)
  TextView vTotalMoney;
  @BindView(R.id.my_todayMoney)
  TextView vTodayMoney;
  @BindView(R.id.my_fansNum)
  TextView vFansNum;
  @BindView(R.id.my_canWithdrawMoney)
  TextView vCanWithdrawMoney;
  @BindView(R.id.my_ad_img)
  SimpleDraweeView vAdImage;

  @Override
  public void initView(View view) {
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  /**
   * The binding class routes every id in this list here. Ids that share a case, such as my_avatar
   * and my_info, or my_settings and my_settings_from_menu, open the same screen.
   */
  @Override
  @OnClick({R.id.my_avatar, R.id.my_info, R.id.my_invite, R.id.my_giftRule, R.id.my_stuRule, R.id.my_inviteCode,
      R.id.my_message, R.id.my_wallet, R.id.my_wallet2, R.id.my_collect, R.id.my_orderDetailsTaoBao, R.id.my_orderDetailsJD,
      R.id.my_todayMoneyDetails, R.id.my_fansNumDetails, R.id.my_newbieHelp, R.id.my_qrCode, R.id.my_settings,
      R.id.my_settings_from_menu, R.id.my_signIn, R.id.my_ad_img})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.my_avatar:
      case R.id.my_info://详情
        startActivity(MyInfoActivity.class);
        break;
      case R.id.my_collect:
        startActivity(MyCollectActivity.class);
        break;
      case R.id.my_fansNumDetails://粉丝数明细
        startActivity(MyInviteV2Activity.class);
        break;
      case R.id.my_giftRule:
        startActivity(GiftRuleActivity.class);
        break;
      // This opens the same invite screen as the fan count details entry above.
      case R.id.my_invite:
        startActivity(MyInviteV2Activity.class);
        break;
      // The invite code shown in vInviteCode is the user's mobile number, so the copy places the
      // current user's mobile on the clipboard with the label Label.
      case R.id.my_inviteCode:
        ClipboardManager manager = (ClipboardManager) thisActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("Label", App.getCurrentUser().getMobile()));
        ToastUtils.show(thisActivity, "复制成功");
        break;
      case R.id.my_message:
        startActivity(SystemMessageActivity.class);
        break;
      case R.id.my_newbieHelp://新手帮助
        startActivity(NewbieHelpActivity.class);
        break;
      case R.id.my_orderDetailsJD:
        try {
          // Opens the order list through the Kepler web view service with default attach
          // parameters and 5000 as the last argument. The status callback ignores its code, and
          // either checked exception is only printed.
          KeplerApiManager.getWebViewService().openOrderListPage(new KeplerAttachParameter(), thisActivity, new OpenAppAction() {
            @Override
            public void onStatus(int i) {

            }
          }, 5000);
        } catch (KeplerBufferOverflowException e) {
          e.printStackTrace();
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      case R.id.my_orderDetailsTaoBao:
        // An isv_code entry goes to AlibcTrade.show as extra parameters alongside the orders page.
        // Native open type is requested, a successful trade result is logged as JSON, and a
        // failure logs only its message.
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "YOUR_ISV_CODE");
        AlibcMyOrdersPage alibcMyOrdersPage = new AlibcMyOrdersPage(0, true);
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        AlibcTrade.show(thisActivity, alibcMyOrdersPage, alibcShowParams, null, exParams, new AlibcTradeCallback() {
          @Override
          public void onTradeSuccess(TradeResult tradeResult) {
            Logger.json(JSON.toJSONString(tradeResult));
          }

          @Override
          public void onFailure(int i, String s) {
            Logger.i(s);
          }
        });
        break;
      case R.id.my_qrCode:
        startActivity(MyQrcodeActivity.class);
        break;
      case R.id.my_settings:
      case R.id.my_settings_from_menu:
        startActivity(SettingsActivity.class);
        break;
      case R.id.my_signIn:
        startActivity(SignInActivity.class);
        break;
      case R.id.my_stuRule:
        startActivity(StuRuleActivity.class);
        break;
      case R.id.my_todayMoneyDetails:
        // Unlike the entries that start an activity by class alone, this one adds isToday=true to
        // the intent.
        startActivity(new Intent(thisActivity, MoneyLogActivity.class).putExtra("isToday", true));
        break;
      case R.id.my_wallet:
      case R.id.my_wallet2:
        startActivity(MyWalletActivity.class);
        break;
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // reload user info whenever the fragment becomes visible again
    if (!hidden) {
      onResume();
    }
  }

  /**
   * The user-info request is tagged with this class's simple name so OkGo can cancel it by that
   * tag. The reply arrives asynchronously, after super.onResume has returned.
   */
  @Override
  public void onResume() {
    OkGo.<String>post("http://backend.example/index.php/mobile/user/userinfo.html")
        .tag(getClass().getSimpleName())
        .params("user_id", App.getCurrentUser().getUser_id())
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            Logger.json(response.body());
            // If the body does not parse into a bean, or the bean's result is null, every view is
            // left as it was.
            UserInfoBean bean = JSON.parseObject(response.body(), UserInfoBean.class);
            if (bean != null && bean.getResult() != null) {
              // The avatar path comes from the result's head_pic, with the top-level user_logo as
              // the second argument to StringUtils.getString. The same user_logo also feeds the
              // banner image at the end.
              String url = StringUtils.getString(bean.getResult().getHead_pic(), bean.getUser_logo());
              vAvatar.setImageURI(ApiKey.getImageUrl(url));
              // Only a changed path is copied into the shared current user and saved as JSON, so
              // an unchanged avatar causes no preference write.
              if (!StringUtils.equals(App.getCurrentUser().getHead_pic(), url)) {
                App.getCurrentUser().setHead_pic(url);
                SPUtils.putString(thisActivity, "userInfo", JSON.toJSONString(App.getCurrentUser()));
              }
              vNickName.setText(StringUtils.getString(bean.getResult().getNickname(), bean.getResult().getMobile()));
              // The label shows the mobile number followed by a copy hint, which matches what a
              // tap on my_inviteCode copies.
              vInviteCode.setText("邀请码：" + StringUtils.getString(bean.getResult().getMobile(), "") + " <复制>");
              vTotalMoney.setText(StringUtils.getString(bean.getResult().getGold(), "0"));
              // getDayshouyi and getFans are concatenated with an empty string to give
              // StringUtils.getString a String.
              vTodayMoney.setText(StringUtils.getString(bean.getResult().getDayshouyi() + "", "0"));
              vCanWithdrawMoney.setText(StringUtils.getString(bean.getResult().getUser_money(), "0"));
              vFansNum.setText(StringUtils.getString(bean.getFans() + "", "0"));
              vAdImage.setImageURI(ApiKey.getImageUrl(bean.getUser_logo()));
            }
          }
        });
    super.onResume();
  }
}
