/*
 * Robolectric tests for the news list and the article screen: banner, list ages, read and share
 * rewards, comments, likes and further articles. Tests edit the backend's news, comments, reads
 * and shares tables through api.data(), then check the views and the rows those actions leave. One
 * test moves the default time zone so that the hour count of an article's age can be pinned down.
 */
package com.velriria.taobaoke.module.news;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.MainActivity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.module.news.adapter.NewsAdapter;
import com.velriria.taobaoke.module.news.bean.NewsCommentListBean.RegBean.ContentBean;
import com.velriria.taobaoke.widget.BrowserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTest {

    /**
     * The helper returns the first row in the table whose key has this long value, or null when
     * none does.
     */
    private JSONObject row(String table, String key, long value) {
        for (Object o : api.data().getJSONArray(table)) {
            if (((JSONObject) o).getLongValue(key) == value) return (JSONObject) o;
        }
        return null;
    }

    private int gold() {
        return row("users", "user_id", 1).getIntValue("gold");
    }

    /**
     * The article screen is started with fixed extras: the title "T" plus the id, an image path,
     * and the next articles 2 and 3.
     */
    private NewsDetailsActivity open(int id) {
        signIn();
        return start(NewsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("id", id).putExtra("title", "T" + id).putExtra("img", "public/upload/news/" + id + ".png")
                .putExtra("nextId", 2).putExtra("nextId2", 3));
    }

    /**
     * List position 0 is a header, so the comments are read from position 1 on, and there are
     * getCount() − 1 of them.
     */
    private List<Integer> commentIds(NewsDetailsActivity a) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < a.vList.getCount() - 1; i++) ids.add(((ContentBean) a.vList.getItemAtPosition(i + 1)).getId());
        return ids;
    }

    private void longPressAndConfirm(NewsDetailsActivity a, int position) {
        // The long-click listener is called directly with a null view, and then the dialog's
        // positive button is pressed.
        a.vList.getOnItemLongClickListener().onItemLongClick(a.vList, null, position, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Banner and list from the stand-in, refresh, an article opens with its extras; an article's age in full hours. */
    @Test
    public void newsListShowsBannerAndOpensArticle() {
        signIn();
        long now = System.currentTimeMillis();
        // The article's time is set to 2 h 59 min ago, in Unix seconds.
        row("news", "id", 1).put("addtime", now / 1000 - (2 * 3600 + 59 * 60));
        TimeZone zone = TimeZone.getDefault();
        // A zone in which it is now 12:30:30, so that 2 h 59 min ago is today, at a later minute than now.
        TimeZone.setDefault(new SimpleTimeZone((int) (45030000 - now % 86400000), "12:30:30"));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_news);
        NewsFragment fragment = (NewsFragment) main.getSupportFragmentManager().getFragments().get(2);
        NewsAdapter adapter = (NewsAdapter) ((HeaderViewListAdapter) fragment.vList.getAdapter()).getWrappedAdapter();
        // The adapter is unwrapped from the header wrapper, so its count excludes the banner
        // header.
        assertEquals(6, adapter.getCount());
        View first = adapter.getView(0, null, fragment.vList);
        assertEquals("夏季防晒指南：这几款防晒霜值得入手", ((TextView) first.findViewById(R.id.newsFragment_title)).getText().toString());
        assertEquals("1520", ((TextView) first.findViewById(R.id.newsFragment_viewCount)).getText().toString());
        // At 12:30:30 the article dates from 09:31:30 the same day; full hours give 2, whereas
        // subtracting clock hours would give 3.
        assertEquals("2小时前", ((TextView) first.findViewById(R.id.newsFragment_time)).getText().toString());
        // The original zone is restored before the rest of the test.
        TimeZone.setDefault(zone);
        // Clicking the banner header at list position 0 starts nothing.
        fragment.vList.performItemClick(fragment.vRollpager, 0, 0);
        assertNull(next(main));

        LoopPagerAdapter banner = (LoopPagerAdapter) fragment.vRollpager.getAdapter();
        // getRealCount is the number of banners, not the looping page count.
        assertEquals(2, banner.getRealCount());
        banner.getView(fragment.vRollpager, 1).performClick();
        Intent browser = next(main);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://news.example/index.php/mobile/share/news/id/2", browser.getStringExtra("url"));

        // A copy of the sixth news row, given id 7 and the current time, is added so the refresh
        // has one more row.
        JSONObject news = (JSONObject) api.data().getJSONArray("news").getJSONObject(5).clone();
        api.data().getJSONArray("news").add(news.fluentPut("id", 7).fluentPut("title", "新资讯")
                .fluentPut("addtime", System.currentTimeMillis() / 1000));
        fragment.onRefresh();
        settle();
        assertEquals(7, adapter.getCount());
        // After the refresh the new article sits at adapter index 1.
        assertEquals("新资讯", adapter.getItem(1).getTitle());

        // List position 1 is adapter item 0 because of the header.
        fragment.vList.performItemClick(first, 1, 0);
        Intent intent = next(main);
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("id", -1));
        assertEquals("夏季防晒指南：这几款防晒霜值得入手", intent.getStringExtra("title"));
        assertEquals("public/upload/news/1.png", intent.getStringExtra("img"));
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < 6; i++) ids.add(adapter.getItem(i).getId());
        // nextId and nextId2 are only checked to be ids from the loaded list.
        assertTrue(ids.contains(intent.getIntExtra("nextId", -1)));
        assertTrue(ids.contains(intent.getIntExtra("nextId2", -1)));
    }

    /** The article's content; the read reward comes only after "view all", and only once. */
    @Test
    public void articleContentAndReadRewardOnce() {
        NewsDetailsActivity a = open(1);
        assertEquals("T1", a.vNewsTitle.getText().toString());
        String html = shadowOf((WebView) a.findViewById(R.id.newsFragment_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<p>夏天到了，防晒是护肤的第一步。</p><img style=\"width:100%\" src=\"public/upload/news/1a.png\">"));
        int left = Integer.parseInt(text(a, R.id.newsDetails_countDownTime));
        int gold = gold();

        // Scrolling before "view all" must not create a reads row.
        a.vList.scrollListBy(50);
        settle();
        assertNull(row("reads", "wid", 1));
        click(a, R.id.newsFragment_viewAll);
        assertEquals(View.GONE, a.vCover.getVisibility());
        // Scrolling once the cover is gone grants the reward, shows the gold dialog and lowers the
        // countdown by one.
        a.vList.scrollListBy(50);
        settle();
        assertTrue(a.vGoldDialog.isShowing());
        assertEquals(String.valueOf(left - 1), text(a, R.id.newsDetails_countDownTime));
        assertEquals(gold + 10, gold());
        assertEquals(1, row("reads", "wid", 1).getIntValue("uid"));

        ShadowToast.reset();
        // Further scrolling after the reward shows no toast and adds no gold.
        a.vList.scrollListBy(-50);
        a.vList.scrollListBy(80);
        settle();
        assertNull(toast());
        assertEquals(gold + 10, gold());

        // A new screen for the same article is refused by the server because a reads row already
        // exists.
        NewsDetailsActivity again = open(1);
        click(again, R.id.newsFragment_viewAll);
        again.vList.scrollListBy(50);
        settle();
        assertEquals("这篇资讯已经领取过阅读奖励了", toast());
        assertEquals(gold + 10, gold());
    }

    /** Comments, post one, delete one's own (another's is refused), like a comment. */
    @Test
    public void commentsPostDeleteAndLike() {
        NewsDetailsActivity a = open(1);
        // Comments are listed newest first.
        assertEquals(Arrays.asList(3, 2, 1), commentIds(a));
        // Adapter position 1 is comment 3, the user's own comment.
        View own = a.vList.getAdapter().getView(1, null, a.vList);
        assertEquals("小明", ((TextView) own.findViewById(R.id.newsDetails_item_nickName)).getText().toString());
        assertEquals("我一直用的是SPF30的", ((TextView) own.findViewById(R.id.newsDetails_item_content)).getText().toString());

        click(a, R.id.newsDetails_comment);
        assertEquals("请输入您的评论内容", toast());
        type(a, R.id.newsDetails_commentEdit, "好文章");
        click(a, R.id.newsDetails_comment);
        assertTrue(a.vCommentSuccessDialog.isShowing());
        assertEquals("", text(a, R.id.newsDetails_commentEdit));
        // The new comment gets id 5 and goes to the top, and the edit box is cleared.
        assertEquals(Arrays.asList(5, 3, 2, 1), commentIds(a));
        assertEquals("好文章", row("comments", "id", 5).getString("content"));

        // Position 2 is now comment 3, since 5 was inserted above it.
        longPressAndConfirm(a, 2);
        assertEquals("删除成功", toast());
        assertEquals(Arrays.asList(5, 2, 1), commentIds(a));
        assertNull(row("comments", "id", 3));
        // After the delete, position 2 is comment 2, owned by uid 4, so the delete is refused and
        // the list stays the same.
        longPressAndConfirm(a, 2);
        assertEquals("只能删除自己的评论", toast());
        assertEquals(Arrays.asList(5, 2, 1), commentIds(a));
        assertEquals(4, row("comments", "id", 2).getIntValue("uid"));

        View other = a.vList.getAdapter().getView(2, null, a.vList);
        click(other, R.id.newsDetails_item_zan);
        assertEquals("点赞成功", toast());
        assertTrue(other.findViewById(R.id.newsDetails_item_zan).isSelected());
        assertEquals(1, ((ContentBean) a.vList.getItemAtPosition(2)).getStatus());
        assertTrue(row("comments", "id", 2).getJSONArray("likes").contains(1));

        // A long press on the header returns false and opens no dialog.
        assertFalse(a.vList.getOnItemLongClickListener().onItemLongClick(a.vList, null, 0, 0));
        View gone = a.vList.getAdapter().getView(1, null, a.vList);
        // Comment 5 is removed from the server before its like is sent, so the like fails and the
        // status stays 0.
        api.data().getJSONArray("comments").remove(row("comments", "id", 5));
        click(gone, R.id.newsDetails_item_zan);
        assertFalse(gone.findViewById(R.id.newsDetails_item_zan).isSelected());
        assertEquals(0, ((ContentBean) a.vList.getItemAtPosition(1)).getStatus());
    }

    /** Like the article; more news with their dates (seconds, as in the list) opens the next article. */
    @Test
    public void likeArticleAndMoreNews() {
        NewsDetailsActivity a = open(1);
        click(a, R.id.newsDetails_zan);
        assertEquals("点赞成功", toast());
        // The like icon is checked by the resource it was created from.
        assertEquals(R.drawable.ic_zan_selected, shadowOf(a.vZan.getDrawable()).getCreatedFromResId());
        assertTrue(row("news", "id", 1).getJSONArray("assist").contains(1));

        assertEquals(View.VISIBLE, a.vMoreNews1.getVisibility());
        assertEquals(View.VISIBLE, a.vMoreNews2.getVisibility());
        assertEquals("领券购物省钱攻略，一年能省好几千", a.vNewsTitle1.getText().toString());
        assertEquals("986", a.vNewsViewCount1.getText().toString());
        assertEquals("大学生如何利用课余时间赚零花钱", a.vNewsTitle2.getText().toString());
        // More-news times are formatted from the rows' seconds times 1000, as in the list.
        assertEquals(NewsAdapter.formatTime(row("news", "id", 2).getLongValue("addtime") * 1000), a.vNewsTime1.getText().toString());
        assertEquals(NewsAdapter.formatTime(row("news", "id", 3).getLongValue("addtime") * 1000), a.vNewsTime2.getText().toString());
        a.vMoreNews2.performClick();
        assertEquals(3, next(a).getIntExtra("id", -1));
    }

    /** An article's age counts calendar days across months. */
    @Test
    public void articleAgeCountsDaysAcrossMonths() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Subtracting the day of the month lands on the last day of the previous month, exactly
        // day days ago; on the 15th, for example, this gives "15天前".
        c.add(Calendar.DAY_OF_MONTH, -day);
        assertEquals(day == 1 ? "昨天" : day == 2 ? "前天" : day + "天前", NewsAdapter.formatTime(c.getTimeInMillis()));
        c = Calendar.getInstance();
        // One calendar month back is 28 to 31 days, depending on the month's length.
        c.add(Calendar.MONTH, -1);
        assertTrue(NewsAdapter.formatTime(c.getTimeInMillis()).matches("(28|29|30|31)天前"));
    }

    /** Share through the sheet, the stand-in gives the share reward. */
    @Test
    public void shareGivesReward() {
        NewsDetailsActivity a = open(1);
        int gold = gold();
        click(a, R.id.newsDetails_share);
        // The share sheet is found by its fragment tag.
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("bottom_dialog");
        click(sheet.getView(), R.id.dialog_shareWx);
        // The started intent wraps the share intent in EXTRA_INTENT.
        Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("T1\nhttp://news.example/index.php/mobile/share/user_share/uid/1", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(a.vShareSuccessDialog.isShowing());
        assertEquals("分享资讯奖励+10金币", a.vGoldText.getText().toString());
        assertEquals(gold + 10, gold());
        // The share is stored with goods_id 1 and type 1.
        assertEquals(1, row("shares", "goods_id", 1).getIntValue("type"));
        click(sheet.getView(), R.id.dialog_shareCancel);
        // Cancel dismisses the sheet.
        assertFalse(sheet.isAdded());
    }
}
