/*
 * Covers the three verification-code screens: binding a phone after login, resetting a forgotten
 * password and changing the signed-in user's mobile, plus the password change reached from
 * settings. Helpers open each screen the way a user reaches it. sendCode() reads back the code the
 * server recorded for a mobile, so submit() can enter it. Results are checked in the server's user
 * data through user(), in the saved "userInfo" preference through saved(), and by the intent each
 * screen starts.
 */
package com.velriria.taobaoke.module.main;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.MainV2Activity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.my.ChangePhoneNumberActivity;
import com.velriria.taobaoke.module.my.MyInfoActivity;
import com.velriria.taobaoke.module.my.SettingsActivity;
import com.velriria.taobaoke.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PhoneAndPasswordTest extends AppTest {

    private JSONObject user(int index) {
        // Reads the server's live data, so each call sees what the app's requests changed. Index 0
        // is user id 1 with mobile 13800000001; index 1 is the user who logs in as "nomobile".
        return api.data().getJSONArray("users").getJSONObject(index);
    }

    private String saved() {
        // This is the preference the app writes on login, and it is null once logout has cleared
        // it.
        return SPUtils.getString(RuntimeEnvironment.getApplication(), "userInfo");
    }

    private String sendCode(Activity screen, int phone, String mobile, int send) {
        type(screen, phone, mobile);
        click(screen, send);
        // Fails unless the server accepted the send; the code is known only to the server, so it
        // is read back through api.codeFor.
        assertEquals("发送成功", toast());
        return api.codeFor(mobile);
    }

    private void submit(Activity screen, int code, String value, int submit) {
        type(screen, code, value);
        click(screen, submit);
    }

    private BindPhoneNumActivity bindScreen() {
        // Logging in as the user without a mobile starts the bind screen, which follow() then
        // opens with the login's intent.
        return follow(logIn("nomobile", "123456"));
    }

    private ForgotPasswordActivity forgotScreen() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_forgotPassword);
        return follow(login);
    }

    private ChangePhoneNumberActivity changePhoneScreen() {
        signIn();
        MyInfoActivity info = start(MyInfoActivity.class);
        click(info, R.id.myInfo_changePhoneNum);
        // The change screen is reached from the signed-in user's info screen, so it runs with user
        // 1 as the current user.
        return follow(info);
    }

    /** A user without mobile binds phone, code and invite, then reaches the new main screen. */
    @Test
    public void bindPhoneOpensMain() {
        BindPhoneNumActivity bind = bindScreen();
        String code = sendCode(bind, R.id.bindPhoneNum_phoneNum, "13900000002", R.id.bindPhoneNum_sendVerifyCode);
        // The invite code is another user's mobile; the check below shows that the server stores
        // it as that user's id, 1.
        type(bind, R.id.bindPhoneNum_inviteCode, "13800000001");
        submit(bind, R.id.bindPhoneNum_verifyCode, code, R.id.bindPhoneNum_submit);
        assertEquals("绑定成功", toast());
        assertEquals(MainV2Activity.class.getName(), next(bind).getComponent().getClassName());
        assertEquals("13900000002", user(1).getString("mobile"));
        assertEquals(1, user(1).getIntValue("inviter"));
        // The bound mobile also reaches the saved user, not only the server.
        assertTrue(saved().contains("13900000002"));
    }

    /** A forgotten password is reset from login and the new one logs in. */
    @Test
    public void forgotPasswordResetsAndNewOneLogsIn() {
        ForgotPasswordActivity forgot = forgotScreen();
        assertEquals("忘记密码", text(forgot, R.id.forgotPassword_title));
        String code = sendCode(forgot, R.id.forgotPassword_phoneNum, "13800000001", R.id.forgotPassword_sendVerifyCode);
        type(forgot, R.id.forgotPassword_password, "654321");
        submit(forgot, R.id.forgotPassword_verifyCode, code, R.id.forgotPassword_submit);
        assertEquals("密码修改成功", toast());
        assertEquals("654321", user(0).getString("password"));
        // After a reset the screen starts login, which follow() opens so the new password can be
        // tried.
        LoginActivity login = follow(forgot);
        type(login, R.id.login_phoneNum, "13800000001");
        type(login, R.id.login_password, "654321");
        click(login, R.id.login_submit);
        assertEquals(MainV2Activity.class.getName(), next(login).getComponent().getClassName());
    }

    /** From settings the screen changes the signed-in user's password and logs out. */
    @Test
    public void changePasswordFromSettingsLogsOut() {
        signIn();
        SettingsActivity settings = start(SettingsActivity.class);
        click(settings, R.id.settings_changePassword);
        ForgotPasswordActivity change = follow(settings);
        assertEquals("修改密码", text(change, R.id.forgotPassword_title));
        // When opened from settings, the screen is pre-filled with the current user's mobile and
        // the field is disabled.
        assertEquals("13800000001", text(change, R.id.forgotPassword_phoneNum));
        assertFalse(change.findViewById(R.id.forgotPassword_phoneNum).isEnabled());
        // The send button is clicked without typing a number, and the code is then taken from the
        // server for the pre-filled mobile.
        click(change, R.id.forgotPassword_sendVerifyCode);
        type(change, R.id.forgotPassword_password, "abcdef");
        submit(change, R.id.forgotPassword_verifyCode, api.codeFor("13800000001"), R.id.forgotPassword_submit);
        assertEquals("abcdef", user(0).getString("password"));
        assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());
        // The settings screen that opened the change finishes as well.
        assertTrue(settings.isFinishing());
        assertNull(saved());
        // After logout the current user is still an object, but its id is 0.
        assertEquals(0, App.getCurrentUser().getUser_id());
    }

    /** The mobile is changed from my info, then the user is logged out to login. */
    @Test
    public void changePhoneLogsOut() {
        ChangePhoneNumberActivity change = changePhoneScreen();
        String code = sendCode(change, R.id.changePhoneNum_phoneNum, "13900000009", R.id.changePhoneNum_sendVerifyCode);
        submit(change, R.id.changePhoneNum_verifyCode, code, R.id.changePhoneNum_submit);
        assertEquals("手机号修改成功", toast());
        assertEquals("13900000009", user(0).getString("mobile"));
        assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());
        assertNull(saved());
    }

    private void refused(Activity screen, int code, String right, int submit) {
        // Submits a code that is sure to differ from the right one: a right code of "482913" gets
        // "000000", and only a right code of "000000" gets "111111".
        submit(screen, code, right.equals("000000") ? "111111" : "000000", submit);
        assertEquals("验证码错误", toast());
        assertNull(next(screen));
        assertFalse(screen.isFinishing());
    }

    /** Verification codes: a wrong code is refused on every screen and changes nothing. */
    @Test
    public void wrongCodesAreRefused() {
        BindPhoneNumActivity bind = bindScreen();
        refused(bind, R.id.bindPhoneNum_verifyCode,
                sendCode(bind, R.id.bindPhoneNum_phoneNum, "13900000002", R.id.bindPhoneNum_sendVerifyCode), R.id.bindPhoneNum_submit);
        // User 1 still has an empty mobile, so nothing was bound.
        assertEquals("", user(1).getString("mobile"));

        ForgotPasswordActivity forgot = forgotScreen();
        type(forgot, R.id.forgotPassword_password, "654321");
        refused(forgot, R.id.forgotPassword_verifyCode,
                sendCode(forgot, R.id.forgotPassword_phoneNum, "13800000001", R.id.forgotPassword_sendVerifyCode), R.id.forgotPassword_submit);
        // The password is still the original one, so nothing was reset.
        assertEquals("123456", user(0).getString("password"));

        ChangePhoneNumberActivity change = changePhoneScreen();
        refused(change, R.id.changePhoneNum_verifyCode,
                sendCode(change, R.id.changePhoneNum_phoneNum, "13900000009", R.id.changePhoneNum_sendVerifyCode), R.id.changePhoneNum_submit);
        // User 1's mobile is unchanged.
        assertEquals("13800000001", user(0).getString("mobile"));
    }

    /** Sending a code locks the button for the countdown; a bound number gets no code for binding. */
    @Test
    public void sendButtonWaitsForCountdown() {
        BindPhoneNumActivity bind = bindScreen();
        type(bind, R.id.bindPhoneNum_phoneNum, "13800000001");
        click(bind, R.id.bindPhoneNum_sendVerifyCode);
        // A number already bound to user 1 is refused before any code is made.
        assertEquals("该手机号已被绑定", toast());
        assertNull(api.codeFor("13800000001"));
        // Even after the refusal the button shows a countdown, so it is locked.
        assertTrue(text(bind, R.id.bindPhoneNum_sendVerifyCode).endsWith("秒"));
        type(bind, R.id.bindPhoneNum_phoneNum, "13900000002");
        click(bind, R.id.bindPhoneNum_sendVerifyCode);
        // A click during the countdown sends nothing, so no code exists for the new number.
        assertNull(api.codeFor("13900000002"));
        // Sixty virtual seconds run the countdown out and bring back the button's first label.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(bind, R.id.bindPhoneNum_sendVerifyCode));
        // Once the button is unlocked, a send succeeds and the code has six characters.
        assertEquals(6, sendCode(bind, R.id.bindPhoneNum_phoneNum, "13900000002", R.id.bindPhoneNum_sendVerifyCode).length());
    }

    private void empty(Activity screen, int button, String message) {
        click(screen, button);
        assertEquals(message, toast());
        assertNull(next(screen));
    }

    /** Empty fields of the bind, reset and change-phone screens show their messages and send nothing. */
    @Test
    public void emptyFieldsShowMessages() {
        BindPhoneNumActivity bind = bindScreen();
        empty(bind, R.id.bindPhoneNum_sendVerifyCode, "请输入手机号");
        // An empty phone does not start the countdown, so the button keeps its first label.
        assertEquals("获取验证码", text(bind, R.id.bindPhoneNum_sendVerifyCode));
        empty(bind, R.id.bindPhoneNum_submit, "请输入手机号");
        type(bind, R.id.bindPhoneNum_phoneNum, "13900000002");
        // With a phone typed, the missing code is reported next; on the reset screen the new
        // password is checked only after the code.
        empty(bind, R.id.bindPhoneNum_submit, "请输入验证码");

        ForgotPasswordActivity forgot = forgotScreen();
        empty(forgot, R.id.forgotPassword_sendVerifyCode, "请输入手机号");
        empty(forgot, R.id.forgotPassword_submit, "请输入手机号");
        type(forgot, R.id.forgotPassword_phoneNum, "13800000001");
        empty(forgot, R.id.forgotPassword_submit, "请输入验证码");
        type(forgot, R.id.forgotPassword_verifyCode, "123456");
        empty(forgot, R.id.forgotPassword_submit, "请输入新密码");

        ChangePhoneNumberActivity change = changePhoneScreen();
        empty(change, R.id.changePhoneNum_sendVerifyCode, "请输入手机号");
        empty(change, R.id.changePhoneNum_submit, "请输入手机号");
        type(change, R.id.changePhoneNum_phoneNum, "13900000009");
        empty(change, R.id.changePhoneNum_submit, "请输入验证码");
        // None of the empty submits changed user 1's mobile.
        assertEquals("13800000001", user(0).getString("mobile"));
    }
}
