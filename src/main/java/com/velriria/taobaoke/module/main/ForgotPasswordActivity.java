/*
 * Resets or changes a password with an SMS code. It asks the server for a code for the phone
 * number, then submits the number, the code and the new password. On success it copies the new
 * password to a second server, clears the saved and in-memory user, closes every activity and
 * opens the login screen. The boolean extra "isChangePassword" switches to change-password mode,
 * which retitles the screen and fills and locks the phone field with the current user's number.
 * initData must run before clicks or onDestroy, because both use the countdown timer it creates.
 */
package com.velriria.taobaoke.module.main;

import android.graphics.Color;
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
import com.velriria.taobaoke.module.main.bean.ChangePasswordInParam;
import com.velriria.taobaoke.module.main.bean.ForgotPasswordBean;
import com.velriria.taobaoke.module.main.bean.VerifyCodeBean;
import com.velriria.taobaoke.util.AppActivityManager;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.SPUtils;
import com.velriria.taobaoke.util.StringUtils;
import com.velriria.taobaoke.util.ToastUtils;

@ContentView(R.layout.main_activity_forgot_password)
public class ForgotPasswordActivity extends BaseMVCActivity {
    @BindView(R.id.forgotPassword_title)
    TextView       vTitle;
    @BindView(R.id.forgotPassword_phoneNum)
    EditText       vPhoneNum;         //手机号
    @BindView(R.id.forgotPassword_verifyCode)
    EditText       vVerifyCode;       //验证码
    @BindView(R.id.forgotPassword_sendVerifyCode)
    TextView       vSendVerifyCode;   //发送验证码
    @BindView(R.id.forgotPassword_password)
    EditText       vPassword;         //密码
    /**
     * Created in initData; it drives the send-code label and re-attaches the click listener when
     * it finishes.
     */
    CountDownTimer mCountDownTimer;

    /**
     * Set from the intent in initData; it stays false when the extra is absent.
     */
    boolean isChangePassword = false;
    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs 60000 ms with a tick every 1000 ms; for example, 7900 ms remaining shows "7秒".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long time) {
                vSendVerifyCode.setText(String.format("%1$d秒", time / 1000));
            }

            @Override
            public void onFinish() {
                vSendVerifyCode.setText("获取验证码");
                // Re-attaches the listener that the send branch removed, making the button usable
                // again.
                vSendVerifyCode.setOnClickListener(thisActivity);
            }
        };
        isChangePassword = getIntent().getBooleanExtra("isChangePassword", false);
        if (isChangePassword){
            vTitle.setText("修改密码");
            // In change-password mode a current user must already exist, because its mobile number
            // fills the field.
            vPhoneNum.setText(App.getCurrentUser().getMobile());
            // Together these three calls make the field neither focusable nor editable, so the
            // prefilled number cannot be changed.
            vPhoneNum.setFocusable(false);
            vPhoneNum.setEnabled(false);
            vPhoneNum.setFocusableInTouchMode(false);
        }
    }

    @Override
    @OnClick({R.id.forgotPassword_back, R.id.forgotPassword_sendVerifyCode, R.id.forgotPassword_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgotPassword_back:
                finish();
                break;
            case R.id.forgotPassword_sendVerifyCode:
                if (StringUtils.isEmpty(vPhoneNum)) {
                    ToastUtils.show(thisActivity, "请输入手机号");
                    return;
                }
                // The button is locked and the countdown started before the request, so a failed
                // send still waits out the 60 seconds.
                vSendVerifyCode.setOnClickListener(null);
                mCountDownTimer.start();
                //发送验证码
                vHUD.show();
                // Sent with type 2 and tagged with the class's simple name.
                OkGo.<String>post("http://api.example/index.php/mobile/user/send_validate_code.html")
                        .tag(getClass().getSimpleName())
                        .params("mobile", StringUtils.getString(vPhoneNum))
                        .params("type", 2)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                vHUD.dismiss();
                                VerifyCodeBean verifyCodeBean = JSON.parseObject(response.body(), VerifyCodeBean.class);
                                // The success toast appears only for reply code 1; any other code
                                // shows nothing.
                                if (verifyCodeBean.getCode() == 1) {
                                    ToastUtils.show(thisActivity, "发送成功");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络配置");
                                vHUD.dismiss();
                            }
                        });
                break;
            case R.id.forgotPassword_submit://提交
                if (StringUtils.isEmpty(vPhoneNum)) {
                    ToastUtils.show(thisActivity, "请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(vVerifyCode)) {
                    ToastUtils.show(thisActivity, "请输入验证码");
                    return;
                }
                // All three fields must be non-empty before anything is sent.
                if (StringUtils.isEmpty(vPassword)) {
                    ToastUtils.show(thisActivity, "请输入新密码");
                    return;
                }
                //提交
                vHUD.show();
                // The phone number goes to the server as "username".
                OkGo.<String>post("http://api.example/index.php/mobile/user/forget_pwd.html")
                        .tag(getClass().getSimpleName())
                        .params("username", StringUtils.getString(vPhoneNum))
                        .params("password", StringUtils.getString(vPassword))
                        .params("mobile_code", StringUtils.getString(vVerifyCode))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                vHUD.dismiss();
                                Logger.json(response.body());
                                ForgotPasswordBean forgotPasswordBean = JSON.parseObject(response.body(), ForgotPasswordBean.class);
                                // The server message is shown for every reply, before the success
                                // check.
                                ToastUtils.show(thisActivity, forgotPasswordBean.getMsg());
                                // Only code 200 triggers the follow-up update and the logout.
                                if (forgotPasswordBean.getCode() == 200) {
                                    //同步修改另一服务端的密码
                                    ChangePasswordInParam changePasswordInParam = new ChangePasswordInParam();
                                    // The user id is turned into a string by concatenating it with
                                    // "", and it is taken from the current user rather than from
                                    // the phone field.
                                    changePasswordInParam.setUserId(App.getCurrentUser().getUser_id() + "");
                                    changePasswordInParam.setAccount(StringUtils.getString(vPhoneNum));
                                    changePasswordInParam.setNewPassword(StringUtils.getString(vPassword));
                                    // The same password fills both the new and the confirm fields,
                                    // because this screen asks for it only once.
                                    changePasswordInParam.setInputNewPassword(StringUtils.getString(vPassword));
                                    // The second server's reply is only logged; the logout below
                                    // does not wait for it or depend on its result.
                                    OkGo.<String>post("http://tracker.example:52001/user/changePassword.json")
                                            .upJson(JSON.toJSONString(changePasswordInParam))
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    Logger.json(response.body());
                                                }
                                            });
                                    //跳转登录页
                                    SPUtils.remove(thisActivity, "userInfo").commit();
                                    // The in-memory user is cleared together with the saved
                                    // "userInfo", so nothing from the old session is left.
                                    App.setUser(null);
                                    AppActivityManager.getInstance().closeAllActivity();
                                    // All activities are closed first, so the login screen is the
                                    // only one left.
                                    startActivity(LoginActivity.class);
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
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the views after the activity is destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

}
