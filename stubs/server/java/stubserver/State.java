/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** The whole in-memory state plus the operations several areas share (money, messages, tokens, live presence). */
final class State {
    static final long TOKEN_LIFE = 2L * 60 * 60 * 1000;
    static final long REFRESH_LIFE = 30L * 24 * 60 * 60 * 1000;
    static final long CODE_LIFE = 10L * 60 * 1000;
    static final long VIEWER_TIMEOUT = 30L * 1000; // a viewer polls members every 5 s
    static final long PACKET_LIFE = 24L * 60 * 60 * 1000;

    final Random random = new SecureRandom();

    // settings from the seed
    String servicePhone = "";
    String cashDeductFee = "0";
    double depositMoney;
    int signIntegral;
    String imSystemGroupId = "";
    String defaultCityCode = "";
    String platformUid = "";
    JSONArray categories = new JSONArray();
    JSONArray areas = new JSONArray();
    JSONArray logistics = new JSONArray();

    final Map<String, Model.User> users = new LinkedHashMap<>();
    final Map<String, Model.Token> tokens = new HashMap<>();
    final Map<String, Model.Token> refreshTokens = new HashMap<>();
    final Map<String, Model.Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Model.LiveRoom> rooms = new LinkedHashMap<>();
    final List<Model.LiveRecord> liveRecords = new ArrayList<>();
    final List<Model.Follow> follows = new ArrayList<>();
    final Map<String, Model.Store> stores = new LinkedHashMap<>();
    final Map<String, Model.Product> products = new LinkedHashMap<>();
    final Map<String, Model.Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Model.Address> addresses = new LinkedHashMap<>();
    final Map<String, Model.Confirm> confirms = new HashMap<>();
    final Map<String, Model.Order> orders = new LinkedHashMap<>();
    final List<Model.Bill> bills = new ArrayList<>();
    final List<Model.Withdrawal> withdrawals = new ArrayList<>();
    final Map<String, Model.RedPacket> packets = new LinkedHashMap<>();
    final Map<String, Model.Lottery> lotteries = new LinkedHashMap<>();
    final List<Model.Message> messages = new ArrayList<>();
    final List<Model.OpenRecord> openRecords = new ArrayList<>();
    final List<Model.Feedback> feedbacks = new ArrayList<>();
    final Map<String, Model.FileEntry> files = new HashMap<>();

    private final Map<String, Long> counters = new HashMap<>();

    // ---------------------------------------------------------------- ids, time, money

    String nextId(String kind, long first) {
        Long n = counters.get(kind);
        long v = n == null ? first : n;
        counters.put(kind, v + 1);
        return String.valueOf(v);
    }

