/*
 * Shows a help menu screen. Its back entry closes the screen, and each of its three other entries
 * opens its own screen: PlatformActivity, QuestionActivity or MethodActivity.
 */
package com.velriria.taobaoke.module.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.util.ContentView;

@ContentView(R.layout.my_activity_help_center)
public class HelpCenterActivity extends BaseMVCActivity {

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Each id listed here has a matching case in the switch below. Adding a new menu entry needs
     * both a new id in this list and a new case.
     */
    @OnClick({R.id.helpCenter_back, R.id.helpCenter_platform, R.id.helpCenter_question, R.id.helpCenter_method})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.helpCenter_back:
                finish();
                break;
            case R.id.helpCenter_platform:
                startActivity(PlatformActivity.class);
                break;
            case R.id.helpCenter_question:
                startActivity(QuestionActivity.class);
                break;
            case R.id.helpCenter_method:
                startActivity(MethodActivity.class);
                break;
        }
    }
}
