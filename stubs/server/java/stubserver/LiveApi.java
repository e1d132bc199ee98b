/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Live rooms, follows, red packets and lotteries. */
final class LiveApi {
    private final State st;
    private final Views v;

    LiveApi(State st) {
        this.st = st;
        this.v = new Views(st);
    }

    void register(AppServer s) {
        s.route("live/get_page_list", true, this::liveList);
        s.route("live/follow_list", true, this::followLiving);
        s.route("live/live_actor_info", true, this::actorInfo);
        s.route("live/live_member_info", true, this::members);
        s.route("live/like_it", true, this::like);
        s.route("live/start_live", true, this::startLive);
        s.route("lvb/get_stream_push_url", true, this::pushUrl);
        s.route("live/offline_live", true, this::offline);
        s.route("live/be_hot", true, this::beHot);
        s.route("follow/add", true, this::follow);
        s.route("follow/cancel", true, this::unfollow);
        s.route("follow/my_follow", true, this::myFollows);
        s.route("follow/follow_me", true, this::myFans);
        s.route("actRedpacket/add", true, this::sendPacket);
        s.route("actRedpacket/getReceivableRedpacket", true, this::receivablePackets);
        s.route("actRedpacket/receive", true, this::receivePacket);
        s.route("actRedpacket/getDetailPageList", true, this::packetRecords);
        s.route("actLottery/sendLottery", true, this::sendLottery);
        s.route("actLottery/getDetails", true, this::lotteryDetails);
    }

    private Model.User anchor(String uid) throws ApiException {
        Model.User u = st.users.get(uid);
        if (u == null || !u.actor) {
            throw ApiException.fail("主播不存在");
        }
        return u;
    }

    private static void requireLiver(Model.User u) throws ApiException {
        if (!u.actor) {
            throw ApiException.fail("请先开通会员成为主播");
        }
    }

    // ---------------------------------------------------------------- lists

    private List<Model.Product> shelf(Model.User anchor) {
        List<Model.Product> list = new ArrayList<>();
        for (Model.Product p : st.products.values()) {
            if (p.storeId.equals(anchor.storeId) && p.show && !p.distribute) {
                list.add(p);
            }
        }
        return list;
    }

    private int daySales(Model.User anchor) {
        long from = State.startOfToday();
        int n = 0;
        for (Model.Order o : st.orders.values()) {
            if (o.paid && o.payTime >= from && anchor.uid.equals(o.sellerId)) {
                n += o.cartNum;
            }
        }
        return n;
    }

