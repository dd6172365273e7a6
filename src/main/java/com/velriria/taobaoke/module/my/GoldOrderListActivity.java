/*
 * Lists the user's gold-coin records in one adapter, with three tabs choosing which query runs.
 * The position field holds the query kind. Kinds 1 and 2 post to one endpoint with position sent
 * as leixing and read the content list, while kind 3 posts to another endpoint and reads res.
 * onTabSelect turns the tab index into a kind and calls onRefresh, which is also the
 * pull-to-refresh handler and the first load from initData. Each request carries the class's
 * simple name as its tag, so onRefresh can cancel the previous request before starting a new one.
 */
package com.velriria.taobaoke.module.my;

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

/**
 * 金币订单列表
 */
@ContentView(R.layout.my_activity_gold_order_list)
public class GoldOrderListActivity extends BaseMVCActivity implements SwipeRefreshLayout.OnRefreshListener, OnTabSelectListener {

  @BindView(R.id.goldOrderList_swipeRefresh)
  SwipeRefreshLayout vRefresh;
  @BindView(R.id.goldOrderList_list)
  ListView vList;

  @BindView(R.id.moneyLog_tab)
  CommonTabLayout vTabLayout;

  /**
   * Shared by all three tabs; onRefresh clears it before each request, so rows from different
   * queries never mix.
   */
  private GoldOrderListAdapter mGoldOrderListAdapter;

  //全部1，今日2，提现3
  private int position = 1;

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Starts with an empty list, then onRefresh loads kind 1, the 全部 tab.
    mGoldOrderListAdapter = new GoldOrderListAdapter(thisActivity, new ArrayList<>(), "金币");
    vList.setAdapter(mGoldOrderListAdapter);
    onRefresh();
  }

  @Override
  public void initView() {
    vRefresh.setOnRefreshListener(this);
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    mTabEntities.add(new CommonTabEntity("全部"));
    mTabEntities.add(new CommonTabEntity("提现"));
    mTabEntities.add(new CommonTabEntity("今日"));
    // The tab order is 全部, 提现, 今日, which differs from the kind numbering 1, 3, 2; onTabSelect maps
    // one to the other.
    vTabLayout.setTabData(mTabEntities);
    vTabLayout.setOnTabSelectListener(this);
  }

  @Override
  @OnClick(R.id.goldOrderList_back)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.goldOrderList_back:
        finish();
        break;
    }
  }

  @Override
  public void onRefresh() {
    // an answer still due for the tab left behind would land in this tab's list
    OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), getClass().getSimpleName());
    // Clearing before the request means a failed or empty reload leaves the list empty rather than
    // showing the previous tab's rows.
    mGoldOrderListAdapter.clear();
    // Kinds 1 and 2 differ only in leixing; any other value, 3 in practice, takes the else branch.
    if (position == 1 || position == 2) {
      OkGo.<String>post("http://api.mall.example/index.php/mobile/User/gold_detail.html").tag(getClass().getSimpleName())
              .params("user_id", App.getCurrentUser().getUser_id())
              .params("leixing", position)
              .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                  Logger.json(response.body());
                  // The refresh spinner is stopped on success and on error; a null or empty
                  // content list leaves the cleared list empty.
                  vRefresh.setRefreshing(false);
                  GoldOrderListBean goldOrderListBean = JSON.parseObject(response.body(), GoldOrderListBean.class);
                  if (goldOrderListBean != null) {
                    if (goldOrderListBean.getContent() != null && !goldOrderListBean.getContent().isEmpty()) {
                      mGoldOrderListAdapter.addAll(goldOrderListBean.getContent());
                    }
                  }
                }

                @Override
                public void onError(Response<String> response) {
                  super.onError(response);
                  vRefresh.setRefreshing(false);
                  ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                }
              });
    } else {
      OkGo.<String>post("http://api.mall.example/index.php/mobile/user/goldcoin_detail").tag(getClass().getSimpleName())
              .params("user_id", App.getCurrentUser().getUser_id())
              .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                  Logger.json(response.body());
                  vRefresh.setRefreshing(false);
                  GoldOrderListBean goldOrderListBean = JSON.parseObject(response.body(), GoldOrderListBean.class);
                  if (goldOrderListBean != null) {
                    // This endpoint puts its rows under res rather than content, and they go into
                    // the same adapter.
                    if (goldOrderListBean.getRes() != null && !goldOrderListBean.getRes().isEmpty()) {
                      mGoldOrderListAdapter.addAll(goldOrderListBean.getRes());
                    }
                  }
                }

                @Override
                public void onError(Response<String> response) {
                  super.onError(response);
                  vRefresh.setRefreshing(false);
                  ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                }
              });
    }
  }

  @Override
  public void onTabSelect(int position) {
    // Maps tab index to query kind: 0 to 1, 2 to 2, and 1 to 3. Tapping 提现 (index 1) sets 3 and
    // loads from the second endpoint. Any other index keeps the previous kind but still reloads.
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
