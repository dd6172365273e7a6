/*
 * Base activity that fixes the setup and teardown order for subclasses. onCreate injects the
 * layout, binds views, creates a progress HUD, registers the activity with AppActivityManager and
 * paints the status bar, then calls the subclass's initView and initData in that order. onDestroy
 * reverses this: it cancels tagged network requests, dismisses the HUD, unbinds views and
 * unregisters. Helper overloads build intents from a class or an action string.
 */
package com.velriria.taobaoke.base.mvc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.velriria.taobaoke.util.AppActivityManager;
import com.velriria.taobaoke.util.InjectContentViewUtils;

/**
 * MVC基础Activity
 */
public abstract class BaseMVCActivity extends AppCompatActivity implements View.OnClickListener {

    public BaseMVCActivity thisActivity;

    private Unbinder mUnbinder;

    public KProgressHUD vHUD;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initBaseView();
        initBaseData();
        initView();
        initData(savedInstanceState);
    }


    private void initBaseView()
    {
        // The content view must be set before ButterKnife.bind, because binding looks the fields
        // up in that layout.
        InjectContentViewUtils.inject(this);
        mUnbinder = ButterKnife.bind(this);
        vHUD = new KProgressHUD(this);
    }

    private void initBaseData()
    {
        thisActivity = this;
        AppActivityManager.getInstance().pushActivity(this);

        // The true flag asks for dark status-bar icons so that they stay visible on the white bar.
        setStatusBarColor(Color.WHITE);//白色状态栏，深色图标
    }

    public void setStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(getWindow(), color, true);
    }

    public void startActivity(Class<?> clazz)
    {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle args)
    {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (args != null)
        {
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    public void startActivity(String uriString)
    {
        startActivity(uriString, null);
    }

    public void startActivity(String uriString, Bundle args)
    {
        Intent intent = new Intent();
        // The string becomes the intent action, not its data, so it must match an action that some
        // activity declares.
        intent.setAction(uriString);
        if (args != null)
        {
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, Bundle extras, int requestCode)
    {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (extras != null)
        {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy()
    {
        // 取消以本类类名为tag的网络请求
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this.getClass().getSimpleName());
        // The HUD is dismissed before super.onDestroy so that its dialog is not left attached to a
        // finishing activity.
        if (vHUD.isShowing()) {
            vHUD.dismiss();
        }

        super.onDestroy();

        // Clears the bound view references; a second call would throw.
        mUnbinder.unbind();

        AppActivityManager.getInstance().popActivity(this);
    }


    /**
     * 在onCreate中、布局注入与绑定之后执行，可以进行布局View的逻辑设置（eg：本地数据初始化，拿到view的引用）
     * 注意：布局中的id有可能会重复，导致寻址不唯一的情况。
     */
    public abstract void initView();

    /**
     * 执行在 initView 之后，主要用于 (eg：网络数据初始化，拿到view的引用)
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);


}