    /** Makes later nextId(kind) calls return values above a seeded id. */
    void seen(String kind, String id) {
        try {
            long v = Long.parseLong(id) + 1;
            Long n = counters.get(kind);
            if (n == null || n < v) {
                counters.put(kind, v);
            }
        } catch (NumberFormatException ignored) {
            // non-numeric seeded ids do not move the counter
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") to millis; -1 when empty or unreadable. */
    static long parse(String s) {
        if (s == null || s.trim().isEmpty()) {
            return -1;
        }
        String t = s.trim();
        try {
            if (t.length() <= 10) {
                return new SimpleDateFormat("yyyy-MM-dd").parse(t).getTime();
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long startOfWeek() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfToday());
        int dow = c.get(Calendar.DAY_OF_WEEK); // Sunday = 1
        int back = dow == Calendar.SUNDAY ? 6 : dow - Calendar.MONDAY;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c.getTimeInMillis();
    }

    static long startOfMonth() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfToday());
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    // ---------------------------------------------------------------- users, tokens, codes

    Model.User userByPhone(String phone) {
        for (Model.User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    Model.User userByActorNum(String actorNum) {
        if (actorNum == null || actorNum.isEmpty()) {
            return null;
        }
        for (Model.User u : users.values()) {
            if (actorNum.equals(u.actorNum)) {
                return u;
            }
        }
        return null;
    }

    Model.User newUser(String phone) {
        Model.User u = new Model.User();
        u.uid = nextId("user", 10001);
        u.phone = phone;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.avatar = "/files/seed-avatar-" + u.uid + ".png";
        u.addTime = now();
        users.put(u.uid, u);
        message(u.uid, "欢迎", "欢迎注册, 祝您购物愉快!");
        return u;
    }

    Model.Token issueToken(String uid) {
        Model.Token t = new Model.Token();
        t.uid = uid;
        t.token = randomHex(16);
        t.refreshToken = randomHex(16);
        t.expires = now() + TOKEN_LIFE;
        t.refreshExpires = now() + REFRESH_LIFE;
        tokens.put(t.token, t);
        refreshTokens.put(t.refreshToken, t);
        return t;
    }

    /** The user behind a bearer token, or null when unknown or expired. */
    Model.User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Model.Token t = tokens.get(token);
        if (t == null) {
            return null;
        }
        if (t.expires < now()) {
            tokens.remove(token);
            return null;
        }
        return users.get(t.uid);
    }

    String issueCode(String phone) {
        Model.Code c = new Model.Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.time = now();
        codes.put(phone, c);
        lastCodes.put(phone, c.code);
        // The code is only printed to standard output; no text message is sent.
        System.out.println("[SMS] " + phone + " verification code: " + c.code);
        return c.code;
    }

    /** Checks a phone's code; a matching code is used up. */
    void useCode(String phone, String code) throws ApiException {
        Model.Code c = codes.get(phone);
        if (c == null || c.time + CODE_LIFE < now()) {
            throw ApiException.fail("验证码已失效, 请重新获取");
        }
        if (!c.code.equals(code)) {
            throw ApiException.fail("验证码错误");
        }
        codes.remove(phone);
    }

    // ---------------------------------------------------------------- money and messages

    void credit(Model.User u, double amount, String title) {
        if (amount <= 0) {
            return;
        }
        u.nowMoney = round2(u.nowMoney + amount);
        bill(u, amount, true, title);
    }

    void debit(Model.User u, double amount, String title) throws ApiException {
        if (amount <= 0) {
            return;
        }
        if (u.nowMoney + 0.000001 < amount) {
            throw ApiException.fail("余额不足");
        }
        u.nowMoney = round2(u.nowMoney - amount);
        bill(u, amount, false, title);
    }

    private void bill(Model.User u, double amount, boolean income, String title) {
        Model.Bill b = new Model.Bill();
        b.id = nextId("bill", 1);
        b.uid = u.uid;
        b.title = title;
        b.number = round2(amount);
        b.income = income;
        b.balance = u.nowMoney;
        b.addTime = now();
        bills.add(b);
    }

    void message(String uid, String title, String content) {
        if (uid == null || uid.isEmpty()) {
            return;
        }
        Model.Message m = new Model.Message();
        m.id = nextId("msg", 1);
        m.uid = uid;
        m.title = title;
        m.content = content;
        m.sendTime = now();
        messages.add(m);
    }

    // ---------------------------------------------------------------- live presence and follows

    Model.LiveRoom room(String uid) {
        Model.LiveRoom r = rooms.get(uid);
        if (r == null) {
            r = new Model.LiveRoom();
            r.uid = uid;
            rooms.put(uid, r);
        }
        return r;
    }

    boolean isLive(String uid) {
        Model.LiveRoom r = rooms.get(uid);
        return r != null && r.live;
    }

    /** Records that a viewer is in a live room now. */
    void touchViewer(Model.LiveRoom r, String viewerUid) {
        if (!r.live || viewerUid == null || viewerUid.equals(r.uid)) {
            return;
        }
        r.viewers.remove(viewerUid);
        r.viewers.put(viewerUid, now());
        r.watchers.add(viewerUid);
    }

    /** Viewers seen within the timeout, most recent first. */
    List<String> currentViewers(Model.LiveRoom r) {
        List<String> list = new ArrayList<>();
        if (!r.live) {
            return list;
        }
        long limit = now() - VIEWER_TIMEOUT;
        Iterator<Map.Entry<String, Long>> it = r.viewers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Long> e = it.next();
            if (e.getValue() < limit) {
                it.remove();
            } else {
                list.add(0, e.getKey());
            }
        }
        return list;
    }

    boolean follows(String fan, String anchor) {
        for (Model.Follow f : follows) {
            if (f.fan.equals(fan) && f.anchor.equals(anchor)) {
                return true;
            }
        }
        return false;
    }

    int fansSince(String anchor, long since) {
        int n = 0;
        for (Model.Follow f : follows) {
            if (f.anchor.equals(anchor) && f.time >= since) {
                n++;
            }
        }
        return n;
    }

    /** Minutes this user was live since a time (running session included). */
    long liveMinutesSince(String uid, long since) {
        long ms = 0;
        for (Model.LiveRecord rec : liveRecords) {
            if (rec.uid.equals(uid) && rec.end > since) {
                ms += rec.end - Math.max(rec.start, since);
            }
        }
        Model.LiveRoom r = rooms.get(uid);
        if (r != null && r.live) {
            ms += now() - Math.max(r.start, since);
        }
        return ms / 60000;
    }

    // ---------------------------------------------------------------- shops, goods, coupons

    Model.Store storeOfUser(Model.User u) {
        return u.storeId == null || u.storeId.isEmpty() ? null : stores.get(u.storeId);
    }

    boolean isMember(Model.User u, Model.Store s) {
        return u != null && s != null && s.id.equals(u.storeId);
    }

    Model.Store requireStore(String storeId) throws ApiException {
        Model.Store s = stores.get(storeId);
        if (s == null) {
            throw ApiException.fail("店铺不存在");
        }
        return s;
    }

    /** The caller must belong to the shop (owner or approved seller). */
    Model.Store requireMemberStore(Model.User u, String storeId) throws ApiException {
        Model.Store s = requireStore(storeId.isEmpty() ? u.storeId : storeId);
        if (!isMember(u, s)) {
            throw ApiException.fail("您不是该店铺的成员");
        }
        return s;
    }

    Model.Product requireProduct(String id) throws ApiException {
        Model.Product p = products.get(id);
        if (p == null) {
            throw ApiException.fail("商品不存在");
        }
        return p;
    }

    boolean couponValid(Model.Coupon c) {
        return c != null && (c.longTerm || c.validTo > now());
    }

    /** The product's coupon when one can still be used for it. */
    Model.Coupon usableCoupon(Model.Product p) {
        Model.Coupon c = coupons.get(p.couponId);
        if (c == null || !couponValid(c) || c.remainNum <= 0 || p.couponNum - p.couponUsed <= 0) {
            return null;
        }
        return c;
    }

    String categoryName(int id) {
        for (int i = 0; i < categories.size(); i++) {
            JSONObject c = categories.getJSONObject(i);
            if (c.getIntValue("id") == id) {
                return c.getString("cateName");
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- orders and VIP

    Model.Order findOrder(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        Model.Order o = orders.get(key);
        if (o != null) {
            return o;
        }
        for (Model.Order x : orders.values()) {
            if (key.equals(x.orderId)) {
                return x;
            }
        }
        return null;
    }

    /** Marks an order paid (money already taken) and applies what paying means. */
    void markPaid(Model.Order o, String payType) {
        o.paid = true;
        o.payType = payType;
        o.payTime = now();
        o.status = 0;
        Model.Product p = products.get(o.productId);
        if (p != null) {
            p.sales += o.cartNum;
        }
        if (o.vipOrder && p != null) {
            grantVip(users.get(o.uid), p);
            o.status = 2; // nothing to ship
            o.takeTime = now();
        } else {
            Model.Store s = stores.get(o.storeId);
            if (s != null) {
                message(s.ownerUid, "新订单", "您有一笔新订单待发货, 订单号: " + o.orderId);
            }
        }
    }

    /** Amount the buyer actually pays for an order. */
    static double payable(Model.Order o) {
        return round2(Math.max(0, o.totalPrice - o.couponPrice));
    }

    void grantVip(Model.User u, Model.Product vipProduct) {
        if (u == null) {
            return;
        }
        int lv = parseLevel(vipProduct.soureLink);
        if (!u.vip || lv >= u.level) {
            u.vip = true;
            u.level = lv;
            u.vipName = vipProduct.productName;
            u.levelId = vipProduct.soureLink;
            u.levelName = vipProduct.productName;
        }
        u.actor = true;
        if (u.actorNum.isEmpty()) {
            u.actorNum = nextId("actorNum", 800001);
        }
        for (Map.Entry<String, Integer> e : vipProduct.giftStock.entrySet()) {
            Integer had = u.rightsStock.get(e.getKey());
            u.rightsStock.put(e.getKey(), (had == null ? 0 : had) + e.getValue());
        }
        message(u.uid, "会员开通成功", "您已开通" + vipProduct.productName + ", 可以开始直播了");
    }

    static int parseLevel(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    Model.Product vipProductByLevel(String soureLink) {
        for (Model.Product p : products.values()) {
            if (p.distribute && p.soureLink.equals(soureLink)) {
                return p;
            }
        }
        return null;
    }

    /** Gives what is left of an expired red packet back to its sender. */
    void recycleIfExpired(Model.RedPacket p) {
        if (p.recycled || availableFrom(p) + PACKET_LIFE > now()) {
            return;
        }
        p.recycled = true;
        p.recycledTime = now();
        p.recycledMoney = round2(p.totalMoney - receivedMoney(p));
        Model.User sender = users.get(p.senderUid);
        if (sender != null) {
            credit(sender, p.recycledMoney, "红包退回");
        }
    }

    static long availableFrom(Model.RedPacket p) {
        return p.createTime + p.delayTime * 60000L;
    }

    static double receivedMoney(Model.RedPacket p) {
        double sum = 0;
        for (Model.Receipt r : p.receipts) {
            sum += r.money;
        }
        return round2(sum);
    }

    /** What the app hands to the Alipay (order string) or WeChat (JSON) SDK for a payment. */
    String payParam(String payType, String tradeNo, double amount, String subject) {
        String nonce = randomHex(8);
        String amountText = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if ("weixin".equals(payType)) {
            JSONObject o = new JSONObject(true);
            o.put("appid", "wx-stand-in");
            o.put("partnerid", "stand-in");
            o.put("prepayid", "wx" + tradeNo);
            o.put("package", "Sign=WXPay");
            o.put("noncestr", nonce);
            o.put("timestamp", String.valueOf(now() / 1000));
            o.put("total_fee", amountText);
            // The sign is random hex, not a signature computed over the other fields with a
            // merchant key as WeChat Pay and Alipay require, so neither SDK can complete a payment
            // with what this method returns.
            o.put("sign", randomHex(16));
            return o.toJSONString();
        }
        return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo
                + "&total_amount=" + amountText + "&subject=" + subject.replace('&', ' ')
                + "&timestamp=" + fmt(now()) + "&nonce=" + nonce + "&sign=" + randomHex(16);
    }

    static JSONObject payResult(String payStatus, String payParam, String key, String orderId) {
        JSONObject result = new JSONObject(true);
        result.put("payParam", payParam);
        result.put("key", key);
        result.put("orderId", orderId);
        JSONObject o = new JSONObject(true);
        o.put("payStatus", payStatus);
        o.put("result", result);
        return o;
    }

    // ---------------------------------------------------------------- seed

    void loadSeed() {
        JSONObject seed;
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not found on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            seed = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        servicePhone = seed.getString("servicePhone");
        cashDeductFee = seed.getString("cashDeductFee");
        depositMoney = seed.getDoubleValue("depositMoney");
        signIntegral = seed.getIntValue("signIntegral");
        imSystemGroupId = seed.getString("imSystemGroupId");
        defaultCityCode = seed.getString("defaultCityCode");
        categories = seed.getJSONArray("categories");
        areas = seed.getJSONArray("areas");
        logistics = seed.getJSONArray("logistics");

        JSONArray us = seed.getJSONArray("users");
        for (int i = 0; i < us.size(); i++) {
            JSONObject j = us.getJSONObject(i);
            Model.User u = new Model.User();
            u.uid = j.getString("uid");
            u.phone = j.getString("phone");
            u.pwd = j.getString("pwd");
            u.system = j.getBooleanValue("system");
            u.nickname = j.getString("nickname");
            u.avatar = j.getString("avatar");
            u.addTime = now();
            u.nowMoney = j.getDoubleValue("nowMoney");
            u.liveHouseName = str(j, "liveHouseName");
            u.coverUrl = str(j, "coverUrl");
            u.recommend = j.getBooleanValue("recommend");
            u.cityCode = str(j, "cityCode");
            u.cityName = str(j, "cityName");
            u.provinceCode = str(j, "provinceCode");
            u.provinceName = str(j, "provinceName");
            u.actorNum = str(j, "actorNum");
            if (j.getBooleanValue("realNameApproved")) {
                u.authStatus = 1;
            }
            users.put(u.uid, u);
            seen("user", u.uid);
            seen("actorNum", u.actorNum);
            if (u.system) {
                platformUid = u.uid;
            }
        }

        JSONArray ss = seed.getJSONArray("stores");
        for (int i = 0; i < ss.size(); i++) {
            JSONObject j = ss.getJSONObject(i);
            Model.Store s = new Model.Store();
            s.id = j.getString("id");
            s.ownerUid = j.getString("ownerUid");
            s.storeName = j.getString("storeName");
            s.logo = j.getString("logo");
            s.address = str(j, "address");
            s.contractName = str(j, "contractName");
            s.contractPhone = str(j, "contractPhone");
            s.platform = j.getBooleanValue("platform");
            s.hasPayDeposit = j.getBooleanValue("hasPayDeposit");
            s.depositMoney = s.hasPayDeposit ? depositMoney : 0;
            s.payDepositTime = s.hasPayDeposit ? now() : 0;
            s.openTime = now();
            stores.put(s.id, s);
            seen("store", s.id);
            Model.User owner = users.get(s.ownerUid);
            if (owner != null) {
                owner.storeId = s.id;
            }
        }

        JSONArray ps = seed.getJSONArray("products");
        for (int i = 0; i < ps.size(); i++) {
            JSONObject j = ps.getJSONObject(i);
            Model.Product p = new Model.Product();
            p.id = j.getString("id");
            p.storeId = j.getString("storeId");
            p.sellerUid = stores.get(p.storeId).ownerUid;
            p.productName = j.getString("productName");
            p.productInfo = str(j, "productInfo");
            p.image = j.getString("image");
            p.price = j.getDoubleValue("price");
            p.postage = j.getDoubleValue("postage");
            p.stock = j.getIntValue("stock");
            p.sales = j.getIntValue("sales");
            if (j.containsKey("unitName")) {
                p.unitName = j.getString("unitName");
            }
            p.cateId = j.getIntValue("cateId");
            p.show = true;
            p.distribute = j.getBooleanValue("isDistributePrd");
            p.soureLink = str(j, "soureLink");
            JSONObject gift = j.getJSONObject("giftStock");
            if (gift != null) {
                for (String k : gift.keySet()) {
                    p.giftStock.put(k, gift.getIntValue(k));
                }
            }
            p.addTime = now();
            JSONArray attrs = j.getJSONArray("attrs");
            if (attrs != null) {
                for (int k = 0; k < attrs.size(); k++) {
                    JSONObject a = attrs.getJSONObject(k);
                    Model.Attr attr = new Model.Attr();
                    attr.value = a.getString("value");
                    attr.detail.addAll(a.getJSONArray("detail").toJavaList(String.class));
                    p.attrs.add(attr);
                }
            }
            products.put(p.id, p);
            seen("product", p.id);
        }

        // seeded VIP levels of users (after products, the levels are VIP products)
        for (int i = 0; i < us.size(); i++) {
            JSONObject j = us.getJSONObject(i);
            String level = str(j, "vipLevel");
            if (!level.isEmpty()) {
                Model.User u = users.get(j.getString("uid"));
                Model.Product vp = vipProductByLevel(level);
                u.vip = true;
                u.level = parseLevel(level);
                u.vipName = vp.productName;
                u.levelId = level;
                u.levelName = vp.productName;
                u.actor = true;
                for (Map.Entry<String, Integer> e : vp.giftStock.entrySet()) {
                    u.rightsStock.put(e.getKey(), e.getValue());
                }
            }
            if (j.getBooleanValue("live")) {
                Model.LiveRoom r = room(j.getString("uid"));
                r.live = true;
                r.start = now();
            }
        }

        JSONArray cs = seed.getJSONArray("coupons");
        if (cs != null) {
            for (int i = 0; i < cs.size(); i++) {
                JSONObject j = cs.getJSONObject(i);
                Model.Coupon c = new Model.Coupon();
                c.id = j.getString("id");
                c.storeId = j.getString("storeId");
                c.name = j.getString("couponName");
                c.price = j.getDoubleValue("couponPrice");
                c.totalNum = j.getIntValue("totalNum");
                c.remainNum = c.totalNum;
                c.longTerm = true;
                c.addTime = now();
                coupons.put(c.id, c);
                seen("coupon", c.id);
                JSONArray forProducts = j.getJSONArray("products");
                for (int k = 0; forProducts != null && k < forProducts.size(); k++) {
                    Model.Product p = products.get(forProducts.getString(k));
                    p.couponId = c.id;
                    p.couponNum = j.getIntValue("perProduct");
                }
            }
        }
    }

    private static String str(JSONObject j, String key) {
        String s = j.getString(key);
        return s == null ? "" : s;
    }
}
