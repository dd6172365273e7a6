/*
 * Binds a payout account. After checking that the account and real-name fields are filled, it
 * posts them with the current user's id and shows the server's message. Code 200 closes the
 * screen; any other code keeps it open for another try. The back button just finishes. The HUD is
 * shown before the request and dismissed in both callbacks.
 */
package com.velriria.taobaoke.module.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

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
import com.velriria.taobaoke.module.news.bean.CodeMsgBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.StringUtils;
import com.velriria.taobaoke.util.ToastUtils;

/**
 * 绑定支付宝
 */
@ContentView(R.layout.my_activity_bind_ali_pay)
public class BindAliPayActivity extends BaseMVCActivity {

    @BindView(R.id.bindAliPay_account)
    EditText vAccount;   //支付宝账号
    @BindView(R.id.bindAliPay_name)
    EditText vName;      //真实姓名

    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    @OnClick({R.id.bindAliPay_back, R.id.bindAliPay_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bindAliPay_back:
                finish();
                break;
            case R.id.bindAliPay_submit:
                // The account check runs first, so with both fields empty only its message
                // appears. Each check returns before any request is sent.
                if (StringUtils.isEmpty(vAccount)) {
                    ToastUtils.show(thisActivity, "请输入支付宝账号");
                    return;
                }
                if (StringUtils.isEmpty(vName)) {
                    ToastUtils.show(thisActivity, "请输入真实姓名");
                    return;
                }
                vHUD.show();
                // user_id comes from App.getCurrentUser, which gives an empty user with id 0 when
                // none is stored, so the request is still sent with 0.
                OkGo.<String>post("http://api.shop.example/index.php/mobile/user/bind_alipay")
                        .params("user_id", App.getCurrentUser().getUser_id())
                        .params("username", StringUtils.getString(vAccount))
                        .params("name", StringUtils.getString(vName))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                vHUD.dismiss();
                                Logger.json(response.body());
                                CodeMsgBean bean = JSON.parseObject(response.body(), CodeMsgBean.class);
                                // A body that does not parse is ignored, apart from the HUD being
                                // dismissed above.
                                if (bean != null) {
                                    ToastUtils.show(thisActivity, bean.getMsg());
                                    if (bean.getCode() == 200) {
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // The fields keep what was typed, so the user can submit again.
                                ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                                vHUD.dismiss();
                            }
                        });
                break;
        }
    }
}
