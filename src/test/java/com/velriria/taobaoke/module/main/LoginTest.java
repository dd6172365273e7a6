/*
 * Drives LoginActivity through logIn() against the server's users: a right password, a user with
 * no mobile, a refused password with empty fields, and the forgotten-password link. Each case
 * checks the toast, the next started intent and what is kept in App and in the "userInfo"
 * preference.
 */
package com.velriria.taobaoke.module.main;

import android.content.Intent;

import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.MainV2Activity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /** A right password opens the main screen and keeps the user as the rest of the app reads it. */
    @Test
    public void logInOpensMainScreen() {
        LoginActivity login = logIn("13800000001", "123456");
        assertEquals(MainV2Activity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Mobile 13800000001 belongs to the server's user with id 1.
        assertEquals(1, App.getCurrentUser().getUser_id());
        assertTrue(SPUtils.getString(RuntimeEnvironment.getApplication(), "userInfo").contains("13800000001"));
    }

    @Test
    public void userWithoutMobileBindsPhoneFirst() {
        LoginActivity login = logIn("nomobile", "123456");
        assertEquals(BindPhoneNumActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void refusedLoginAndEmptyFieldsStayWithAMessage() {
        LoginActivity login = logIn("13800000001", "wrong");
        assertEquals("账号或密码错误", toast());
        // A refused login neither navigates nor saves a user.
        assertNull(next(login));
        assertNull(SPUtils.getString(RuntimeEnvironment.getApplication(), "userInfo"));

        // The same screen is reused: an empty phone is reported first, and the password check is
        // reached only once a phone is typed.
        type(login, R.id.login_phoneNum, "");
        click(login, R.id.login_submit);
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_phoneNum, "13800000001");
        type(login, R.id.login_password, "");
        click(login, R.id.login_submit);
        assertEquals("请输入密码", toast());
        assertNull(next(login));
    }

    @Test
    public void forgotPasswordLinkOpensReset() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_forgotPassword);
        Intent intent = next(login);
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());
    }
}
