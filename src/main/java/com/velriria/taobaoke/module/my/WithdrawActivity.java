/*
 * Lets the user withdraw money to a bound Alipay account, either from a cash balance or by
 * converting gold coins at a rate, then hands off to a success screen. initData reads the amount,
 * mode and rate from the intent, sets the balance and tips text, and requests the bound account; a
 * 101 reply sends the user to bind one instead. onClick checks the entered amount against the
 * limit worked out in initData. It then posts the withdrawal using the account and name shown on
 * screen, so submitting relies on that account request having filled them.
 */
package com.velriria.taobaoke.module.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.my.bean.ALiPayInfoBean;
import com.velriria.taobaoke.module.news.bean.CodeMsgBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.StringUtils;
import com.velriria.taobaoke.util.ToastUtils;
import com.velriria.taobaoke.widget.EditMoneyText;

@ContentView(R.layout.my_activity_withdraw)
public class WithdrawActivity extends BaseMVCActivity {
    @BindView(R.id.withdraw_account) TextView vAccount;
    @BindView(R.id.withdraw_name) TextView vName;
    @BindView(R.id.withdraw_money) EditMoneyText vMoney;
    @BindView(R.id.withdraw_balance) TextView vBalance;
    @BindView(R.id.withdraw_tips) TextView vTips;

    /**
     * Raw amount from the money extra: the coin count in gold mode, otherwise the cash balance in
     * yuan.
     */
    String mMoney;
    boolean isGold = false;
    /**
     * Yuan per 10 coins, as text from the rate extra; read only in gold mode.
     */
    String mRate;
    /**
     * Yuan limit for gold mode; never set in cash mode, where the limit is mMoney instead.
     */
    float mCanWithdrawMoney;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mMoney = getIntent().getStringExtra("money");
        isGold = getIntent().getBooleanExtra("isGold", false);
        mRate = getIntent().getStringExtra("rate");

        if (isGold) {

            vTips.setText(String.format("金币兑换比例：10金币=%1$s元", mRate));
            // Coins become yuan in blocks of 10: with money "250" and rate "1.5", 250 / 10 * 1.5 =
            // 37.5, shown as 37.50.
            mCanWithdrawMoney = Float.valueOf(mMoney) / 10.0f * Float.valueOf(mRate);

            vBalance.setText(String.format("金币%1$s，最多可提现%2$.2f元", mMoney, mCanWithdrawMoney));

        } else {
            vBalance.setText(String.format("余额%1$s元", mMoney));

            // In cash mode only, this fetches the monthly payout day for the tips line; a null
            // bean or res leaves the tips unchanged.
            OkGo.<String>post("http://api.shop.example/index.php/mobile/user/tixian_money").tag(getClass().getSimpleName())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("type", 1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            ALiPayInfoBean bean = JSON.parseObject(response.body(), ALiPayInfoBean.class);
                            if (bean == null || bean.getRes() == null) return;
                            vTips.setText(String.format("每月%1$s号可提上月确定收货的订单佣金", bean.getRes().getDate_time()));


                        }
                    });
        }


        // The HUD covers the account lookup and is dismissed on both success and error.
        vHUD.show();
        // Loads the bound account and holder name into vAccount and vName, which submit later
        // sends as bank_cart and realname.
        OkGo.<String>post("http://api.shop.example/index.php/mobile/user/withdrawals_shenqing").tag(getClass().getSimpleName())
                .params("user_id", App.getCurrentUser().getUser_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        vHUD.dismiss();
                        Logger.json(response.body());
                        ALiPayInfoBean bean = JSON.parseObject(response.body(), ALiPayInfoBean.class);
                        // code 101: no Alipay account bound yet
                        if (bean != null && bean.getCode() == 101) {
                            startActivity(BindAliPayActivity.class);
                            finish();
                        } else if (bean != null && bean.getRes() != null) {
                            vAccount.setText(bean.getRes().getUsername());
                            vName.setText(bean.getRes().getName());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        vHUD.dismiss();
                        ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                    }
                });
    }

    @OnClick(value = {R.id.withdraw_back, R.id.withdraw_change, R.id.withdraw_all, R.id.withdraw_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_back:
                finish();
                break;
            case R.id.withdraw_change:
                // Rebinding also closes this screen, so the bound account is reloaded only when
                // the screen is opened again.
                startActivity(BindAliPayActivity.class);
                finish();
                break;
            case R.id.withdraw_all:
                // Fills in the whole limit: in gold mode the converted yuan to two decimals (37.50
                // in the example above), in cash mode the balance string as given.
                if (isGold) vMoney.setText(String.format("%1$.2f", mCanWithdrawMoney));
                else vMoney.setText(mMoney);
                break;
            case R.id.withdraw_submit:
                // Rejects an empty field, or one that parses to zero, before any request is made.
                if (StringUtils.isEmpty(vMoney) || Float.valueOf(StringUtils.getString(vMoney)) == 0) {
                    ToastUtils.show(thisActivity, "请输入提现金额");
                    break;
                }
                // Compares against the gold-mode limit or the parsed balance; with a balance of
                // "50", an entry of 60 is refused while 50 passes.
                if (Float.valueOf(StringUtils.getString(vMoney)) > (isGold ? mCanWithdrawMoney : Float.valueOf(mMoney))) {
                    ToastUtils.show(thisActivity, "可提现金额不足");
                    break;
                }
                OkGo.<String>post("http://api.shop.example/index.php/mobile/User/withdrawals.html").tag(getClass().getSimpleName())
                        .params("money", StringUtils.getString(vMoney))
                        .params("bank_cart", StringUtils.getString(vAccount))
                        .params("realname", StringUtils.getString(vName))
                        .params("bank_name", "支付宝")
                        .params("user_id", App.getCurrentUser().getUser_id())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());

                                CodeMsgBean bean = JSON.parseObject(response.body(), CodeMsgBean.class);
                                if (bean == null) return;
                                // Any code other than 200 keeps the user here with the server's
                                // message, so they can change the amount and retry.
                                if (bean.getCode() != 200) {
                                    ToastUtils.show(thisActivity, bean.getMsg());
                                    return;
                                }

                                // The success screen receives the entered amount and the account
                                // text as they are at this moment.
                                startActivity(new Intent(thisActivity, WithdrawSuccessActivity.class)
                                        .putExtra("money", StringUtils.getString(vMoney))
                                        .putExtra("account", StringUtils.getString(vAccount))
                                );
                                finish();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Unlike the account lookup, a failed submit leaves the screen
                                // open with what was entered.
                                ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                            }
                        });

                break;
            default:
                break;
        }
    }
}
