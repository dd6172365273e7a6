/*
 * Lets a logged-in user replace their phone number: one button asks the server to send a
 * verification code to the typed number, and another submits the number and code with the current
 * user's id. A 60-second CountDownTimer built in initData detaches the send button's listener
 * while it runs and restores it in onFinish, so initData must run before any send click reaches
 * onClick. On a 200 reply to the submit, the saved user record and the in-memory user are cleared
 * and all tracked activities are closed before LoginActivity opens. The timer is cancelled in
 * onDestroy.
 */
package com.velriria.taobaoke.module.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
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
import com.velriria.taobaoke.module.main.LoginActivity;
import com.velriria.taobaoke.module.main.bean.ChangePhoneNumBean;
import com.velriria.taobaoke.module.main.bean.VerifyCodeBean;
import com.velriria.taobaoke.util.AppActivityManager;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.SPUtils;
import com.velriria.taobaoke.util.StringUtils;
import com.velriria.taobaoke.util.ToastUtils;

/**
 * 更改电话号码
 */
@ContentView(R.layout.my_activity_change_phone_num)
public class ChangePhoneNumberActivity extends BaseMVCActivity {

    @BindView(R.id.changePhoneNum_phoneNum)
    EditText vPhoneNum;
    @BindView(R.id.changePhoneNum_verifyCode)
    EditText vVerifyCode;
    @BindView(R.id.changePhoneNum_sendVerifyCode)
    TextView vSendVerifyCode;

    /**
     * Created once in initData and reused; each code request calls start() on this same 60-second,
     * one-second-interval countdown.
     */
    CountDownTimer mCountDownTimer;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The integer division truncates, so a tick at 59,400 ms left shows 59秒.
                vSendVerifyCode.setText(String.format("%1$d秒", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                vSendVerifyCode.setText("获取验证码");
                // Putting thisActivity back as listener is what makes the send button clickable
                // again; the listener was set to null when the countdown began.
                vSendVerifyCode.setOnClickListener(thisActivity);
            }
        };
    }

    @Override
    public void initView() {

    }

    @Override
    @OnClick({R.id.changePhoneNum_back, R.id.changePhoneNum_sendVerifyCode, R.id.changePhoneNum_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changePhoneNum_back:
                finish();
                break;
            case R.id.changePhoneNum_sendVerifyCode:
                // An empty number stops here, before the listener is removed or the timer starts,
                // so the button stays clickable.
                if (StringUtils.isEmpty(vPhoneNum)) {
                    ToastUtils.show(thisActivity, "请输入手机号");
                    return;
                }
                // With the listener gone, taps during the countdown do nothing until onFinish
                // restores it.
                vSendVerifyCode.setOnClickListener(null);
                mCountDownTimer.start();
                vHUD.show();
                OkGo.<String>post("http://api.mall.example/index.php/mobile/user/send_validate_code.html")
                        .params("mobile", StringUtils.getString(vPhoneNum))
                        .params("type", 3)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                vHUD.dismiss();
                                Logger.json(response.body());
                                // The server's msg is shown whatever the code; a null parse result
                                // shows nothing, and the countdown keeps running either way.
                                VerifyCodeBean verifyCodeBean = JSON.parseObject(response.body(), VerifyCodeBean.class);
                                if (verifyCodeBean != null) {
                                    ToastUtils.show(thisActivity, verifyCodeBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                                vHUD.dismiss();
                            }
                        });
                break;
            case R.id.changePhoneNum_submit:
                if (StringUtils.isEmpty(vPhoneNum)) {
                    ToastUtils.show(thisActivity, "请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(vVerifyCode)) {
                    ToastUtils.show(thisActivity, "请输入验证码");
                    return;
                }
                vHUD.show();
                OkGo.<String>post("http://api.mall.example/index.php/mobile/user/setMobile.html")
                        .params("mobile", StringUtils.getString(vPhoneNum))
                        .params("mobile_code", StringUtils.getString(vVerifyCode))
                        .params("user_id", App.getCurrentUser().getUser_id())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                vHUD.dismiss();
                                Logger.json(response.body());
                                ChangePhoneNumBean changePhoneNumBean = JSON.parseObject(response.body(), ChangePhoneNumBean.class);
                                if (changePhoneNumBean != null) {
                                    ToastUtils.show(thisActivity, changePhoneNumBean.getMsg());
                                    // Only code 200 ends the session; any other code leaves this
                                    // screen open with just the server's message shown.
                                    if (changePhoneNumBean.getCode() == 200) {
                                        // Both the saved userInfo entry and the in-memory user are
                                        // cleared, so LoginActivity starts with no session in
                                        // SPUtils or in App.
                                        SPUtils.remove(thisActivity, "userInfo").commit();
                                        App.setUser(null);
                                        // closeAllActivity runs before startActivity, so the
                                        // screens opened under the old session are closed before
                                        // LoginActivity opens.
                                        AppActivityManager.getInstance().closeAllActivity();
                                        startActivity(LoginActivity.class);
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                                vHUD.dismiss();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep touching
        // vSendVerifyCode after the screen is destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }
}
