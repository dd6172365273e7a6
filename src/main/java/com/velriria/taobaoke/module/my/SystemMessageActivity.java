/*
 * Shows the current user's system messages in a pull-to-refresh list and opens a detail screen for
 * a tapped one. The list is loaded by onRefresh, which runs once from initData and again on each
 * swipe. Its callback replaces the adapter's contents and toggles the empty-tips view. The adapter
 * created in initView is the state shared by the refresh callback and by item clicks, so initView
 * must have run before either.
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
import com.velriria.taobaoke.module.my.adapter.SystemMessageAdapter;
import com.velriria.taobaoke.module.my.bean.SystemMessageBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;

import java.util.ArrayList;

@ContentView(R.layout.my_activity_system_message)
public class SystemMessageActivity extends BaseMVCActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    @BindView(R.id.systemMessage_swipeRefresh) SwipeRefreshLayout vRefresh;
    @BindView(R.id.systemMessage_list) ListView vList;
    @BindView(R.id.systemMessage_emptyTips) View vEmptyTips;

    /**
     * Owns the rows shown in vList; it starts empty and is refilled wholesale on each successful
     * refresh.
     */
    SystemMessageAdapter mSystemMessageAdapter;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);

        vRefresh.setOnRefreshListener(this);

        mSystemMessageAdapter = new SystemMessageAdapter(thisActivity, new ArrayList<>());
        vList.setAdapter(mSystemMessageAdapter);
        vList.setOnItemClickListener(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Triggers the first load through the same path a swipe uses, so the initial fetch and
        // later refreshes behave alike.
        onRefresh();
    }

    @OnClick(R.id.systemMessage_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.systemMessage_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        OkGo.<String>post("http://api.shop.example/index.php/mobile/user/ajax_message_notice.html")
                .params("user_id", App.getCurrentUser().getUser_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // Stops the spinner first, whether or not the body then yields any
                        // messages.
                        vRefresh.setRefreshing(false);

                        SystemMessageBean bean = JSON.parseObject(response.body(), SystemMessageBean.class);

                        // Messages are shown only when the code is 200 and both reg and its
                        // content are present; clearing before addAll keeps repeated refreshes
                        // from stacking duplicate rows.
                        if (bean.getCode() == 200 && bean.getReg() != null && bean.getReg().getContent() != null) {
                            mSystemMessageAdapter.clear();
                            vEmptyTips.setVisibility(View.GONE);
                            mSystemMessageAdapter.addAll(bean.getReg().getContent());
                        } else {
                            // Any other response empties the list, shows the empty tips and toasts
                            // the server's msg text.
                            mSystemMessageAdapter.clear();
                            vEmptyTips.setVisibility(View.VISIBLE);
                            ToastUtils.show(thisActivity, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error only the spinner is stopped; rows from an earlier
                        // load stay visible.
                        vRefresh.setRefreshing(false);
                    }
                });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the tapped row's title and its message text as the title and content extras of
        // the detail screen.
        startActivity(new Intent(thisActivity, SysMsgContentActivity.class)
                .putExtra("title", mSystemMessageAdapter.getItem(position).getTitle())
                .putExtra("content", mSystemMessageAdapter.getItem(position).getMessage()));
    }
}
