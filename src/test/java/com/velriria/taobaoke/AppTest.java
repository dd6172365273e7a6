/*
 * Base class for the Robolectric tests here. Before each test it starts the local API server,
 * points the JVM's HTTP proxy properties at it and clears the current user. After each test it
 * idles the main looper and stops the server. The helpers start activities, click views, type text
 * and follow started intents; start(), click() and dragUp() end with settle(), so an assertion
 * made right after them sees the finished request and its callbacks. signIn() writes the same user
 * to App and to the "userInfo" preference.
 */
package com.velriria.taobaoke;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.main.LoginActivity;
import com.velriria.taobaoke.module.main.bean.UserBean;
import com.velriria.taobaoke.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import stubapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared test support: the API stand-in behind the proxy properties, a saved user, waiting for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Replaced in every startApi(); tests read its data() to see what the app's requests changed
     * on the server side.
     */
    protected ApiServer api;

    @Before
    public void startApi() {
        // Port 0 is passed, and the port actually used is read back through api.port() for the
        // proxy setting.
        api = ApiServer.start(0);
        // These are the standard JVM proxy properties, so plain-http requests go to this local
        // port whatever host their URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(api.port()));
        // Every test begins with no current user; tests that need one call signIn() or log in
        // through the screen.
        App.setUser(null);
    }

    @After
    public void stopApi() {
        // ButterKnife's click guard switches back on only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        api.stop();
    }

    /** Saves the stand-in's user 1 the way LoginActivity does. */
    protected UserBean signIn() {
        // Takes the first entry of the server's "users" array, which the tests address as user id
        // 1 with mobile 13800000001.
        UserBean user = JSON.parseObject(api.data().getJSONArray("users").getJSONObject(0).toJSONString(), UserBean.class);
        // Written as JSON under "userInfo", the same key the login tests read back to see what the
        // app saved.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "userInfo", JSON.toJSONString(user));
        App.setUser(user);
        return user;
    }

    /** Runs the main looper until no request is under way and nothing is left to run. */
    protected void settle() {
        // Only calls made through OkGo's shared client are counted; requests sent any other way
        // are not waited for.
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        // This is a wall-clock deadline of 15 s; when it passes, the method returns without
        // failing, and the assertions that follow show what did not arrive.
        long end = System.currentTimeMillis() + 15000;
        // Repeats because tasks run by idle() can start further requests, and the answers of
        // finished calls are posted back to the main looper.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps in 10 ms steps while calls run on OkHttp's threads; the main looper is not
            // run in the meantime.
            while (d.runningCallsCount() + d.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // Runs the callbacks that the finished calls posted.
            shadowOf(Looper.getMainLooper()).idle();
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so requests begun
        // in those callbacks are already under way before settle().
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected void click(View root, int id) {
        // performClick runs the click listener directly, without any touch events.
        root.findViewById(id).performClick();
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /**
     * Only sets the text and does not settle, because typing starts no request.
     */
    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected LoginActivity logIn(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_phoneNum, user);
        type(login, R.id.login_password, password);
        click(login, R.id.login_submit);
        return login;
    }

    /** Scrolls a list up with a slow finger drag, as a user reaching its end does. */
    protected void dragUp(AbsListView list) {
        long t = SystemClock.uptimeMillis();
        // Starts a quarter of the way across and 5 px below the top of the last visible child, so
        // the list needs at least one laid-out child.
        int x = list.getWidth() / 4, y = list.getChildAt(list.getChildCount() - 1).getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each 300 px higher than the last, end 3000 px above the down
            // point at t+100.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 300 * i, 0));
        }
        // The up event comes 900 ms after the last move and at the same point, so the finger rests
        // before it lifts.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 3000, 0));
        settle();
    }

    protected Intent next(Activity activity) {
        // Takes the next intent the activity started; a second call returns the one after it, or
        // null when none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next started intent, which must be for the given screen. */
    protected Intent opened(Activity from, Class<?> type) {
        Intent intent = next(from);
        // Fails with a NullPointerException rather than an assertion when nothing was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from) {
        Intent intent = next(from);
        try {
            // The class comes from the intent's component name, and the same intent, extras
            // included, is handed to the new activity.
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
