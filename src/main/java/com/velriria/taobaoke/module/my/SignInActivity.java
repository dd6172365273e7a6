/*
 * Daily check-in. The submit button posts the current user's id and writes the outcome both into
 * the result text and into a toast. On code 200 the text reports getRes as the coins earned; on
 * any other code the server message is shown unchanged. The back button finishes, and the HUD
 * covers the request.
 */
package com.velriria.taobaoke.module.my;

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
import com.velriria.taobaoke.module.news.bean.CodeMsgBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;

/**
 * 每日签到
 */
@ContentView(R.layout.my_activity_sign_in)
public class SignInActivity extends BaseMVCActivity {

    @BindView(R.id.signIn_result)
    TextView vResult;

    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    @OnClick({R.id.signIn_back, R.id.signIn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signIn_back:
                finish();
                break;
            case R.id.signIn_submit:
                vHUD.show();
                // With nobody signed in, App.getCurrentUser yields id 0, and that is the value
                // posted.
                OkGo.<String>post("http://api.example/index.php/mobile/user/sign.html")
                        .params("user_id", App.getCurrentUser().getUser_id())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                vHUD.dismiss();
                                Logger.json(response.body());
                                CodeMsgBean bean = JSON.parseObject(response.body(), CodeMsgBean.class);
                                if (bean != null) {
                                    // Example: code 200 with res 5 gives "签到成功，获得5金币"; any other
                                    // code shows msg as it is.
                                    String text = bean.getCode() == 200 ? "签到成功，获得" + bean.getRes() + "金币" : bean.getMsg();
                                    // The same text goes to both the view and the toast, so the
                                    // result stays visible after the toast fades.
                                    vResult.setText(text);
                                    ToastUtils.show(thisActivity, text);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // On failure vResult keeps its previous text.
                                ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                                vHUD.dismiss();
                            }
                        });
                break;
        }
    }
}
