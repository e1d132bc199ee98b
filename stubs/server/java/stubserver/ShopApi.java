/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Shops and join requests, goods, coupons, logistics companies and the seller's order screens. */
final class ShopApi {
    private final State st;
    private final Views v;

    ShopApi(State st) {
        this.st = st;
        this.v = new Views(st);
    }

    void register(AppServer s) {
        s.route("store/get", true, this::myShop);
        s.route("store/stat", true, this::shopStat);
        s.route("store/add", true, this::addShop);
        s.route("store/listWithStatus", true, this::shopList);
        s.route("store/join", true, this::join);
        s.route("store/requestUser", true, this::joinRequests);
        s.route("store/check", true, this::checkRequest);
        s.route("store/sellers", true, this::sellers);
        s.route("store/deposit/pay", true, this::payDeposit);
        s.route("category", false, this::categories);
        s.route("product/search", true, this::search);
        s.route("product/detail", true, this::detail);
        s.route("product/listSellerPrds", true, this::sellerGoods);
        s.route("product/currentIntroPrd", true, this::currentIntro);
        s.route("product/needIntro", true, this::needIntro);
        s.route("product/doIntro", true, this::doIntro);
        s.route("product/on", true, this::shelf);
        s.route("product/list", true, this::goodsList);
        s.route("product/add", true, this::addGoods);
        s.route("product/edit", true, this::editGoods);
        s.prefix("attr/setAttrFromPhone/", true, this::setAttrs);
        s.route("coupon/add", true, this::addCoupon);
        s.route("coupon/list", true, this::couponList);
        s.route("logistics", false, this::logistics);
        s.route("admin/order/list", true, this::adminOrders);
        s.route("admin/order/price", true, this::changePrice);
        s.route("admin/order/delivery/keep", true, this::deliver);
        s.route("admin/order/datacenter", true, this::dataCenter);
        s.route("admin/order/stat", true, this::financeStat);
    }

    // ---------------------------------------------------------------- shops

    private Object myShop(Req r) {
        Model.Store s = st.storeOfUser(r.user);
        JSONObject o = new JSONObject(true);
        o.put("store", v.shop(r, s));
        o.put("major", s != null && s.ownerUid.equals(r.user.uid));
        return o;
    }

    private List<Model.User> members(Model.Store s) {
        List<Model.User> list = new ArrayList<>();
        for (Model.User u : st.users.values()) {
            if (s.id.equals(u.storeId)) {
                list.add(u);
            }
        }
        return list;
    }

