package com.velriria.taobaoke;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): Robolectric hosts the app. It launches SplashActivity with the API
 * stand-in answering, moves on as a user would (splash, login, main screen, my page) and prints
 * what each screen shows. Not part of the test run.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        Activity splash = start(SplashActivity.class);
        print(splash);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
        Activity login = follow(splash);
        print(login);
        type(login, R.id.login_phoneNum, "13800000001");
        type(login, R.id.login_password, "123456");
        System.out.println("-- log in as 13800000001");
        click(login, R.id.login_submit);
        Activity main = follow(login);
        print(main);
        System.out.println("-- tap 我的");
        click(main, R.id.main_my);
        print(main);
    }

    private void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.println(String.join(" | ", texts));
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