    private Object liveList(Req r) {
        String keyword = r.str("keyword");
        String categoryId = r.str("categoryId");
        String cityCode = r.str("cityCode");
        String price = r.str("price");
        String addDate = r.str("productAddDate");
        boolean coupon = r.integer("allowCoupon", 0) == 1;
        boolean myFollow = r.integer("isMyFollow", 0) == 1;
        boolean recommend = r.integer("isRecommend", 0) == 1;
        boolean byDaySales = r.integer("orderByDaySales", 0) == 1;
        boolean bySales = r.integer("orderBySales", 0) == 1;
        final Map<String, Integer> rank = new HashMap<>();
        List<Model.User> list = new ArrayList<>();
        for (Model.User a : st.users.values()) {
            if (!a.actor || !st.isLive(a.uid)) {
                continue;
            }
            if (!keyword.isEmpty() && !Views.houseName(a).contains(keyword) && !a.nickname.contains(keyword)
                    && !a.actorNum.equals(keyword)) {
                continue;
            }
            if (!cityCode.isEmpty() && !cityCode.equals(a.cityCode)) {
                continue;
            }
            if (myFollow && !st.follows(r.user.uid, a.uid)) {
                continue;
            }
            if (recommend && !a.recommend) {
                continue;
            }
            List<Model.Product> shelf = shelf(a);
            if (!categoryId.isEmpty() || !price.isEmpty() || !addDate.isEmpty() || coupon) {
                boolean match = false;
                for (Model.Product p : shelf) {
                    boolean ok = categoryId.isEmpty() || categoryId.equals(String.valueOf(p.cateId));
                    if (!price.isEmpty()) {
                        try {
                            ok = ok && p.price <= Double.parseDouble(price);
                        } catch (NumberFormatException e) {
                            ok = false;
                        }
                    }
                    ok = ok && (addDate.isEmpty() || addDate.equals(State.day(p.addTime)));
                    ok = ok && (!coupon || st.usableCoupon(p) != null);
                    if (ok) {
                        match = true;
                        break;
                    }
                }
                if (!match) {
                    continue;
                }
            }
            int score;
            if (byDaySales) {
                score = daySales(a);
            } else if (bySales) {
                score = 0;
                for (Model.Product p : shelf) {
                    score += p.sales;
                }
            } else {
                score = st.room(a.uid).watchers.size();
            }
            rank.put(a.uid, score);
            list.add(a);
        }
        Collections.sort(list, new Comparator<Model.User>() {
            @Override
            public int compare(Model.User x, Model.User y) {
                int c = Integer.compare(rank.get(y.uid), rank.get(x.uid));
                return c != 0 ? c : Long.compare(st.room(y.uid).start, st.room(x.uid).start);
            }
        });
        JSONArray out = new JSONArray();
        for (Model.User a : Views.page(list, r.page(), 15)) {
            out.add(v.liveData(r, a));
        }
        return Views.records(out, list.size());
    }