    private Object shopStat(Req r) throws ApiException {
        Model.Store s = st.storeOfUser(r.user);
        if (s == null) {
            throw ApiException.fail("请先创建或加入店铺");
        }
        long today = State.startOfToday();
        long from;
        long to = Long.MAX_VALUE;
        switch (r.integer("type", 1)) {
            case 2:
                from = today - 86400000L;
                to = today;
                break;
            case 3:
                from = today - 6 * 86400000L;
                break;
            case 4:
                from = today - 29 * 86400000L;
                break;
            default:
                from = today;
        }
        double price = 0;
        int count = 0;
        for (Model.Order o : st.orders.values()) {
            if (o.paid && o.storeId.equals(s.id) && o.payTime >= from && o.payTime < to) {
                count++;
                price += State.payable(o);
            }
        }
        int watch = 0;
        for (Model.User m : members(s)) {
            for (Model.LiveRecord rec : st.liveRecords) {
                if (rec.uid.equals(m.uid) && rec.start >= from && rec.start < to) {
                    watch += rec.watchers;
                }
            }
            Model.LiveRoom room = st.rooms.get(m.uid);
            if (room != null && room.live && room.start >= from && room.start < to) {
                watch += room.watchers.size();
            }
        }
        int fans = 0;
        for (Model.Follow f : st.follows) {
            if (f.anchor.equals(s.ownerUid) && f.time >= from && f.time < to) {
                fans++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("price", State.round2(price));
        o.put("count", count);
        o.put("watchNum", watch);
        o.put("followNum", fans);
        return o;
    }

    private Object addShop(Req r) throws ApiException {
        Model.User u = r.user;
        if (u.authStatus != 1) {
            throw new ApiException(ApiException.NEED_AUTH, "开店需要先完成实名认证");
        }
        if (!u.storeId.isEmpty()) {
            throw ApiException.fail("您已拥有或加入了店铺");
        }
        String name = r.require("storeName", "店铺名称");
        String address = r.require("address", "店铺地址");
        String contact = r.require("contractName", "联系人");
        String phone = r.require("contractPhone", "联系电话");
        String code = r.require("validCode", "验证码");
        String logo = r.require("logo", "店铺图标");
        for (Model.Store other : st.stores.values()) {
            if (other.storeName.equals(name)) {
                throw ApiException.fail("店铺名称已被使用");
            }
        }
        st.useCode(phone, code);
        Model.Store s = new Model.Store();
        s.id = st.nextId("store", 1);
        s.ownerUid = u.uid;
        s.storeName = name;
        s.address = address;
        s.contractName = contact;
        s.contractPhone = phone;
        s.logo = logo;
        s.openTime = State.now();
        st.stores.put(s.id, s);
        u.storeId = s.id;
        return null;
    }

    private Object shopList(Req r) {
        String keyword = r.str("storeName").isEmpty() ? r.str("keyword") : r.str("storeName");
        List<Model.Store> list = new ArrayList<>();
        for (Model.Store s : st.stores.values()) {
            if (s.platform || s.ownerUid.equals(r.user.uid)) {
                continue;
            }
            if (!keyword.isEmpty() && !s.storeName.contains(keyword)) {
                continue;
            }
            list.add(s);
        }
        JSONArray out = new JSONArray();
        for (Model.Store s : Views.page(list, r.page(), 15)) {
            int status = -2;
            Model.JoinRequest jr = s.requests.get(r.user.uid);
            if (s.id.equals(r.user.storeId)) {
                status = 1;
            } else if (jr != null) {
                status = jr.status == 1 ? -1 : jr.status; // passed but since left: shown as not joined
            }
            JSONObject o = new JSONObject(true);
            o.put("status", status);
            o.put("storeVo", v.shop(r, s));
            out.add(o);
        }
        return Views.records(out, list.size());
    }

    private Object join(Req r) throws ApiException {
        Model.Store s = st.requireStore(r.require("storeId", "店铺"));
        if (s.platform) {
            throw ApiException.fail("该店铺不接受入驻");
        }
        if (!r.user.storeId.isEmpty()) {
            throw ApiException.fail(s.id.equals(r.user.storeId) ? "您已是该店铺成员" : "您已拥有或加入了其他店铺");
        }
        Model.JoinRequest jr = s.requests.get(r.user.uid);
        if (jr != null && jr.status == 0) {
            return null; // already waiting for the owner
        }
        jr = new Model.JoinRequest();
        jr.uid = r.user.uid;
        jr.status = 0;
        jr.time = State.now();
        s.requests.put(jr.uid, jr);
        st.message(s.ownerUid, "入驻申请", r.user.nickname + " 申请加入您的店铺");
        return null;
    }

    private Model.Store ownStore(Req r, String storeId) throws ApiException {
        Model.Store s = st.requireStore(storeId);
        if (!s.ownerUid.equals(r.user.uid)) {
            throw ApiException.fail("只有店主可以审核入驻申请");
        }
        return s;
    }

    private Object joinRequests(Req r) throws ApiException {
        Model.Store s = ownStore(r, r.str("storeId"));
        String keyword = r.str("keyword");
        List<Model.JoinRequest> list = new ArrayList<>();
        for (Model.JoinRequest jr : s.requests.values()) {
            Model.User u = st.users.get(jr.uid);
            if (!keyword.isEmpty() && !u.nickname.contains(keyword) && !u.phone.contains(keyword)) {
                continue;
            }
            list.add(0, jr);
        }
        JSONArray out = new JSONArray();
        for (Model.JoinRequest jr : Views.page(list, r.page(), 15)) {
            Model.User u = st.users.get(jr.uid);
            JSONObject o = new JSONObject(true);
            o.put("sellerUserId", u.uid);
            o.put("sellerName", u.nickname);
            o.put("avatar", r.url(u.avatar));
            o.put("phone", u.phone);
            o.put("requestTime", State.fmt(jr.time));
            o.put("status", jr.status);
            out.add(o);
        }
        return Views.records(out, list.size());
    }

    private Object checkRequest(Req r) throws ApiException {
        Model.Store s = ownStore(r, r.str("storeId"));
        Model.JoinRequest jr = s.requests.get(r.require("requestUid", "申请人"));
        if (jr == null) {
            throw ApiException.fail("申请不存在");
        }
        if (jr.status != 0) {
            throw ApiException.fail("该申请已处理");
        }
        int status = r.integer("status", 0);
        Model.User u = st.users.get(jr.uid);
        if (status == 1) {
            if (!u.storeId.isEmpty()) {
                throw ApiException.fail("该用户已加入其他店铺");
            }
            jr.status = 1;
            u.storeId = s.id;
            st.message(u.uid, "入驻申请", "您已成功加入店铺 " + s.storeName);
        } else if (status == -1) {
            jr.status = -1;
            st.message(u.uid, "入驻申请", "店铺 " + s.storeName + " 拒绝了您的入驻申请");
        } else {
            throw ApiException.fail("审核状态错误");
        }
        return null;
    }

    private Object sellers(Req r) throws ApiException {
        Model.Store s = st.requireMemberStore(r.user, r.str("storeId"));
        JSONArray out = new JSONArray();
        Model.User owner = st.users.get(s.ownerUid);
        List<Model.User> list = members(s);
        list.remove(owner);
        list.add(0, owner);
        for (Model.User u : list) {
            JSONObject o = new JSONObject(true);
            o.put("sellerUserId", u.uid);
            o.put("sellerName", u.nickname);
            out.add(o);
        }
        return out;
    }

    private Object payDeposit(Req r) throws ApiException {
        Model.Store s = st.requireMemberStore(r.user, r.str("storeId"));
        if (s.hasPayDeposit) {
            throw ApiException.fail("保证金已缴纳");
        }
        String payType = r.str("payType");
        String tradeNo = "D" + s.id + "-" + st.randomHex(4);
        if ("yue".equals(payType)) {
            st.debit(r.user, st.depositMoney, "店铺保证金");
            s.hasPayDeposit = true;
            s.depositMoney = st.depositMoney;
            s.payDepositTime = State.now();
            return State.payResult("PAY_SUCCESS", "", tradeNo, tradeNo);
        }
        if (!"weixin".equals(payType) && !"alipay".equals(payType)) {
            throw ApiException.fail("不支持的支付方式");
        }
        return State.payResult("WAIT_PAY", st.payParam(payType, tradeNo, st.depositMoney, "店铺保证金"), tradeNo, tradeNo);
    }

    // ---------------------------------------------------------------- goods

    private Object categories(Req r) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < st.categories.size(); i++) {
            out.add(v.category(r, st.categories.getJSONObject(i).getIntValue("id")));
        }
        return out;
    }

