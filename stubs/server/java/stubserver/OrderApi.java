/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The buyer's side of orders: confirm, create, pay, list, detail, remind, receive, delete, close, express. */
final class OrderApi {
    private final State st;
    private final Views v;

    OrderApi(State st) {
        this.st = st;
        this.v = new Views(st);
    }

    void register(AppServer s) {
        s.route("order/addAndConfirm", true, this::confirm);
        s.prefix("order/create/", true, this::create);
        s.route("order/pay", true, this::pay);
        s.route("order/list", true, this::list);
        s.prefix("order/detail/", true, this::detail);
        s.route("order/remaid", true, this::remind);
        s.route("order/take", true, this::take);
        s.route("order/del", true, this::delete);
        s.route("order/cancel", true, this::cancel);
        s.route("order/express", true, this::express);
    }

    private Object confirm(Req r) throws ApiException {
        Model.Product p = st.requireProduct(r.require("productId", "商品"));
        int num = r.integer("cartNum", 0);
        if (num <= 0) {
            throw ApiException.fail("购买数量必须大于0");
        }
        if (!p.show) {
            throw ApiException.fail("商品已下架");
        }
        if (!p.distribute && p.stock < num) {
            throw ApiException.fail("库存不足");
        }
        if (p.distribute) {
            if (p.soureLink.equals(r.user.levelId)) {
                throw ApiException.fail("您已开通该等级");
            }
            if (r.user.provinceCode.isEmpty()) {
                throw ApiException.fail("请先选择所在地区");
            }
        }
        String sellerId = r.str("sellerId");
        Model.Store s = st.stores.get(p.storeId);
        Model.User seller = st.users.get(sellerId);
        if (seller == null || !st.isMember(seller, s)) {
            sellerId = p.sellerUid;
        }
        String suk = r.str("uniqueName");
        if (suk.isEmpty()) {
            suk = "默认";
        }
        Model.Confirm c = new Model.Confirm();
        c.key = st.randomHex(12);
        c.uid = r.user.uid;
        c.productId = p.id;
        c.sellerId = sellerId;
        c.storeId = p.storeId;
        c.suk = suk;
        c.cartNum = num;
        c.time = State.now();
        st.confirms.put(c.key, c);

        double postage = p.postage * 1;
        double total = State.round2(p.price * num + postage);
        Model.Address def = null;
        for (Model.Address a : st.addresses.values()) {
            if (a.uid.equals(r.user.uid) && a.isDefault) {
                def = a;
            }
        }
        Model.Coupon coupon = st.usableCoupon(p);
        JSONObject price = new JSONObject(true);
        price.put("storePostage", postage);
        price.put("totalPrice", total);
        price.put("costPrice", State.round2(p.price * num));
        price.put("vipPrice", State.round2(p.price * num));
        JSONArray carts = new JSONArray();
        carts.add(v.cart(r, p, p.productName, p.image, p.price, suk, num));
        JSONObject o = new JSONObject(true);
        o.put("orderKey", c.key);
        o.put("addressInfo", v.address(def));
        o.put("storeInfo", v.shop(r, s));
        o.put("cartInfo", carts);
        o.put("priceGroup", price);
        o.put("usableCoupon", coupon == null ? null : v.couponIssue(p));
        o.put("deduction", false);
        o.put("userInfo", v.user(r, r.user));
        return o;
    }

