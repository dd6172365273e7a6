package com.velriria.taobaoke.global;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.module.main.bean.UserBean;
import com.velriria.taobaoke.util.SPUtils;
import com.velriria.taobaoke.util.StringUtils;

/**
 * The Application: sets up the libraries and holds the signed-in user.
 */
public class App extends Application {

    private static Context context;
    private static UserBean user;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Fresco.initialize(this);
        OkGo.getInstance().init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * The signed-in user, read back from the "userInfo" preference when not in memory. With nobody
     * signed in it is an empty user (id 0): callers such as the password reset never check for null.
     */
    public static UserBean getCurrentUser() {
        if (user == null) {
            String json = context == null ? null : SPUtils.getString(context, "userInfo");
            return StringUtils.isEmpty(json) ? new UserBean() : (user = JSON.parseObject(json, UserBean.class));
        }
        return user;
    }

    public static void setUser(UserBean user) {
        App.user = user;
    }
}