    private Object search(Req r) {
        String type = r.str("searchType");
        String keyword = r.str("keyword").isEmpty() ? r.str("data") : r.str("keyword");
        List<Model.Product> list = new ArrayList<>();
        for (Model.Product p : st.products.values()) {
            if (!p.show || p.distribute) {
                continue;
            }
            if ("follow".equals(type)) {
                boolean followed = false;
                for (Model.Follow f : st.follows) {
                    Model.User a = st.users.get(f.anchor);
                    if (f.fan.equals(r.user.uid) && p.storeId.equals(a.storeId)) {
                        followed = true;
                        break;
                    }
                }
                if (!followed) {
                    continue;
                }
            } else if ("category".equals(type)) {
                if (!keyword.equals(String.valueOf(p.cateId))) {
                    continue;
                }
            } else if ("name".equals(type)) {
                if (!p.productName.contains(keyword)) {
                    continue;
                }
            }
            list.add(p);
        }
        if ("recommend".equals(type)) {
            Collections.sort(list, new Comparator<Model.Product>() {
                @Override
                public int compare(Model.Product x, Model.Product y) {
                    return Integer.compare(y.sales, x.sales);
                }
            });
        } else {
            Collections.reverse(list);
        }
        JSONArray out = new JSONArray();
        for (Model.Product p : Views.page(list, r.page(), 15)) {
            out.add(v.searchGoods(r, p, ""));
        }
        return Views.records(out, list.size());
    }

