/*
 * Lets a signed-in user bind a phone number. It first asks the server for an SMS code for that
 * number, then submits the number, the code, the current user id and an optional invite code. On
 * success it stores the number on the current user, saves that user under "userInfo" and opens the
 * main screen. initData must run before any click or onDestroy, because both use the countdown
 * timer it creates. Leaving with the system back key clears the saved and in-memory user.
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
import com.velriria.taobaoke.MainV2Activity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.main.bean.ChangePhoneNumBean;
import com.velriria.taobaoke.module.main.bean.VerifyCodeBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.SPUtils;
import com.velriria.taobaoke.util.StringUtils;
import com.velriria.taobaoke.util.ToastUtils;

@ContentView(R.layout.main_activity_bind_phone_num)
public class BindPhoneNumActivity extends BaseMVCActivity {
    @BindView(R.id.bindPhoneNum_phoneNum)
    EditText       vPhoneNum;         //手机号
    @BindView(R.id.bindPhoneNum_verifyCode)
    EditText       vVerifyCode;       //验证码
    @BindView(R.id.bindPhoneNum_sendVerifyCode)
    TextView       vSendVerifyCode;   //发送验证码
    @BindView(R.id.bindPhoneNum_inviteCode)
    EditText       vInviteCode;       //邀请码
    /**
     * Created in initData; it drives the send-code label and re-attaches the click listener when
     * it ends.
     */
    CountDownTimer mCountDownTimer;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs 60000 ms with a tick every 1000 ms; time / 1000 truncates, so 42500 ms remaining
        // shows "42秒".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long time) {
                vSendVerifyCode.setText(String.format("%1$d秒", time / 1000));
            }

            @Override
            public void onFinish() {
                vSendVerifyCode.setText("获取验证码");
                // The send branch removes this listener, so without re-attaching it here the
                // button would stay dead after the first countdown.
                vSendVerifyCode.setOnClickListener(thisActivity);
            }
        };
    }

    @Override
    @OnClick({R.id.bindPhoneNum_back, R.id.bindPhoneNum_sendVerifyCode, R.id.bindPhoneNum_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bindPhoneNum_back:
                finish();
                break;
            case R.id.bindPhoneNum_sendVerifyCode:
                // Only emptiness is checked here; the number's format is left to the server.
                if (StringUtils.isEmpty(vPhoneNum)) {
                    ToastUtils.show(thisActivity, "请输入手机号");
                    return;
                }
                // The listener is removed and the countdown started before the request is sent, so
                // even a failed request locks the button for the full 60 seconds.
                vSendVerifyCode.setOnClickListener(null);
                mCountDownTimer.start();
                //发送验证码
                vHUD.show();
                // Sent with type 3, where the forgot-password screen sends 2; the server's message
                // is shown whatever code comes back.
                OkGo.<String>post("http://api.example/index.php/mobile/user/send_validate_code.html")
                        .params("mobile", StringUtils.getString(vPhoneNum))
                        .params("type", 3)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                vHUD.dismiss();
                                Logger.json(response.body());
                                VerifyCodeBean verifyCodeBean = JSON.parseObject(response.body(), VerifyCodeBean.class);
                                // A null parse result, for example from an empty body, skips the
                                // toast.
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
            case R.id.bindPhoneNum_submit:
                // The phone and code must both be non-empty; the invite code is optional and sent
                // as typed.
                if (StringUtils.isEmpty(vPhoneNum)) {
                    ToastUtils.show(thisActivity, "请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(vVerifyCode)) {
                    ToastUtils.show(thisActivity, "请输入验证码");
                    return;
                }
                //发送绑定请求
                vHUD.show();

                // user_id comes from App.getCurrentUser(), so a current user must already be set
                // when this screen is submitted.
                OkGo.<String>post("http://api.example/index.php/mobile/user/setMobile.html")
                        .params("mobile", StringUtils.getString(vPhoneNum))
                        .params("mobile_code", StringUtils.getString(vVerifyCode))
                        .params("user_id", App.getCurrentUser().getUser_id())
                        .params("invite", StringUtils.getString(vInviteCode))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                vHUD.dismiss();
                                Logger.json(response.body());
                                ChangePhoneNumBean changePhoneNumBean = JSON.parseObject(response.body(), ChangePhoneNumBean.class);
                                if (changePhoneNumBean != null) {
                                    ToastUtils.show(thisActivity, changePhoneNumBean.getMsg());
                                    // Only code 200 counts as success; any other code just leaves
                                    // the server message on screen.
                                    if (changePhoneNumBean.getCode() == 200) {
                                        // The number is read from the field again when the reply
                                        // arrives, not taken from the value that was submitted.
                                        App.getCurrentUser().setMobile(StringUtils.getString(vPhoneNum));
                                        //保存用户信息
                                        SPUtils.putString(thisActivity, "userInfo", JSON.toJSONString(App.getCurrentUser()));
                                        startActivity(MainV2Activity.class);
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
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the views after the activity is gone.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unlike the on-screen back button, which only finishes, the back key also deletes the
        // saved "userInfo" and clears the in-memory user.
        SPUtils.remove(thisActivity, "userInfo").commit();
        App.setUser(null);
    }
}
