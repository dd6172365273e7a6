/*
 * Settings menu with five actions. Back finishes, and change password reuses
 * ForgotPasswordActivity with an "isChangePassword" extra set to true. Feedback and help open
 * their own screens. Logout removes the stored user, clears the in-memory one, closes the
 * activities AppActivityManager tracks and opens LoginActivity.
 */
package com.velriria.taobaoke.module.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.main.ForgotPasswordActivity;
import com.velriria.taobaoke.module.main.LoginActivity;
import com.velriria.taobaoke.util.AppActivityManager;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.SPUtils;

/**
 * 设置
 */
@ContentView(R.layout.my_activity_settings)
public class SettingsActivity extends BaseMVCActivity {

    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    @OnClick({R.id.settings_back, R.id.settings_changePassword, R.id.settings_feedback, R.id.settings_helpCenter, R.id.settings_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settings_back:
                finish();
                break;
            case R.id.settings_changePassword:
                startActivity(new Intent(thisActivity, ForgotPasswordActivity.class).putExtra("isChangePassword", true));
                break;
            case R.id.settings_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.settings_helpCenter:
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.settings_logout:
                // The removal is committed first, so SplashActivity's later check finds no stored
                // user.
                SPUtils.remove(thisActivity, "userInfo").commit();
                // Both copies must go: App.getCurrentUser returns the cached user whenever one is
                // set, without reading the preference.
                App.setUser(null);
                AppActivityManager.getInstance().closeAllActivity();
                startActivity(LoginActivity.class);
                break;
        }
    }
}