    private Object create(Req r) throws ApiException {
        String key = r.tail;
        Model.Confirm c = st.confirms.get(key);
        if (c == null || !c.uid.equals(r.user.uid)) {
            throw ApiException.fail("订单已过期, 请重新下单");
        }
        String payType = r.str("payType");
        if (!"weixin".equals(payType) && !"alipay".equals(payType) && !"yue".equals(payType)) {
            throw ApiException.fail("请选择支付方式");
        }
        if (!c.orderNo.isEmpty()) {
            // the same key sent again (the client retries once): answer for the order it made
            Model.Order o = st.findOrder(c.orderNo);
            return payAnswer(o, payType);
        }
        Model.Product p = st.requireProduct(c.productId);
        if (!p.show) {
            throw ApiException.fail("商品已下架");
        }
        if (!p.distribute && p.stock < c.cartNum) {
            throw ApiException.fail("库存不足");
        }
        Model.Order o = new Model.Order();
        o.id = st.nextId("order", 1);
        o.orderId = "HB" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + o.id;
        o.orderKey = key;
        o.uid = r.user.uid;
        o.storeId = c.storeId;
        o.sellerId = c.sellerId;
        o.productId = p.id;
        o.productName = p.productName;
        o.productImage = p.image;
        o.unitPrice = p.price;
        o.suk = c.suk;
        o.cartNum = c.cartNum;
        o.postage = p.postage;
        o.totalPrice = State.round2(p.price * c.cartNum + p.postage);
        o.vipOrder = p.distribute;
        o.addTime = State.now();
        if (!p.distribute) {
            Model.Address a = st.addresses.get(r.str("addressId"));
            if (a == null || !a.uid.equals(r.user.uid)) {
                throw ApiException.fail("请选择收货地址");
            }
            o.realName = a.realName;
            o.userPhone = a.phone;
            o.userAddress = a.province + a.city + a.district + a.detail;
        } else {
            o.realName = r.user.nickname;
            o.userPhone = r.user.phone;
            o.userAddress = r.user.provinceName + r.user.cityName + r.user.countyName;
        }
        String couponId = r.str("couponId");
        Model.Coupon coupon = null;
        if (!couponId.isEmpty()) {
            coupon = st.usableCoupon(p);
            if (coupon == null || !coupon.id.equals(couponId)) {
                throw ApiException.fail("优惠券不可用");
            }
            o.couponId = coupon.id;
            o.couponPrice = Math.min(coupon.price, o.totalPrice);
        }
        double use = State.round2(Math.max(0, r.number("useNowMoney", 0)));
        if (use > r.user.nowMoney + 0.000001) {
            throw ApiException.fail("余额不足");
        }
        o.useNowMoney = Math.min(use, State.payable(o));
        boolean covered = State.payable(o) - o.useNowMoney <= 0.000001;
        if ("yue".equals(payType) && !covered) {
            throw ApiException.fail("余额不足");
        }
        if (coupon != null) {
            coupon.remainNum--;
            coupon.usedNum++;
            p.couponUsed++;
        }
        if (!p.distribute) {
            p.stock -= o.cartNum;
        }
        o.payType = payType;
        st.orders.put(o.id, o);
        c.orderNo = o.orderId;
        if (covered) {
            st.debit(r.user, o.useNowMoney, "购买商品");
            st.markPaid(o, "yue");
        }
        return payAnswer(o, payType);
    }

    /** PAY_SUCCESS when paid; otherwise the SDK string for the rest. */
    private Object payAnswer(Model.Order o, String payType) {
        if (o.paid) {
            return State.payResult("PAY_SUCCESS", "", o.orderKey, o.orderId);
        }
        double rest = State.round2(State.payable(o) - o.useNowMoney);
        return State.payResult("WAIT_PAY", st.payParam(payType, o.orderId, rest, o.productName), o.orderKey, o.orderId);
    }

    private Model.Order myOrder(Req r, String key) throws ApiException {
        Model.Order o = st.findOrder(key);
        if (o == null || !o.uid.equals(r.user.uid) || o.deleted) {
            throw ApiException.fail("订单不存在");
        }
        return o;
    }

    /** Pays an unpaid order again: "yue" pays it from the balance now, weixin/alipay get a pay string. */
    private Object pay(Req r) throws ApiException {
        Model.Order o = myOrder(r, r.require("uni", "订单"));
        if (o.cancelled) {
            throw ApiException.fail("订单已关闭");
        }
        if (o.paid) {
            throw ApiException.fail("订单已支付");
        }
        String payType = r.str("payType");
        if ("yue".equals(payType)) {
            st.debit(r.user, State.payable(o), "购买商品");
            o.useNowMoney = State.payable(o);
            st.markPaid(o, "yue");
            return payAnswer(o, payType);
        }
        if (!"weixin".equals(payType) && !"alipay".equals(payType)) {
            throw ApiException.fail("请选择支付方式");
        }
        if (o.useNowMoney > r.user.nowMoney) {
            o.useNowMoney = State.round2(Math.max(0, r.user.nowMoney));
        }
        o.payType = payType;
        return payAnswer(o, payType);
    }

    static boolean ofType(Model.Order o, int type) {
        switch (type) {
            case 0:
                return !o.paid && !o.cancelled;
            case 1:
                return o.paid && o.status == 0;
            case 2:
                return o.paid && o.status == 1;
            case 3:
                return o.paid && o.status == 2;
            case 4:
                return o.cancelled;
            default:
                return !o.cancelled;
        }
    }

    private Object list(Req r) {
        int type = r.integer("type", 5);
        String keyword = r.str("keyword");
        List<Model.Order> list = new ArrayList<>();
        for (Model.Order o : st.orders.values()) {
            if (!o.uid.equals(r.user.uid) || o.deleted || !ofType(o, type)) {
                continue;
            }
            if (!keyword.isEmpty() && !o.orderId.contains(keyword) && !o.productName.contains(keyword)) {
                continue;
            }
            list.add(0, o);
        }
        JSONArray out = new JSONArray();
        for (Model.Order o : Views.page(list, r.page(), 15)) {
            out.add(v.order(r, o));
        }
        return Views.records(out, list.size());
    }

