/*
 * Robolectric tests for the settings screen and the daily sign-in screen, both reached through the
 * "my" tab of the main activity. fromMyPage stores the main activity in a field so a test can
 * check afterwards that logging out finishes it too.
 */
package com.velriria.taobaoke.module.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.MainV2Activity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.main.ForgotPasswordActivity;
import com.velriria.taobaoke.module.main.LoginActivity;
import com.velriria.taobaoke.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingsAndSignInTest extends AppTest {
    /**
     * This is set by fromMyPage so that the logout test can assert main is finishing.
     */
    private MainV2Activity main;

    /**
     * The entry is clicked inside the "my" fragment's own view, and the activity it launches is
     * returned.
     */
    private <T extends Activity> T fromMyPage(int entry) {
        signIn();
        main = start(MainV2Activity.class);
        click(main, R.id.main_my);
        // Index 3 of the fragment list is the "my" page once the main_my tab is shown.
        Fragment my = main.getSupportFragmentManager().getFragments().get(3);
        click(my.getView(), entry);
        return follow(main);
    }

    /**
     * The helper clicks a view and returns the class name of the activity that click started.
     */
    private String opened(Activity from, int id) {
        click(from, id);
        return next(from).getComponent().getClassName();
    }

    /** Settings opens change password, feedback and help centre, and logs out. */
    @Test
    public void settingsOpenEntriesAndLogOut() {
        SettingsActivity settings = fromMyPage(R.id.my_settings);
        click(settings, R.id.settings_changePassword);
        Intent change = next(settings);
        assertEquals(ForgotPasswordActivity.class.getName(), change.getComponent().getClassName());
        assertTrue(change.getBooleanExtra("isChangePassword", false));
        assertEquals(FeedbackActivity.class.getName(), opened(settings, R.id.settings_feedback));
        assertEquals(HelpCenterActivity.class.getName(), opened(settings, R.id.settings_helpCenter));
        // Logging out opens the login screen and must clear the stored user.
        assertEquals(LoginActivity.class.getName(), opened(settings, R.id.settings_logout));
        // Logout removes the "userInfo" preference, and the current user's id drops to 0.
        assertNull(SPUtils.getString(RuntimeEnvironment.getApplication(), "userInfo"));
        assertEquals(0, App.getCurrentUser().getUser_id());
        assertTrue(settings.isFinishing() && main.isFinishing());
    }

    /** The daily sign-in adds gold once; a second try the same day shows the message. */
    @Test
    public void signInAddsGoldOnce() {
        SignInActivity signIn = fromMyPage(R.id.my_signIn);
        JSONObject user = api.data().getJSONArray("users").getJSONObject(0);
        JSONArray log = api.data().getJSONArray("gold_log");
        // The log size before signing in is recorded so that exactly one new entry can be checked.
        int logs = log.size();
        click(signIn, R.id.signIn_submit);
        assertEquals("签到成功，获得10金币", text(signIn, R.id.signIn_result));
        assertEquals("签到成功，获得10金币", toast());
        // 1260 gold before, plus the 10 from signing in, gives 1270.
        assertEquals(1270, user.getIntValue("gold"));
        assertEquals(logs + 1, log.size());
        assertEquals("每日签到", log.getJSONObject(logs).getString("content"));
        // A second sign-in the same day shows a different message and changes neither the gold nor
        // the log.
        click(signIn, R.id.signIn_submit);
        assertEquals("今天已经签到过了", text(signIn, R.id.signIn_result));
        assertEquals(1270, user.getIntValue("gold"));
        assertEquals(logs + 1, log.size());
    }
}
