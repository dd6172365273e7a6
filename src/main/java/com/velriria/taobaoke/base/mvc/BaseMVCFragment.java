/*
 * Base fragment that mirrors BaseMVCActivity. onCreateView inflates the layout, binds views to
 * that root, creates a progress HUD and caches the host activity, then runs the subclass's
 * initView and initData before returning the root. onDestroyView dismisses the HUD and unbinds, so
 * binding is redone each time the view is recreated.
 */
package com.velriria.taobaoke.base.mvc;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.velriria.taobaoke.util.InjectContentViewUtils;

/**
 * MVC基础Fragment
 */
public abstract class BaseMVCFragment extends Fragment implements View.OnClickListener {

    public BaseMVCActivity thisActivity;
    public Fragment thisFragment;

    private Unbinder mUnbinder;

    public KProgressHUD vHUD;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The injected root is both the view the fragment returns and the root that ButterKnife
        // searches, so bound fields only see this fragment's layout.
        View viewForReturn = InjectContentViewUtils.inject(this, inflater, container);

        initBaseView(viewForReturn);
        initBaseData();
        initView(viewForReturn);
        initData(savedInstanceState);

        return viewForReturn;
    }

    private void initBaseView(View viewForReturn)
    {
        mUnbinder = ButterKnife.bind(this, viewForReturn);
        vHUD = new KProgressHUD(getActivity());
    }

    private void initBaseData()
    {
        thisFragment = this;
        // The cast requires the host to extend BaseMVCActivity; any other host throws
        // ClassCastException when the view is created.
        thisActivity = (BaseMVCActivity) getActivity();
    }

    public void setStatusBarColor(int color) {
        // Below API 21 this does nothing, and unlike the activity version it leaves the icon
        // colour unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            thisActivity.getWindow().setStatusBarColor(color);
        }
    }

    public void startActivity(Class<?> clazz)
    {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle args)
    {
        Intent intent = new Intent();
        intent.setClass(thisActivity, clazz);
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
        intent.setAction(uriString);
        if (args != null)
        {
            intent.putExtras(args);
        }
        // Uses Fragment's own startActivity, which requires the fragment to be attached to its
        // host.
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, Bundle extras, int requestCode)
    {
        Intent intent = new Intent();
        intent.setClass(thisActivity, clazz);
        if (extras != null)
        {
            intent.putExtras(extras);
        }
        // Starting through the fragment delivers the result to this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        if (vHUD.isShowing()) {
            vHUD.dismiss();
        }
        // Unbinding here, not in onDestroy, pairs with binding in onCreateView; the next
        // onCreateView binds again.
        mUnbinder.unbind();
    }

    /**
     * 在onCreateView中、布局注入与绑定之后执行，可以进行布局View的逻辑设置（eg：本地数据初始化）
     * 注意：布局中的id有可能会重复，导致寻址不唯一的情况。
     */
    public abstract void initView(View viewFromOnCreateView);

    /**
     * 执行在 initView 之后，主要用于 (eg：网络数据初始化)
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

}
