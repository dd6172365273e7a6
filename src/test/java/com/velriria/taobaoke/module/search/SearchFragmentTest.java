/*
 * Drives the search tab of the main screen against the server data behind api. open must run
 * first: it sets the page size in the server config, signs in, starts the main activity and
 * switches to the tab, and it is the only place main and search are set. The other helpers type
 * keywords, read adapter rows and tap items through the fragment's own fields. The tests check
 * keyword results, sort order, paging by dragging the grid up, the Taobao/JD mode switch,
 * clearing, and paging after a failed request.
 */
package com.velriria.taobaoke.module.search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.MainV2Activity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.module.shop.GoodsDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SearchFragmentTest extends AppTest {
    private MainV2Activity main;
    private SearchFragment search;

    private void open(int pageSize) {
        signIn();
        // The page size goes into the config before the activity starts, so the first search
        // already returns pages of that size, e.g. 2 goods per page in the first test.
        api.data().getJSONObject("config").put("page_size", pageSize);
        main = start(MainV2Activity.class);
        click(main, R.id.main_news);
        // The tab's fragment is taken as the third one in the manager; the cast fails if another
        // fragment sits at that index.
        search = (SearchFragment) main.getSupportFragmentManager().getFragments().get(2);
    }

    private void search(String keyword) {
        search.vKeyWord.setText(keyword);
        click(search.getView(), R.id.search_Go);
    }

    private String title(int i) {
        return ((TextView) search.mShopGoodsAdapter.getView(i, null, search.vGrid).findViewById(R.id.shop_item_title)).getText().toString();
    }

    private int count() {
        return search.mShopGoodsAdapter.getCount();
    }

    private Intent openItem(int i) {
        // Adapter indexes run 2 behind grid positions here, so adapter item 0 is clicked at
        // position 2.
        search.vGrid.performItemClick(null, 2 + i, 0);
        Intent intent = next(main);
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The search tab finds Taobao goods by keyword, sorts, pages, opens them, searches JD, and clears. */
    @Test
    public void searchTabFindsSortsPagesAndClears() {
        open(2);
        search("纯棉");
        assertEquals(View.VISIBLE, search.vClear.getVisibility());
        assertEquals(View.GONE, search.vTipsImage.getVisibility());
        assertEquals(2, count());
        assertEquals("纯棉短袖T恤女宽松百搭", title(0));
        click(search.getView(), R.id.shop_orderType3);
        assertEquals("婴儿纯棉口水巾6条装", title(0));
        dragUp(search.vGrid);
        assertEquals(3, count());
        assertEquals("男款纯棉T恤圆领短袖", title(2));
        assertEquals(560000000112L, openItem(0).getLongExtra("id", -1));

        // Only the keyword text changes here; tapping the JD mode button is what runs the search
        // again, giving one JD result, and tapping Taobao reruns the same keyword in Taobao mode.
        search.vKeyWord.setText("耳机");
        click(search.getView(), R.id.search_mode_jd);
        assertEquals(1, count());
        Intent jd = openItem(0);
        assertEquals(100012345001L, jd.getLongExtra("id", -1));
        assertFalse(jd.getBooleanExtra("taobaoMode", true));
        click(search.getView(), R.id.search_mode_taobao);
        assertEquals("无线蓝牙耳机降噪运动款", title(0));

        click(search.getView(), R.id.search_clear);
        assertEquals("", search.vKeyWord.getText().toString());
        assertEquals(View.INVISIBLE, search.vClear.getVisibility());
    }

    /** After next pages, a new search shows page 1 again, in Taobao and in JD mode. */
    @Test
    public void newSearchStartsAtPageOne() {
        open(1);
        search("纯棉");
        dragUp(search.vGrid);
        // With page size 1, the first page plus one dragged page makes 2, and repeating the same
        // search drops back to 1 item, so a new search restarts at page 1.
        assertEquals(2, count());
        search("纯棉");
        assertEquals(1, count());
        assertEquals("纯棉短袖T恤女宽松百搭", title(0));

        search.vKeyWord.setText("男");
        click(search.getView(), R.id.search_mode_jd);
        assertEquals("男士商务衬衫 免烫", title(0));
        dragUp(search.vGrid);
        assertEquals(2, count());
        search("男");
        assertEquals(1, count());
        assertEquals("男士商务衬衫 免烫", title(0));
    }

    /** After a next page the server fails, the next one still loads. */
    @Test
    public void nextPageLoadsAfterAFailedOne() {
        open(1);
        search("纯棉");
        // A non-numeric page size makes the next page request fail; restoring 1 before the second
        // drag lets it load page 2, so the grid grows from 1 to 2 rather than stalling.
        api.data().getJSONObject("config").put("page_size", "x");
        dragUp(search.vGrid);
        api.data().getJSONObject("config").put("page_size", 1);
        dragUp(search.vGrid);
        assertEquals(2, count());
    }
}
