/*
 * Signs the user in. It checks that both fields are filled, posts them, and on a code-200 answer
 * with a user stores that user in App and in the "userInfo" preference. A user without a mobile
 * number is sent to BindPhoneNumActivity, any other user to MainV2Activity, and the login screen
 * finishes. The forgot-password link opens ForgotPasswordActivity. The HUD shown before the
 * request is dismissed in both the success and the error callback.
 */
package com.velriria.taobaoke.module.main;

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
import com.velriria.taobaoke.MainV2Activity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.main.bean.LoginBean;
import com.velriria.taobaoke.module.main.bean.UserBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.SPUtils;
import com.velriria.taobaoke.util.StringUtils;
import com.velriria.taobaoke.util.ToastUtils;

/**
 * 登录
 */
@ContentView(R.layout.main_activity_login)
public class LoginActivity extends BaseMVCActivity {

    @BindView(R.id.login_phoneNum)
    EditText vPhoneNum;   //手机号或用户名
    @BindView(R.id.login_password)
    EditText vPassword;   //密码

    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    @OnClick({R.id.login_submit, R.id.login_forgotPassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_forgotPassword:
                startActivity(ForgotPasswordActivity.class);
                break;
            case R.id.login_submit:
                // The checks run in order, so an empty phone field is reported first even when the
                // password is empty too. Either check returns before the HUD is shown.
                if (StringUtils.isEmpty(vPhoneNum)) {
                    ToastUtils.show(thisActivity, "请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(vPassword)) {
                    ToastUtils.show(thisActivity, "请输入密码");
                    return;
                }
                vHUD.show();
                OkGo.<String>post("http://api.example/index.php/mobile/user/login.html")
                        .params("username", StringUtils.getString(vPhoneNum))
                        .params("password", StringUtils.getString(vPassword))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                vHUD.dismiss();
                                Logger.json(response.body());
                                LoginBean loginBean = JSON.parseObject(response.body(), LoginBean.class);
                                // A body that does not parse leaves the screen as it is, with only
                                // the HUD dismissed.
                                if (loginBean == null) {
                                    return;
                                }
                                // The server message is shown for every parsed answer, success or
                                // not.
                                ToastUtils.show(thisActivity, loginBean.getMsg());
                                UserBean user = loginBean.getResult();
                                // Both conditions are needed: code 200 with a null result stays on
                                // this screen.
                                if (loginBean.getCode() == 200 && user != null) {
                                    // Memory and preference are updated together, so
                                    // App.getCurrentUser and SplashActivity's check see the same
                                    // user.
                                    App.setUser(user);
                                    //保存用户信息
                                    SPUtils.putString(thisActivity, "userInfo", JSON.toJSONString(user));
                                    // A user whose mobile StringUtils reports empty must bind a
                                    // phone before reaching the main screen.
                                    startActivity(StringUtils.isEmpty(user.getMobile()) ? BindPhoneNumActivity.class : MainV2Activity.class);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // On a network failure the user stays here with both fields still
                                // filled.
                                ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                                vHUD.dismiss();
                            }
                        });
                break;
        }
    }
}
