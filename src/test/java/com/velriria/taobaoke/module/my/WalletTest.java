/*
 * Robolectric tests for the wallet, its money and gold logs, Alipay binding and withdrawal. Tests
 * set up backend rows through api.data(), drive the activities, and compare list rows or texts
 * with values built from the same rows. assertTabs derives the expected contents of the "all",
 * "withdrawals" and "today" tabs from the log table's dates, so these checks do not depend on the
 * day the tests run. Withdrawal tests check refusals made on screen and by the server, and the
 * balances left after.
 */
package com.velriria.taobaoke.module.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.MainV2Activity;
import com.velriria.taobaoke.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTest {

    private JSONObject user() {
        return api.data().getJSONArray("users").getJSONObject(0);
    }

    /**
     * The helper finds the first row of user 1 with this content in the given log table and
     * formats its Unix seconds, times 1000, as yyyy-MM-dd in the default zone. It throws
     * AssertionError naming the content if no row matches.
     */
    private String day(String log, String content) {
        for (JSONObject x : api.data().getJSONArray(log).toJavaList(JSONObject.class)) {
            if (x.getIntValue("user_id") == 1 && content.equals(x.getString("content"))) {
                return new SimpleDateFormat("yyyy-MM-dd").format(new Date(x.getLongValue("addtime") * 1000));
            }
        }
        throw new AssertionError(content);
    }

    /**
     * Both logs use the goldOrderList row ids; each row becomes "content|date|amount" and is built
     * with no view to reuse.
     */
    private List<String> rows(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.goldOrderList_content)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.goldOrderList_time)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.goldOrderList_goldNum)).getText());
        }
        return rows;
    }

    /**
     * Tab 0 is all, 1 is withdrawals and 2 is today; settle lets the reload finish.
     */
    private void tab(Activity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.moneyLog_tab)).getChildAt(index).performClick();
        settle();
    }

    /**
     * Each argument is "content amount". For example, "推广佣金 +12.50" with unit 元 becomes
     * "推广佣金|<date>|+12.50元". Rows dated today form the today list, and the row with a negative
     * amount is the withdrawal. Only one such row is expected, since the last one found wins.
     */
    private void assertTabs(Activity activity, int listId, String log, String unit, String... all) {
        List<String> expected = new ArrayList<>(), today = new ArrayList<>();
        String now = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String withdrawal = null;
        for (String r : all) {
            String[] f = r.split(" ");
            String row = f[0] + "|" + day(log, f[0]) + "|" + f[1] + unit;
            expected.add(row);
            if (row.contains("|" + now + "|")) today.add(row);
            if (f[1].startsWith("-")) withdrawal = row;
        }
        assertEquals(expected, rows(activity, listId));
        // The tabs are visited in the order 1, 2, 0, so the last step checks that going back to
        // "all" restores the full list.
        tab(activity, 1);
        assertEquals(Arrays.asList(withdrawal), rows(activity, listId));
        tab(activity, 2);
        assertEquals(today, rows(activity, listId));
        tab(activity, 0);
        assertEquals(expected, rows(activity, listId));
    }

    /**
     * A money screen gets only the balance string; a gold screen also gets isGold and rate "1".
     */
    private WithdrawActivity withdraw(String money, boolean gold) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("money", money);
        if (gold) intent.putExtra("isGold", true).putExtra("rate", "1");
        return start(WithdrawActivity.class, intent);
    }

    /**
     * Toasts are reset so that toast() reports this attempt only. The absent next activity shows
     * the refusal was made on screen.
     */
    private void assertRefusedOnScreen(WithdrawActivity withdraw, String amount, String message) {
        ShadowToast.reset();
        type(withdraw, R.id.withdraw_money, amount);
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        assertEquals(message, toast());
        settle();
        assertNull(next(withdraw));
    }

    /**
     * Giving the user an alipay object lets WithdrawActivity stay open instead of redirecting to
     * binding.
     */
    private void bindAlipay() {
        user().put("alipay", new JSONObject().fluentPut("username", "xm@example.com").fluentPut("name", "王小明"));
    }

    /** The wallet (from the my page) shows balances and rate and opens both logs and both withdrawals. */
    @Test
    public void walletShowsBalancesAndOpensLogsAndWithdrawals() {
        signIn();
        MainV2Activity main = start(MainV2Activity.class);
        click(main, R.id.main_my);
        click(main, R.id.my_wallet);
        MyWalletActivity wallet = follow(main);
        assertEquals("128.50", text(wallet, R.id.myWallet_money));
        assertEquals("1260", text(wallet, R.id.myWallet_gold));
        assertEquals("金币兑换比例：10金币=1元", text(wallet, R.id.myWallet_rate));
        click(wallet, R.id.myWallet_moneyOrderList);
        // The money log entry launches MoneyLogActivity; the gold log entry launches
        // GoldOrderListActivity.
        opened(wallet, MoneyLogActivity.class);
        click(wallet, R.id.myWallet_goldOrderList);
        opened(wallet, GoldOrderListActivity.class);
        click(wallet, R.id.myWallet_withdrawMoney);
        Intent intent = opened(wallet, WithdrawActivity.class);
        assertEquals("128.50", intent.getStringExtra("money"));
        assertFalse(intent.getBooleanExtra("isGold", false));
        click(wallet, R.id.myWallet_withdrawGold);
        intent = opened(wallet, WithdrawActivity.class);
        assertEquals("1260", intent.getStringExtra("money"));
        assertTrue(intent.getBooleanExtra("isGold", false));
        assertEquals("1", intent.getStringExtra("rate"));
    }

    /** The money log's tabs all, withdrawals and today, with the Unix seconds of each row shown as a date. */
    @Test
    public void moneyLogTabs() {
        signIn();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        click(wallet, R.id.myWallet_moneyOrderList);
        MoneyLogActivity log = follow(wallet);
        assertTabs(log, R.id.moneyLog_list, "money_log", "元",
                "推广佣金 +12.50", "订单返利 +35.00", "提现到支付宝 -50.00", "邀请好友奖励 +20.00");
    }

    /** A refresh that cannot reach the server stops the spinner and says so. */
    @Test
    public void moneyLogRefreshWithoutServer() {
        signIn();
        MoneyLogActivity log = start(MoneyLogActivity.class);
        api.stop();
        // The spinner is switched on by hand, so that clearing it after the failed refresh can be
        // seen.
        log.vSwipeRefreshLayout.setRefreshing(true);
        log.onRefresh();
        settle();
        assertFalse(log.vSwipeRefreshLayout.isRefreshing());
        assertEquals("网络请求失败，请检查您的网络设置", toast());
    }

    /** The gold log's tabs; the withdrawal tab lists the withdrawals, dates come from the seconds. */
    @Test
    public void goldLogTabs() {
        signIn();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        click(wallet, R.id.myWallet_goldOrderList);
        GoldOrderListActivity log = follow(wallet);
        assertTabs(log, R.id.goldOrderList_list, "gold_log", "金币",
                "阅读资讯奖励 +10", "每日签到 +10", "金币提现到支付宝 -100", "分享商品奖励 +10");
    }

    /** No Alipay account yet, so binding comes first; then a money withdrawal and its success screen. */
    @Test
    public void bindAlipayThenWithdrawMoney() {
        signIn();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        click(wallet, R.id.myWallet_withdrawMoney);
        WithdrawActivity first = follow(wallet);
        // With no Alipay account bound, WithdrawActivity finishes at once and opens the binding
        // screen.
        assertTrue(first.isFinishing());
        BindAliPayActivity bind = follow(first);
        click(bind, R.id.bindAliPay_submit);
        assertEquals("请输入支付宝账号", toast());
        type(bind, R.id.bindAliPay_account, "xm@example.com");
        click(bind, R.id.bindAliPay_submit);
        assertEquals("请输入真实姓名", toast());
        type(bind, R.id.bindAliPay_name, "王小明");
        click(bind, R.id.bindAliPay_submit);
        assertEquals("绑定成功", toast());
        assertTrue(bind.isFinishing());
        assertEquals("xm@example.com", user().getJSONObject("alipay").getString("username"));

        click(wallet, R.id.myWallet_withdrawMoney);
        WithdrawActivity withdraw = follow(wallet);
        assertEquals("xm@example.com", text(withdraw, R.id.withdraw_account));
        assertEquals("王小明", text(withdraw, R.id.withdraw_name));
        assertEquals("余额128.50元", text(withdraw, R.id.withdraw_balance));
        assertEquals("每月25号可提上月确定收货的订单佣金", text(withdraw, R.id.withdraw_tips));
        click(withdraw, R.id.withdraw_all);
        // withdraw_all fills in the full balance.
        assertEquals("128.50", text(withdraw, R.id.withdraw_money));
        type(withdraw, R.id.withdraw_money, "100");
        click(withdraw, R.id.withdraw_submit);
        assertTrue(withdraw.isFinishing());
        WithdrawSuccessActivity success = follow(withdraw);
        assertEquals("100", text(success, R.id.withdrawSuccess_money));
        assertEquals("提现支付宝（xm@example.com）", text(success, R.id.withdrawSuccess_account));
        // 128.50 minus 100 leaves 28.50; setScale(2) keeps the trailing zero for the string
        // comparison.
        assertEquals("28.50", user().getBigDecimal("user_money").setScale(2).toPlainString());
        click(success, R.id.withdrawSuccess_submit);
        assertTrue(success.isFinishing());
    }

    /** Withdrawal rules, money mode: empty, zero and over-balance amounts stay; a withdrawal the server refuses is no success. */
    @Test
    public void moneyAmountChecksAndRefusedWithdrawal() {
        signIn();
        bindAlipay();
        WithdrawActivity withdraw = withdraw("128.50", false);
        // Two screens start from the same 128.50 balance. Once other has withdrawn 100, this
        // screen's local check still passes 100, and only the server's refusal stops it.
        WithdrawActivity other = withdraw("128.50", false);
        assertRefusedOnScreen(withdraw, "", "请输入提现金额");
        assertRefusedOnScreen(withdraw, "0", "请输入提现金额");
        // 128.51 is one cent over the balance.
        assertRefusedOnScreen(withdraw, "128.51", "可提现金额不足");

        type(other, R.id.withdraw_money, "100");
        click(other, R.id.withdraw_submit);
        opened(other, WithdrawSuccessActivity.class);
        ShadowToast.reset();
        type(withdraw, R.id.withdraw_money, "100");
        click(withdraw, R.id.withdraw_submit);
        assertEquals("可提现金额不足", toast());
        assertNull(next(withdraw));
        assertEquals("28.50", user().getBigDecimal("user_money").setScale(2).toPlainString());
    }

    /** Withdrawal rules, gold mode: the limit is the yuan the gold is worth, not the gold count; all of it can go. */
    @Test
    public void goldAmountCheckUsesYuan() {
        signIn();
        bindAlipay();
        WithdrawActivity withdraw = withdraw("1260", true);
        // 1260 gold at 10 gold per yuan allows at most 126.00 yuan.
        assertEquals("金币1260，最多可提现126.00元", text(withdraw, R.id.withdraw_balance));
        assertEquals("金币兑换比例：10金币=1元", text(withdraw, R.id.withdraw_tips));
        // 126.01 is refused even though it is far below 1260, because the limit is checked in
        // yuan.
        assertRefusedOnScreen(withdraw, "126.01", "可提现金额不足");
        click(withdraw, R.id.withdraw_all);
        assertEquals("126.00", text(withdraw, R.id.withdraw_money));
        click(withdraw, R.id.withdraw_submit);
        // The success screen receives the yuan amount, and the user's gold drops to 0.
        assertEquals("126.00", follow(withdraw).getIntent().getStringExtra("money"));
        assertEquals(0, user().getIntValue("gold"));
    }
}
