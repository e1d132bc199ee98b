/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** JSON shapes the app's beans read, built from the state. */
final class Views {
    private final State st;

    Views(State st) {
        this.st = st;
    }

    /** One page of a list, 1-based. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return all.subList(0, 0);
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static JSONObject records(JSONArray records, int total) {
        JSONObject o = new JSONObject(true);
        o.put("records", records);
        o.put("total", total);
        return o;
    }

    // ---------------------------------------------------------------- users

    JSONObject user(Req r, Model.User u) {
        JSONObject o = new JSONObject(true);
        o.put("uid", u.uid);
        o.put("account", u.phone);
        o.put("phone", u.phone);
        o.put("nickname", u.nickname);
        o.put("avatar", r.url(u.avatar));
        o.put("addTime", String.valueOf(u.addTime));
        o.put("nowMoney", u.nowMoney);
        o.put("brokeragePrice", u.brokerageMoney);
        o.put("integral", u.integral);
        boolean signedToday = State.day(State.now()).equals(u.lastSignDay);
        o.put("isDaySign", signedToday);
        o.put("isYesterDaySign", State.day(State.now() - 86400000L).equals(u.lastSignDay));
        o.put("sumSignDay", u.sumSignDay);
        o.put("signNum", u.sumSignDay);
        o.put("vip", u.vip);
        o.put("level", u.level);
        o.put("vipName", u.vipName);
        o.put("isActor", u.actor);
        o.put("storeId", u.storeId);
        o.put("realName", "");
        o.put("spreadUid", u.spreadUid);
        o.put("status", true);
        int unread = 0;
        for (Model.Message m : st.messages) {
            if (m.uid.equals(u.uid) && !m.read) {
                unread++;
            }
        }
        o.put("unReadMsgCount", unread);
        o.put("orderStatusNum", orderCounts(u));
        o.put("liveActorUser", u.actor ? actorInfo(r, u) : null);
        return o;
    }

    private JSONObject orderCounts(Model.User u) {
        int unpaid = 0;
        int unshipped = 0;
        int received = 0;
        int complete = 0;
        int all = 0;
        double sum = 0;
        for (Model.Order o : st.orders.values()) {
            if (!o.uid.equals(u.uid) || o.deleted) {
                continue;
            }
            all++;
            if (o.cancelled) {
                continue;
            }
            if (!o.paid) {
                unpaid++;
                continue;
            }
            sum += State.payable(o);
            if (o.status == 0) {
                unshipped++;
            } else if (o.status == 1) {
                received++;
            } else {
                complete++;
            }
        }
        JSONObject c = new JSONObject(true);
        c.put("orderCount", all);
        c.put("unpaidCount", unpaid);
        c.put("unshippedCount", unshipped);
        c.put("receivedCount", received);
        c.put("completeCount", complete);
        c.put("evaluatedCount", 0);
        c.put("refundCount", 0);
        c.put("sumPrice", State.round2(sum));
        return c;
    }

    JSONObject actorInfo(Req r, Model.User u) {
        JSONObject a = new JSONObject(true);
        a.put("userId", u.uid);
        a.put("actorId", u.uid);
        a.put("actorNum", u.actorNum);
        a.put("levelId", u.levelId);
        a.put("levelName", u.levelName);
        a.put("liveHouseName", houseName(u));
        a.put("coverUrl", r.url(u.coverUrl.isEmpty() ? u.avatar : u.coverUrl));
        a.put("liveStatus", st.isLive(u.uid) ? 1 : 0);
        a.put("isRecommend", u.recommend ? 1 : 0);
        Model.LiveRoom room = st.rooms.get(u.uid);
        a.put("likeNum", room == null ? 0 : room.likeNum);
        a.put("provinceCode", u.provinceCode);
        a.put("provinceName", u.provinceName);
        a.put("cityCode", u.cityCode);
        a.put("cityName", u.cityName);
        a.put("countyCode", u.countyCode);
        a.put("countyName", u.countyName);
        a.put("parentUserId", u.spreadUid);
        return a;
    }

    static String houseName(Model.User u) {
        return u.liveHouseName.isEmpty() ? u.nickname + "的直播间" : u.liveHouseName;
    }

    /** LiveData: one anchor's room as lists and the play room read it. */
    JSONObject liveData(Req r, Model.User anchor) {
        Model.LiveRoom room = st.room(anchor.uid);
        JSONObject o = new JSONObject(true);
        o.put("userId", anchor.uid);
        o.put("actorId", anchor.uid);
        o.put("actorNum", anchor.actorNum);
        o.put("actorNickName", anchor.nickname);
        o.put("storeId", anchor.storeId);
        o.put("liveHouseName", houseName(anchor));
        o.put("userAvatar", r.url(anchor.avatar));
        o.put("coverUrl", r.url(anchor.coverUrl.isEmpty() ? anchor.avatar : anchor.coverUrl));
        o.put("isFollowed", r.user != null && st.follows(r.user.uid, anchor.uid));
        o.put("likeNum", room.likeNum);
        o.put("watchPeople", room.live ? room.watchers.size() : 0);
        o.put("liveStatus", room.live ? 1 : 0);
        o.put("flvPullUrl", "http://" + r.host + "/live/" + anchor.uid + ".flv");
        return o;
    }