    private Object detail(Req r) throws ApiException {
        Model.Product p = st.requireProduct(r.require("productId", "商品"));
        if (!p.show && !st.isMember(r.user, st.stores.get(p.storeId))) {
            throw ApiException.fail("商品已下架");
        }
        return v.searchGoods(r, p, r.str("uid"));
    }

    private Object sellerGoods(Req r) throws ApiException {
        Model.Store s = st.requireStore(r.require("storeId", "店铺"));
        String uid = r.str("uid");
        boolean member = st.isMember(r.user, s) && r.user.uid.equals(uid);
        JSONArray out = new JSONArray();
        List<Model.Product> list = new ArrayList<>(st.products.values());
        Collections.reverse(list);
        for (Model.Product p : list) {
            if (p.storeId.equals(s.id) && !p.distribute && (p.show || member)) {
                out.add(v.searchGoods(r, p, uid));
            }
        }
        return out;
    }

    private Object currentIntro(Req r) {
        Model.LiveRoom room = st.rooms.get(r.str("uid"));
        if (room == null || !room.live || room.introProductId.isEmpty()) {
            return null;
        }
        Model.Product p = st.products.get(room.introProductId);
        String storeId = r.str("storeId");
        if (p == null || !p.show || !storeId.isEmpty() && !storeId.equals(p.storeId)) {
            return null;
        }
        return v.goods(r, p);
    }

    private Object needIntro(Req r) throws ApiException {
        Model.Product p = st.requireProduct(r.require("productId", "商品"));
        if (!p.show) {
            throw ApiException.fail("商品已下架");
        }
        p.introRequests.add(r.user.uid);
        p.everRequested.add(r.user.uid);
        return null;
    }

    private Object doIntro(Req r) throws ApiException {
        Model.Product p = st.requireProduct(r.require("productId", "商品"));
        if (!st.isMember(r.user, st.stores.get(p.storeId))) {
            throw ApiException.fail("您不是该商品店铺的成员");
        }
        if (!p.show) {
            throw ApiException.fail("商品已下架, 请先上架");
        }
        Model.LiveRoom room = st.room(r.user.uid);
        if (!room.live) {
            throw ApiException.fail("开播后才能讲解商品");
        }
        room.introProductId = p.id;
        p.introRequests.clear();
        return null;
    }

    private Object shelf(Req r) throws ApiException {
        Model.Product p = st.requireProduct(r.require("productId", "商品"));
        if (p.distribute || !st.isMember(r.user, st.stores.get(p.storeId))) {
            throw ApiException.fail("您不能操作该商品");
        }
        p.show = r.integer("onSale", 0) == 1;
        if (!p.show) {
            for (Model.LiveRoom room : st.rooms.values()) {
                if (p.id.equals(room.introProductId)) {
                    room.introProductId = "";
                }
            }
        }
        return null;
    }

