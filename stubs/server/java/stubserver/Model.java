/* Part of the small working replacement for the app's own HTTP server, which cannot be had (see README). */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** In-memory records of the stand-in server. Times are epoch milliseconds, money is yuan. */
final class Model {
    private Model() {
    }

    static final class User {
        String uid;
        String phone;
        String pwd; // lower-case MD5 hex, as the app sends it
        String nickname;
        String avatar;
        long addTime;
        boolean system; // the platform account: owns the official store, cannot log in
        double nowMoney;
        double extractingMoney;
        double brokerageMoney;
        int integral;
        String lastSignDay = ""; // yyyy-MM-dd
        int sumSignDay;
        // VIP / anchor
        boolean vip;
        int level;
        String vipName = "";
        String levelId = ""; // soureLink of the VIP level held
        String levelName = "";
        boolean actor;
        String actorNum = "";
        String liveHouseName = "";
        String coverUrl = "";
        boolean recommend;
        // area from distribute/initUserDistrict
        String provinceCode = "";
        String provinceName = "";
        String cityCode = "";
        String cityName = "";
        String countyCode = "";
        String countyName = "";
        String storeId = ""; // own or joined shop
        String spreadUid = ""; // who opened VIP for this user
        // real-name verification: -1 none, 0 reviewing, 1 approved
        int authStatus = -1;
        int authType = 1;
        String idCardFrontImg = "";
        String idCardBackImg = "";
        String businessLicenseImg = "";
        Map<String, Integer> rightsStock = new HashMap<>(); // soureLink -> VIP openings left
    }

    static final class Token {
        String token;
        String refreshToken;
        String uid;
        long expires;
        long refreshExpires;
    }

    static final class Code {
        String code;
        long time;
    }

    static final class LiveRoom {
        String uid;
        boolean live;
        long start;
        int likeNum;
        String introProductId = "";
        Map<String, Long> viewers = new LinkedHashMap<>(); // uid -> last seen
        Set<String> watchers = new LinkedHashSet<>(); // everyone who came in this session
    }

    static final class LiveRecord {
        String uid;
        long start;
        long end;
        int watchers;
    }

    static final class Follow {
        String fan;
        String anchor;
        long time;
    }

    static final class JoinRequest {
        String uid;
        int status; // 0 applied, 1 passed, -1 refused
        long time;
    }

    static final class Store {
        String id;
        String ownerUid;
        String storeName;
        String logo;
        String address;
        String contractName;
        String contractPhone;
        long openTime;
        boolean platform;
        boolean hasPayDeposit;
        double depositMoney;
        long payDepositTime;
        Map<String, JoinRequest> requests = new LinkedHashMap<>();
    }

    static final class Attr {
        String value;
        List<String> detail = new ArrayList<>();
        boolean attrHidden;
    }

    static final class Product {
        String id;
        String storeId;
        String sellerUid;
        String productName;
        String productInfo;
        String image;
        double price;
        double postage;
        int stock;
        int sales;
        String unitName = "件";
        int cateId;
        String couponId = "";
        int couponNum;
        int couponUsed;
        boolean show;
        boolean distribute; // VIP level product
        String soureLink = "";
        Map<String, Integer> giftStock = new HashMap<>(); // VIP product: openings granted on purchase
        long addTime;
        List<Attr> attrs = new ArrayList<>();
        Set<String> introRequests = new LinkedHashSet<>(); // uids who asked for an introduction
        Set<String> everRequested = new LinkedHashSet<>();
    }

    static final class Coupon {
        String id;
        String storeId;
        String name;
        double price;
        int totalNum;
        int remainNum;
        int usedNum;
        boolean longTerm;
        long validTo;
        long addTime;
    }

    static final class Address {
        String id;
        String uid;
        String realName;
        String phone;
        String province = "";
        String provinceCode = "";
        String city = "";
        String cityCode = "";
        String district = "";
        String districtCode = "";
        String detail;
        boolean isDefault;
    }

    static final class Confirm {
        String key;
        String uid;
        String productId;
        String sellerId;
        String storeId;
        String suk;
        int cartNum;
        long time;
        String orderNo = ""; // set once order/create used the key
    }

    static final class Order {
        String id;
        String orderId; // order number
        String orderKey;
        String uid;
        String storeId;
        String sellerId;
        String productId;
        String productName;
        String productImage;
        double unitPrice;
        String suk;
        int cartNum;
        double postage;
        double totalPrice; // goods + postage (the seller may change it while unpaid)
        String couponId = "";
        double couponPrice;
        double useNowMoney;
        String payType = "";
        boolean paid;
        long payTime;
        int status; // paid orders: 0 to ship, 1 shipped, 2 done
        boolean cancelled;
        boolean deleted;
        long addTime;
        String realName = "";
        String userPhone = "";
        String userAddress = "";
        String expressId = "";
        String expressName = "";
        String deliveryNo = "";
        long deliveryTime;
        long takeTime;
        boolean vipOrder;
    }

    static final class Bill {
        String id;
        String uid;
        String title;
        double number;
        boolean income;
        double balance;
        long addTime;
    }

    static final class Withdrawal {
        String id;
        String uid;
        String account;
        String realName;
        double amount;
        double fee;
        int status; // 0 checking, 1 paid out, -1 refused
        String failMsg = "";
        long addTime;
    }

    static final class Receipt {
        String id;
        String packetId;
        String uid;
        double money;
        long time;
    }

    static final class RedPacket {
        String id;
        String senderUid;
        String bizActorId;
        String bizId; // room actorNum
        int bizScene;
        int packetType;
        double totalMoney;
        int canReceiveNum;
        int delayTime; // minutes
        long createTime;
        String systemNotifyContent;
        boolean recycled;
        double recycledMoney;
        long recycledTime;
        List<Receipt> receipts = new ArrayList<>();
    }

    static final class Lottery {
        String id;
        String senderUid;
        String bizActorId;
        String bizId;
        int bizScene;
        String lotteryAward;
        int lotteryType;
        double totalMoney;
        int totalNum;
        long createTime;
        List<Receipt> winners = new ArrayList<>();
    }

    static final class Message {
        String id;
        String uid;
        String title;
        String content;
        long sendTime;
        boolean read;
    }

    static final class OpenRecord {
        String uid; // who opened
        String targetUid;
        String levelName;
        long time;
    }

    static final class Feedback {
        String uid;
        String category;
        String content;
        String email;
        String phone;
        long time;
    }

    static final class FileEntry {
        byte[] data;
        String type;
    }
}
