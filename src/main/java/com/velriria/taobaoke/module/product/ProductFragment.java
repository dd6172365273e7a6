/*
 * Shows recommended goods in a pull-to-refresh list and opens details, search or system messages
 * from it. initData creates an empty ShopGoodsAdapter, sets it on vList and calls onRefresh.
 * onRefresh posts a request for goods ordered by sales_sum descending and replaces the adapter
 * contents with the parsed list. The spinner stops on both success and error, and a tapped row
 * starts GoodsDetailsActivity with that item's goods_sn.
 */
package com.velriria.taobaoke.module.product;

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
import com.velriria.taobaoke.base.mvc.BaseMVCFragment;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.my.SystemMessageActivity;
import com.velriria.taobaoke.module.shop.GoodsDetailsActivity;
import com.velriria.taobaoke.module.shop.SearchGoodsActivity;
import com.velriria.taobaoke.module.shop.adapter.ShopGoodsAdapter;
import com.velriria.taobaoke.module.shop.bean.ShopGoodsBean;
import com.velriria.taobaoke.util.ContentView;

import java.util.ArrayList;

@ContentView(R.layout.product_fragment_product)
public class ProductFragment extends BaseMVCFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.product_swipeRefresh)
    SwipeRefreshLayout vRefresh;
    @BindView(R.id.product_list)
    ListView vList;

    /**
     * Created in initData; onRefresh and onItemClick both use it, so they depend on initData
     * having run first.
     */
    ShopGoodsAdapter mShopGoodsAdapter;

    @Override
    public void initView(View rootView) {
        setStatusBarColor(Color.WHITE);

        // Each pull-down calls onRefresh, which reloads the whole list.
        vRefresh.setOnRefreshListener(this);
        vList.setOnItemClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mShopGoodsAdapter = new ShopGoodsAdapter(thisActivity, R.layout.shop_item_product_goods, new ArrayList<>());
        vList.setAdapter(mShopGoodsAdapter);

        // The first load sends the same request that a pull-down sends.
        onRefresh();
    }

    /**
     * Clicks on both views are routed here, and any other id falls through to default and is
     * ignored.
     */
    @OnClick({R.id.product_search, R.id.product_message})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_search:
                startActivity(SearchGoodsActivity.class);
                break;
            case R.id.product_message:
                startActivity(SystemMessageActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Both users_id and user_id carry the current user's id. The other parameters ask for
        // recommended goods sorted by sales_sum in descending order.
        OkGo.<String>post("http://shop.example/index.php/mobile/Goods/goodsList")
                .params("is_recommend", "1")
                .params("ordername", "sales_sum")
                .params("users_id", App.getCurrentUser().getUser_id())
                .params("user_id", App.getCurrentUser().getUser_id())
                .params("orderby", "desc")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // The spinner stops before parsing, so it ends even when the body yields
                        // no goods.
                        vRefresh.setRefreshing(false);
                        ShopGoodsBean shopGoodsBean = JSON.parseObject(response.body(), ShopGoodsBean.class);
                        // Each level can be null; if any one is, the list already on screen stays
                        // rather than being cleared.
                        if (shopGoodsBean != null && shopGoodsBean.getReg() != null && shopGoodsBean.getReg().getGoods() != null) {
                            // Clearing before addAll replaces the list, so repeated refreshes do
                            // not append duplicates.
                            mShopGoodsAdapter.clear();
                            mShopGoodsAdapter.addAll(shopGoodsBean.getReg().getGoods());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Without this line the spinner would keep running after a failed request.
                        vRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The extra key is "id", but the value put under it is the item's goods_sn.
        startActivity(new Intent(thisActivity, GoodsDetailsActivity.class)
                .putExtra("id", mShopGoodsAdapter.getItem(position).getGoods_sn()));
    }
}
