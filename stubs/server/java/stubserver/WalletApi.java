/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Wallet, bills and withdrawals; VIP levels, rights (openings for others) and the team. */
final class WalletApi {
    private final State st;
    private final Views v;

    WalletApi(State st) {
        this.st = st;
        this.v = new Views(st);
    }

    void register(AppServer s) {
        s.route("account/wallet", true, this::wallet);
        s.route("account/bill/page_list", true, this::bills);
        s.route("account/bill/total_income", true, this::totalIncome);
        s.route("account/cash", true, this::withdraw);
        s.route("account/cash/page_list", true, this::withdrawals);
        s.route("distribute/admin/product", true, this::vipGoods);
        s.route("distribute/level/list", true, this::openableLevels);
        s.route("distribute/level/open", true, this::openLevel);
        s.route("distribute/stock", true, this::rightsStock);
        s.route("distribute/open/detail", true, this::openRecords);
        s.route("distribute/members", true, this::members);
    }

    // ---------------------------------------------------------------- wallet

    /**
     * freezeMoney: the paid deposit of the user's own shop and its paid orders not yet received;
     * predictMoney: all this month's order income.
     */
    private Object wallet(Req r) {
        Model.User u = r.user;
        double freeze = 0;
        double predict = 0;
        for (Model.Store s : st.stores.values()) {
            if (s.hasPayDeposit && !s.platform && s.ownerUid.equals(u.uid)) {
                freeze += s.depositMoney;
            }
        }
        long month = State.startOfMonth();
        for (Model.Order o : st.orders.values()) {
            Model.Store s = st.stores.get(o.storeId);
            if (!o.paid || s == null || s.platform || !s.ownerUid.equals(u.uid)) {
                continue;
            }
            if (o.status != 2) {
                freeze += State.payable(o);
            }
            if (o.payTime >= month) {
                predict += State.payable(o);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("nowMoney", u.nowMoney);
        o.put("freezeMoney", State.round2(freeze));
        o.put("extractingMoney", State.round2(u.extractingMoney));
        o.put("predictMoney", State.round2(predict));
        o.put("brokerageMoney", State.round2(u.brokerageMoney));
        o.put("integral", u.integral);
        return o;
    }

    private List<Model.Bill> myBills(Req r) {
        String pm = r.str("pm");
        long from = State.parse(r.str("startTime"));
        long to = State.parse(r.str("endTime"));
        List<Model.Bill> list = new ArrayList<>();
        for (int i = st.bills.size() - 1; i >= 0; i--) {
            Model.Bill b = st.bills.get(i);
            if (!b.uid.equals(r.user.uid)) {
                continue;
            }
            if ("1".equals(pm) && !b.income || "0".equals(pm) && b.income) {
                continue;
            }
            if (from >= 0 && b.addTime < from || to >= 0 && b.addTime > to + 999) {
                continue;
            }
            list.add(b);
        }
        return list;
    }

    private Object bills(Req r) {
        List<Model.Bill> list = myBills(r);
        int limit = Math.max(1, r.integer("limit", 20));
        JSONArray out = new JSONArray();
        for (Model.Bill b : Views.page(list, r.page(), limit)) {
            JSONObject pm = new JSONObject(true);
            pm.put("value", b.income ? "1" : "0");
            pm.put("desc", b.income ? "收入" : "支出");
            JSONObject o = new JSONObject(true);
            o.put("id", b.id);
            o.put("title", b.title);
            o.put("mark", b.title);
            o.put("category", "now_money");
            o.put("number", b.number);
            o.put("balance", b.balance);
            o.put("pm", pm);
            o.put("addTime", State.fmt(b.addTime));
            out.add(o);
        }
        return Views.records(out, list.size());
    }

    private Object totalIncome(Req r) {
        long from = State.parse(r.str("startTime"));
        long to = State.parse(r.str("endTime"));
        double sum = 0;
        for (Model.Bill b : st.bills) {
            if (b.uid.equals(r.user.uid) && b.income && (from < 0 || b.addTime >= from) && (to < 0 || b.addTime <= to + 999)) {
                sum += b.number;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("nowMoneyIncome", State.round2(sum));
        return o;
    }

    /** Applies for a withdrawal: needs real-name approval; the amount leaves the balance and is reserved. */
    private Object withdraw(Req r) throws ApiException {
        Model.User u = r.user;
        if (u.authStatus != 1) {
            throw new ApiException(ApiException.NEED_AUTH, "提现需要先完成实名认证");
        }
        String account = r.require("aliPayAccount", "支付宝账号");
        String name = r.require("aliPayUserName", "真实姓名");
        double amount = State.round2(r.requireNumber("applyAmount", "提现金额"));
        if (amount <= 0) {
            throw ApiException.fail("提现金额必须大于0");
        }
        if (amount > u.nowMoney + 0.000001) {
            throw ApiException.fail("可提现余额不足");
        }
        double rate;
        try {
            rate = Double.parseDouble(st.cashDeductFee);
        } catch (NumberFormatException e) {
            rate = 0;
        }
        st.debit(u, amount, "提现申请");
        u.extractingMoney = State.round2(u.extractingMoney + amount);
        Model.Withdrawal w = new Model.Withdrawal();
        w.id = st.nextId("withdrawal", 1);
        w.uid = u.uid;
        w.account = account;
        w.realName = name;
        w.amount = amount;
        w.fee = State.round2(amount * rate);
        w.status = 0;
        w.addTime = State.now();
        st.withdrawals.add(w);
        return null;
    }

    private Object withdrawals(Req r) {
        List<Model.Withdrawal> list = new ArrayList<>();
        for (int i = st.withdrawals.size() - 1; i >= 0; i--) {
            if (st.withdrawals.get(i).uid.equals(r.user.uid)) {
                list.add(st.withdrawals.get(i));
            }
        }
        JSONArray out = new JSONArray();
        for (Model.Withdrawal w : Views.page(list, r.page(), 15)) {
            JSONObject o = new JSONObject(true);
            o.put("id", w.id);
            o.put("uid", w.uid);
            o.put("extractType", "alipay");
            o.put("alipayCode", w.account);
            o.put("realName", w.realName);
            o.put("extractPrice", w.amount);
            o.put("balance", State.round2(w.amount - w.fee));
            o.put("mark", "手续费 " + w.fee);
            o.put("status", w.status);
            o.put("failMsg", w.failMsg);
            o.put("addTime", String.valueOf(w.addTime));
            out.add(o);
        }
        return Views.records(out, list.size());
    }

    // ---------------------------------------------------------------- VIP and team

    private List<Model.Product> vipLevels() {
        List<Model.Product> list = new ArrayList<>();
        for (Model.Product p : st.products.values()) {
            if (p.distribute) {
                list.add(p);
            }
        }
        return list;
    }

    /** The VIP level products plus the platform shop's own goods. */
    private Object vipGoods(Req r) {
        JSONArray out = new JSONArray();
        for (Model.Product p : st.products.values()) {
            Model.Store s = st.stores.get(p.storeId);
            if (p.show && s != null && s.platform) {
                out.add(v.searchGoods(r, p, ""));
            }
        }
        return out;
    }

    private JSONObject level(Model.Product p, int stock) {
        JSONObject o = new JSONObject(true);
        o.put("id", p.id);
        o.put("productName", p.productName);
        o.put("soureLink", p.soureLink);
        o.put("price", p.price);
        o.put("stock", stock);
        return o;
    }

    private int stock(Model.User u, Model.Product p) {
        Integer n = u.rightsStock.get(p.soureLink);
        return n == null ? 0 : n;
    }

    private Object openableLevels(Req r) {
        JSONArray out = new JSONArray();
        for (Model.Product p : vipLevels()) {
            int n = stock(r.user, p);
            if (n > 0) {
                out.add(level(p, n));
            }
        }
        return out;
    }

    private Object rightsStock(Req r) {
        JSONArray out = new JSONArray();
        for (Model.Product p : vipLevels()) {
            out.add(level(p, stock(r.user, p)));
        }
        return out;
    }

    /** Uses one of the caller's openings of a level to make another registered user VIP of it. */
    private Object openLevel(Req r) throws ApiException {
        String phone = r.require("phone", "手机号");
        Model.Product p = st.requireProduct(r.require("productId", "会员等级"));
        if (!p.distribute) {
            throw ApiException.fail("会员等级不存在");
        }
        int n = stock(r.user, p);
        if (n <= 0) {
            throw ApiException.fail("该等级的开通名额已用完");
        }
        Model.User target = st.userByPhone(phone);
        if (target == null || target.system) {
            throw ApiException.fail("该手机号尚未注册");
        }
        if (target == r.user) {
            throw ApiException.fail("不能为自己开通");
        }
        if (target.vip && target.level >= State.parseLevel(p.soureLink)) {
            throw ApiException.fail("该用户已是该等级或更高等级会员");
        }
        r.user.rightsStock.put(p.soureLink, n - 1);
        st.grantVip(target, p);
        if (target.spreadUid.isEmpty()) {
            target.spreadUid = r.user.uid;
        }
        Model.OpenRecord rec = new Model.OpenRecord();
        rec.uid = r.user.uid;
        rec.targetUid = target.uid;
        rec.levelName = p.productName;
        rec.time = State.now();
        st.openRecords.add(rec);
        return null;
    }

    private Object openRecords(Req r) {
        String keyword = r.str("keyword");
        List<Model.OpenRecord> list = new ArrayList<>();
        for (int i = st.openRecords.size() - 1; i >= 0; i--) {
            Model.OpenRecord rec = st.openRecords.get(i);
            Model.User t = st.users.get(rec.targetUid);
            if (rec.uid.equals(r.user.uid) && (keyword.isEmpty() || t.nickname.contains(keyword) || t.phone.contains(keyword))) {
                list.add(rec);
            }
        }
        JSONArray out = new JSONArray();
        for (Model.OpenRecord rec : Views.page(list, r.page(), 15)) {
            Model.User t = st.users.get(rec.targetUid);
            JSONObject o = new JSONObject(true);
            o.put("nickName", t.nickname);
            o.put("phone", t.phone);
            o.put("levelName", rec.levelName);
            o.put("addTime", State.fmt(rec.time));
            out.add(o);
        }
        return Views.records(out, list.size());
    }

    /** Users the caller brought in (opened VIP for). */
    private Object members(Req r) {
        String keyword = r.str("keyword").isEmpty() ? r.str("name") : r.str("keyword");
        List<Model.User> list = new ArrayList<>();
        for (Model.User u : st.users.values()) {
            if (!r.user.uid.equals(u.spreadUid)) {
                continue;
            }
            if (!keyword.isEmpty() && !u.nickname.contains(keyword) && !u.phone.contains(keyword)) {
                continue;
            }
            list.add(0, u);
        }
        JSONArray out = new JSONArray();
        for (Model.User u : Views.page(list, r.page(), 15)) {
            out.add(v.user(r, u));
        }
        return Views.records(out, list.size());
    }
}
