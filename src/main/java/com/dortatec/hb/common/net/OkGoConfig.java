/*
 * Sets up the app-wide OkGo/OkHttp client and holds the server paths that requests use. config()
 * builds one OkHttpClient with a logging interceptor, 8-second timeouts, a JSON content-type
 * header and one retry, then installs it into the OkGo singleton bound to the BaseApp instance.
 * The constants are relative paths. url() joins each one to BASE_URL, which is HOST plus "api/",
 * to give the full request address. Some paths contain a %s placeholder that must be filled with
 * String.format. BeanCallback then adds the per-request Authorization header on top of these
 * shared settings.
 */
package com.dortatec.hb.common.net;

import com.dortatec.hb.base.BaseApp;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;

import android.content.pm.ApplicationInfo;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class OkGoConfig {
    /**
     * Seconds. The same value bounds connecting, each read and each write.
     */
    private static final int DEF_TIME_OUT = 8;

    /**
     * Needs BaseApp.getInstance() to return the live application, because both the debuggable
     * check and OkGo.init use it. Run it before requests depend on these settings.
     */
    public static void config() {
        // Every setting below goes into this builder. build() is called only in the final chain,
        // so the interceptor and timeouts must be added before that point.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // ----------- log --------------
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("log_hb_live");
        // In debuggable builds BODY prints headers and full request and response bodies for each
        // call under the tag above; other builds print nothing.
        boolean debuggable = (BaseApp.getInstance().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setPrintLevel(debuggable
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // setColorLevel picks the java.util.logging level the printed lines use. INFO keeps them
        // visible under default logging filters.
        loggingInterceptor.setColorLevel(Level.INFO);
        // The interceptor is an application interceptor, so at BODY level it logs the headers the
        // request carries, including the Authorization header set in BeanCallback.onStart.
        builder.addInterceptor(loggingInterceptor);

        // ----------- 设置超时时间 --------------
        builder.readTimeout(DEF_TIME_OUT, TimeUnit.SECONDS);
        // Each timeout applies separately. A write that stalls for more than 8 seconds fails even
        // if the connection was made quickly.
        builder.writeTimeout(DEF_TIME_OUT, TimeUnit.SECONDS);
        // With setRetryCount(1), a host that never answers can hold a call for about 8 + 8 = 16
        // seconds of connect attempts before the error callback runs.
        builder.connectTimeout(DEF_TIME_OUT, TimeUnit.SECONDS);

        // ----------- 公共请求头 --------------
        HttpHeaders headers = new HttpHeaders();
        // This common header goes on every OkGo request, while per-request headers such as
        // Authorization are added alongside it. Any call that sends a body that is not JSON still
        // carries this value unless the request overrides it.
        headers.put("Content-Type", "application/json");

        // ----------- 初始化全局配置 --------------
        OkGo.getInstance()
                .init(BaseApp.getInstance())
                .setOkHttpClient(builder.build())
                .setRetryCount(1)
                .addCommonHeaders(headers);
    }

    /**
     * Ends with a slash. BASE_URL appends "api/" after it, so the path constants carry no leading
     * slash. The system property hb.host points the app at another server (e.g. one on this
     * machine); the given host is the default.
     */
    public static final String HOST = System.getProperty("hb.host", "https://api.live-shop.example/");
    /**
     * Computed once when the class initializes, so HOST changes made after that are not seen.
     * Every url() result starts with this prefix.
     */
    public static final String BASE_URL = HOST + "api/";

    /** wechat/ma/unLimitQrCode */
    public static final String P_WX_MIN_PROGRESS_QR_CODE = "wechat/ma/unLimitQrCode";

    /** upload */
    public static final String P_UPLOAD_FILE = "upload";
    /** im/list_user_by_size */
    public static final String P_IM_ONLINE_NUM = "im/list_user_by_size";
    /** 退出im/quit_av_group */
    public static final String P_EXIT_IM = "im/quit_av_group";
    /** im/join_av_group */
    public static final String P_JOIN_IN_IM = "im/join_av_group";
    /** im/create_av_group */
    public static final String P_CREATE_LIVE_IM_GROUP = "im/create_av_group";
    /** 获取用户 IM 相关的 sig */
    public static final String P_USER_IM_PWD = "im/genSign";
    /** 商城客服im群id */
    public static final String P_SYSTEM_IM_ID = "im/getBChatGroupId";
    /** 获取客服电话 */
    public static final String P_CUSTOMER_SERVICE_PHONE = "app_system_config/service_phone";
    /** 直播列表 */
    public static final String P_LIVE_LIST = "live/get_page_list";
    /** 热门直播列表 */
    public static final String P_HOT_LIVE = "live/be_hot";
    /** 关注的直播列表 */
    public static final String P_FOCUS_LIVING = "live/follow_list";
    /** 直播间的成员列表 */
    public static final String P_LIVE_MEMBER_LIST = "live/live_member_info";
    /** 点赞 */
    public static final String P_PRAISE = "live/like_it";
    /** 结束直播 */
    public static final String P_FINISH_LIVE = "live/offline_live";
    /** 开始直播 */
    public static final String P_START_LIVE = "live/start_live";
    /** 用户登录信息 */
    public static final String P_USER_LOGIN = "user_auth/phone_login";
    /** 更新token */
    public static final String P_REFRESH_TOKEN = "user_auth/refresh_token";
    /** 用户信息, 获取或者编辑 */
    public static final String P_USER_INFO = "userinfo";
    /** 批量获取用户头像昵称 */
    public static final String P_USER_INFO_LIST = "list_userinfo";
    /** 直播间的Ip地址 */
    public static final String P_IP_LOCATION = "user/location";
    /** 获取users信息 获取我的直播信息 更新我的直播信息 */
    public static final String P_USER_CENTER = "user";
    /** 编辑个人信息 */
    public static final String P_EDIT_USER_INFO = "user/edit";
    /** 获取验证码的 */
    public static final String P_VERIFY_CODE = "user_auth/auth_code";
    /** 意见反馈 */
    public static final String P_FEEDBACK = "feedback/add";
    /** 用户实名认证 */
    public static final String P_VERIFICATION_INFO = "userAttestation/get";
    /** 提交并保存实名认证信息 */
    public static final String P_VERIFY = "userAttestation/save";
    /** 获取直播播放地址 */
    public static final String P_PLAY_LIVE_FLV_URL = "lvb/get_flv_stream_pull_url";
    /** 获取直播播放地址 */
    public static final String P_PLAY_LIVE_HLS_URL = "lvb/get_hls_stream_pull_url";
    /** 获取直播播放地址 */
    public static final String P_PLAY_LIVE_RMTP_URL = "lvb/get_rmtp_stream_pull_url";
    /** 获取推流地址 */
    public static final String P_PUSH_LIVE_URL = "lvb/get_stream_push_url";
    /** 获取推直播介绍列表 */
    public static final String  P_LIVE_INFO = "live/live_actor_info";
    /** 获取推获取物流信息 */
    public static final String  P_LOGISTICS = "logistics";

    /** 修改密码 */
    public final static String P_MODIFY_PWD = "user_auth/modify_pwd";

    /** 用户钱包*/
    public final static String P_FUND_STATICS = "account/wallet";
    /** 余额账单列表*/
    public final static String P_BENEFIT_RECORDS= "account/bill/page_list";
    /** 收益统计*/
    public final static String P_TOTAL_BENEFITS = "account/bill/total_income";
    /** 可提现金额*/
    public final static String P_BALANCE_DATA = "user/balance";
    /** 提现记录列表*/
    public final static String P_WITHDRAW_RECORDS = "account/cash/page_list";
    /** 提现费率*/
    public final static String P_WITHDRAW_FEE_RATE = "app_system_config/cash_deduct_fee";
    /** 提现提交*/
    public final static String P_WITHDRAW = "account/cash";
    /** 添加商品*/
    public final static String P_ADD_GOODS = "product/add";
    /** 上架商品列表*/
    public final static String P_GOODS_LIST = "product/listSellerPrds";
    /** 上架商品*/
    public final static String P_SHELF_GOODS = "product/on";
    /** 完善商品信息*/
    public final static String P_EDIT_GOODS = "product/edit";
    /**  商品分类*/
    public final static String P_GOODS_CATEGORY = "category";
    /**  申请介绍商品*/
    public final static String P_REQUEST_INTRODUCE_GOODS = "product/needIntro";
    /** 发起介绍商品 */
    public final static String P_INTRODUCE_GOODS = "product/doIntro";
    /** 设置规格 */
    public final static String P_SAVE_GOODS_SPECIFICATION = "attr/setAttrFromPhone/%s";
    /** 商品详情 */
    public final static String P_GOODS_DETAIL = "product/detail";
    /** 优惠券列表*/
    public final static String P_COUPON_LIST = "coupon/list";
    /** 添加优惠券*/
    public final static String P_ADD_COUPON = "coupon/add";
    /** 修改优惠券*/
    public final static String P_MODIFY_COUPON = "coupon/update";
    /** 商家列表 */
    public final static String P_SELLER_LIST = "store/sellers";
    /** 取消关注 */
    public final static String P_CANCEL_FOCUS = "follow/cancel";
    /** 关注 */
    public final static String P_FOCUS = "follow/add";
    /** follow/my_follow */
    public final static String P_FOCUS_LIST = "follow/my_follow";
    /** 收藏列表*/
    public final static String P_COLLECTION_LIST = "collect/user";
    /** follow/follow_me */
    public final static String P_FANS_LIST = "follow/follow_me";
    /** 获取直播列表中的直播商品 */
    public final static String P_LIVE_INTRODUCE_GOODS = "product/currentIntroPrd";
    /** 直播列表中的商城商品 */
    public final static String P_SHOP_GOODS_LIST = "product/list";
    /** 搜索商品 */
    public final static String P_SEARCH_GOODS = "product/search";
    /** 下单确认 */
    public final static String P_CONFIRM_ORDER = "order/addAndConfirm";
    /** 商品信息 */
    public final static String P_ORDER_GOODS_INFO = "order/product";
    /** 地址列表 */
    public final static String P_USER_ADDRESS_LIST = "address/list";
    /** 删除地址 */
    public final static String P_DEL_ADDRESS = "address/del";
    /** 编辑地址 */
    public final static String P_EDIT_ADDRESS = "address/edit";
    /** 地址信息 */
    public final static String P_ADDRESS_DETAIL = "address/detail/%s";
    /** 设置默认地址 */
    public final static String P_SET_DEF_ADDRESS = "address/default/set";
    /** 获取默认地址 */
    public final static String P_GET_DEF_ADDRESS = "address/default/get";
    /** 地址列表数据 */
    public final static String P_ADDRESS_LIST = "other/all_area_tree_data";
    /** 初始化地址 */
    public final static String P_INIT_ADDRESS = "distribute/initUserDistrict";
    /** 支付订单 */
    public final static String P_PAY_ORDER = "order/pay";
    /** 订单列表 */
    public final static String P_USER_ORDER_LIST = "order/list";
    /** 修改订单列表数量角标数 */
    public final static String P_ORDER_DATA = "order/data";
    /** 提醒发货 */
    public final static String P_REMIND_ORDER = "order/remaid";
    /** 确认收货 */
    public final static String P_RECEIVE_ORDER = "order/take";
    /** 订单详情 */
    public final static String P_USER_ORDER_DETAIL = "order/detail/%s";
    /** 取消订单 */
    public final static String P_CANCEL_ORDER = "order/cancel";
    /** 删除订单 */
    public final static String P_DEL_ORDER = "order/del";
    /** 物流信息 */
    public final static String P_LOGISTICS_INFO = "order/express";
    /** 商家申请店铺列表 */
    public final static String P_APPLY_SHOP_LIST = "store/listWithStatus";
    /** 申请开店 */
    public final static String P_APPLY_JOIN_SHOP = "store/join";
    /** 申请开店审核 */
    public final static String P_CHECK_SHOP = "store/check";
    /** 申请开店保证金 */
    public final static String P_PAY_BOND_MONEY = "store/deposit/pay";
    /** 添加店铺 */
    public final static String P_ADD_SHOP = "store/add";
    /** 申请入驻用户 */
    public final static String P_APPLY_JOIN_SHOP_USERS = "store/requestUser";
    /** 店铺列表 */
    public final static String P_SHOP_LIST = "store/list";
    /** 店铺信息 */
    public final static String P_USER_SHOP = "store/get";
    /** 店铺数据 */
    public final static String P_SHOP_STATICS = "store/stat";
    /** 消息列表 */
    public final static String P_MSG_LIST = "UserMessage/getPageList";
    /** 消息详情 */
    public final static String P_MSG_DETAIL = "UserMessage/info";
    /** 读取消息 */
    public final static String P_READ_MSG = "UserMessage/updateRead";
    /** 删除消息 */
    public final static String P_DEL_MSG = "UserMessage/delete";
    /** 助力列表*/
    public final static String P_RIGHTS_LIST = "distribute/level/list";
    /** 我的权益 */
    public final static String P_VIP_RIGHTS = "distribute/stock";
    /** 发展用户列表 */
    public final static String P_VIP_MEMBERS = "distribute/members";
    /** vip商品 */
    public final static String P_VIP_GOODS = "distribute/admin/product";
    /** 开通权益 */
    public final static String P_OPEN_VIP = "distribute/level/open";
    /** 开通记录 */
    public final static String P_VIP_RECORDS = "distribute/open/detail";
    /** 城市合伙订单列表 */
    public final static String P_ORDER_LIST = "admin/order/list";
    /** 合伙人数据中心 */
    public final static String P_DATA_CENTER = "admin/order/datacenter";
    /** 订单信息 */
    public final static String P_ORDER_DETAIL = "admin/order/detail/%s";
    /** 修改订单状态 */
    public final static String P_ORDER_DELIVERY = "admin/order/delivery/keep";
    /** 创建直播登记订单 */
    public final static String P_CREATE_ORDER = "order/create/%s";
    /** 资金统计 */
    public final static String P_FINANCE_STATICS = "admin/order/stat";
    /** 修改订单金额 */
    public final static String P_MODIFY_ORDER_PRICE = "admin/order/price";
    /** 抽奖信息 */
    public final static String P_LOTTERY_INFO = "actLottery/info";
    /** 发布抽奖 */
    public final static String P_PUBLISH_LOTTERY = "actLottery/sendLottery";
    /** 获取抽奖记录 */
    public final static String P_LOTTERY_RECORDS = "actLottery/getDetails";
    /** 红包列表 */
    public final static String P_RED_PACKAGE_LIST = "actRedpacket/getReceivableRedpacket";
    /** 抢红包 */
    public final static String P_RECEIVE_RED_PACKAGE= "actRedpacket/receive";
    /** 发放红包 */
    public final static String P_SEND_RED_PACKAGE = "actRedpacket/add";
    /** 红包记录 */
    public final static String P_RED_PACKAGE_RECORDS = "actRedpacket/getDetailPageList";
    /** 上架商品列表 */
    public final static String P_SHELF_ALL_GOODS = "product/sellerChooseList";

    /**
     * Has no doc comment, but works like the other paths: url(P_SIGN_IN) gives BASE_URL +
     * "sign/integral".
     */
    public final static String P_SIGN_IN = "sign/integral";
    /**
     * Likewise, url(P_SIGN_IN_DATA) gives BASE_URL + "sign/user".
     */
    public final static String P_SIGN_IN_DATA = "sign/user";

    /**
     * The argument must be relative with no leading slash. Placeholders are not filled here, so
     * String.format(url(P_ORDER_DETAIL), id) gives BASE_URL + "admin/order/detail/" + id.
     */
    public static String url(String url) {
        // Plain concatenation with no slash handling: url("/upload") would produce "api//upload".
        return BASE_URL + url;
    }
}
