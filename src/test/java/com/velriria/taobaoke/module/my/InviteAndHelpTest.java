/*
 * Exercises the screens of the my section: invitation levels and their order details, the QR code,
 * the help and rule pages, the student upgrade with its share and payments, and screens that are
 * started directly. rows() and clickRow() read and click list items through each list's adapter.
 * page() returns the HTML a WebView was given, and assertBack() checks that a back button finishes
 * its screen. Payment answers come from another thread, so toastAfter() waits for them.
 * PaidPayTask swaps in a paid Alipay answer only for the test that names it in @Config.
 */
package com.velriria.taobaoke.module.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jude.rollviewpager.RollPagerView;
import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.widget.BrowserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteAndHelpTest extends AppTest {

    /**
     * Builds one string per adapter item from a fresh view (null convertView), so items are read
     * even if the list never laid them out.
     */
    private List<String> rows(Activity activity, int listId, int... ids) {
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder s = new StringBuilder();
            // Joins the texts of the given ids with single spaces; for example, name, level and
            // money give "13800000003 一级 9.39元".
            for (int id : ids) s.append(s.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            rows.add(s.toString());
        }
        return rows;
    }

    private void clickRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // The view comes from the adapter rather than the list, and the position also serves as
        // the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Settles so that any request or started activity from the item click has finished.
        settle();
    }

    private void assertBack(Activity activity, int backId) {
        click(activity, backId);
        // A back button must finish its screen rather than start another one.
        assertTrue(activity.isFinishing());
    }

    private String page(Activity activity, int webViewId, String baseUrl) {
        WebView web = activity.findViewById(webViewId);
        // The HTML must have been loaded through loadDataWithBaseURL with this base URL; the data
        // string is returned for content checks.
        assertEquals(baseUrl, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** My invitees, their lower levels down to the third, and the order details of a level. */
    @Test
    public void invitationsAndLowerLevels() {
        signIn();
        MyInviteV2Activity mine = start(MyInviteV2Activity.class);
        // At the top level, the container that opens a user's order details is hidden; on a level
        // screen it can be clicked.
        assertEquals(View.GONE, mine.findViewById(R.id.myInvite2_userInviteContainer).getVisibility());
        int[] row = {R.id.myInvite2_item_name, R.id.myInvite2_item_level, R.id.myInvite2_item_money};
        // Each row is name, level and money; on this list money carries a unit, but in the level
        // header it does not.
        assertEquals(Arrays.asList("13800000003 一级 9.39元", "13800000004 一级 9.90元"), rows(mine, R.id.myInvite2_list, row));
        clickRow(mine, R.id.myInvite2_list, 0);
        // A row click opens the same activity again for that invitee, with id 3 as the "id" extra.
        MyInviteV2Activity first = follow(mine);
        assertEquals(3, first.getIntent().getIntExtra("id", -1));
        assertEquals("下级用户", text(first, R.id.myInvite2_invitePeopleNumText));
        // The level header shows name, level, money, the count of lower users (1) and the total
        // money.
        assertEquals("13800000003 一级 9.39 1 15.88", text(first, R.id.myInvite2_name) + " " + text(first, R.id.myInvite2_level)
                + " " + text(first, R.id.myInvite2_money) + " " + text(first, R.id.myInvite2_peopleNum)
                + " " + text(first, R.id.myInvite2_totalMoney));
        // The header container opens order details for the same id.
        click(first, R.id.myInvite2_userInviteContainer);
        MyInviteDetailsActivity details = follow(first);
        assertEquals(3, details.getIntent().getIntExtra("id", -1));
        assertEquals("15.88", text(details, R.id.inviteDetails_totalMoney));
        assertEquals(Arrays.asList("哑光丝绒口红持久不脱色 ￥64.00 淘宝 6.40", "有机纯牛奶 250ml*12盒 ￥49.90 京东 2.99"),
                rows(details, R.id.inviteDetails_list, R.id.myInviteDetails_title, R.id.myInviteDetails_money,
                        R.id.myInviteDetails_platform, R.id.myInviteDetails_getMoney));
        assertBack(details, R.id.inviteDetails_back);

        // User 3's one lower user opens a second-level screen.
        clickRow(first, R.id.myInvite2_list, 0);
        MyInviteV2Activity second = follow(first);
        assertEquals("13800000005 二级", text(second, R.id.myInvite2_name) + " " + text(second, R.id.myInvite2_level));
        assertEquals(Arrays.asList("13800000006 三级 2.50元"), rows(second, R.id.myInvite2_list, row));
        // A third-level row opens order details directly instead of another level.
        clickRow(second, R.id.myInvite2_list, 0);
        Intent last = opened(second, MyInviteDetailsActivity.class);
        assertEquals(6, last.getIntExtra("id", -1));
        // Started by hand with the intent that opened() checked, because next() has already taken
        // it and follow() would find none.
        MyInviteDetailsActivity third = start(MyInviteDetailsActivity.class, last);
        assertEquals(1, ((ListView) third.findViewById(R.id.inviteDetails_list)).getAdapter().getCount());
        assertBack(second, R.id.myInvite2_back);
    }

    /** The QR code is shown and saved as a picture the media scanner is told about, holding the user's invite link. */
    @Test
    public void qrCodeShownAndSaved() throws Exception {
        signIn();
        MyQrcodeActivity qr = start(MyQrcodeActivity.class);
        // The image controller shows the server's QR picture for user 1.
        assertTrue(String.valueOf(((SimpleDraweeView) qr.findViewById(R.id.myQrCode_qrCodeImage)).getController())
                .contains("uri=http://api.example/public/upload/qrcode/1.png"));
        click(qr, R.id.myQrCode_saveToGallery);
        assertEquals("保存成功", toast());
        // Saving ends with a broadcast; the last one sent must be the media-scanner request, whose
        // data URI holds the saved file's path.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File file = new File(scan.getData().getPath());
        assertTrue(file.getName().endsWith(".png"));
        // The saved PNG is read back with ImageIO so that ZXing can check what the code holds.
        BufferedImage image = ImageIO.read(file);
        int w = image.getWidth(), h = image.getHeight();
        // The ARGB pixels of the whole image, read row by row with stride w, feed the luminance
        // source, and HybridBinarizer turns them into black and white for the reader.
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w))));
        // decode throws if it finds no QR code, so this also shows the picture is readable; its
        // text is user 1's share link.
        assertEquals("http://backend.example/index.php/mobile/share/user_share/uid/1", new QRCodeReader().decode(code).getText());
        assertBack(qr, R.id.myQrCode_back);
    }

    /** Newbie help, gift rules, and the help centre's platform, question and method pages. */
    @Test
    public void helpPages() {
        signIn();
        NewbieHelpActivity newbie = start(NewbieHelpActivity.class);
        // Each page is checked by its base URL and a piece of its HTML, and the pages do not all
        // share one base host.
        assertTrue(page(newbie, R.id.newbie_webView, "http://api.example/").startsWith("<h3>如何领券购物</h3>"));
        assertBack(newbie, R.id.newbie_back);
        GiftRuleActivity gift = start(GiftRuleActivity.class);
        assertTrue(page(gift, R.id.giftRule_content, "http://api.mall.example/").contains("三级10%的佣金奖励"));
        assertBack(gift, R.id.giftRule_back);

        HelpCenterActivity help = start(HelpCenterActivity.class);
        click(help, R.id.helpCenter_platform);
        PlatformActivity platform = follow(help);
        // The version text must have two non-empty parts separated by a space.
        assertTrue(text(platform, R.id.platform_version).matches(".+ .+"));
        assertEquals("<p>本平台汇集淘宝、天猫和京东的优惠券，帮助大学生省钱购物、分享赚钱。</p>",
                page(platform, R.id.platform_content, "http://api.example/"));
        assertBack(platform, R.id.platform_back);
        click(help, R.id.helpCenter_question);
        QuestionActivity question = follow(help);
        assertEquals("常见问题", text(question, R.id.question_title));
        assertTrue(page(question, R.id.question_content, "http://api.example/").contains("<h3>如何提现？</h3>"));
        assertBack(question, R.id.question_back);
        click(help, R.id.helpCenter_method);
        MethodActivity method = follow(help);
        assertEquals("赚钱方法", text(method, R.id.method_title));
        assertTrue(page(method, R.id.method_content, "http://mall-api.example/").contains("<p>1. 分享商品给好友"));
        assertBack(method, R.id.method_back);
        assertBack(help, R.id.helpCenter_back);
    }

    /** A paid Alipay answer, as the Alipay app gives it (the stand-in always answers unpaid). */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        public String pay(String orderInfo, boolean isShowPayLoading) {
            // Status 9000 is the value that, as the test below shows, makes the app report a
            // successful payment; memo and result are left empty.
            return "resultStatus={9000};memo={};result={}";
        }
    }

    /** Runs the main looper until a toast comes after the given count of them, as the pay thread's answer does. */
    private String toastAfter(int count) throws InterruptedException {
        // Polls every 10 ms for at most 5 s of real time, idling the main looper each round so the
        // posted answer can show its toast. With count 3 it stops as soon as a fourth toast
        // appears. On timeout it still returns the latest toast, which is then an older one.
        for (long end = System.currentTimeMillis() + 5000; ShadowToast.shownToastCount() == count && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return toast();
    }

    /** The student rules' banner and figures, the recruit share and both upgrade payments (left unpaid, and told so). */
    @Test
    public void studentRules() throws InterruptedException {
        signIn();
        StuRuleActivity rule = start(StuRuleActivity.class);
        // The invite code shown is the signed-in user's mobile.
        assertEquals("我的邀请码：13800000001", text(rule, R.id.stuRule_inviteCode));
        StringBuilder figures = new StringBuilder(text(rule, R.id.stuRule_level));
        for (int id : new int[]{R.id.stuRule_text1, R.id.stuRule_text2, R.id.stuRule_text3, R.id.stuRule_text4,
                R.id.stuRule_text5, R.id.stuRule_text6, R.id.stuRule_text7}) {
            figures.append(' ').append(text(rule, id));
        }
        // The level name comes first, then the seven figures in the order of the ids above.
        assertEquals("学员 4 5 25.78 30% 20% 10% 99.00", figures.toString());
        RollPagerView banner = rule.findViewById(R.id.stuRule_rollpager);
        ((View) banner.getAdapter().instantiateItem(banner, banner.getCurrentItem() + 1)).performClick();
        assertEquals("http://backend.example/index.php/mobile/share/news/id/5", opened(rule, BrowserActivity.class).getStringExtra("url"));

        click(rule, R.id.stuRule_recruit);
        // The shareWx button is looked up in the dialog's own window, which the activity's view
        // tree does not contain.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_shareWx);
        // The started intent wraps the share intent in EXTRA_INTENT; the share text is the slogan
        // line followed by the user's share link.
        Intent share = next(rule).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("今天购物，你省钱了吗？\nhttp://backend.example/index.php/mobile/share/user_share/uid/1",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", toast());

        // Counts the toasts shown so far, so toastAfter() waits for one that comes after the
        // payments.
        int toasts = ShadowToast.shownToastCount();
        // The ali option goes first and the wx option second, and the server's pays list records
        // them in this order.
        for (int way : new int[]{R.id.dialog_pay_ali, R.id.dialog_pay_wx}) {
            click(rule, R.id.stuRule_update);
            View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertEquals("99.00", ((TextView) pay.findViewById(R.id.dialog_pay_money)).getText().toString());
            click(pay, way);
            click(pay, R.id.dialog_pay_submit);
            // Submitting closes the pay dialog whichever option was picked.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        JSONArray pays = api.data().getJSONArray("pays");
        assertEquals("alipay unpaid 99.00, wxpay unpaid 99.00", pays.getJSONObject(0).getString("channel") + " "
                + pays.getJSONObject(0).getString("status") + " " + pays.getJSONObject(0).getString("amount") + ", "
                + pays.getJSONObject(1).getString("channel") + " " + pays.getJSONObject(1).getString("status") + " "
                + pays.getJSONObject(1).getString("amount"));
        // The unpaid answer leads to the failure message.
        assertEquals("支付未成功", toastAfter(toasts));
    }

    /** An Alipay answer of status 9000 tells the user that the upgrade is paid. */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void alipayPaidAnswerIsTold() throws InterruptedException {
        signIn();
        StuRuleActivity rule = start(StuRuleActivity.class);
        click(rule, R.id.stuRule_update);
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(pay, R.id.dialog_pay_ali);
        click(pay, R.id.dialog_pay_submit);
        // No toast has been shown in this test yet, so the first toast ends the wait.
        assertEquals("支付成功", toastAfter(0));
    }

    /** The screens no code opens: the promotion list (then the money log), order details, invite details. */
    @Test
    public void screensNoCodeOpens() {
        signIn();
        MyInviteActivity invite = start(MyInviteActivity.class);
        // Each row is nickname, money and the willMoney field, as the server's data gives them.
        assertEquals(Arrays.asList("小红 45.00 320", "小刚 12.30 80"),
                rows(invite, R.id.myInvite_list, R.id.myInvite_nickName, R.id.myInvite_money, R.id.myInvite_willMoney));
        // The second row opens the money log in invite mode.
        clickRow(invite, R.id.myInvite_list, 1);
        MoneyLogActivity log = follow(invite);
        assertTrue(log.getIntent().getBooleanExtra("isInvite", false));
        // In invite mode the log's tab bar is hidden, and the log lists four entries.
        assertEquals(View.GONE, log.findViewById(R.id.moneyLog_tab).getVisibility());
        assertEquals(4, ((ListView) log.findViewById(R.id.moneyLog_list)).getAdapter().getCount());
        assertBack(log, R.id.moneyLog_back);
        assertBack(invite, R.id.myInvite_back);

        OrderDetailsActivity orders = start(OrderDetailsActivity.class);
        ViewGroup tabs = orders.findViewById(R.id.orderDetails_tab);
        // The tab bar's first four children are the four status filters.
        assertEquals("全部 已付款 已结算 已失效", ((TextView) tabs.getChildAt(0)).getText() + " " + ((TextView) tabs.getChildAt(1)).getText()
                + " " + ((TextView) tabs.getChildAt(2)).getText() + " " + ((TextView) tabs.getChildAt(3)).getText());
        assertBack(orders, R.id.orderDetails_back);
        // This screen's back button uses the inviteDetails_back id.
        assertBack(start(InviteDetailListActivity.class), R.id.inviteDetails_back);
    }
}
