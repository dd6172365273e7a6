/*
 * Robolectric tests for the "my" page of the main screen and for the screens it opens: profile,
 * avatar upload and collections. Tests read and change the backend's JSON tables through
 * api.data() and then check what the activities show or launch. The two avatar tests poll with
 * settle() because the upload completes off the main thread.
 */
package com.velriria.taobaoke.module.my;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.PicassoProvider;
import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.MainV2Activity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.module.shop.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyPageTest extends AppTest {

    /**
     * The first row of the users table, which is the signed-in user these tests check against.
     */
    private JSONObject user() {
        return api.data().getJSONArray("users").getJSONObject(0);
    }

    /**
     * The helper signs in, starts the main activity and switches to the "my" tab, which every
     * entry test needs.
     */
    private MainV2Activity myPage() {
        signIn();
        MainV2Activity main = start(MainV2Activity.class);
        click(main, R.id.main_my);
        return main;
    }

    /** The user's figures from the stand-in; the invite code goes to the clipboard. */
    @Test
    public void myPageShowsFiguresAndCopiesInviteCode() {
        // Setting the first money log entry's Unix seconds to now makes it count as today, so it
        // feeds my_todayMoney.
        api.data().getJSONArray("money_log").getJSONObject(0).put("addtime", System.currentTimeMillis() / 1000);
        MainV2Activity main = myPage();
        assertEquals("小明", text(main, R.id.my_nickName));
        assertEquals("邀请码：13800000001 <复制>", text(main, R.id.my_inviteCode));
        assertEquals("1260", text(main, R.id.my_totalMoney));
        assertEquals("12.50", text(main, R.id.my_todayMoney));
        assertEquals("128.50", text(main, R.id.my_canWithdrawMoney));
        assertEquals("4", text(main, R.id.my_fansNum));

        // Clicking the invite code copies the bare code, without the label text shown around it.
        click(main, R.id.my_inviteCode);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Every entry opens its screen; Taobao orders report the missing app, JD orders open the order page. */
    @Test
    public void everyEntryOpensItsScreen() {
        MainV2Activity main = myPage();
        // Each pair is a view id and the activity its click must start; the loop checks every pair
        // in order.
        Object[][] entries = {{R.id.my_avatar, MyInfoActivity.class}, {R.id.my_info, MyInfoActivity.class},
                {R.id.my_collect, MyCollectActivity.class}, {R.id.my_fansNumDetails, MyInviteV2Activity.class},
                {R.id.my_invite, MyInviteV2Activity.class}, {R.id.my_giftRule, GiftRuleActivity.class},
                {R.id.my_message, SystemMessageActivity.class}, {R.id.my_newbieHelp, NewbieHelpActivity.class},
                {R.id.my_qrCode, MyQrcodeActivity.class}, {R.id.my_settings, SettingsActivity.class},
                {R.id.my_settings_from_menu, SettingsActivity.class}, {R.id.my_signIn, SignInActivity.class},
                {R.id.my_stuRule, StuRuleActivity.class}, {R.id.my_wallet, MyWalletActivity.class},
                {R.id.my_wallet2, MyWalletActivity.class}, {R.id.my_todayMoneyDetails, MoneyLogActivity.class}};
        // intent is declared outside the loop so that, afterwards, it holds the last launch, the
        // today-money details.
        Intent intent = null;
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            intent = next(main);
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
        }
        // MoneyLogActivity is opened with isToday set only from my_todayMoneyDetails.
        assertTrue(intent.getBooleanExtra("isToday", false));

        click(main, R.id.my_orderDetailsTaoBao);
        // The my_orderDetailsTaoBao entry starts nothing here; its message goes to the log
        // instead.
        assertNull(next(main));
        boolean reported = false;
        // OR-ing over every log item passes if any one message contains the expected text.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) reported |= String.valueOf(item.msg).contains("手机淘宝不可用");
        assertTrue(reported);
        click(main, R.id.my_orderDetailsJD);
        Intent jd = next(main);
        assertEquals(Intent.ACTION_VIEW, jd.getAction());
        assertEquals("https://wqs.jd.com/order/orderlist_merge.shtml", jd.getDataString());
    }

    /** Avatar and nickname; a picked picture becomes the avatar and is uploaded to the stand-in. */
    @Test
    public void myInfoUploadsPickedAvatar() throws Exception {
        signIn();
        // This checks that the manifest registers Picasso's provider under this authority;
        // setupContentProvider then creates it so Picasso can initialise.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.velriria.taobaoke.com.squareup.picasso", 0));
        Robolectric.setupContentProvider(PicassoProvider.class);
        MyInfoActivity a = start(MyInfoActivity.class);
        assertEquals("小明", text(a, R.id.myInfo_nickName));
        // The avatar view's controller string includes the image URI, built from the user's
        // head_pic path.
        assertTrue(a.vAvatar.getController().toString().contains("uri=http://api.example/public/upload/head/1.png"));

        // The avatar click must start a pick for result using ACTION_GET_CONTENT.
        click(a, R.id.myInfo_avatar);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 40×40 red PNG is written to a temp file to serve as the picked picture.
        File picture = File.createTempFile("avatar", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered against the same intent the activity started, so its result
        // handler runs.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(a.vAvatar.getController().toString().contains("uri=" + Uri.fromFile(picture)));
        // The loop polls up to 500 times with 20 ms sleeps, about 10 seconds, until head_pic no
        // longer ends in "/1.png", which means the upload reached the server.
        for (int i = 0; i < 500 && user().getString("head_pic").endsWith("/1.png"); i++) {
            Thread.sleep(20);
            settle();
        }
        // One more settle lets the success toast posted after the upload appear.
        settle();
        assertEquals("上传成功", toast());
        String headPic = user().getString("head_pic");
        // The new name begins with the user id, "1_".
        assertTrue(headPic.startsWith("public/upload/head/1_"));
        // The stored file opens with bytes 0xFF 0xD8, the JPEG start-of-image marker, so the
        // picked PNG is uploaded as JPEG.
        try (InputStream in = new URL(ApiKey.getImageUrl(headPic)).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /** An avatar upload that cannot reach the server says so. */
    @Test
    public void myInfoTellsFailedAvatarUpload() throws Exception {
        signIn();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MyInfoActivity a = start(MyInfoActivity.class);
        click(a, R.id.myInfo_avatar);
        File picture = File.createTempFile("avatar", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Stopping the API before delivering the picked picture makes the upload request fail.
        api.stop();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // This polls until any toast appears, about 10 seconds at most, since the failure arrives
        // asynchronously.
        for (int i = 0; i < 500 && toast() == null; i++) {
            Thread.sleep(20);
            settle();
        }
        assertEquals("网络请求失败，请检查您的网络设置", toast());
    }

    /** Taobao and JD collections, each opens its details; a reused row drops the earlier coupon. */
    @Test
    public void collectionsShowItemsAndOpenDetails() {
        signIn();
        MyCollectActivity a = start(MyCollectActivity.class);
        // The collects table holds two entries for user 1.
        assertEquals(2, a.mMyCollectAdapter.getCount());
        View tb = a.mMyCollectAdapter.getView(0, null, a.vList);
        assertEquals("夏季碎花连衣裙女中长款", text(tb, R.id.shop_item_title));
        // Prices and coupons are formatted differently: the coupon is "￥" plus a whole number, and
        // price and money have two decimals.
        assertEquals("￥20", text(tb, R.id.shop_item_couponMoney));
        assertEquals("129.00", text(tb, R.id.shop_item_price));
        assertEquals("12.90", text(tb, R.id.shop_item_money));
        View jd = a.mMyCollectAdapter.getView(1, null, a.vList);
        assertEquals("￥30", text(jd, R.id.shop_item_couponMoney));
        assertEquals("299.00", text(jd, R.id.shop_item_price));

        a.vList.performItemClick(tb, 0, 0);
        Intent intent = next(a);
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Goods ids are passed as long extras; these values exceed the int range.
        assertEquals(560000000101L, intent.getLongExtra("id", -1));
        a.vList.performItemClick(jd, 1, 0);
        intent = next(a);
        assertEquals(100012345001L, intent.getLongExtra("id", -1));
        // The second collection opens details with taobaoMode false.
        assertFalse(intent.getBooleanExtra("taobaoMode", true));

        // A third collect of type 2 is added for goods 100012345004 with addtime 1, and a refresh
        // then loads it.
        api.data().getJSONArray("collects").add(new JSONObject().fluentPut("user_id", 1)
                .fluentPut("goods_id", 100012345004L).fluentPut("type", 2).fluentPut("addtime", 1));
        a.onRefresh();
        settle();
        assertEquals(3, a.mMyCollectAdapter.getCount());
        // Row 2 is bound into the view built for row 0, which showed a coupon; the coupon text
        // must be cleared to "" because this item has none.
        View reused = a.mMyCollectAdapter.getView(2, a.mMyCollectAdapter.getView(0, null, a.vList), a.vList);
        assertEquals("", text(reused, R.id.shop_item_couponMoney));
        assertEquals("4.45", text(reused, R.id.shop_item_money));
    }
}
