/*
 * Each test signs in, opens the main screen on the Taobao or JD shop tab, and checks the shop
 * fragment's goods grid, category pager, banner pager, header pictures and sort tabs against the
 * seeded data, along with the Intents their clicks start. The helpers share the main field: shop()
 * sets it, and open() reads it through next(main), so every test calls shop() before anything
 * else. Steps that scroll or load call settle() before reading views, and page() finds the visible
 * page by its scroll position.
 */
package com.velriria.taobaoke.module.shop;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.MainV2Activity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.module.my.SystemMessageActivity;
import com.velriria.taobaoke.widget.BrowserActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShopFragmentTest extends AppTest {
    /**
     * Set by shop() and read by open(), so it holds the activity from the latest shop() call.
     */
    private MainV2Activity main;

    private ShopFragment shop(int tab) {
        signIn();
        main = start(MainV2Activity.class);
        click(main, tab);
        // Index 0 is taken for the Taobao tab and 1 for any other tab, so the JD tab's fragment
        // must be the second one the manager lists.
        return (ShopFragment) main.getSupportFragmentManager().getFragments().get(tab == R.id.main_shop ? 0 : 1);
    }

    private String title(ShopFragment shop, int i) {
        // Builds a fresh row with a null convertView, so this reads the adapter's current data for
        // position i whether or not that row is on screen.
        return text(shop.mShopGoodsAdapter.getView(i, null, shop.vGrid), R.id.shop_item_title);
    }

    private View firstCell(ViewPager categories) {
        // Takes the shown page's first child, a container, and then that container's first child,
        // the first category cell. Callers read child 1 of the cell as the category name.
        return ((ViewGroup) ((ViewGroup) page(categories)).getChildAt(0)).getChildAt(0);
    }

    private View page(ViewPager pager) {
        // ViewPager lays its pages side by side, so the page on screen is the child whose left
        // edge equals the pager's current scroll X.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        // Reached when no child lines up with the scroll, such as before settle() has let a page
        // change finish.
        throw new AssertionError("no page shown");
    }

    private Intent open(View view) {
        // The click only posts work, so settle() must run before next(main) can see the started
        // activity.
        view.performClick();
        settle();
        return next(main);
    }

    /** The Taobao shop shows its banner, header pictures, category pages and goods, and opens them. */
    @Test
    public void taobaoShopShowsGoodsAndOpensThem() {
        ShopFragment shop = shop(R.id.main_shop);
        View root = shop.getView();
        assertEquals("淘宝好券", shop.vTitle.getText().toString());
        // The first page holds 10 goods. Later tests drag up to reach 14, so the next page holds
        // the remaining 4.
        assertEquals(10, shop.mShopGoodsAdapter.getCount());
        View row = shop.mShopGoodsAdapter.getView(0, null, shop.vGrid);
        assertEquals("每日坚果混合果仁750g", text(row, R.id.shop_item_title));
        assertEquals("￥30", text(row, R.id.shop_item_couponMoney));
        assertEquals("月销51200笔", text(row, R.id.shop_item_saleNum));
        assertEquals("99.00", text(row, R.id.shop_item_price));
        assertEquals("￥168.00", text(row, R.id.shop_item_marketPrice));
        assertEquals("9.90", text(row, R.id.shop_item_money));

        // The item listener must go by position (2 here) and not by the view passed: this is the
        // position-0 row, and the JD test passes null.
        shop.vGrid.performItemClick(row, 2, 0);
        Intent details = next(main);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Read as a long with -1 as the default, so an id put as an int would come back as -1.
        assertEquals(560000000107L, details.getLongExtra("id", -1));

        assertEquals(2, shop.vViewPager.getAdapter().getCount());
        View cell = firstCell(shop.vViewPager);
        // Child 1 of the cell is read as the category name.
        assertEquals("女装", ((TextView) ((ViewGroup) cell).getChildAt(1)).getText().toString());
        Intent category = open(cell);
        assertEquals(ClassifyShopListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(1, category.getIntExtra("id", -1));
        assertEquals("女装", category.getStringExtra("name"));
        // Category screens opened from the Taobao tab carry isTaoBaoMode true.
        assertTrue(category.getBooleanExtra("isTaoBaoMode", false));

        assertEquals(SearchGoodsActivity.class.getName(), open(root.findViewById(R.id.shop_searchText)).getComponent().getClassName());
        assertEquals(SystemMessageActivity.class.getName(), open(root.findViewById(R.id.shop_message)).getComponent().getClassName());
    }

    /** Banner and header pictures open what their ads name; goods ids go as longs, as details read them. */
    @Test
    public void bannerAndHeaderClicksOpenTheirTargets() {
        ShopFragment shop = shop(R.id.main_shop);
        Intent banner = open(page(shop.vRollPager));
        assertEquals(GoodsDetailsActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(560000000109L, banner.getLongExtra("id", -1));
        // Starting the details screen from the banner's own Intent shows that the long id is
        // enough to load the goods title.
        GoodsDetailsActivity details = start(GoodsDetailsActivity.class, banner);
        assertEquals("无线蓝牙耳机降噪运动款", text(details, R.id.goodsDetails_title));

        Intent image1 = open(shop.vImage1);
        assertEquals(ClassifyShopListActivity.class.getName(), image1.getComponent().getClassName());
        assertEquals(4, image1.getIntExtra("id", -1));
        Intent image2 = open(shop.vImage2);
        assertEquals(GoodsDetailsActivity.class.getName(), image2.getComponent().getClassName());
        assertEquals(560000000107L, image2.getLongExtra("id", -1));

        // Jumps two banners ahead without animation, then settles so page() sees the new scroll
        // position. That banner links to a news page and opens the browser instead.
        shop.vRollPager.setCurrentItem(shop.vRollPager.getCurrentItem() + 2, false);
        settle();
        Intent browser = open(page(shop.vRollPager));
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://shop.example/index.php/mobile/share/news/id/4", browser.getStringExtra("url"));
    }

    /** The three sort orders, next pages, and a refresh that starts again at page 1. */
    @Test
    public void sortsPagesAndRefreshesTaobaoGoods() {
        ShopFragment shop = shop(R.id.main_shop);
        // Each sort tab reloads the grid, and the first title shows which order came back.
        click(shop.getView(), R.id.shop_orderType3);
        assertEquals("快充数据线三合一1.5米", title(shop, 0));
        click(shop.getView(), R.id.shop_orderType1);
        assertEquals("哑光丝绒口红持久不脱色", title(shop, 0));
        // Going back to this tab gives the same first row as the default load in the first test
        // and marks vOrderType2 with the selected red.
        click(shop.getView(), R.id.shop_orderType02);
        assertEquals("每日坚果混合果仁750g", title(shop, 0));
        // Re-sorting replaces the list with a single first page instead of appending to it.
        assertEquals(10, shop.mShopGoodsAdapter.getCount());
        assertEquals(shop.getResources().getColor(R.color.color_text_selected_red), shop.vOrderType2.getCurrentTextColor());

        // One drag appends the next page: 10 + 4 = 14.
        dragUp(shop.vGrid);
        assertEquals(14, shop.mShopGoodsAdapter.getCount());
        assertEquals("婴儿纯棉口水巾6条装", title(shop, 10));
        // Calling onRefresh directly has to drop the extra page and start again at page 1. The
        // next drag giving 14 again shows the page counter restarted.
        shop.onRefresh();
        settle();
        assertEquals(10, shop.mShopGoodsAdapter.getCount());
        dragUp(shop.vGrid);
        assertEquals(14, shop.mShopGoodsAdapter.getCount());
    }

    /** The JD shop lists JD goods without sort tabs (a reused row drops the earlier coupon), pages on, and opens JD details. */
    @Test
    public void jdShopListsPagesAndOpensJdGoods() {
        ShopFragment shop = shop(R.id.main_product);
        assertEquals("京东好券", shop.vTitle.getText().toString());
        // The JD shop has no sort tabs, so their container is GONE.
        assertEquals(View.GONE, shop.headView.findViewById(R.id.shop_orderContainer).getVisibility());
        assertEquals("京东自营 蓝牙耳机 真无线入耳式", title(shop, 0));
        // The row built for position 0 is reused for position 3. An empty coupon text shows the
        // adapter clears a coupon left by the earlier row when the new goods has none.
        View reused = shop.mShopGoodsAdapter.getView(3, shop.mShopGoodsAdapter.getView(0, null, shop.vGrid), shop.vGrid);
        assertEquals("", text(reused, R.id.shop_item_couponMoney));
        dragUp(shop.vGrid);
        assertEquals(12, shop.mShopGoodsAdapter.getCount());

        shop.vGrid.performItemClick(null, 3, 0);
        Intent details = next(main);
        assertEquals(100012345002L, details.getLongExtra("id", -1));
        // JD details use the taobaoMode key, which is a different key from the category screen's
        // isTaoBaoMode. The default of true means false must actually be put.
        assertFalse(details.getBooleanExtra("taobaoMode", true));
        Intent banner = open(page(shop.vRollPager));
        assertEquals(ClassifyShopListActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(5, banner.getIntExtra("id", -1));
    }

    /** With three category pages, turning to the last keeps the shown page and its neighbour. */
    @Test
    public void categoryPagerKeepsTheShownPage() {
        // The extra categories go into the live data before shop() loads the fragment, which
        // brings the category pager to three pages.
        for (int i = 11; i <= 20; i++) {
            api.data().getJSONArray("categories").add(new JSONObject().fluentPut("id", i).fluentPut("name", "分类" + i).fluentPut("image", "public/upload/category/1.png"));
        }
        ShopFragment shop = shop(R.id.main_shop);
        assertEquals(3, shop.vViewPager.getAdapter().getCount());
        // Steps 0, 1, 2 with a settle after each. At the last page, ViewPager's default offscreen
        // limit of one keeps only the shown page and its left neighbour, which makes two children.
        shop.vViewPager.setCurrentItem(1, false);
        settle();
        shop.vViewPager.setCurrentItem(2, false);
        settle();
        assertEquals(2, shop.vViewPager.getChildCount());
        assertEquals("分类17", ((TextView) ((ViewGroup) firstCell(shop.vViewPager)).getChildAt(1)).getText().toString());
    }

    /** A goods request the server fails lets go of the progress dialog; the next page loads after it. */
    @Test
    public void failedGoodsRequestLeavesPagingWorking() {
        ShopFragment shop = shop(R.id.main_shop);
        JSONObject config = api.data().getJSONObject("config");
        // A page_size that is not a number makes the server fail the goods request sent by the
        // next sort click.
        config.put("page_size", "x");
        click(shop.getView(), R.id.shop_orderType3);
        // The progress dialog must be dismissed on failure too, not only on success.
        assertFalse(shop.vHUD.isShowing());
        dragUp(shop.vGrid);
        // After the failed drag, page_size goes back to 10, and the next drag must still append a
        // page.
        config.put("page_size", 10);
        dragUp(shop.vGrid);
        assertEquals(14, shop.mShopGoodsAdapter.getCount());
        assertEquals("男士休闲裤直筒宽松长裤", title(shop, 10));
    }

    /** Below Android 6 the grid still loads the next page. */
    @Test
    public void olderAndroidLoadsNextPages() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to 22 so the fragment takes its code path for versions below Android 6.
        // The finally block restores the real value so later tests in the same JVM are not
        // affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            ShopFragment shop = shop(R.id.main_shop);
            dragUp(shop.vGrid);
            assertEquals(14, shop.mShopGoodsAdapter.getCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
