/*
 * Lists the goods of one category in a grid, fetched from one of two server endpoints chosen by
 * the isTaoBaoMode intent extra. initData reads the category name and id, sets up the adapter and
 * calls onRefresh, which the swipe gesture and every sort button also end in. onRefresh clears the
 * grid and posts cat_id, the user id, the sort key and the page; the callbacks then refill the
 * adapter from whichever list shape that endpoint returns. The mode flag and the order key are
 * shared state read on every refresh, and tapping a goods item opens GoodsDetailsActivity with
 * that item's id.
 */
package com.velriria.taobaoke.module.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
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
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.shop.adapter.ShopGoodsNewAdapter;
import com.velriria.taobaoke.module.shop.bean.ShopGoodsNewBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;
import com.velriria.taobaoke.widget.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

/**
 * The activity is its own refresh and item-click listener, so pull-to-refresh, the sort buttons
 * and the first load all go through the same onRefresh.
 */
@ContentView(R.layout.shop_activity_classify_shop_list)
public class ClassifyShopListActivity extends BaseMVCActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {

    @BindView(R.id.shop_grid)
    GridViewWithHeaderAndFooter vGrid;
    @BindView(R.id.shop_orderType1)
    TextView vOrderType1;
    @BindView(R.id.shop_orderType2)
    TextView vOrderType2;
    @BindView(R.id.shop_orderType3)
    TextView vOrderType3;
    @BindView(R.id.classifyShopList_title)
    TextView vTitle;
    @BindView(R.id.shop_swipeRefresh)
    SwipeRefreshLayout vRefresh;
    /**
     * Sort key without its direction suffix; it starts as "total_sales", matching the sort button
     * that is first in the layout.
     */
    String mOrderType = "total_sales";
    /**
     * Category id from the intent, -1 when the extra is missing; it is sent as cat_id in both
     * request forms.
     */
    int id;
    /**
     * Page sent as pages; nothing here changes it, so every refresh requests page 1.
     */
    private int mCurrentPage = 1;

    @Override
    public void initView() {
        vRefresh.setOnRefreshListener(this);
        vGrid.setOnItemClickListener(this);
    }

    ShopGoodsNewAdapter mShopGoodsAdapter;

    /**
     * Chooses the endpoint, whether the sort bar is shown, and how the response is read; it is
     * true unless the intent's isTaoBaoMode extra says otherwise.
     */
    boolean taobaoMode = true;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        vTitle.setText(getIntent().getStringExtra("name"));
        id = getIntent().getIntExtra("id", -1);
        // The adapter must exist before the onRefresh call below, because onRefresh clears it
        // first thing.
        mShopGoodsAdapter = new ShopGoodsNewAdapter(thisActivity, R.layout.shop_item_shop_goods, new ArrayList<>());
        vGrid.setAdapter(mShopGoodsAdapter);
        taobaoMode = getIntent().getBooleanExtra("isTaoBaoMode", taobaoMode);
        // With the sort bar hidden, the other mode keeps the default key and always requests
        // total_sales_des.
        if (!taobaoMode) findViewById(R.id.classifyShopList_sortContainer).setVisibility(View.GONE);

        onRefresh();
    }

    @OnClick({R.id.classifyShopList_back,
            R.id.shop_orderType1,
            R.id.shop_orderType2,
            R.id.shop_orderType3})
    @Override
    public void onClick(View v) {
        // Each sort button paints itself red and the other two in the body colour, stores its key
        // and reloads; the colours are the only on-screen record of which order is active.
        switch (v.getId()) {
            case R.id.classifyShopList_back:
                finish();
                break;
            case R.id.shop_orderType1:
                vOrderType1.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                vOrderType2.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType3.setTextColor(getResources().getColor(R.color.color_text_body));
                mOrderType = "total_sales";
                onRefresh();
                break;
            case R.id.shop_orderType2:
                vOrderType1.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType2.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                vOrderType3.setTextColor(getResources().getColor(R.color.color_text_body));
                mOrderType = "tk_rate";
                onRefresh();
                break;
            case R.id.shop_orderType3:
                vOrderType1.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType2.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType3.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                mOrderType = "price";
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Empties the grid at once, so goods from the previous order don't stay visible while the
        // request runs.
        mShopGoodsAdapter.clear();

        // price sorts ascending, the other orders descending
        String orderType = "price".equals(mOrderType) ? mOrderType + "_asc" : mOrderType + "_des";

        // For example, mOrderType "tk_rate" is sent as "tk_rate_des" and "price" as "price_asc".
        // This branch sends the current user id twice, as users_id and as user_id, and tags the
        // request with the class's simple name.
        if (taobaoMode) OkGo.<String>post("http://shop.example/index.php/mobile/goods/goodslists")
                .tag(getClass().getSimpleName())
                .params("cat_id", id)
                .params("users_id", App.getCurrentUser().getUser_id())
                .params("user_id", App.getCurrentUser().getUser_id())
                .params("sort", orderType)
                .params("pages", mCurrentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // The spinner is stopped before parsing, so it also ends when the body
                        // holds no usable list.
                        vRefresh.setRefreshing(false);
                        ShopGoodsNewBean bean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);
                        // A null bean or a null res list leaves the grid empty from the clear at
                        // the start of onRefresh.
                        if (bean != null && bean.getRes() != null) {
                            // Cleared again so that when two refreshes overlap, each response
                            // replaces the grid instead of adding to it.
                            mShopGoodsAdapter.clear();
                            mShopGoodsAdapter.addAll(bean.getRes());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        vRefresh.setRefreshing(false);
                        // The toast says the network request failed and asks the user to check
                        // their network settings; the grid stays empty.
                        ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                    }
                });
        else OkGo.<String>post("http://shop.example/index.php/mobile/Jdapi/goodslists")
                    .tag(getClass().getSimpleName())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("cat_id", id)
                    .params("sort", orderType)
                    .params("pages", mCurrentPage)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            vRefresh.setRefreshing(false);
                            ShopGoodsNewBean bean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);
                            // This endpoint nests the list under data.goodsList instead of res, so
                            // each level is checked for null before use.
                            if (bean != null && bean.getData() != null && bean.getData().getGoodsList() != null) {
                                mShopGoodsAdapter.clear();
                                mShopGoodsAdapter.addAll(bean.getData().getGoodsList());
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
        // The item's runtime type shows which mode filled the list: res items carry num_iid,
        // goodsList items carry skuId. Only the latter also pass taobaoMode false to
        // GoodsDetailsActivity.
        Object item = mShopGoodsAdapter.getItem(position);
        if (item instanceof ShopGoodsNewBean.ResBean) {
            startActivity(new Intent(thisActivity, GoodsDetailsActivity.class).putExtra("id", ((ShopGoodsNewBean.ResBean) item).getNum_iid()));
        } else if (item instanceof ShopGoodsNewBean.DataBean.GoodsListBean) {
            startActivity(new Intent(thisActivity, GoodsDetailsActivity.class).putExtra("id", ((ShopGoodsNewBean.DataBean.GoodsListBean) item).getSkuId()).putExtra("taobaoMode", false));
        }
    }
}
