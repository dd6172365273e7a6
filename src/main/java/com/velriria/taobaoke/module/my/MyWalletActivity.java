/*
 * Shows the user's wallet. Each time the screen resumes, it posts the current user id to the
 * wallet endpoint, keeps the parsed MyWalletBean, and fills the money, gold and exchange-rate text
 * views. Clicks route through onClick, which closes the screen, opens the money or gold order
 * list, or opens WithdrawActivity. The withdraw actions depend on what the last response left:
 * cash withdraw passes the shown money text, and gold withdraw needs the stored bean for its rate,
 * so it does nothing until a response with a result has arrived.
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
import com.velriria.taobaoke.module.my.bean.MyWalletBean;
import com.velriria.taobaoke.util.ContentView;

@ContentView(R.layout.my_activity_my_wallet)
public class MyWalletActivity extends BaseMVCActivity {

    @BindView(R.id.myWallet_money)
    TextView vMoneyNum;

    @BindView(R.id.myWallet_gold)
    TextView vGoldNum;

    @BindView(R.id.myWallet_rate)
    TextView vRate;

    /**
     * Last parsed wallet response; null before the first success, and replaced on every success
     * even when its result is null.
     */
    MyWalletBean mMyWalletBean;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @OnClick({R.id.myWallet_back, R.id.myWallet_moneyOrderList, R.id.myWallet_withdrawMoney, R.id.myWallet_goldOrderList, R.id.myWallet_withdrawGold, R.id.myWallet_exchangeGold})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myWallet_back:
                finish();
                break;
            case R.id.myWallet_moneyOrderList:
                startActivity(MoneyLogActivity.class);
                break;
            case R.id.myWallet_withdrawMoney:
                // Passes the text currently in the money view, so before a response arrives it
                // carries whatever the view already showed.
                startActivity(new Intent(thisActivity, WithdrawActivity.class).putExtra("money", vMoneyNum.getText().toString()));
                break;
            case R.id.myWallet_goldOrderList:
                startActivity(GoldOrderListActivity.class);
                break;
            case R.id.myWallet_withdrawGold:
                // Skipped until the stored bean has a result, because the rate extra reads getBili
                // from it.
                if (mMyWalletBean == null || mMyWalletBean.getResult() == null) return;
                startActivity(new Intent(thisActivity, WithdrawActivity.class).putExtra("money", vGoldNum.getText().toString()).putExtra("isGold", true).putExtra("rate", mMyWalletBean.getResult().getBili()));
                break;
            case R.id.myWallet_exchangeGold:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from a withdraw or order screen reloads the
        // balances; the request is tagged with the class's simple name.
        OkGo.<String>post("http://api.example/index.php/mobile/User/wallet.html")
                .tag(this.getClass().getSimpleName())
                .params("user_id", App.getCurrentUser().getUser_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        MyWalletBean bean = JSON.parseObject(response.body(), MyWalletBean.class);
                        // Stored before the null checks, so a reply without a result also leaves
                        // gold withdraw disabled.
                        mMyWalletBean = bean;
                        if (bean == null || bean.getResult() == null) return;
                        vMoneyNum.setText(bean.getResult().getYongmoney());
                        vGoldNum.setText(bean.getResult().getGold());
                        // Fills %1$s with the bili value: a bili of 1 makes the line read 10 gold
                        // = 1 yuan.
                        vRate.setText(String.format("金币兑换比例：10金币=%1$s元", bean.getResult().getBili()));
                    }
                });
        super.onResume();
    }
}
