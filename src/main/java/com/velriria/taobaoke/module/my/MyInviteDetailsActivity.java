/*
 * Shows one user's record list. The user id and a total amount come from intent extras, and the
 * rows come from a POST to the server. initData shows the total and then calls onRefresh for the
 * first load, and pull-to-refresh calls it again. Each response clears the list and then refills
 * it, or shows a no-records toast.
 */
package com.velriria.taobaoke.module.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.module.my.adapter.MyInviteDetailsAdapter;
import com.velriria.taobaoke.module.my.bean.MyInviteDetailsBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;

import java.util.ArrayList;

@ContentView(R.layout.my_activity_my_invite_details)
public class MyInviteDetailsActivity extends BaseMVCActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.inviteDetails_totalMoney)
    TextView vTotalMoney;
    @BindView(R.id.inviteDetails_swipe)
    SwipeRefreshLayout vSwipe;
    @BindView(R.id.inviteDetails_list)
    ListView vList;

    /**
     * Set from the "id" extra; it is -1 when the extra is absent, and that value is still sent to
     * the server.
     */
    private int mUserId;
    private MyInviteDetailsAdapter mAdapter;

    @Override
    public void initView() {
        vSwipe.setOnRefreshListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mUserId = getIntent().getIntExtra("id", -1);
        // The total is displayed as passed in and is not recomputed here.
        vTotalMoney.setText(getIntent().getStringExtra("total"));

        mAdapter = new MyInviteDetailsAdapter(thisActivity,new ArrayList<>());
        vList.setAdapter(mAdapter);
        onRefresh();
    }

    @Override
    @OnClick(R.id.inviteDetails_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inviteDetails_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        OkGo.<String>post("http://api.example/index.php/mobile/user/extensiondetail")
                .params("user_id", mUserId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        vSwipe.setRefreshing(false);

                        MyInviteDetailsBean tempBean = JSON.parseObject(response.body(), MyInviteDetailsBean.class);
                        // The list is cleared before the check, so an empty or unparsable response
                        // empties the screen rather than keeping old rows.
                        mAdapter.clear();
                        // For example, a res list of size 0 and a null res both lead to the
                        // no-records toast with an empty list.
                        if (tempBean != null&&tempBean.getRes()!=null&&tempBean.getRes().size()>0){
                            mAdapter.addAll(tempBean.getRes());
                        }else{
                            ToastUtils.show(thisActivity,"暂无记录");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the spinner stops and the rows cleared by an earlier success
                        // stay empty; rows from before this call stay as they were.
                        vSwipe.setRefreshing(false);
                        ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                    }
                });
    }
}
