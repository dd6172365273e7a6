/*
 * Lists the people the current user has invited, fetched from the server with the user's id, and
 * reloads the list on pull-to-refresh. initView wires the refresh gesture, and initData creates an
 * empty adapter and then calls onRefresh directly for the first load. A successful response
 * replaces the adapter's rows. Tapping any row opens MoneyLogActivity with the isInvite flag set.
 */
package com.velriria.taobaoke.module.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.my.adapter.MyInviteAdapter;
import com.velriria.taobaoke.module.my.bean.MyInviteBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;

import java.util.ArrayList;

@ContentView(R.layout.my_activity_my_invite)
public class MyInviteActivity extends BaseMVCActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {


    @BindView(R.id.myInvite_swipeRefresh)
    SwipeRefreshLayout vSwipeRefresh;
    @BindView(R.id.myInvite_list)
    ListView vList;

    MyInviteAdapter mMyInviteAdapter;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
        vSwipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before onRefresh runs, because every response is written into it.
        mMyInviteAdapter = new MyInviteAdapter(thisActivity, new ArrayList<>());
        vList.setAdapter(mMyInviteAdapter);
        vList.setOnItemClickListener(this);
        // Calls the refresh handler directly, so the first load takes the same path as a swipe.
        onRefresh();
    }

    @Override
    @OnClick(R.id.myInvite_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myInvite_back:
                finish();
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Needs a logged-in user, because getUser_id is called on App.getCurrentUser() without a
        // null check.
        OkGo.<String>post("http://api.example/index.php/mobile/User/promotion.html")
                .params("user_id", App.getCurrentUser().getUser_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // Stops the spinner before parsing, so it stops even when the body holds
                        // no usable data.
                        vSwipeRefresh.setRefreshing(false);
                        MyInviteBean tempBean = JSON.parseObject(response.body(), MyInviteBean.class);
                        // When the body fails to parse or has no reg list, the old rows stay. The
                        // adapter is cleared only when replacement data is present.
                        if (tempBean != null && tempBean.getReg() != null) {
                            mMyInviteAdapter.clear();
                            mMyInviteAdapter.addAll(tempBean.getReg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        vSwipeRefresh.setRefreshing(false);
                        // A failed request leaves the current rows on screen and only shows a
                        // network-error toast.
                        ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is ignored, so every row opens the same money-log screen.
        startActivity(new Intent(thisActivity,MoneyLogActivity.class).putExtra("isInvite",true));
    }
}
