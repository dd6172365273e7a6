// Stand-in for the app's backend API (used by the tests and the start command): the in-memory data,
// seeded from /stubapi/data.json, and the work each endpoint does on it.
package stubapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Backend {
    final JSONObject d;
    private final long start = System.currentTimeMillis() / 1000;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> spentCodes = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Per user: {time of the last tixian_money, time of the last withdrawals_shenqing}. */
    private final Map<Long, long[]> withdrawOpen = new HashMap<>();
    private Map<String, String> p;

    Backend(JSONObject data) {
        d = data;
        for (String[] f : new String[][]{{"users", "reg_time"}, {"news", "addtime"}, {"comments", "addtime"},
                {"money_log", "addtime"}, {"gold_log", "addtime"}, {"orders", "addtime"}, {"collects", "addtime"},
                {"reads", "addtime"}, {"shares", "addtime"}}) {
            for (JSONObject o : rows(f[0], x -> x.getLongValue(f[1]) <= 0)) o.put(f[1], start + o.getLongValue(f[1]));
        }
    }

    static JSONObject load() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/stubapi/data.json");
        byte[] b;
        if (in == null) {
            b = Files.readAllBytes(Paths.get("stubs/api/stubapi/data.json"));
        } else {
            try (InputStream i = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
                b = out.toByteArray();
            }
        }
        return JSON.parseObject(new String(b, StandardCharsets.UTF_8), Feature.OrderedField);
    }

    synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    /** Answers the endpoint named by key (the path after index.php/mobile/, lower case), or null when there is none. */
    synchronized JSONObject call(String key, Map<String, String> params, Map<String, byte[]> files) {
        p = params;
        switch (key) {
            case "user/login": return login();
            case "user/sign": return sign();
            case "user/send_validate_code": return sendCode();
            case "user/setmobile": return setMobile();
            case "user/forget_pwd": return forgetPassword();
            case "/user/changepassword.json": return changePassword();
            case "user/userinfo": return userInfo();
            case "user/setpic": return setPic(files.get("head_pic"));
            case "user/wallet": return wallet();
            case "user/gold_detail": return log("gold_log", false);
            case "user/goldcoin_detail": return log("gold_log", true);
            case "user/yongmoney_detail": return log("money_log", false);
            case "user/commission_detail": return log("money_log", true);
            case "user/tixian_money": return withdrawInfo(true);
            case "user/withdrawals_shenqing": return withdrawInfo(false);
            case "user/withdrawals": return withdraw();
            case "user/bind_alipay": return bindAlipay();
            case "user/extension": return extension();
            case "user/extensiondetail": return extensionDetail();
            case "user/promotion": return promotion();
            case "user/qrcode": return qrcode();
            case "user/shoutu": return studentRule();
            case "user/ajax_message_notice": return messages();
            case "user/message": return message();
            case "user/collect_list": return collectList();
            case "goods/collect_goods": return collect();
            case "user/cancel_collect": return cancelCollect();
            case "user/fenxiang": return share();
            case "goods/goodslists": return taobaoList();
            case "goods/goodslist": return recommendList();
            case "goods/categorylist": return ok("reg", d.getJSONArray("categories"));
            case "goods/goodsdetail": return goodsDetail();
            case "jdapi/goodslists": return jdList();
            case "goods/app_alipay": return pay(true);
            case "goods/app_wxpay": return pay(false);
            case "article/sowing": return banners();
            case "article/help": return help();
            case "article/feedback": return feedback();
            case "zixun/zixunlist": return newsList();
            case "zixun/zixundetail": return newsDetail();
            case "zixun/comment": return comments();
            case "zixun/pl": return addComment();
            case "zixun/comment_del": return deleteComment();
            case "zixun/pl_dz": return likeComment();
            case "zixun/assist": return likeNews();
            case "zixun/money": return readReward();
            default: return null;
        }
    }

    // ---- account ----

    private JSONObject login() {
        String name = s("username"), password = s("password");
        JSONObject u = name.isEmpty() ? null
                : first("users", x -> name.equals(x.getString("mobile")) || name.equals(x.getString("username")));
        if (u == null || !password.equals(u.getString("password"))) return r(400, "账号或密码错误");
        return r(200, "登录成功").fluentPut("result", obj("user_id", u.getIntValue("user_id"), "mobile", u.getString("mobile"),
                "nickname", u.getString("nickname"), "head_pic", u.getString("head_pic")));
    }

    private JSONObject sign() {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在");
        String today = LocalDate.now().toString();
        if (today.equals(u.getString("sign_date"))) return r(201, "今天已经签到过了");
        u.put("sign_date", today);
        int gold = config().getIntValue("sign_gold");
        addGold(u, gold, "每日签到");
        return r(200, "签到成功").fluentPut("res", String.valueOf(gold));
    }

    private JSONObject sendCode() {
        String mobile = s("mobile");
        if (!mobile.matches("1\\d{10}")) return r(0, "请输入正确的手机号");
        JSONObject owner = byMobile(mobile);
        long type = n("type");
        if (type == 2 && owner == null) return r(0, "该手机号未注册");
        if (type == 3 && owner != null) return r(0, "该手机号已被绑定");
        // No text message goes out in this stub, unlike the real service: the code is only stored,
        // and the tests read it back through codeFor.
        codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        spentCodes.remove(mobile);
        return r(1, "发送成功");
    }

    private boolean codeMatches(String mobile) {
        String c = codes.get(mobile);
        return c != null && !spentCodes.contains(mobile) && c.equals(s("mobile_code"));
    }

    private JSONObject setMobile() {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在");
        String mobile = s("mobile"), invite = s("invite");
        if (!codeMatches(mobile)) return r(400, "验证码错误");
        JSONObject owner = byMobile(mobile);
        if (owner != null && owner != u) return r(400, "该手机号已被绑定");
        if (!invite.isEmpty() && u.getIntValue("inviter") == 0) {
            JSONObject inviter = byMobile(invite);
            if (inviter == null || depth(u.getIntValue("user_id"), inviter.getIntValue("user_id")) >= 0) return r(400, "邀请码无效");
            u.put("inviter", inviter.getIntValue("user_id"));
        }
        boolean had = !empty(u.getString("mobile"));
        u.put("mobile", mobile);
        spentCodes.add(mobile);
        return r(200, had ? "手机号修改成功" : "绑定成功");
    }

    private JSONObject forgetPassword() {
        String mobile = s("username"), password = s("password");
        JSONObject u = byMobile(mobile);
        if (u == null) return r(400, "该手机号未注册");
        if (!codeMatches(mobile)) return r(400, "验证码错误");
        if (password.length() < 6) return r(400, "密码不能少于6位");
        u.put("password", password);
        spentCodes.add(mobile);
        return r(200, "密码修改成功");
    }

    private JSONObject changePassword() {
        String password = s("newPassword");
        if (password.isEmpty() || !password.equals(s("inputNewPassword"))) return r(400, "两次输入的密码不一致");
        JSONObject u = byMobile(s("account"));
        if (u == null) u = user("userId");
        if (u == null) return r(404, "用户不存在");
        u.put("password", password);
        return r(200, "修改成功");
    }

    private JSONObject userInfo() {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在");
        int id = u.getIntValue("user_id");
        BigDecimal today = rows("money_log", x -> x.getIntValue("user_id") == id && x.getIntValue("state") == 0
                && isToday(x.getLongValue("addtime"))).stream().map(x -> x.getBigDecimal("sign")).reduce(BigDecimal.ZERO, BigDecimal::add);
        return r(200, "获取成功").fluentPut("result", obj("head_pic", u.getString("head_pic"), "nickname", u.getString("nickname"),
                "mobile", u.getString("mobile"), "gold", u.getString("gold"), "dayshouyi", money(today),
                "user_money", money(u.getBigDecimal("user_money"))))
                .fluentPut("user_logo", config().getString("user_logo")).fluentPut("fans", below(id, 3).size());
    }

    private JSONObject setPic(byte[] file) {
        JSONObject u = user("uid");
        if (u == null) return r(404, "用户不存在");
        if (file == null || file.length == 0) return r(400, "请选择图片");
        boolean png = file.length > 4 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
        String path = "public/upload/head/" + u.getIntValue("user_id") + "_" + System.nanoTime() + (png ? ".png" : ".jpg");
        uploads.put(path, file);
        u.put("head_pic", path);
        return r(200, "上传成功").fluentPut("res", path);
    }

    // ---- wallet ----

    private JSONObject wallet() {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在");
        return r(200, "获取成功").fluentPut("result", obj("yongmoney", money(u.getBigDecimal("user_money")),
                "gold", u.getString("gold"), "bili", config().getString("bili")));
    }

    /** Money or gold log: leixing 1 all, 2 today (in "content"); withdrawals only (in "res"). */
    private JSONObject log(String name, boolean withdrawals) {
        long id = n("user_id"), kind = n("leixing");
        List<JSONObject> list = rows(name, x -> x.getLongValue("user_id") == id && (withdrawals ? x.getIntValue("state") == 1
                : kind != 2 || isToday(x.getLongValue("addtime"))));
        list.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue("addtime")).reversed());
        JSONArray items = new JSONArray();
        for (JSONObject x : list) {
            items.add(obj("content", x.getString("content"), "addtime", x.getString("addtime"),
                    "state", x.getIntValue("state"), "sign", x.getString("sign")));
        }
        return ok(withdrawals ? "res" : "content", items);
    }

    /**
     * The withdraw screen asks tixian_money and withdrawals_shenqing together in money mode, and only the latter in
     * gold mode: a submit is in money mode when the latest of each came within half a second of each other.
     */
    private JSONObject withdrawInfo(boolean moneyInfo) {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在");
        withdrawOpen.computeIfAbsent(u.getLongValue("user_id"), k -> new long[2])[moneyInfo ? 0 : 1] = System.currentTimeMillis();
        if (moneyInfo) return r(200, "获取成功").fluentPut("res", obj("date_time", config().getString("date_time")));
        JSONObject alipay = u.getJSONObject("alipay");
        if (alipay == null) return r(101, "请先绑定支付宝账号");
        return r(200, "获取成功").fluentPut("res", obj("username", alipay.getString("username"), "name", alipay.getString("name")));
    }

    private JSONObject withdraw() {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在");
        JSONObject alipay = u.getJSONObject("alipay");
        if (alipay == null) return r(101, "请先绑定支付宝账号");
        BigDecimal amount;
        try {
            amount = new BigDecimal(s("money"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) return r(400, "请输入提现金额");
        String account = empty(s("bank_cart")) ? alipay.getString("username") : s("bank_cart");
        long[] w = withdrawOpen.get(u.getLongValue("user_id"));
        int id = u.getIntValue("user_id");
        if (w != null && w[1] != 0 && Math.abs(w[1] - w[0]) >= 500) {
            int gold = amount.multiply(BigDecimal.TEN).divide(config().getBigDecimal("bili"), 0, RoundingMode.CEILING).intValue();
            if (gold > u.getIntValue("gold")) return r(400, "可提现金额不足");
            u.put("gold", u.getIntValue("gold") - gold);
            addLog("gold_log", id, "金币提现到支付宝（" + account + "）", 1, String.valueOf(gold));
        } else {
            BigDecimal balance = u.getBigDecimal("user_money");
            if (amount.compareTo(balance) > 0) return r(400, "可提现金额不足");
            u.put("user_money", balance.subtract(amount));
            addLog("money_log", id, "提现到支付宝（" + account + "）", 1, money(amount));
        }
        return r(200, "提现申请已提交");
    }

    private JSONObject bindAlipay() {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在");
        if (empty(s("username")) || empty(s("name"))) return r(400, "请输入支付宝账号和真实姓名");
        u.put("alipay", obj("username", s("username"), "name", s("name")));
        return r(200, "绑定成功");
    }

    // ---- invitations ----

    private JSONObject extension() {
        JSONObject target = user("user_id");
        long root = p.containsKey("uid") ? n("uid") : n("user_id");
        int level = target == null ? -1 : depth((int) root, target.getIntValue("user_id"));
        if (level < 0 || level >= 3) return r(403, "无权查看该用户");
        int id = target.getIntValue("user_id");
        JSONArray list = new JSONArray();
        for (JSONObject k : children(id)) {
            list.add(obj("user_id", k.getIntValue("user_id"), "level", level + 1, "mobile", k.getString("mobile"),
                    "yongmoney", money(commission(k.getIntValue("user_id"), false)), "reg_time", k.getLongValue("reg_time")));
        }
        return r(200, "获取成功").fluentPut("res", obj("res", list, "users", obj("mobile", target.getString("mobile"),
                "yongmoney", money(commission(id, false)), "reg_time", target.getLongValue("reg_time"),
                "user_invita", children(id).size(), "cumulativeincome", money(commission(id, true)))));
    }

    private JSONObject extensionDetail() {
        long id = n("user_id");
        List<JSONObject> list = rows("orders", x -> x.getLongValue("user_id") == id);
        list.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue("addtime")).reversed());
        JSONArray items = new JSONArray();
        for (JSONObject x : list) {
            items.add(obj("goodsimg", x.getString("goodsimg"), "goodsname", x.getString("goodsname"),
                    "goodsmoney", x.getString("goodsmoney"), "type", x.getString("type"), "yongjin", x.getString("yongjin")));
        }
        return ok("res", items);
    }

    private JSONObject promotion() {
        JSONArray items = new JSONArray();
        for (JSONObject k : children((int) n("user_id"))) {
            items.add(obj("head_pic", k.getString("head_pic"), "nickname", name(k),
                    "user_money", money(k.getBigDecimal("user_money")), "gold", k.getString("gold")));
        }
        return ok("reg", items);
    }

    private JSONObject qrcode() {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在");
        String path = "public/upload/qrcode/" + u.getIntValue("user_id") + ".png";
        uploads.computeIfAbsent(path, k -> qrPng("http://backend.example/index.php/mobile/share/user_share/uid/" + u.getIntValue("user_id")));
        return ok("reg", obj("pathimg", path));
    }

    /** The user's invite link, as the app builds it for the recruit share, drawn as a QR code PNG. */
    private static byte[] qrPng(String link) {
        try {
            BitMatrix m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
            return ApiServer.png(240, (x, y) -> m.get(x, y) ? 0x000000 : 0xFFFFFF);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private JSONObject studentRule() {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在");
        int id = u.getIntValue("user_id");
        List<JSONObject> fans = below(id, 3);
        Set<Integer> ids = fans.stream().map(x -> x.getIntValue("user_id")).collect(Collectors.toSet());
        List<JSONObject> orders = rows("orders", x -> ids.contains(x.getIntValue("user_id")));
        BigDecimal sum = orders.stream().map(x -> x.getBigDecimal("yongjin")).reduce(BigDecimal.ZERO, BigDecimal::add);
        JSONObject c = config();
        JSONObject res = obj("level", u.getString("level"), "mobile", u.getString("mobile"),
                "yongmoney", money(u.getBigDecimal("user_money")), "dazhong_fensi", String.valueOf(fans.size()),
                "dazhong_dingdan", String.valueOf(orders.size()), "dazhong_yongjin", money(sum), "reward", c.getJSONObject("reward"),
                "shengji_renzheng", c.getString("upgrade_price"), "shengji_jiangli", c.getString("upgrade_reward"),
                "shengji_fencheng", c.getString("upgrade_share"), "taobao_pid", "mm_10000_" + id + "_0");
        return obj("code", "200", "msg", "获取成功", "res", res);
    }

    private JSONObject pay(boolean alipay) {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在").fluentPut("res", "");
        String no = "U" + System.currentTimeMillis() + u.getIntValue("user_id");
        String amount = config().getString("upgrade_price");
        a("pays").add(obj("user_id", u.getIntValue("user_id"), "out_trade_no", no, "channel", alipay ? "alipay" : "wxpay",
                "amount", amount, "status", "unpaid", "addtime", now()));
        if (alipay) {
            // The order string here carries no sign or sign_type, unlike a real Alipay app-pay
            // order string, which must be signed. Only the app's handling of the answer can be
            // exercised with it; the Alipay SDK would not accept it.
            return r(200, "下单成功").fluentPut("res", "支付宝app支付调起成功:app_id=stand-in&method=alipay.trade.app.pay"
                    + "&out_trade_no=" + no + "&total_amount=" + amount + "&subject=学员升级");
        }
        String nonce = Long.toHexString(random.nextLong()), time = String.valueOf(now());
        // The sign is an uppercase MD5 of the fields alone, with no merchant key appended as
        // WeChat Pay requires, so only its shape matches a real one; WeChat would reject it.
        String sign = md5("appid=wxstandin&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid=wx"
                + no + "&timestamp=" + time);
        return ok("res", obj("appid", "wxstandin", "partnerid", "1900000000", "prepayid", "wx" + no,
                "noncestr", nonce, "timestamp", time, "sign", sign));
    }

    // ---- messages, help, feedback, banners ----

    private JSONObject messages() {
        long id = n("user_id");
        List<JSONObject> list = rows("messages", x -> x.getLongValue("user_id") == 0 || x.getLongValue("user_id") == id);
        if (list.isEmpty()) return r(201, "暂无消息");
        list.sort(Comparator.comparingInt((JSONObject x) -> x.getIntValue("id")).reversed());
        JSONArray items = new JSONArray();
        for (JSONObject x : list) {
            items.add(obj("id", x.getIntValue("id"), "title", x.getString("title"), "thumb", x.getString("thumb"),
                    "send_time", x.getString("send_time"), "message", x.getString("message")));
        }
        return ok("reg", obj("content", items));
    }

    private JSONObject message() {
        long id = n("message_id");
        JSONObject m = first("messages", x -> x.getLongValue("id") == id);
        if (m == null) return r(404, "消息不存在");
        return ok("res", obj("title", m.getString("title"), "message", m.getString("message")));
    }

    private JSONObject help() {
        JSONObject article = d.getJSONObject("help").getJSONObject(String.valueOf(n("cat_id")));
        if (article == null) return r(404, "文章不存在");
        return ok("article", obj("title", article.getString("title"), "content", article.getString("content")));
    }

    private JSONObject feedback() {
        if (user("uid") == null) return r(404, "用户不存在");
        if (empty(s("content").trim())) return r(400, "请输入反馈内容");
        a("feedback").add(obj("uid", n("uid"), "content", s("content"), "addtime", now()));
        return r(200, "提交成功");
    }

    private JSONObject banners() {
        JSONArray ads = d.getJSONObject("banners").getJSONArray(s("type"));
        return ok("ad", ads == null ? new JSONArray() : ads);
    }

    // ---- goods ----

    private JSONObject taobaoList() {
        List<JSONObject> page = page(goods("taobao"));
        if (page.isEmpty()) return r(201, "没有更多商品了");
        JSONArray items = new JSONArray();
        for (JSONObject g : page) items.add(taobaoRow(g));
        return ok("res", items);
    }

    private JSONObject recommendList() {
        List<JSONObject> list = goods("taobao");
        if ("1".equals(s("is_recommend"))) list.removeIf(g -> g.getIntValue("recommend") != 1);
        String field = "shop_price".equals(s("ordername")) ? "price" : "volume";
        Comparator<JSONObject> c = Comparator.comparing((JSONObject g) -> g.getBigDecimal(field));
        list.sort("asc".equals(s("orderby")) ? c : c.reversed());
        JSONArray items = new JSONArray();
        for (JSONObject g : list) {
            items.add(obj("goods_sn", g.getLongValue("id"), "original_img", g.getString("pict_url"),
                    "xin_goods_sname", g.getIntValue("user_type") == 1 ? "天猫" : "淘宝", "goods_name", g.getString("title"),
                    "price_ladder", Arrays.asList(obj("price", plain(g.getBigDecimal("coupon")))), "sales_sum", g.getIntValue("volume"),
                    "shop_price", money(g.getBigDecimal("price")), "market_price", money(g.getBigDecimal("market_price")),
                    "commission", money(g.getBigDecimal("commission"))));
        }
        return ok("reg", obj("goods", items));
    }

    private JSONObject goodsDetail() {
        long id = n("id");
        JSONObject g = first("goods", x -> x.getLongValue("id") == id && "taobao".equals(x.getString("platform")));
        if (g == null) return r(404, "商品不存在");
        String pict = g.getString("pict_url");
        return ok("res", obj("num_iid", id, "pict_url", pict, "collect", collected(n("user_id"), id) ? 1 : 0,
                "user_type", g.getIntValue("user_type"), "title", g.getString("title"), "volume", g.getIntValue("volume"),
                "reserve_price", money(g.getBigDecimal("market_price")),
                "small_images", obj("string", Arrays.asList(pict.replace(".jpg", "_1.jpg"), pict.replace(".jpg", "_2.jpg"))),
                "goods_link", obj("coupon_url", "https://uland.taobao.com/coupon/edetail?itemId=" + id,
                        "price_ladder", plain(g.getBigDecimal("coupon")), "shop_price", g.getBigDecimal("price"),
                        "commission", g.getBigDecimal("commission"), "taokouling", "￥" + Long.toString(id, 36).toUpperCase() + "￥")));
    }

    private JSONObject jdList() {
        long uid = n("user_id");
        JSONArray items = new JSONArray();
        if (p.containsKey("goods_id")) {
            long id = n("goods_id");
            JSONObject g = first("goods", x -> x.getLongValue("id") == id && "jd".equals(x.getString("platform")));
            if (g == null) return r(404, "商品不存在");
            items.add(jdRow(g).fluentPut("collect", collected(uid, id) ? "1" : "0")
                    .fluentPut("goods_link", "https://item.jd.com/" + id + ".html"));
        } else {
            for (JSONObject g : page(goods("jd"))) items.add(jdRow(g));
            if (items.isEmpty()) return r(201, "没有更多商品了");
        }
        return ok("data", obj("goodsList", items));
    }

    /** Goods of one platform, filtered by keyword (every word in the title) and cat_id, sorted by sort. */
    private List<JSONObject> goods(String platform) {
        String[] words = s("keyword").trim().toLowerCase().split("\\s+");
        long cat = n("cat_id");
        List<JSONObject> list = rows("goods", g -> platform.equals(g.getString("platform")) && (cat <= 0 || g.getLongValue("cat_id") == cat)
                && Arrays.stream(words).allMatch(w -> g.getString("title").toLowerCase().contains(w)));
        switch (s("sort")) {
            case "price_asc":
                list.sort(Comparator.comparing((JSONObject g) -> g.getBigDecimal("price")));
                break;
            case "total_sales_des":
                list.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("volume")).reversed());
                break;
            case "tk_rate_des":
                list.sort(Comparator.comparing((JSONObject g) -> g.getBigDecimal("commission")
                        .divide(g.getBigDecimal("price"), 6, RoundingMode.HALF_UP)).reversed());
                break;
            default:
                break;
        }
        return list;
    }

    private List<JSONObject> page(List<JSONObject> list) {
        int size = config().getIntValue("page_size");
        int from = (int) Math.max(0, (Math.max(1, n("pages")) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static JSONObject taobaoRow(JSONObject g) {
        return obj("num_iid", g.getLongValue("id"), "pict_url", g.getString("pict_url"), "user_type", g.getIntValue("user_type"),
                "title", g.getString("title"), "price_ladder", plain(g.getBigDecimal("coupon")), "volume", g.getIntValue("volume"),
                "shop_price", g.getBigDecimal("price"), "reserve_price", money(g.getBigDecimal("market_price")),
                "commission", g.getBigDecimal("commission"));
    }

    private static JSONObject jdRow(JSONObject g) {
        JSONArray coupons = new JSONArray();
        if (g.getBigDecimal("coupon").signum() > 0) coupons.add(obj("discount", plain(g.getBigDecimal("coupon"))));
        return obj("skuId", g.getLongValue("id"), "imageurl", g.getString("pict_url"), "skuName", g.getString("title"),
                "couponList", coupons, "inOrderCount", g.getIntValue("volume"), "shop_price", g.getBigDecimal("price"),
                "wlPrice", money(g.getBigDecimal("market_price")), "commission", g.getBigDecimal("commission"));
    }

    // ---- collections ----

    private boolean collected(long uid, long goodsId) {
        return first("collects", c -> c.getLongValue("user_id") == uid && c.getLongValue("goods_id") == goodsId) != null;
    }

    private JSONObject collect() {
        long uid = n("users_id"), id = n("goods_id");
        String platform = n("type") == 2 ? "jd" : "taobao";
        if (user("users_id") == null) return r(404, "用户不存在");
        if (first("goods", g -> g.getLongValue("id") == id && platform.equals(g.getString("platform"))) == null) return r(404, "商品不存在");
        if (collected(uid, id)) return r(201, "您已经收藏过了");
        a("collects").add(obj("user_id", uid, "goods_id", id, "type", n("type") == 2 ? 2 : 1, "addtime", now()));
        return r(200, "收藏成功");
    }

    private JSONObject cancelCollect() {
        long uid = n("users_id"), id = n("collect_id");
        boolean removed = a("collects").removeIf(o -> ((JSONObject) o).getLongValue("user_id") == uid
                && ((JSONObject) o).getLongValue("goods_id") == id);
        return removed ? r(200, "已取消收藏") : r(201, "您还没有收藏该商品");
    }

    private JSONObject collectList() {
        long uid = n("user_id");
        List<JSONObject> list = rows("collects", c -> c.getLongValue("user_id") == uid);
        list.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue("addtime")).reversed());
        JSONArray tb = new JSONArray(), jd = new JSONArray();
        for (JSONObject c : list) {
            JSONObject g = first("goods", x -> x.getLongValue("id") == c.getLongValue("goods_id"));
            if (g == null) continue;
            if ("jd".equals(g.getString("platform"))) {
                jd.add(jdRow(g));
            } else {
                JSONObject row = taobaoRow(g);
                row.put("goods_link", obj("price_ladder", row.remove("price_ladder"), "commission", row.remove("commission")));
                tb.add(row);
            }
        }
        return ok("tblists", obj("res", tb)).fluentPut("jdlists", obj("data", obj("goodsList", jd)));
    }

    // ---- news ----

    private JSONObject newsList() {
        List<JSONObject> list = rows("news", x -> true);
        list.sort(Comparator.comparingInt((JSONObject x) -> x.getIntValue("is_open"))
                .thenComparingLong(x -> x.getLongValue("addtime")).reversed());
        JSONArray items = new JSONArray();
        for (JSONObject x : list) items.add(newsRow(x));
        return ok("reg", obj("content", items));
    }

    private JSONObject newsDetail() {
        JSONObject n = news("id");
        if (!p.containsKey("user_id")) {
            JSONArray items = new JSONArray();
            if (n != null) items.add(newsRow(n));
            return ok("reg", obj("content", items));
        }
        if (n == null) return r(404, "资讯不存在");
        n.put("red", n.getIntValue("red") + 1);
        long uid = n("user_id");
        long readToday = rows("reads", x -> x.getLongValue("uid") == uid && isToday(x.getLongValue("addtime"))).size();
        String count = String.valueOf(Math.max(0, config().getIntValue("read_limit") - readToday));
        return ok("reg", obj("content", obj("title", n.getString("title"), "content", n.getString("content")), "count", count));
    }

    private static JSONObject newsRow(JSONObject x) {
        return obj("id", x.getIntValue("id"), "title", x.getString("title"), "thumb", x.getString("thumb"),
                "is_open", x.getIntValue("is_open"), "addtime", x.getLongValue("addtime"), "red", x.getIntValue("red"));
    }

    private JSONObject comments() {
        long wid = n("wid"), uid = n("uid");
        List<JSONObject> list = rows("comments", c -> c.getLongValue("wid") == wid);
        list.sort(Comparator.comparingInt((JSONObject x) -> x.getIntValue("id")).reversed());
        JSONArray items = new JSONArray();
        for (JSONObject c : list) {
            JSONObject u = first("users", x -> x.getLongValue("user_id") == c.getLongValue("uid"));
            items.add(obj("id", c.getIntValue("id"), "uid", c.getIntValue("uid"), "head_pic", u == null ? "" : u.getString("head_pic"),
                    "nickname", u == null ? "" : name(u), "content", c.getString("content"),
                    "status", c.getJSONArray("likes").contains((int) uid) ? 1 : 0));
        }
        return ok("reg", obj("content", items));
    }

    private JSONObject addComment() {
        if (news("wid") == null) return r(404, "资讯不存在");
        if (user("uid") == null) return r(404, "用户不存在");
        if (empty(s("content").trim())) return r(400, "请输入您的评论内容");
        a("comments").add(obj("id", nextId("comments"), "wid", (int) n("wid"), "uid", (int) n("uid"),
                "content", s("content"), "addtime", now(), "likes", new JSONArray()));
        return r(200, "评论成功");
    }

    private JSONObject deleteComment() {
        long id = n("pl_id");
        JSONObject c = first("comments", x -> x.getLongValue("id") == id);
        if (c == null) return r(404, "评论不存在");
        if (c.getLongValue("uid") != n("user_id")) return r(403, "只能删除自己的评论");
        a("comments").remove(c);
        return r(200, "删除成功");
    }

    private JSONObject likeComment() {
        long id = n("plid");
        JSONObject c = first("comments", x -> x.getLongValue("id") == id);
        if (c == null) return r(404, "评论不存在");
        if (user("uid") == null) return r(404, "用户不存在");
        JSONArray likes = c.getJSONArray("likes");
        if (likes.contains((int) n("uid"))) return r(201, "您已经点过赞了");
        likes.add((int) n("uid"));
        return r(200, "点赞成功");
    }

    private JSONObject likeNews() {
        JSONObject n = news("wid");
        if (n == null) return r(404, "资讯不存在");
        if (user("uid") == null) return r(404, "用户不存在");
        JSONArray likes = n.getJSONArray("assist");
        if (likes.contains((int) n("uid"))) return r(201, "您已经点过赞了");
        likes.add((int) n("uid"));
        return r(200, "点赞成功");
    }

    /** Read reward: once per article and user, at most read_limit a day. */
    private JSONObject readReward() {
        JSONObject u = user("uid");
        if (news("wid") == null || u == null) return r(404, "资讯不存在");
        long uid = n("uid"), wid = n("wid");
        if (first("reads", x -> x.getLongValue("uid") == uid && x.getLongValue("wid") == wid) != null) {
            return r(201, "这篇资讯已经领取过阅读奖励了");
        }
        if (rows("reads", x -> x.getLongValue("uid") == uid && isToday(x.getLongValue("addtime"))).size()
                >= config().getIntValue("read_limit")) {
            return r(202, "今天的阅读奖励次数已用完");
        }
        a("reads").add(obj("uid", uid, "wid", wid, "addtime", now()));
        int gold = config().getIntValue("read_gold");
        addGold(u, gold, "阅读资讯奖励");
        return r(200, "阅读奖励+" + gold + "金币").fluentPut("res", String.valueOf(gold));
    }

    /** Share reward: type 0 goods, 1 news; once per user and item. */
    private JSONObject share() {
        JSONObject u = user("user_id");
        if (u == null) return r(404, "用户不存在");
        long type = n("type") == 1 ? 1 : 0, id = n("goods_id");
        if ((type == 1 ? news("goods_id") : first("goods", g -> g.getLongValue("id") == id)) == null) return r(404, "分享的内容不存在");
        long uid = u.getLongValue("user_id");
        if (first("shares", x -> x.getLongValue("user_id") == uid && x.getLongValue("type") == type
                && x.getLongValue("goods_id") == id) != null) {
            return r(201, "已经分享过了，不能重复领取奖励");
        }
        a("shares").add(obj("user_id", uid, "type", type, "goods_id", id, "addtime", now()));
        int gold = config().getIntValue("share_gold");
        addGold(u, gold, type == 1 ? "分享资讯奖励" : "分享商品奖励");
        return r(200, "分享成功").fluentPut("money", String.valueOf(gold));
    }

    /** A small page for the share links the app opens in a WebView (goods by gid, invitation by uid, article by id). */
    synchronized String sharePage(String path, Map<String, String> params) {
        p = params;
        String title = "分享", body = "";
        Matcher m = Pattern.compile("/(uid|id)/(\\d+)").matcher(path);
        if (p.containsKey("gid")) {
            long gid = n("gid");
            JSONObject g = first("goods", x -> x.getLongValue("id") == gid);
            if (g != null) {
                title = g.getString("title");
                body = "<img src=\"" + g.getString("pict_url") + "\" style=\"width:100%\"/><p>券后价 ￥"
                        + money(g.getBigDecimal("price").subtract(g.getBigDecimal("coupon"))) + "</p>";
            }
        } else if (m.find()) {
            long id = Long.parseLong(m.group(2));
            JSONObject x = first(m.group(1).equals("uid") ? "users" : "news",
                    o -> o.getLongValue(m.group(1).equals("uid") ? "user_id" : "id") == id);
            if (x != null && m.group(1).equals("uid")) {
                title = name(x) + "邀请你一起领券省钱";
                body = "<p>邀请码：" + x.getString("mobile") + "</p>";
            } else if (x != null) {
                title = x.getString("title");
                body = x.getString("content").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    // ---- helpers ----

    private JSONObject config() {
        return d.getJSONObject("config");
    }

    private JSONArray a(String name) {
        JSONArray x = d.getJSONArray(name);
        if (x == null) d.put(name, x = new JSONArray());
        return x;
    }

    private List<JSONObject> rows(String name, Predicate<JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : a(name)) if (f.test((JSONObject) o)) out.add((JSONObject) o);
        return out;
    }

    private JSONObject first(String name, Predicate<JSONObject> f) {
        List<JSONObject> l = rows(name, f);
        return l.isEmpty() ? null : l.get(0);
    }

    private JSONObject user(String param) {
        long id = n(param);
        return first("users", u -> u.getLongValue("user_id") == id);
    }

    private JSONObject byMobile(String mobile) {
        return empty(mobile) ? null : first("users", u -> mobile.equals(u.getString("mobile")));
    }

    private JSONObject news(String param) {
        long id = n(param);
        return first("news", x -> x.getLongValue("id") == id);
    }

    private List<JSONObject> children(int id) {
        return rows("users", u -> u.getIntValue("inviter") == id && id != 0);
    }

    /** Users up to the given number of levels below id. */
    private List<JSONObject> below(int id, int levels) {
        List<JSONObject> out = new ArrayList<>();
        if (levels <= 0) return out;
        for (JSONObject k : children(id)) {
            out.add(k);
            out.addAll(below(k.getIntValue("user_id"), levels - 1));
        }
        return out;
    }

    /** How many levels target is below root (0 for the same user), or -1 when it is not below it. */
    private int depth(int root, int target) {
        int level = 0;
        for (Integer id = target; id != null && id != 0 && level < 100; level++) {
            if (id == root) return level;
            int current = id;
            JSONObject u = first("users", x -> x.getIntValue("user_id") == current);
            id = u == null ? null : u.getInteger("inviter");
        }
        return -1;
    }

    /** Commission from the user's orders, and with all below them when withTeam. */
    private BigDecimal commission(int id, boolean withTeam) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        if (withTeam) below(id, 3).forEach(u -> ids.add(u.getIntValue("user_id")));
        return rows("orders", x -> ids.contains(x.getIntValue("user_id"))).stream()
                .map(x -> x.getBigDecimal("yongjin")).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private void addGold(JSONObject u, int gold, String content) {
        u.put("gold", u.getIntValue("gold") + gold);
        addLog("gold_log", u.getIntValue("user_id"), content, 0, String.valueOf(gold));
    }

    private void addLog(String name, int uid, String content, int state, String sign) {
        a(name).add(obj("user_id", uid, "content", content, "addtime", now(), "state", state, "sign", sign));
    }

    private int nextId(String name) {
        return rows(name, x -> true).stream().mapToInt(x -> x.getIntValue("id")).max().orElse(0) + 1;
    }

    private String s(String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private long n(String key) {
        try {
            return Long.parseLong(s(key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String name(JSONObject u) {
        return empty(u.getString("nickname")) ? u.getString("mobile") : u.getString("nickname");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean isToday(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    private static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    static JSONObject r(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    private static JSONObject ok(String key, Object value) {
        return r(200, "获取成功").fluentPut(key, value);
    }
}
