/*
 * Exercises the goods details screen and the share flow for Taobao and JD goods against the server
 * data behind api. Each test starts the details screen through the details helper, then reads
 * views, taps buttons and checks the intent that was started or the server data that changed, such
 * as the collects and the users' gold. The WebView shadow registered on the class gives captured
 * pages real content, so the share picture can be saved. Two tests remove goods from the server
 * list first to check what the screens do when the server has no such goods.
 */
package com.velriria.taobaoke.module.shop;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Picture;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.widget.BrowserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Config applies DrawnWebView to every WebView in these tests, not only in the saving test.
 */
@Config(shadows = GoodsDetailsAndShareTest.DrawnWebView.class)
public class GoodsDetailsAndShareTest extends AppTest {

    /** A WebView that has drawn its page, as on a device (Robolectric's draws nothing). */
    @Implements(WebView.class)
    public static class DrawnWebView extends ShadowWebView {
        @Implementation
        protected Picture capturePicture() {
            Picture picture = new Picture();
            picture.beginRecording(320, 480).drawColor(Color.WHITE);
            picture.endRecording();
            return picture;
        }
    }

    private GoodsDetailsActivity details(long id, boolean taobao) {
        signIn();
        // The goods id is passed as a long extra and the platform as the taobaoMode boolean;
        // signIn runs first so the screen loads as the user whose uid 1 appears in the share URLs.
        return start(GoodsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("id", id).putExtra("taobaoMode", taobao));
    }

    /** The type (1 Taobao, 2 JD) of user 1's collect of the goods in the stand-in, 0 when there is none. */
    private int collectType(long id) {
        // findFirst takes only the first matching collect, so a duplicate collect for the same
        // goods and user would not change the result.
        return api.data().getJSONArray("collects").stream().map(c -> (JSONObject) c)
                .filter(c -> c.getLongValue("user_id") == 1 && c.getLongValue("goods_id") == id)
                .mapToInt(c -> c.getIntValue("type")).findFirst().orElse(0);
    }

    private boolean collectShown(GoodsDetailsActivity details) {
        // The collect icon's selected state is how the screen shows that the goods are collected.
        return details.findViewById(R.id.goodsDetails_collectIcon).isSelected();
    }

    /** Taobao details, their pictures, the coupon in the browser, and going on to share. */
    @Test
    public void taobaoDetailsShowGoodsCouponAndShare() {
        GoodsDetailsActivity details = details(560000000109L, true);
        assertEquals("无线蓝牙耳机降噪运动款", text(details, R.id.goodsDetails_title));
        assertEquals("￥50", text(details, R.id.goodsDetails_couponMoney));
        assertEquals("月销12600笔", text(details, R.id.goodsDetails_saleNum));
        assertEquals("199.00", text(details, R.id.goodsDetails_price));
        assertEquals("￥299.00", text(details, R.id.goodsDetails_marketPrice));
        assertEquals("29.85", text(details, R.id.goodsDetails_money));
        assertFalse(collectShown(details));
        // The last HTML loaded into the content WebView must include the goods' picture path,
        // showing that the description pictures come from the server data.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.goodsDetails_webView)).getLastLoadData().data
                .contains("public/upload/goods/tb09_1.jpg"));

        click(details, R.id.goodsDetails_coupon);
        Intent coupon = next(details);
        assertEquals(BrowserActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals("领券", coupon.getStringExtra("title"));
        // The coupon link is built from the goods id, here 560000000109.
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=560000000109", coupon.getStringExtra("url"));
        click(details, R.id.goodsDetails_share);
        Intent share = next(details);
        assertEquals(CreateShareActivity.class.getName(), share.getComponent().getClassName());
        // The share intent carries mode true for Taobao goods.
        assertTrue(share.getBooleanExtra("mode", false));
    }

