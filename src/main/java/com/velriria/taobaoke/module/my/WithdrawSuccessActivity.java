/*
 * Shows the confirmed withdrawal amount and the account passed as the money and account extras,
 * and closes on either of its two buttons.
 */
package com.velriria.taobaoke.module.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.util.ContentView;

@ContentView(R.layout.my_activity_withdraw_success)
public class WithdrawSuccessActivity extends BaseMVCActivity {
    @BindView(R.id.withdrawSuccess_money) TextView vMoney;
    @BindView(R.id.withdrawSuccess_account) TextView vAccount;

    @Override
    public void initView() {
        // Both fields are filled from the starting intent in initView, which leaves initData with
        // nothing to do.
        vMoney.setText(getIntent().getStringExtra("money"));
        vAccount.setText(String.format("提现支付宝（%1$s）", getIntent().getStringExtra("account")));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(value = {R.id.withdrawSuccess_back, R.id.withdrawSuccess_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdrawSuccess_back:
            // Back and submit fall through to the same finish.
            case R.id.withdrawSuccess_submit:
                finish();
                break;
            default:
                break;
        }
    }
}
