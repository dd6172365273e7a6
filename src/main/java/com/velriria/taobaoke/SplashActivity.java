/*
 * Shows a splash screen for three seconds. It fetches an ad list and loads the first ad's image
 * while a countdown updates the seconds label. When the countdown ends it opens LoginActivity if
 * the "userInfo" preference is empty, or MainActivity otherwise, and then finishes. The request
 * and the timer run independently, so a slow or failed image never holds up navigation. onDestroy
 * cancels the timer so it cannot fire after the activity is gone.
 */
package com.velriria.taobaoke;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.module.main.LoginActivity;
import com.velriria.taobaoke.module.news.bean.RollpagerBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.SPUtils;
import com.velriria.taobaoke.util.StringUtils;

/**
 * 启动页：广告图与倒计时，结束后进入主页（已登录）或登录页
 */
@ContentView(R.layout.activity_splash)
public class SplashActivity extends BaseMVCActivity {

    @BindView(R.id.splash_img)
    SimpleDraweeView vImage;
    @BindView(R.id.splash_countDownTime)
    TextView vCountDownTimeText;

    /**
     * Held in a field so onDestroy can cancel it.
     */
    CountDownTimer mCountDownTimer;

    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Tagged with the class name so the request can be cancelled by tag. The type parameter is
        // sent as a fixed value.
        OkGo.<String>post("http://api.example/index.php/mobile/article/sowing.html")
                .tag(getClass().getSimpleName())
                .params("type", "51316")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        RollpagerBean bean = JSON.parseObject(response.body(), RollpagerBean.class);
                        // If the view, the parsed bean or the ad list is null or empty, the
                        // default image stays. ApiKey turns the first ad's ad_code path into an
                        // absolute URL.
                        if (vImage != null && bean != null && bean.getAd() != null && bean.getAd().size() > 0) {
                            vImage.setImageURI(Uri.parse(ApiKey.getImageUrl(bean.getAd().get(0).getAd_code())));
                        }
                    }
                });
        mCountDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (vCountDownTimeText != null) {
                    // Rounds up to whole seconds. With 2400 ms left, (2400 + 999) / 1000 = 3, so
                    // the label counts 3, 2, 1 rather than 2, 1, 0.
                    vCountDownTimeText.setText(String.format("%1$d秒", (millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                // A null label view makes this return without opening any screen.
                if (vCountDownTimeText == null) {
                    return;
                }
                // Login state is judged only by whether the stored user JSON is empty; it is not
                // parsed here.
                startActivity(StringUtils.isEmpty(SPUtils.getString(thisActivity, "userInfo")) ? LoginActivity.class : MainActivity.class);
                finish();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps later ticks and the finish callback from running.
        mCountDownTimer.cancel();
        super.onDestroy();
    }
}