    private Object goodsList(Req r) throws ApiException {
        Model.Store s = st.requireMemberStore(r.user, r.str("storeId"));
        int isShow = r.integer("isShow", -100);
        String keyword = r.str("keyword");
        if ("null".equals(keyword)) {
            keyword = "";
        }
        List<Model.Product> list = new ArrayList<>(st.products.values());
        Collections.reverse(list);
        List<Model.Product> matching = new ArrayList<>();
        for (Model.Product p : list) {
            if (!p.storeId.equals(s.id) || p.distribute) {
                continue;
            }
            if (isShow == 1 && !p.show || isShow == 0 && p.show) {
                continue;
            }
            if (!keyword.isEmpty() && !p.productName.contains(keyword)) {
                continue;
            }
            matching.add(p);
        }
        JSONArray out = new JSONArray();
        for (Model.Product p : Views.page(matching, r.page(), 15)) {
            out.add(v.goods(r, p));
        }
        return out;
    }

    private void fillGoods(Req r, Model.Product p, Model.Store s) throws ApiException {
        String name = r.require("productName", "商品名称");
        double price = r.requireNumber("price", "价格");
        if (price <= 0) {
            throw ApiException.fail("价格必须大于0");
        }
        int stock = r.integer("stock", -1);
        if (stock < 0) {
            throw ApiException.fail("库存不能小于0");
        }
        int cateId = r.integer("cateId", 0);
        if (st.categoryName(cateId).isEmpty()) {
            throw ApiException.fail("请选择商品分类");
        }
        String image = r.require("image", "商品图片");
        String couponId = r.str("couponId");
        if (!couponId.isEmpty()) {
            Model.Coupon c = st.coupons.get(couponId);
            if (c == null || !c.storeId.equals(s.id)) {
                throw ApiException.fail("优惠券不存在");
            }
        }
        p.productName = name;
        p.productInfo = r.str("productInfo").isEmpty() ? name : r.str("productInfo");
        p.price = State.round2(price);
        p.stock = stock;
        p.sales = Math.max(0, r.integer("sales", p.sales));
        p.cateId = cateId;
        p.image = image;
        if (!couponId.equals(p.couponId)) {
            p.couponUsed = 0;
        }
        p.couponId = couponId;
        p.couponNum = couponId.isEmpty() ? 0 : Math.max(0, r.integer("couponNum", 0));
        p.show = r.integer("isShow", 0) == 1;
    }

    private Object addGoods(Req r) throws ApiException {
        Model.Store s = st.requireMemberStore(r.user, r.str("storeId"));
        Model.Product p = new Model.Product();
        fillGoods(r, p, s);
        p.id = st.nextId("product", 1);
        p.storeId = s.id;
        p.sellerUid = r.user.uid;
        p.addTime = State.now();
        st.products.put(p.id, p);
        return v.goods(r, p);
    }

    private Object editGoods(Req r) throws ApiException {
        Model.Product p = st.requireProduct(r.require("id", "商品"));
        Model.Store s = st.stores.get(p.storeId);
        if (p.distribute || !st.isMember(r.user, s)) {
            throw ApiException.fail("您不能编辑该商品");
        }
        fillGoods(r, p, s);
        return v.goods(r, p);
    }