    private Object detail(Req r) throws ApiException {
        Model.Order o = st.findOrder(r.tail);
        if (o == null || o.deleted && o.uid.equals(r.user.uid)) {
            throw ApiException.fail("订单不存在");
        }
        if (!o.uid.equals(r.user.uid) && !st.isMember(r.user, st.stores.get(o.storeId))) {
            throw ApiException.fail("订单不存在");
        }
        return v.order(r, o);
    }

    private Object remind(Req r) throws ApiException {
        Model.Order o = myOrder(r, r.require("id", "订单"));
        if (!o.paid || o.status != 0 || o.cancelled) {
            throw ApiException.fail("该订单不是待发货状态");
        }
        Model.Store s = st.stores.get(o.storeId);
        st.message(s.ownerUid, "提醒发货", "买家提醒您尽快发货, 订单号: " + o.orderId);
        if (!o.sellerId.equals(s.ownerUid)) {
            st.message(o.sellerId, "提醒发货", "买家提醒您尽快发货, 订单号: " + o.orderId);
        }
        return null;
    }

    /** Receipt confirmed: the order is done and the shop owner gets the money. */
    private Object take(Req r) throws ApiException {
        Model.Order o = myOrder(r, r.require("id", "订单"));
        if (!o.paid || o.status != 1) {
            throw ApiException.fail("该订单不是待收货状态");
        }
        o.status = 2;
        o.takeTime = State.now();
        Model.Store s = st.stores.get(o.storeId);
        Model.User owner = st.users.get(s.ownerUid);
        if (!s.platform && owner != null) {
            st.credit(owner, State.payable(o), "订单收入");
        }
        return null;
    }

    private Object delete(Req r) throws ApiException {
        Model.Order o = myOrder(r, r.require("id", "订单"));
        if (!o.cancelled && !(o.paid && o.status == 2)) {
            throw ApiException.fail("只能删除已完成或已关闭的订单");
        }
        o.deleted = true;
        return null;
    }

    /** The seller closes an unpaid order: stock and coupon go back. */
    private Object cancel(Req r) throws ApiException {
        Model.Order o = st.findOrder(r.require("id", "订单"));
        if (o == null || !st.isMember(r.user, st.stores.get(o.storeId)) && !o.uid.equals(r.user.uid)) {
            throw ApiException.fail("订单不存在");
        }
        if (o.paid || o.cancelled) {
            throw ApiException.fail("只能关闭待付款订单");
        }
        o.cancelled = true;
        Model.Product p = st.products.get(o.productId);
        if (p != null && !p.distribute) {
            p.stock += o.cartNum;
        }
        Model.Coupon c = st.coupons.get(o.couponId);
        if (c != null) {
            c.remainNum++;
            c.usedNum--;
            if (p != null) {
                p.couponUsed--;
            }
        }
        st.message(o.uid, "订单关闭", "您的订单 " + o.orderId + " 已被关闭");
        return null;
    }

    /** ExpressInfo as a JSON string: the tracking steps follow the order's own history. */
    private Object express(Req r) throws ApiException {
        Model.Order o = st.findOrder(r.require("orderId", "订单"));
        if (o == null || !o.uid.equals(r.user.uid) && !st.isMember(r.user, st.stores.get(o.storeId))) {
            throw ApiException.fail("订单不存在");
        }
        if (o.deliveryNo.isEmpty()) {
            throw ApiException.fail(o.vipOrder ? "该订单无需物流" : "商家尚未发货");
        }
        JSONArray steps = new JSONArray();
        if (o.takeTime > 0) {
            steps.add(step("已签收, 感谢使用" + o.expressName, o.takeTime));
        }
        steps.add(step("快件已由" + o.expressName + "揽收, 运输中", o.deliveryTime));
        steps.add(step("商家已发货", o.deliveryTime));
        JSONObject info = new JSONObject(true);
        info.put("logo", "http://" + r.host + "/files/seed-express-" + o.expressId + ".png");
        info.put("expName", o.expressName);
        info.put("number", o.deliveryNo);
        info.put("list", steps);
        return info.toJSONString();
    }

    private static JSONObject step(String status, long time) {
        JSONObject s = new JSONObject(true);
        s.put("status", status);
        s.put("time", State.fmt(time));
        return s;
    }
}
