/*
 * Lists the user's collected goods in a pull-to-refresh list and opens the goods detail screen
 * when an item is tapped. The list reloads on every onResume as well as on a swipe, so coming back
 * from the detail screen reloads it. Each reply is parsed into MyCollectBean, and two groups are
 * merged into one adapter: the getTblists res items, followed by the getJdlists goods list.
 * onItemClick tells the two item types apart by class to build the intent.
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
import com.velriria.taobaoke.module.my.adapter.MyCollectAdapter;
import com.velriria.taobaoke.module.my.bean.MyCollectBean;
import com.velriria.taobaoke.module.shop.GoodsDetailsActivity;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;

import java.util.ArrayList;

@ContentView(R.layout.my_activity_my_collect)
public class MyCollectActivity extends BaseMVCActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.myCollect_swipeRefresh)
    SwipeRefreshLayout vRefresh;
    @BindView(R.id.myCollect_list)
    ListView vList;

    /**
     * Holds items of two unrelated classes, which is why onItemClick checks each item's type.
     */
    MyCollectAdapter mMyCollectAdapter;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the listeners and the adapter are set up here; no request is made, so the first
        // load comes from onResume.
        vRefresh.setOnRefreshListener(this);
        mMyCollectAdapter = new MyCollectAdapter(thisActivity, new ArrayList<>());
        vList.setOnItemClickListener(this);
        vList.setAdapter(mMyCollectAdapter);
    }

    @OnClick(R.id.myCollect_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.myCollect_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, not only the first time it is
        // shown.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Each successful reply clears the adapter before adding items. If several refreshes
        // overlap, the list shows the last reply to arrive rather than duplicate items.
        OkGo.<String>post("http://mall-api.example/index.php/mobile/User/collect_list.html")
                .tag(getClass().getSimpleName())
                .params("user_id", App.getCurrentUser().getUser_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        vRefresh.setRefreshing(false);
                        Logger.json(response.body());
                        MyCollectBean bean = JSON.parseObject(response.body(), MyCollectBean.class);
                        if (bean != null) {
                            // Clearing happens only after a successful parse, so a failed request
                            // or an unparseable body leaves the old list in place.
                            mMyCollectAdapter.clear();
                            if (bean.getTblists()!=null && bean.getTblists().getRes()!=null){
                                mMyCollectAdapter.addAll(bean.getTblists().getRes());
                            }
                            // Groups are appended in order, so tblists items take the first
                            // positions and jdlists items follow them.
                            if (bean.getJdlists()!=null && bean.getJdlists().getData()!=null){
                                mMyCollectAdapter.addAll(bean.getJdlists().getData().getGoodsList());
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = mMyCollectAdapter.getItem(position);
        // Items of the tblists class send getNum_iid as the id. Every other item is treated as a
        // jdlists goods entry and sends getSkuId as the id, with taobaoMode set to false.
        if (o instanceof MyCollectBean.TblistsBean.ResBean){
            MyCollectBean.TblistsBean.ResBean resBean = (MyCollectBean.TblistsBean.ResBean) o;
            startActivity(new Intent(thisActivity, GoodsDetailsActivity.class)
                    .putExtra("id", resBean.getNum_iid()));
        }else {
            MyCollectBean.JdlistsBean.DataBean.GoodsListBean goodsBean = (MyCollectBean.JdlistsBean.DataBean.GoodsListBean) o;
            startActivity(new Intent(thisActivity, GoodsDetailsActivity.class)
                    .putExtra("id", goodsBean.getSkuId())
                    .putExtra("taobaoMode", false));
        }
    }
}