    /** Collecting and uncollecting change the stand-in's list and the flag the details show next time. */
    @Test
    public void collectThenUncollect() {
        GoodsDetailsActivity details = details(560000000109L, true);
        click(details, R.id.goodsDetails_collect);
        assertEquals("收藏成功", toast());
        assertTrue(collectShown(details));
        // A Taobao collect is stored with type 1; the JD test below expects type 2.
        assertEquals(1, collectType(560000000109L));
        // A second details screen started from the same intent reads the flag from the server, so
        // this checks the stored collect and not only the icon state.
        assertTrue(collectShown(start(GoodsDetailsActivity.class, details.getIntent())));
        click(details, R.id.goodsDetails_collect);
        assertEquals("已取消收藏", toast());
        assertFalse(collectShown(details));
        assertEquals(0, collectType(560000000109L));
        assertFalse(collectShown(start(GoodsDetailsActivity.class, details.getIntent())));
    }

    /** JD details, collected already; uncollect and collect again; the coupon opens the JD page. */
    @Test
    public void jdDetailsCollectAndCoupon() {
        GoodsDetailsActivity details = details(100012345001L, false);
        assertEquals("京东自营 蓝牙耳机 真无线入耳式", text(details, R.id.goodsDetails_title));
        assertEquals("￥30", text(details, R.id.goodsDetails_couponMoney));
        assertEquals("299.00", text(details, R.id.goodsDetails_price));
        // JD details hide the content title.
        assertEquals(View.GONE, details.findViewById(R.id.goodsDetails_contentTitle).getVisibility());
        assertTrue(collectShown(details));
        click(details, R.id.goodsDetails_collect);
        assertEquals(0, collectType(100012345001L));
        click(details, R.id.goodsDetails_collect);
        assertEquals(2, collectType(100012345001L));

        click(details, R.id.goodsDetails_coupon);
        Intent jd = next(details);
        // The JD coupon opens the item page as a plain VIEW intent with the item URL instead of
        // the in-app browser.
        assertEquals(Intent.ACTION_VIEW, jd.getAction());
        assertEquals("https://item.jd.com/100012345001.html", jd.getDataString());
    }