    private Object setAttrs(Req r) throws ApiException {
        Model.Product p = st.requireProduct(r.tail);
        if (p.distribute || !st.isMember(r.user, st.stores.get(p.storeId))) {
            throw ApiException.fail("您不能编辑该商品");
        }
        JSONArray items = r.arr("items");
        List<Model.Attr> attrs = new ArrayList<>();
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            Model.Attr a = new Model.Attr();
            a.value = item.getString("value");
            a.attrHidden = item.getBooleanValue("attrHidden");
            JSONArray detail = item.getJSONArray("detail");
            if (a.value == null || a.value.isEmpty() || detail == null || detail.isEmpty()) {
                throw ApiException.fail("规格名称和规格值不能为空");
            }
            a.detail.addAll(detail.toJavaList(String.class));
            attrs.add(a);
        }
        p.attrs = attrs;
        return null;
    }

    // ---------------------------------------------------------------- coupons, logistics

    private Object addCoupon(Req r) throws ApiException {
        Model.Store s = st.requireMemberStore(r.user, r.str("storeId"));
        Model.Coupon c = new Model.Coupon();
        c.name = r.require("couponName", "优惠券名称");
        c.price = State.round2(r.requireNumber("couponPrice", "优惠金额"));
        c.totalNum = r.integer("totalNum", 0);
        c.longTerm = r.integer("isLongTerm", 0) == 1;
        if (c.price <= 0) {
            throw ApiException.fail("优惠金额必须大于0");
        }
        if (c.totalNum <= 0) {
            throw ApiException.fail("发放数量必须大于0");
        }
        if (!c.longTerm) {
            c.validTo = State.parse(r.str("validToTime"));
            if (c.validTo <= State.now()) {
                throw ApiException.fail("请选择晚于现在的有效期");
            }
        }
        c.id = st.nextId("coupon", 1);
        c.storeId = s.id;
        c.remainNum = c.totalNum;
        c.addTime = State.now();
        st.coupons.put(c.id, c);
        return null;
    }

    private Object couponList(Req r) throws ApiException {
        Model.Store s = st.requireMemberStore(r.user, r.str("storeId"));
        int type = r.integer("type", 0);
        JSONArray out = new JSONArray();
        List<Model.Coupon> list = new ArrayList<>(st.coupons.values());
        Collections.reverse(list);
        for (Model.Coupon c : list) {
            if (!c.storeId.equals(s.id)) {
                continue;
            }
            boolean valid = st.couponValid(c);
            int kind = !valid ? 2 : c.remainNum > 0 ? 0 : 1;
            if (kind == type) {
                out.add(v.coupon(c));
            }
        }
        return out;
    }

    private Object logistics(Req r) {
        return st.logistics;
    }

    // ---------------------------------------------------------------- seller's orders

    private Object adminOrders(Req r) throws ApiException {
        Model.Store s = st.requireMemberStore(r.user, r.str("storeId"));
        String sellerId = r.str("sellerId");
        String keyword = r.str("keyword");
        int type = r.integer("type", 5);
        List<Model.Order> list = new ArrayList<>();
        for (Model.Order o : st.orders.values()) {
            if (!o.storeId.equals(s.id) || !OrderApi.ofType(o, type)) {
                continue;
            }
            if (!sellerId.isEmpty() && !sellerId.equals(o.sellerId)) {
                continue;
            }
            if (!keyword.isEmpty() && !o.orderId.contains(keyword) && !o.productName.contains(keyword)
                    && !o.realName.contains(keyword) && !o.userPhone.contains(keyword)) {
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

    private Model.Order sellerOrder(Req r, String key) throws ApiException {
        Model.Order o = st.findOrder(key);
        if (o == null || !st.isMember(r.user, st.stores.get(o.storeId))) {
            throw ApiException.fail("订单不存在");
        }
        return o;
    }

    private Object changePrice(Req r) throws ApiException {
        Model.Order o = sellerOrder(r, r.require("orderId", "订单"));
        if (o.paid || o.cancelled) {
            throw ApiException.fail("只能修改待付款订单的价格");
        }
        double price = r.requireNumber("price", "价格");
        if (price <= 0) {
            throw ApiException.fail("价格必须大于0");
        }
        o.totalPrice = State.round2(price);
        o.couponPrice = Math.min(o.couponPrice, o.totalPrice);
        o.useNowMoney = Math.min(o.useNowMoney, State.payable(o));
        st.message(o.uid, "订单改价", "订单 " + o.orderId + " 的价格已修改为 " + o.totalPrice + " 元");
        return null;
    }

    private Object deliver(Req r) throws ApiException {
        Model.Order o = sellerOrder(r, r.require("orderId", "订单"));
        if (!o.paid || o.status != 0 || o.cancelled) {
            throw ApiException.fail("该订单不是待发货状态");
        }
        String no = r.require("deliveryId", "快递单号");
        String expressId = r.require("expressId", "物流公司");
        String expressName = null;
        for (int i = 0; i < st.logistics.size(); i++) {
            JSONObject c = st.logistics.getJSONObject(i);
            if (expressId.equals(c.getString("id"))) {
                expressName = c.getString("name");
            }
        }
        if (expressName == null) {
            throw ApiException.fail("物流公司不存在");
        }
        o.expressId = expressId;
        o.expressName = expressName;
        o.deliveryNo = no;
        o.deliveryTime = State.now();
        o.status = 1;
        st.message(o.uid, "订单发货", "您的订单 " + o.orderId + " 已发货, " + expressName + " " + no);
        return null;
    }

    private static long periodStart(int type) {
        return type == 2 ? State.startOfWeek() : type == 3 ? State.startOfMonth() : State.startOfToday();
    }

    private Object dataCenter(Req r) throws ApiException {
        Model.Store s = st.requireMemberStore(r.user, r.str("storeId"));
        long from = periodStart(r.integer("type", 1));
        double total = 0;
        double actual = 0;
        double coupon = 0;
        int num = 0;
        for (Model.Order o : st.orders.values()) {
            if (o.paid && o.storeId.equals(s.id) && o.payTime >= from) {
                num++;
                total += o.totalPrice;
                actual += State.payable(o);
                coupon += o.couponPrice;
            }
        }
        long minutes = 0;
        for (Model.User m : members(s)) {
            minutes += st.liveMinutesSince(m.uid, from);
        }
        JSONObject o = new JSONObject(true);
        o.put("orderTotalPrice", State.round2(total));
        o.put("orderActualPrice", State.round2(actual));
        o.put("useCouponPrice", State.round2(coupon));
        o.put("orderTotalNum", num);
        o.put("fansNum", st.fansSince(s.ownerUid, from));
        o.put("liveTime", minutes);
        o.put("fansDayStatList", new JSONArray());
        o.put("orderDayStatList", new JSONArray());
        return o;
    }

    private Object financeStat(Req r) throws ApiException {
        Model.Store s = st.requireMemberStore(r.user, r.str("storeId"));
        long from = periodStart(r.integer("type", 1));
        int totalNum = 0;
        double totalPrice = 0;
        int couponNum = 0;
        double couponPrice = 0;
        int[] nums = new int[3];
        double[] prices = new double[3];
        for (Model.Order o : st.orders.values()) {
            if (!o.paid || !o.storeId.equals(s.id) || o.payTime < from) {
                continue;
            }
            double pay = State.payable(o);
            totalNum++;
            totalPrice += pay;
            if (o.couponPrice > 0) {
                couponNum++;
                couponPrice += o.couponPrice;
            }
            nums[o.status]++;
            prices[o.status] += pay;
        }
        JSONObject o = new JSONObject(true);
        o.put("orderTotalNum", totalNum);
        o.put("orderTotalPrice", State.round2(totalPrice));
        o.put("useCouponNum", couponNum);
        o.put("useCouponPrice", State.round2(couponPrice));
        o.put("undeliveredOrderNum", nums[0]);
        o.put("undeliveredOrderPrice", State.round2(prices[0]));
        o.put("unConfirmedOrderNum", nums[1]);
        o.put("unConfirmedOrderPrice", State.round2(prices[1]));
        o.put("confirmedOrderNum", nums[2]);
        o.put("confirmedOrderPrice", State.round2(prices[2]));
        return o;
    }
}
