/*
 * Runs a keyword goods search and shows the results in a grid, loading further pages as the user
 * scrolls to the bottom. Pressing Enter in the search box or picking a sort tab calls onRefresh,
 * which cancels tagged requests, clears the grid and posts page 1. Reaching the end of the grid
 * calls loadNextPage, which appends the next page. Both requests share mKeyword, mOrderType,
 * mCurrentPage and the isLoading flag, which keeps a second page request from starting while one
 * runs. Tapping an item opens the goods details screen with that item's id.
 */
package com.velriria.taobaoke.module.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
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
import com.velriria.taobaoke.util.StringUtils;

import java.util.ArrayList;

/**
 * The activity is itself the pull-to-refresh listener and the grid item click listener, so
 * initView registers it with "this".
 */
@ContentView(R.layout.shop_activity_search_goods)
public class SearchGoodsActivity extends BaseMVCActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Its Enter key starts a new search, and onRefresh reads the keyword from it.
     */
    @BindView(R.id.searchGoods_searchText)
    EditText vSearchText;
    @BindView(R.id.searchGoods_swipeRefresh)
    SwipeRefreshLayout vRefresh;
    @BindView(R.id.searchGoods_list)
    GridView vGrid;
    /**
     * Holds the two sort tabs. It stays hidden until the first Enter press in the search box.
     */
    @BindView(R.id.searchGoods_orderContainer)
    LinearLayout vOrderContainer;
    @BindView(R.id.shop_orderType2)
    TextView vOrderType2;
    @BindView(R.id.shop_orderType3)
    TextView vOrderType3;

    ShopGoodsNewAdapter mShopGoodsAdapter;

    /**
     * Only "total_sales" and "price" are assigned in this class. Requests send "price_asc" for
     * price and the value plus "_des" otherwise, so the default sends "total_sales_des".
     */
    String mOrderType = "total_sales";//排序字段：price 价格升序(_asc)，total_sales 销量降序(_des)

    /**
     * Current page, starting at 1. onRefresh resets it, and a next page that loads raises it to
     * that page.
     */
    private int mCurrentPage = 1;//页数
    /**
     * Set while a page request runs and cleared when it ends.
     */
    boolean isLoading = false;
    /** The keyword last submitted; next pages are asked for it. */
    String mKeyword;

    @Override
    public void initView() {
        vOrderContainer.setVisibility(View.GONE);
        vRefresh.setOnRefreshListener(this);
        vGrid.setOnItemClickListener(this);
        vGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Updated on every scroll callback but read only when scrolling stops, so a load
            // starts once per stop rather than once per frame.
            private boolean mLastItemVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Needs the list idle, the end reached and no request running. loadNextPage checks
                // isLoading again on its own.
                if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible && !isLoading) {
                    //滑到底部后自动加载，判断listview加载最后一项的position
                    loadNextPage(mCurrentPage + 1);
                }
            }

            // Example: with 20 items, first visible 14 and 5 visible, 14 + 5 = 19 >= 19, so the
            // flag is set once the second-to-last item shows.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //如果totalItemCount>0,说明listview中有记录
                //最后一个可见position==总记录数-1,说明已经滑动到最后一条记录
                mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
            }
        });
        vSearchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming Enter keeps it from reaching the EditText. Showing the sort tabs only
                // here means they appear once a search has been made.
                if (keyCode == KeyEvent.KEYCODE_ENTER) { //判断是否是“ENTER”键
                    vOrderContainer.setVisibility(View.VISIBLE);
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter starts empty and is filled only by the replies handled in onRefresh and
        // loadNextPage.
        mShopGoodsAdapter = new ShopGoodsNewAdapter(thisActivity, R.layout.shop_item_shop_goods, new ArrayList<>());
        vGrid.setAdapter(mShopGoodsAdapter);
    }

    /**
     * Each sort tab sets mOrderType, swaps which tab is shown red and restarts from page 1 through
     * onRefresh. The back view closes the screen.
     */
    @Override
    @OnClick({R.id.searchGoods_back, R.id.shop_orderType2, R.id.shop_orderType3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchGoods_back:
                finish();
                break;
            case R.id.shop_orderType2:
                mOrderType = "total_sales";
                vOrderType2.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                vOrderType3.setTextColor(getResources().getColor(R.color.color_text_body));
                onRefresh();
                break;
            case R.id.shop_orderType3:
                mOrderType = "price";
                vOrderType2.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType3.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // With an empty box no request is sent and only the spinner is stopped, so a pull gesture
        // with no keyword ends at once.
        if (StringUtils.isEmpty(vSearchText)) {
            vRefresh.setRefreshing(false);
        } else {
            // Old results are cleared at once and their pending pages cancelled, so the grid never
            // mixes lists from two keywords or sorts.
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), getClass().getSimpleName());
            mShopGoodsAdapter.clear();
            mKeyword = StringUtils.getString(vSearchText);
            // Set before posting so reaching the end of the grid cannot ask for page 2 before page
            // 1 has returned.
            isLoading = true;
            mCurrentPage = 1;//刷新时从第一页开始
            // Example: mOrderType "price" gives "price_asc", and "total_sales" gives
            // "total_sales_des".
            String sortType = "price".equals(mOrderType) ? mOrderType + "_asc" : mOrderType + "_des";
            // Tagged with the class's simple name so the cancelTag call at the next refresh can
            // drop this request along with any pending next page.
            OkGo.<String>post("http://shop-api.example/index.php/mobile/goods/goodslists")
                    .tag(getClass().getSimpleName())
                    .params("keyword", mKeyword)
                    .params("pages", mCurrentPage)
                    .params("users_id", App.getCurrentUser().getUser_id())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("sort", sortType)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            isLoading = false;
                            vRefresh.setRefreshing(false);
                            // A null bean or a null list leaves the grid empty, as it was cleared
                            // above.
                            ShopGoodsNewBean bean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);
                            if (bean != null && bean.getRes() != null) {
                                // Clearing again makes this reply replace whatever the grid holds
                                // when it arrives, rather than add to it.
                                mShopGoodsAdapter.clear();
                                mShopGoodsAdapter.addAll(bean.getRes());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // The grid stays cleared. Only the flag and the spinner are reset, so
                            // pulling or searching again can retry.
                            super.onError(response);
                            isLoading = false;
                            vRefresh.setRefreshing(false);
                        }
                    });
        }
    }

    /**
     * Requests the given page with the stored keyword and the current sort. On success it appends
     * the page and makes it the current page. mCurrentPage moves only on success, so a failed page
     * is requested again on the next scroll to the end.
     */
    private void loadNextPage(int page) {
        // Skips the call while a page request is still running.
        if (isLoading) return;//防止重复加载下一页
        isLoading = true;
        String sortType = "price".equals(mOrderType) ? mOrderType + "_asc" : mOrderType + "_des";
        OkGo.<String>post("http://shop-api.example/index.php/mobile/goods/goodslists")
                .tag(getClass().getSimpleName())
                .params("keyword", mKeyword)
                .params("users_id", App.getCurrentUser().getUser_id())
                .params("user_id", App.getCurrentUser().getUser_id())
                .params("sort", sortType)
                .params("pages", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        isLoading = false;
                        // Example: on page 2, reaching the end requests page 3. Only this reply
                        // sets mCurrentPage to 3, so the next scroll asks for page 4.
                        mCurrentPage = page;
                        vRefresh.setRefreshing(false);
                        ShopGoodsNewBean bean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);
                        if (bean != null && bean.getRes() != null) {
                            // Appends rather than replaces; one page is asked for at a time, so
                            // pages stack in order.
                            mShopGoodsAdapter.addAll(bean.getRes());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isLoading = false;
                        vRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items may be of either bean type, and each passes its own id field under "id". Only the
        // second kind also sets taobaoMode to false, and items of any other type are ignored.
        Object itemObj = mShopGoodsAdapter.getItem(position);
        if (itemObj instanceof ShopGoodsNewBean.ResBean) {
            startActivity(new Intent(thisActivity, GoodsDetailsActivity.class)
                    .putExtra("id", ((ShopGoodsNewBean.ResBean) itemObj).getNum_iid()));
        } else if (itemObj instanceof ShopGoodsNewBean.DataBean.GoodsListBean) {
            startActivity(new Intent(thisActivity, GoodsDetailsActivity.class)
                    .putExtra("id", ((ShopGoodsNewBean.DataBean.GoodsListBean) itemObj).getSkuId())
                    .putExtra("taobaoMode", false));
        }
    }
}