    /** Prices (after coupon to the cent) and commission, the copied tao-kou-ling, the share page, its picture, and the reward. */
    @Test
    public void createShareCopiesCodeAndSharesForReward() {
        // The goods at index 8 of the server list are 560000000109, as the title check below
        // shows. Setting price 39.9 and coupon 10 lets the coupon price be traced: 39.90 − 10 =
        // 29.90, while the commission stays at the 29.85 the details screen showed.
        api.data().getJSONArray("goods").getJSONObject(8).fluentPut("price", 39.9).put("coupon", 10);
        GoodsDetailsActivity details = details(560000000109L, true);
        click(details, R.id.goodsDetails_share);
        CreateShareActivity create = follow(details);
        assertEquals("无线蓝牙耳机降噪运动款", text(create, R.id.taokouling_title));
        assertEquals("39.90", text(create, R.id.taokouling_price));
        assertEquals("29.90", text(create, R.id.taokouling_couponPrice));
        assertEquals("29.85", text(create, R.id.taokouling_money));
        click(create, R.id.taokouling_copy);
        // Copying shows a dialog and puts the tao-kou-ling text on the clipboard.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ClipboardManager clipboard = (ClipboardManager) create.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("￥759DJHIL￥", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(create, R.id.taokouling_share);
        Intent intent = next(create);
        assertEquals(560000000109L, intent.getLongExtra("goodsId", -1));
        // The share-next screen is started by hand from the captured intent, and its WebView must
        // load the share page for this gid and uid 1.
        CreateShareNextActivity next = start(CreateShareNextActivity.class, intent);
        assertEquals("http://shop.example/index.php?m=mobile&c=share&a=share&gid=560000000109&uid=1",
                shadowOf((WebView) next.findViewById(R.id.browser_webview)).getLastLoadedUrl());
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        // The Pictures folder must exist under external storage before saving; the last test shows
        // that without it the save fails.
        pictures.mkdirs();
        click(next, R.id.saveToGallery);
        assertEquals("保存成功", toast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast is the media scan of the saved file, and its path gives the file,
        // which must sit in Pictures and be non-empty.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        assertEquals(pictures, saved.getParentFile());
        assertTrue(saved.length() > 0);

        // Gold is read before sharing, so the reward is checked as an increase of 10 rather than a
        // fixed total.
        int gold = api.data().getJSONArray("users").getJSONObject(0).getIntValue("gold");
        click(next, R.id.fuck);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shareWx).performClick();
        // settle lets the share and reward work finish before the chooser and the gold are
        // checked.
        settle();
        Intent chooser = next(next);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a text intent whose text holds the share link with the goods id.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("gid=560000000109"));
        assertEquals(gold + 10, api.data().getJSONArray("users").getJSONObject(0).getIntValue("gold"));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("分享资讯奖励+10金币", ((TextView) reward.findViewById(R.id.share_goldText)).getText().toString());
    }

    /** A JD share shows the JD prices, has no tao-kou-ling, and shares the JD page. */
    @Test
    public void jdCreateShareShowsJdPrices() {
        GoodsDetailsActivity details = details(100012345001L, false);
        click(details, R.id.goodsDetails_share);
        CreateShareActivity create = follow(details);
        // For JD goods the coupon price shown equals the 299.00 the details screen showed as
        // price, and the original price is 399.00.
        assertEquals("299.00", text(create, R.id.taokouling_couponPrice));
        assertEquals("399.00", text(create, R.id.taokouling_price));
        assertEquals("14.95", text(create, R.id.taokouling_money));
        // JD goods have no tao-kou-ling, so the copy button is hidden.
        assertEquals(View.GONE, create.findViewById(R.id.taokouling_copy).getVisibility());
        click(create, R.id.taokouling_share);
        Intent intent = next(create);
        // JD shares use the jdshare action in the share URL instead of share.
        assertEquals("http://shop.example/index.php?m=mobile&c=share&a=jdshare&gid=100012345001&uid=1", intent.getStringExtra("url"));
        assertEquals(100012345001L, intent.getLongExtra("goodsId", -1));
    }

    /** A JD refresh that finds the goods gone leaves the picture pager able to make its page. */
    @Test
    public void jdRefreshOfGoneGoodsKeepsPicturePager() {
        GoodsDetailsActivity details = details(100012345001L, false);
        // The goods are removed from the server list after the screen has loaded, so the refresh
        // finds nothing.
        api.data().getJSONArray("goods").removeIf(g -> ((JSONObject) g).getLongValue("id") == 100012345001L);
        details.onRefresh();
        settle();
        // Page 0 of the picture pager must still instantiate as a View after the refresh found no
        // goods.
        assertTrue(details.vRollPager.getAdapter().instantiateItem(details.vRollPager, 0) instanceof View);
    }

    /** For goods the server no longer has, the coupon and share buttons open nothing. */
    @Test
    public void goneGoodsOpenNoCouponOrShare() {
        // The goods are removed before the screen starts, so the details never load.
        api.data().getJSONArray("goods").removeIf(g -> ((JSONObject) g).getLongValue("id") == 560000000109L);
        GoodsDetailsActivity details = details(560000000109L, true);
        click(details, R.id.goodsDetails_coupon);
        click(details, R.id.goodsDetails_share);
        // A null from next means neither button started an activity.
        assertNull(next(details));
    }

    /** Saving the share picture with no Pictures folder says it failed. */
    @Test
    public void savingWithoutPicturesFolderFails() {
        signIn();
        // The screen is started directly, without creating the Pictures folder, so saving fails.
        CreateShareNextActivity next = start(CreateShareNextActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateShareNextActivity.class)
                .putExtra("url", "http://shop.example/index.php?m=mobile&c=share&a=share&gid=560000000109&uid=1").putExtra("goodsId", 560000000109L));
        click(next, R.id.saveToGallery);
        assertEquals("保存失败", toast());
    }
}
