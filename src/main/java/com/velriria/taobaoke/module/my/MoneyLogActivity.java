/*
 * Shows the user's money log as a pull-to-refresh list with three tabs. Every refresh, whether
 * from a swipe, a tab change or startup, first cancels requests tagged with this class name and
 * empties the adapter. It then posts one of two requests, chosen by the shared position field, and
 * appends the list from the reply to the adapter. Intent extras can hide the tabs (isInvite) or
 * open on the third tab (isToday).
 */
package com.velriria.taobaoke.module.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.my.adapter.GoldOrderListAdapter;
import com.velriria.taobaoke.module.my.bean.GoldOrderListBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;
import com.velriria.taobaoke.widget.CommonTabEntity;

import java.util.ArrayList;

@ContentView(R.layout.my_activity_money_log)
public class MoneyLogActivity extends BaseMVCActivity implements SwipeRefreshLayout.OnRefreshListener, OnTabSelectListener {

    @BindView(R.id.moneyLog_refresh)
    SwipeRefreshLayout vSwipeRefreshLayout;
    @BindView(R.id.moneyLog_list)
    ListView vList;
    @BindView(R.id.moneyLog_tab)
    CommonTabLayout vTabLayout;
    /**
     * Selects the request and is not the tab index. Values 1 and 2 go to the detail endpoint as
     * leixing, and 3 switches to the commission endpoint. It starts at 1, which is what tab 0 maps
     * to.
     */
    private int position = 1;
    private GoldOrderListAdapter mGoldOrderListAdapter;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
        vSwipeRefreshLayout.setOnRefreshListener(this);
        vTabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order of the tabs fixes the indexes that onTabSelect maps: 0 is all, 1 is withdrawal
        // and 2 is today.
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new CommonTabEntity("全部"));
        list.add(new CommonTabEntity("提现"));
        list.add(new CommonTabEntity("今日"));
        vTabLayout.setTabData(list);
        // isInvite only hides the tabs. The list still loads, with position 1 unless isToday is
        // also set.
        if (getIntent().getBooleanExtra("isInvite", false)) {
            vTabLayout.setVisibility(View.GONE);
        }

        // The adapter must exist before the onRefresh call below, because that call clears the
        // adapter and its callbacks fill it.
        mGoldOrderListAdapter = new GoldOrderListAdapter(thisActivity, new ArrayList<>(), "元");
        vList.setAdapter(mGoldOrderListAdapter);

        if (getIntent().getBooleanExtra("isToday", false)) {
            // Sets the highlighted tab and position together, so the first load matches what is
            // shown; tab 2 maps to position 2.
            vTabLayout.setCurrentTab(2);
            position = 2;
        }
        onRefresh();
    }

    @OnClick(R.id.moneyLog_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.moneyLog_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // an answer still due for the tab left behind would land in this tab's list
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), getClass().getSimpleName());
        // The list is emptied before the request, so an old tab's items never stay under a new
        // tab. If the request fails, the list stays empty.
        mGoldOrderListAdapter.clear();
        // Position 3 (the withdrawal tab) uses a separate endpoint, whose reply puts its items
        // under res instead of content.
        if (position == 3) {
            OkGo.<String>post("http://mall-api.example/index.php/mobile/user/commission_detail").tag(getClass().getSimpleName())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            // The spinner is stopped before parsing, so it stops even when the
                            // body yields no list.
                            vSwipeRefreshLayout.setRefreshing(false);
                            GoldOrderListBean bean = JSON.parseObject(response.body(), GoldOrderListBean.class);
                            if (bean != null && bean.getRes() != null) {
                                mGoldOrderListAdapter.addAll(bean.getRes());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            vSwipeRefreshLayout.setRefreshing(false);
                            ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                        }
                    });
        } else {
            // Positions 1 and 2 share this endpoint and are sent as leixing; for example, the
            // today tab sends leixing=2.
            OkGo.<String>post("http://mall-api.example/index.php/mobile/User/yongmoney_detail.html").tag(getClass().getSimpleName())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("leixing", position)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            vSwipeRefreshLayout.setRefreshing(false);
                            GoldOrderListBean bean = JSON.parseObject(response.body(), GoldOrderListBean.class);
                            if (bean != null && bean.getContent() != null) {
                                mGoldOrderListAdapter.addAll(bean.getContent());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            vSwipeRefreshLayout.setRefreshing(false);
                            ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                        }
                    });
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Maps the tab index to position: 0 to 1, 1 to 3 and 2 to 2. Any other index leaves
        // position unchanged but still triggers a refresh.
        if (position == 0) {
            this.position = 1;
        } else if (position == 2) {
            this.position = 2;
        } else if (position == 1) {
            this.position = 3;
        }
        onRefresh();
    }

    @Override
    public void onTabReselect(int position) {

    }
}