    /** ListData: a row of the fans / follows lists. */
    JSONObject listData(Req r, Model.User u, long since) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.uid);
        o.put("avatar", r.url(u.avatar));
        o.put("nickname", u.nickname);
        o.put("actorNum", u.actorNum);
        o.put("joinTime", State.fmt(since));
        o.put("levelId", u.levelId);
        o.put("levelName", u.levelName);
        o.put("liveStatus", st.isLive(u.uid));
        return o;
    }

    // ---------------------------------------------------------------- shops and goods

    JSONObject shop(Req r, Model.Store s) {
        if (s == null) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        o.put("id", s.id);
        o.put("uid", s.ownerUid);
        o.put("actorId", s.ownerUid);
        o.put("storeName", s.storeName);
        o.put("logo", r.url(s.logo));
        o.put("address", s.address);
        o.put("contractName", s.contractName);
        o.put("contractPhone", s.contractPhone);
        o.put("majorBussiness", majorBusiness(s));
        o.put("openTime", State.fmt(s.openTime));
        o.put("hasPayDeposit", s.hasPayDeposit);
        o.put("depositMoney", s.depositMoney);
        o.put("payDepositTime", s.payDepositTime > 0 ? State.fmt(s.payDepositTime) : "");
        o.put("status", 1);
        return o;
    }

    /** The category most of the shop's goods are in. */
    private String majorBusiness(Model.Store s) {
        int bestCate = 0;
        int bestCount = 0;
        for (Model.Product p : st.products.values()) {
            if (!p.storeId.equals(s.id) || p.distribute) {
                continue;
            }
            int n = 0;
            for (Model.Product q : st.products.values()) {
                if (q.storeId.equals(s.id) && q.cateId == p.cateId) {
                    n++;
                }
            }
            if (n > bestCount) {
                bestCount = n;
                bestCate = p.cateId;
            }
        }
        return bestCount == 0 ? "" : st.categoryName(bestCate);
    }

    JSONObject category(Req r, int id) {
        for (int i = 0; i < st.categories.size(); i++) {
            JSONObject c = st.categories.getJSONObject(i);
            if (c.getIntValue("id") == id) {
                JSONObject o = new JSONObject(true);
                o.put("id", id);
                o.put("cateName", c.getString("cateName"));
                o.put("pic", r.url(c.getString("pic")));
                o.put("onPic", r.url(c.getString("onPic")));
                return o;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("cateName", "");
        o.put("pic", "");
        o.put("onPic", "");
        return o;
    }

    JSONObject goods(Req r, Model.Product p) {
        JSONObject o = new JSONObject(true);
        o.put("id", p.id);
        o.put("storeId", p.storeId);
        o.put("productName", p.productName);
        o.put("productInfo", p.productInfo);
        o.put("description", p.productInfo);
        o.put("image", r.url(p.image));
        o.put("price", p.price);
        o.put("otPrice", p.price);
        o.put("postage", p.postage);
        o.put("isPostage", p.postage <= 0);
        o.put("stock", p.stock);
        o.put("sales", p.sales);
        o.put("unitName", p.unitName);
        o.put("cateId", String.valueOf(p.cateId));
        o.put("isShow", p.show);
        o.put("isDistributePrd", p.distribute);
        o.put("soureLink", p.soureLink);
        o.put("addTime", State.fmt(p.addTime));
        o.put("hasRequestedIntroduce", r.user != null && p.everRequested.contains(r.user.uid));
        return o;
    }

    /** The seller a product is shown under: the asking member of its shop, else a live anchor introducing it, else its creator. */
    String sellerFor(Model.Product p, String askedUid) {
        Model.User asked = st.users.get(askedUid);
        Model.Store s = st.stores.get(p.storeId);
        if (asked != null && st.isMember(asked, s)) {
            return asked.uid;
        }
        for (Model.LiveRoom room : st.rooms.values()) {
            Model.User anchor = st.users.get(room.uid);
            if (room.live && p.id.equals(room.introProductId) && st.isMember(anchor, s)) {
                return room.uid;
            }
        }
        return p.sellerUid;
    }

    JSONObject sellerVo(Model.Product p, String sellerUid) {
        Model.LiveRoom room = st.rooms.get(sellerUid);
        JSONObject o = new JSONObject(true);
        o.put("sellerId", sellerUid);
        o.put("storeId", p.storeId);
        o.put("productId", p.id);
        o.put("isShow", p.show);
        o.put("isIntroducing", room != null && room.live && p.id.equals(room.introProductId));
        o.put("needIntroNum", p.introRequests.size());
        return o;
    }

    /** CouponInfo as issued with a product (couponIssueVo / usableCoupon). */
    JSONObject couponIssue(Model.Product p) {
        Model.Coupon c = st.coupons.get(p.couponId);
        if (c == null) {
            return null;
        }
        JSONObject o = coupon(c);
        int remain = Math.max(0, Math.min(c.remainNum, p.couponNum - p.couponUsed));
        o.put("productId", p.id);
        o.put("totalCount", p.couponNum);
        o.put("remainCount", remain);
        o.put("status", st.couponValid(c) && remain > 0);
        return o;
    }

    JSONObject coupon(Model.Coupon c) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.id);
        o.put("cid", c.id);
        o.put("storeId", c.storeId);
        o.put("title", c.name);
        o.put("cname", c.name);
        o.put("couponTitle", c.name);
        o.put("couponPrice", c.price);
        o.put("totalNum", c.totalNum);
        o.put("remainNum", c.remainNum);
        o.put("usedNum", c.usedNum);
        o.put("totalCount", c.totalNum);
        o.put("remainCount", c.remainNum);
        o.put("isPermanent", c.longTerm);
        o.put("status", st.couponValid(c) && c.remainNum > 0);
        o.put("validToTime", c.longTerm ? "长期有效" : State.fmt(c.validTo));
        o.put("endTime", c.longTerm ? "" : State.fmt(c.validTo));
        o.put("addTime", State.fmt(c.addTime));
        return o;
    }

    JSONObject attrs(Model.Product p) {
        JSONObject o = new JSONObject(true);
        o.put("id", p.id);
        o.put("productId", p.id);
        JSONArray list = new JSONArray();
        for (Model.Attr a : p.attrs) {
            JSONObject x = new JSONObject(true);
            x.put("value", a.value);
            x.put("detail", a.detail);
            x.put("attrHidden", a.attrHidden);
            list.add(x);
        }
        o.put("attr", list);
        return o;
    }

    /** SearchGoodsData: product with its seller, coupon, category and specifications. */
    JSONObject searchGoods(Req r, Model.Product p, String askedUid) {
        JSONObject o = new JSONObject(true);
        o.put("productVo", goods(r, p));
        o.put("sellerVo", sellerVo(p, sellerFor(p, askedUid)));
        o.put("couponIssueVo", couponIssue(p));
        o.put("categoryQueryVo", category(r, p.cateId));
        o.put("attrResultQueryVo", attrs(p));
        return o;
    }

    // ---------------------------------------------------------------- addresses and orders

    JSONObject address(Model.Address a) {
        if (a == null) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        o.put("id", a.id);
        o.put("uid", a.uid);
        o.put("realName", a.realName);
        o.put("phone", a.phone);
        o.put("province", a.province);
        o.put("provinceCode", a.provinceCode);
        o.put("city", a.city);
        o.put("cityCode", a.cityCode);
        o.put("district", a.district);
        o.put("districtCode", a.districtCode);
        o.put("detail", a.detail);
        o.put("isDefault", a.isDefault);
        return o;
    }

    /** CartInfo: quantity and the product as bought. */
    JSONObject cart(Req r, Model.Product p, String name, String image, double unitPrice, String suk, int cartNum) {
        JSONObject info = p == null ? new JSONObject(true) : goods(r, p);
        info.put("productName", name);
        info.put("image", r.url(image));
        info.put("price", unitPrice);
        JSONObject attr = new JSONObject(true);
        attr.put("suk", suk);
        attr.put("price", unitPrice);
        info.put("attrInfo", attr);
        JSONObject c = new JSONObject(true);
        c.put("cartNum", cartNum);
        c.put("productId", p == null ? "" : p.id);
        c.put("truePrice", unitPrice);
        c.put("productInfo", info);
        return c;
    }

    JSONObject order(Req r, Model.Order o) {
        JSONObject j = new JSONObject(true);
        j.put("id", o.id);
        j.put("orderId", o.orderId);
        j.put("uid", o.uid);
        j.put("paid", o.paid);
        j.put("status", o.paid ? o.status : 0);
        j.put("payType", o.payType);
        j.put("_status", orderStatus(o));
        j.put("realName", o.realName);
        j.put("userPhone", o.userPhone);
        j.put("userAddress", o.userAddress);
        j.put("totalNum", o.cartNum);
        j.put("totalPrice", o.totalPrice);
        j.put("payPrice", State.round2(Math.max(0, State.payable(o) - o.useNowMoney)));
        j.put("payPostage", o.postage);
        j.put("totalPostage", o.postage);
        j.put("couponId", o.couponId);
        j.put("couponPrice", o.couponPrice);
        j.put("useNowMoney", o.useNowMoney);
        j.put("deductionPrice", o.useNowMoney);
        j.put("addTime", State.fmt(o.addTime));
        j.put("payTime", o.paid ? State.fmt(o.payTime) : "");
        j.put("sellerId", o.sellerId);
        Model.User seller = st.users.get(o.sellerId);
        j.put("sellerName", seller == null ? "" : seller.nickname);
        j.put("storeId", o.storeId);
        j.put("storeVo", shop(r, st.stores.get(o.storeId)));
        j.put("deliveryType", o.deliveryNo.isEmpty() ? "" : "express");
        j.put("deliveryName", o.expressName);
        j.put("deliveryId", o.deliveryNo);
        j.put("deliverySn", o.expressId);
        j.put("unique", o.orderKey);
        JSONArray carts = new JSONArray();
        carts.add(cart(r, st.products.get(o.productId), o.productName, o.productImage, o.unitPrice, o.suk, o.cartNum));
        j.put("cartInfo", carts);
        return j;
    }

    private JSONObject orderStatus(Model.Order o) {
        JSONObject s = new JSONObject(true);
        String title;
        String type;
        if (o.cancelled) {
            title = "已关闭";
            type = "-1";
        } else if (!o.paid) {
            title = "待付款";
            type = "0";
        } else if (o.status == 0) {
            title = "待发货";
            type = "1";
        } else if (o.status == 1) {
            title = "待收货";
            type = "2";
        } else {
            title = "已完成";
            type = "3";
        }
        s.put("_type", type);
        s.put("_title", title);
        s.put("_msg", title);
        s.put("_class", "");
        s.put("_payType", payTypeName(o));
        return s;
    }

    private static String payTypeName(Model.Order o) {
        if (!o.paid) {
            return "未支付";
        }
        if ("weixin".equals(o.payType)) {
            return "微信支付";
        }
        if ("alipay".equals(o.payType)) {
            return "支付宝支付";
        }
        return "余额支付";
    }

    // ---------------------------------------------------------------- red packets and lotteries

    JSONObject packet(Req r, Model.RedPacket p) {
        Model.User sender = st.users.get(p.senderUid);
        JSONObject o = new JSONObject(true);
        o.put("id", p.id);
        o.put("bizActorId", p.bizActorId);
        o.put("bizId", p.bizId);
        o.put("bizScene", p.bizScene);
        o.put("packetType", p.packetType);
        o.put("totalMoney", p.totalMoney);
        o.put("canReceiveNum", p.canReceiveNum);
        o.put("delayTime", p.delayTime);
        o.put("createTime", p.createTime);
        o.put("expired", p.recycled || State.availableFrom(p) + State.PACKET_LIFE <= State.now());
        o.put("recycled", p.recycled);
        o.put("recycledFlag", p.recycled ? 1 : 0);
        o.put("recycledMoney", p.recycledMoney);
        o.put("recycledTime", p.recycled ? State.fmt(p.recycledTime) : "");
        o.put("totalReceivedMoney", State.receivedMoney(p));
        o.put("totalReceivedNum", p.receipts.size());
        o.put("userId", p.senderUid);
        o.put("userName", sender == null ? "" : sender.nickname);
        o.put("userAvatar", sender == null ? "" : r.url(sender.avatar));
        return o;
    }

    JSONObject receipt(Req r, Model.Receipt rec) {
        Model.User u = st.users.get(rec.uid);
        JSONObject o = new JSONObject(true);
        o.put("id", rec.id);
        o.put("redpackId", rec.packetId);
        o.put("receiveMoney", rec.money);
        o.put("receiverUid", rec.uid);
        o.put("receiverUname", u == null ? "" : u.nickname);
        o.put("receiverAvatar", u == null ? "" : r.url(u.avatar));
        o.put("createTime", State.fmt(rec.time));
        return o;
    }

    JSONObject lottery(Req r, Model.Lottery l) {
        JSONObject o = new JSONObject(true);
        o.put("id", l.id);
        o.put("userId", l.senderUid);
        o.put("bizActorId", l.bizActorId);
        o.put("bizId", l.bizId);
        o.put("bizScene", l.bizScene);
        o.put("lotteryAward", l.lotteryAward);
        o.put("lotteryType", l.lotteryType);
        o.put("totalMoney", l.totalMoney);
        o.put("totalNum", l.totalNum);
        o.put("delayTime", 0);
        o.put("createTime", State.fmt(l.createTime));
        double sum = 0;
        JSONArray people = new JSONArray();
        for (Model.Receipt w : l.winners) {
            sum += w.money;
            people.add(lotteryWinner(r, l, w));
        }
        o.put("totalReceivedMoney", State.round2(sum));
        o.put("totalReceivedNum", l.winners.size());
        o.put("recycledFlag", 0);
        o.put("personList", people);
        return o;
    }

    JSONObject lotteryWinner(Req r, Model.Lottery l, Model.Receipt w) {
        Model.User u = st.users.get(w.uid);
        JSONObject o = new JSONObject(true);
        o.put("id", w.id);
        o.put("lotteryId", l.id);
        o.put("lotteryAward", l.lotteryAward);
        o.put("lotteryMoney", w.money);
        o.put("receiverUid", w.uid);
        o.put("receiverUname", u == null ? "" : u.nickname);
        o.put("receiverAvatar", u == null ? "" : r.url(u.avatar));
        o.put("receivedFlag", 1);
        o.put("receivedTime", State.fmt(w.time));
        o.put("createTime", State.fmt(w.time));
        return o;
    }
}