    private Object followLiving(Req r) {
        JSONArray out = new JSONArray();
        for (int i = st.follows.size() - 1; i >= 0; i--) {
            Model.Follow f = st.follows.get(i);
            if (f.fan.equals(r.user.uid) && st.isLive(f.anchor)) {
                out.add(v.liveData(r, st.users.get(f.anchor)));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- room

    private Object actorInfo(Req r) throws ApiException {
        Model.User a = anchor(r.require("liveUserId", "主播"));
        st.touchViewer(st.room(a.uid), r.user.uid);
        return v.liveData(r, a);
    }

    private Object members(Req r) throws ApiException {
        Model.User a = anchor(r.require("liveUserId", "主播"));
        Model.LiveRoom room = st.room(a.uid);
        st.touchViewer(room, r.user.uid);
        List<String> viewers = st.currentViewers(room);
        int size = Math.max(0, r.integer("userSize", 3));
        JSONArray list = new JSONArray();
        for (String uid : viewers.subList(0, Math.min(size, viewers.size()))) {
            Model.User u = st.users.get(uid);
            JSONObject m = new JSONObject(true);
            m.put("uid", u.uid);
            m.put("nickname", u.nickname);
            m.put("avatar", r.url(u.avatar));
            list.add(m);
        }
        JSONObject o = new JSONObject(true);
        o.put("totalMemberNum", viewers.size());
        o.put("likeNum", room.likeNum);
        o.put("memberList", list);
        return o;
    }

    private Object like(Req r) throws ApiException {
        Model.User a = anchor(r.require("liveUserId", "主播"));
        Model.LiveRoom room = st.room(a.uid);
        int count = r.integer("count", 0);
        if (count <= 0) {
            throw ApiException.fail("点赞数必须大于0");
        }
        room.likeNum += count;
        return null;
    }

    private Object startLive(Req r) throws ApiException {
        Model.User u = r.user;
        requireLiver(u);
        String cover = r.require("cover_url", "直播封面");
        u.coverUrl = cover;
        Model.LiveRoom room = st.room(u.uid);
        if (!room.live) {
            room.live = true;
            room.start = State.now();
            room.likeNum = 0;
            room.viewers.clear();
            room.watchers.clear();
            room.introProductId = "";
        }
        return null;
    }

    private Object pushUrl(Req r) throws ApiException {
        requireLiver(r.user);
        return "rtmp://127.0.0.1/live/" + r.user.uid;
    }

    private Object offline(Req r) throws ApiException {
        Model.User u = r.user;
        Model.LiveRoom room = st.room(u.uid);
        if (!room.live) {
            throw ApiException.fail("当前没有进行中的直播");
        }
        long end = State.now();
        double sales = 0;
        double coupons = 0;
        int orders = 0;
        for (Model.Order o : st.orders.values()) {
            if (o.paid && o.payTime >= room.start && u.uid.equals(o.sellerId)) {
                orders++;
                sales += State.payable(o);
                coupons += o.couponPrice;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("liveTotalTime", (int) ((end - room.start) / 60000));
        o.put("saleAmountTotal", State.round2(sales));
        o.put("newOrderNum", orders);
        o.put("watchUserNum", room.watchers.size());
        o.put("newFollower", st.fansSince(u.uid, room.start));
        o.put("couponAmountTotal", State.round2(coupons));
        Model.LiveRecord rec = new Model.LiveRecord();
        rec.uid = u.uid;
        rec.start = room.start;
        rec.end = end;
        rec.watchers = room.watchers.size();
        st.liveRecords.add(rec);
        room.live = false;
        room.viewers.clear();
        room.introProductId = "";
        return o;
    }

    private Object beHot(Req r) throws ApiException {
        if (!st.isLive(r.user.uid)) {
            throw ApiException.fail("开播后才能申请热门");
        }
        r.user.recommend = true;
        return null;
    }

    // ---------------------------------------------------------------- follows

    private Object follow(Req r) throws ApiException {
        Model.User a = anchor(r.require("liveUserId", "主播"));
        if (a.uid.equals(r.user.uid)) {
            throw ApiException.fail("不能关注自己");
        }
        if (!st.follows(r.user.uid, a.uid)) {
            Model.Follow f = new Model.Follow();
            f.fan = r.user.uid;
            f.anchor = a.uid;
            f.time = State.now();
            st.follows.add(f);
        }
        return null;
    }

    private Object unfollow(Req r) throws ApiException {
        String anchorUid = r.require("liveUserId", "主播");
        for (int i = st.follows.size() - 1; i >= 0; i--) {
            Model.Follow f = st.follows.get(i);
            if (f.fan.equals(r.user.uid) && f.anchor.equals(anchorUid)) {
                st.follows.remove(i);
            }
        }
        return null;
    }

    private Object followList(Req r, boolean mine) {
        String keyword = r.str("keyword");
        List<Model.Follow> list = new ArrayList<>();
        for (int i = st.follows.size() - 1; i >= 0; i--) {
            Model.Follow f = st.follows.get(i);
            String other = mine ? f.anchor : f.fan;
            if (!(mine ? f.fan : f.anchor).equals(r.user.uid)) {
                continue;
            }
            Model.User u = st.users.get(other);
            if (!keyword.isEmpty() && !u.nickname.contains(keyword) && !u.actorNum.equals(keyword)) {
                continue;
            }
            list.add(f);
        }
        JSONArray out = new JSONArray();
        for (Model.Follow f : Views.page(list, r.page(), 15)) {
            out.add(v.listData(r, st.users.get(mine ? f.anchor : f.fan), f.time));
        }
        return Views.records(out, list.size());
    }

    private Object myFollows(Req r) {
        return followList(r, true);
    }

    private Object myFans(Req r) {
        return followList(r, false);
    }

    // ---------------------------------------------------------------- red packets

    private Model.User roomOwner(String bizId) throws ApiException {
        Model.User a = st.userByActorNum(bizId);
        if (a == null) {
            throw ApiException.fail("直播间不存在");
        }
        return a;
    }

    private Object sendPacket(Req r) throws ApiException {
        Model.User owner = roomOwner(r.require("bizId", "直播间"));
        int type = r.integer("packetType", 1);
        if (type != 1 && type != 2) {
            throw ApiException.fail("红包类型错误");
        }
        int num = r.integer("canReceiveNum", 0);
        double money = State.round2(r.requireNumber("totalMoney", "红包金额"));
        if (num <= 0) {
            throw ApiException.fail("红包个数必须大于0");
        }
        if (money < 0.01 * num) {
            throw ApiException.fail("每个红包至少0.01元");
        }
        st.debit(r.user, money, "发红包");
        Model.RedPacket p = new Model.RedPacket();
        p.id = st.nextId("packet", 1);
        p.senderUid = r.user.uid;
        p.bizActorId = owner.uid;
        p.bizId = owner.actorNum;
        p.bizScene = r.integer("bizScene", 1);
        p.packetType = type;
        p.totalMoney = money;
        p.canReceiveNum = num;
        p.delayTime = Math.max(0, r.integer("delayTime", 0));
        p.createTime = State.now();
        p.systemNotifyContent = r.str("systemNotifyContent");
        st.packets.put(p.id, p);
        if (!p.systemNotifyContent.isEmpty()) {
            notifySystemGroup(p);
        }
        return v.packet(r, p);
    }

    /**
     * Sends the packet's system notice (the app's custom message, to which the packet id is added as
     * businessId) to the IM system group as its sender, as the app's server does through the IM
     * server. That is the IM stand-in (com.tencent.imsdk.TIMManager) when it runs in this process (the
     * tests, the start), looked up by name so that the server also runs alone; then the notice has
     * no IM to go to.
     */
    private void notifySystemGroup(Model.RedPacket p) {
        JSONObject notice = JSON.parseObject(p.systemNotifyContent);
        notice.put("businessId", p.id);
        try {
            Class<?> elemType = Class.forName("com.tencent.imsdk.TIMCustomElem");
            Object elem = elemType.getConstructor().newInstance();
            elemType.getMethod("setData", byte[].class).invoke(elem, (Object) notice.toJSONString().getBytes());
            Class<?> msgType = Class.forName("com.tencent.imsdk.TIMMessage");
            Object msg = msgType.getConstructor().newInstance();
            msgType.getMethod("addElement", Class.forName("com.tencent.imsdk.TIMElem")).invoke(msg, elem);
            Class.forName("com.tencent.imsdk.TIMManager").getMethod("deliverFrom", String.class, String.class, msgType)
                    .invoke(null, p.senderUid, st.imSystemGroupId, msg);
        } catch (ClassNotFoundException e) {
            System.out.println("no IM in this process for the system notice of packet " + p.id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean received(Model.RedPacket p, String uid) {
        for (Model.Receipt rec : p.receipts) {
            if (rec.uid.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private Object receivablePackets(Req r) throws ApiException {
        String bizId = r.require("bizId", "直播间");
        JSONArray out = new JSONArray();
        for (Model.RedPacket p : st.packets.values()) {
            if (!p.bizId.equals(bizId)) {
                continue;
            }
            st.recycleIfExpired(p);
            if (p.recycled || p.receipts.size() >= p.canReceiveNum || received(p, r.user.uid)) {
                continue;
            }
            out.add(v.packet(r, p));
        }
        return out;
    }

    private Object receivePacket(Req r) throws ApiException {
        Model.RedPacket p = st.packets.get(r.require("redpackId", "红包"));
        if (p == null) {
            throw ApiException.fail("红包不存在");
        }
        st.recycleIfExpired(p);
        if (received(p, r.user.uid)) {
            throw new ApiException(ApiException.PACKET_RECEIVED, "您已经领取过这个红包了");
        }
        if (p.recycled || p.receipts.size() >= p.canReceiveNum) {
            throw new ApiException(ApiException.PACKET_GONE, "手慢了, 红包已被抢完");
        }
        if (State.availableFrom(p) > State.now()) {
            throw ApiException.fail("红包还未到开抢时间");
        }
        if (p.packetType == 2 && !r.user.uid.equals(p.bizActorId) && !st.follows(r.user.uid, p.bizActorId)) {
            throw new ApiException(ApiException.FOLLOW_FIRST, "请先关注主播再领取红包");
        }
        double left = State.round2(p.totalMoney - State.receivedMoney(p));
        int leftNum = p.canReceiveNum - p.receipts.size();
        double money;
        if (leftNum == 1) {
            money = left;
        } else {
            // random share between 0.01 and twice the average, keeping 0.01 for each one left
            double max = Math.min(left / leftNum * 2, left - 0.01 * (leftNum - 1));
            money = Math.max(0.01, Math.floor(st.random.nextDouble() * max * 100) / 100);
        }
        Model.Receipt rec = new Model.Receipt();
        rec.id = st.nextId("receipt", 1);
        rec.packetId = p.id;
        rec.uid = r.user.uid;
        rec.money = State.round2(money);
        rec.time = State.now();
        p.receipts.add(rec);
        st.credit(r.user, rec.money, "抢红包");
        return v.receipt(r, rec);
    }

    private Object packetRecords(Req r) throws ApiException {
        Model.RedPacket p = st.packets.get(r.require("redpacketId", "红包"));
        if (p == null) {
            throw ApiException.fail("红包不存在");
        }
        List<Model.Receipt> list = new ArrayList<>(p.receipts);
        Collections.reverse(list);
        int limit = Math.max(1, r.integer("limit", 15));
        JSONArray out = new JSONArray();
        for (Model.Receipt rec : Views.page(list, r.page(), limit)) {
            out.add(v.receipt(r, rec));
        }
        return Views.records(out, list.size());
    }

    // ---------------------------------------------------------------- lotteries

    /** Winners are drawn at once among the viewers in the room now; each gets an equal share. */
    private Object sendLottery(Req r) throws ApiException {
        Model.User owner = roomOwner(r.require("bizId", "直播间"));
        int num = r.integer("totalNum", 0);
        double money = State.round2(r.requireNumber("totalMoney", "抽奖金额"));
        if (num <= 0) {
            throw ApiException.fail("中奖人数必须大于0");
        }
        if (money < 0.01 * num) {
            throw ApiException.fail("每人至少0.01元");
        }
        if (r.user.nowMoney + 0.000001 < money) {
            throw ApiException.fail("余额不足");
        }
        List<String> pool = new ArrayList<>(st.currentViewers(st.room(owner.uid)));
        pool.remove(r.user.uid);
        Collections.shuffle(pool, st.random);
        List<String> winners = pool.subList(0, Math.min(num, pool.size()));
        double share = Math.floor(money / num * 100) / 100;
        Model.Lottery l = new Model.Lottery();
        l.id = st.nextId("lottery", 1);
        l.senderUid = r.user.uid;
        l.bizActorId = owner.uid;
        l.bizId = owner.actorNum;
        l.bizScene = r.integer("bizScene", 1);
        l.lotteryAward = r.str("lotteryAward");
        l.lotteryType = r.integer("lotteryType", 1);
        l.totalMoney = money;
        l.totalNum = num;
        l.createTime = State.now();
        st.debit(r.user, State.round2(share * winners.size()), "发起抽奖");
        for (String uid : winners) {
            Model.Receipt w = new Model.Receipt();
            w.id = st.nextId("winner", 1);
            w.packetId = l.id;
            w.uid = uid;
            w.money = share;
            w.time = l.createTime;
            l.winners.add(w);
            st.credit(st.users.get(uid), share, "抽奖中奖");
        }
        st.lotteries.put(l.id, l);
        return v.lottery(r, l);
    }

    private Object lotteryDetails(Req r) throws ApiException {
        Model.Lottery l = st.lotteries.get(r.require("lotteryId", "抽奖"));
        if (l == null) {
            throw ApiException.fail("抽奖不存在");
        }
        JSONArray out = new JSONArray();
        for (Model.Receipt w : l.winners) {
            out.add(v.lotteryWinner(r, l, w));
        }
        return out;
    }
}
