/*
 * Tests the goods lists: a category list, the keyword search screen, and the recommended list on
 * the main screen's product tab, all against the server data behind api. Helpers read a row's text
 * from a freshly built adapter view and tap a row, checking that a details screen was started;
 * category starts the category screen with its id, name and mode. The tests cover sort orders,
 * paging by dragging up, opening details, refreshes that fail with the server stopped, and paging
 * after a failed request.
 */
package com.velriria.taobaoke.module.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.MainActivity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.module.my.SystemMessageActivity;
import com.velriria.taobaoke.module.product.ProductFragment;
import com.velriria.taobaoke.module.shop.adapter.ShopGoodsAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class GoodsListsTest extends AppTest {

    private String row(AbsListView list, int i, int id) {
        // Passing null as the convert view makes the adapter build a new row, so the text comes
        // from the item data and not from a recycled view.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    private Intent openItem(AbsListView list, int position) {
        list.performItemClick(null, position, 0);
        // The list's context must be an Activity so that the next started intent can be read from
        // it.
        Intent intent = next((Activity) list.getContext());
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private ClassifyShopListActivity category(int id, String name, boolean taobao) {
        signIn();
        // The id goes in as a boxed Integer, so the extra is stored as an int.
        return start(ClassifyShopListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClassifyShopListActivity.class)
                .putExtra("id", Integer.valueOf(id)).putExtra("name", name).putExtra("isTaoBaoMode", taobao));
    }

    /** A category's goods in the three sort orders; a JD category without sorting. */
    @Test
    public void categoryListsItsGoodsSorted() {
        ClassifyShopListActivity list = category(2, "男装", true);
        AbsListView grid = list.findViewById(R.id.shop_grid);
        assertEquals("男装", text(list, R.id.classifyShopList_title));
        // Category 2 has 2 goods; sort order 2 puts another one first, and order 3 brings the
        // first back, priced 49.00.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("男款纯棉T恤圆领短袖", row(grid, 0, R.id.shop_item_title));
        click(list, R.id.shop_orderType2);
        assertEquals("男士休闲裤直筒宽松长裤", row(grid, 0, R.id.shop_item_title));
        click(list, R.id.shop_orderType3);
        assertEquals("男款纯棉T恤圆领短袖", row(grid, 0, R.id.shop_item_title));
        assertEquals("49.00", row(grid, 0, R.id.shop_item_price));
        assertEquals(560000000104L, openItem(grid, 0).getLongExtra("id", -1));

        ClassifyShopListActivity jd = category(5, "数码", false);
        AbsListView jdGrid = jd.findViewById(R.id.shop_grid);
        // JD categories hide the sort bar, and their opened details carry taobaoMode false.
        assertEquals(View.GONE, jd.findViewById(R.id.classifyShopList_sortContainer).getVisibility());
        assertEquals(3, jdGrid.getAdapter().getCount());
        Intent details = openItem(jdGrid, 0);
        assertEquals(100012345012L, details.getLongExtra("id", -1));
        assertFalse(details.getBooleanExtra("taobaoMode", true));
    }

    /** A keyword search, next pages, the price order from page 1 again, and details. */
    @Test
    public void searchFindsSortsAndPagesGoods() {
        signIn();
        api.data().getJSONObject("config").put("page_size", 2);
        SearchGoodsActivity search = start(SearchGoodsActivity.class);
        AbsListView grid = search.findViewById(R.id.searchGoods_list);
        type(search, R.id.searchGoods_searchText, "纯棉");
        // An ENTER key-up on the search field is what starts the search here, and settle waits for
        // the result.
        search.findViewById(R.id.searchGoods_searchText).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchGoods_orderContainer).getVisibility());
        assertEquals(2, grid.getCount());
        assertEquals("纯棉短袖T恤女宽松百搭", row(grid, 0, R.id.shop_item_title));
        dragUp(grid);
        // With page size 2, one drag up adds a second page holding one more match, 3 in all.
        assertEquals(3, grid.getCount());
        assertEquals("婴儿纯棉口水巾6条装", row(grid, 2, R.id.shop_item_title));

        click(search, R.id.shop_orderType3);
        // Choosing the price order searches again from page 1, so the count drops back to 2.
        assertEquals(2, grid.getCount());
        assertEquals("婴儿纯棉口水巾6条装", row(grid, 0, R.id.shop_item_title));
        dragUp(grid);
        assertEquals("男款纯棉T恤圆领短袖", row(grid, 2, R.id.shop_item_title));
        assertEquals(560000000112L, openItem(grid, 0).getLongExtra("id", -1));
    }

    /** Recommended goods by sales (a reused row drops the earlier coupon), their details, and the search and message buttons. */
    @Test
    public void recommendedGoodsOpenDetailsSearchAndMessages() {
        signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_product);
        ProductFragment product = (ProductFragment) main.getSupportFragmentManager().getFragments().get(1);
        ListView list = product.getView().findViewById(R.id.product_list);
        // The product list shows 7 recommended goods, ordered by sales.
        assertEquals(7, list.getCount());
        assertEquals("每日坚果混合果仁750g", row(list, 0, R.id.shop_item_title));
        assertEquals("月销51200笔", row(list, 0, R.id.shop_item_saleNum));
        assertEquals("￥30", row(list, 0, R.id.shop_item_couponMoney));
        assertEquals("哑光丝绒口红持久不脱色", row(list, 1, R.id.shop_item_title));
        ShopGoodsAdapter adapter = (ShopGoodsAdapter) list.getAdapter();
        adapter.getItem(1).setPrice_ladder(null);
        // Row 0's view is passed as the convert view for row 1 after row 1's price_ladder is
        // cleared, so an empty coupon text shows the reused row does not keep row 0's coupon.
        assertEquals("", text(adapter.getView(1, adapter.getView(0, null, list), list), R.id.shop_item_couponMoney));

        list.performItemClick(null, 0, 0);
        GoodsDetailsActivity details = follow(main);
        assertEquals("每日坚果混合果仁750g", text(details, R.id.goodsDetails_title));
        click(product.getView(), R.id.product_search);
        assertEquals(SearchGoodsActivity.class.getName(), next(main).getComponent().getClassName());
        click(product.getView(), R.id.product_message);
        assertEquals(SystemMessageActivity.class.getName(), next(main).getComponent().getClassName());

        SwipeRefreshLayout refresh = product.getView().findViewById(R.id.product_swipeRefresh);
        refresh.setRefreshing(true);
        // With the server stopped the refresh fails, and the spinner must still stop.
        api.stop();
        product.onRefresh();
        settle();
        assertFalse(refresh.isRefreshing());
    }

    /** A refresh the network fails stops its spinner and says so. */
    @Test
    public void categoryRefreshFailureIsShown() {
        ClassifyShopListActivity list = category(2, "男装", true);
        SwipeRefreshLayout refresh = list.findViewById(R.id.shop_swipeRefresh);
        api.stop();
        refresh.setRefreshing(true);
        list.onRefresh();
        settle();
        assertFalse(refresh.isRefreshing());
        assertEquals("网络请求失败，请检查您的网络设置", toast());
    }

    /** One next page at a time, a failed one asked for again, and a failed refresh stops its spinner. */
    @Test
    public void searchPagesOneAtATimeAndAfterFailures() {
        signIn();
        JSONObject config = api.data().getJSONObject("config");
        config.put("page_size", 1);
        SearchGoodsActivity search = start(SearchGoodsActivity.class);
        AbsListView grid = search.findViewById(R.id.searchGoods_list);
        type(search, R.id.searchGoods_searchText, "纯棉");
        search.onRefresh();
        settle();
        // The grid's own scroll listener is read by reflection so that scroll events can be sent
        // to it directly.
        AbsListView.OnScrollListener pager = ReflectionHelpers.getField(grid, "mOnScrollListener");
        // First visible 0, 1 visible and 1 in total means the end of the list is on screen.
        pager.onScroll(grid, 0, 1, 1);
        pager.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Two idle events in a row must still load only one next page: after settle the grid holds
        // 2 goods, not 3.
        pager.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
        assertEquals(2, grid.getCount());
        // A non-numeric page size fails the next page; the following drag with size 1 asks for it
        // again, so row 2 is the third match.
        config.put("page_size", "x");
        dragUp(grid);
        config.put("page_size", 1);
        dragUp(grid);
        assertEquals("婴儿纯棉口水巾6条装", row(grid, 2, R.id.shop_item_title));

        api.stop();
        SwipeRefreshLayout refresh = search.findViewById(R.id.searchGoods_swipeRefresh);
        refresh.setRefreshing(true);
        search.onRefresh();
        settle();
        assertFalse(refresh.isRefreshing());
    }
}
