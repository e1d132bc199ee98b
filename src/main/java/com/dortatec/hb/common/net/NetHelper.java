/*
 * Builds, but does not send, the app's backend HTTP requests: each static method turns its
 * arguments into query parameters on an OkGo GetRequest or a fastjson JSON body on a PostRequest,
 * and returns that typed request for the caller to execute with a callback. Every endpoint path
 * goes through OkGoConfig.url, and the generic type chosen in each method decides which bean the
 * response is parsed into. Many public methods are thin overloads that fill in fixed values or
 * sentinel codes and then delegate to one general builder, as with the live list, goods search,
 * benefit records, message list and file upload builders. The class keeps no mutable state, so its
 * methods can be called in any order. Helper supplies the current user id, the date and localized
 * text at the moment a request is built.
 */
package com.dortatec.hb.common.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AddCouponParam;
import com.dortatec.hb.mode.bean.AddGoodsParam;
import com.dortatec.hb.mode.bean.AddShopParam;
import com.dortatec.hb.mode.bean.AddressListBean;
import com.dortatec.hb.mode.bean.ApplyJoinShopUserListBean;
import com.dortatec.hb.mode.bean.ApplyShopListBean;
import com.dortatec.hb.mode.bean.AreaInfo;
import com.dortatec.hb.mode.bean.AttributeData;
import com.dortatec.hb.mode.bean.AvailableVipInfoBean;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.BenefitRecordsBean;
import com.dortatec.hb.mode.bean.ConfirmOrderBean;
import com.dortatec.hb.mode.bean.ConfirmOrderParam;
import com.dortatec.hb.mode.bean.CouponListBean;
import com.dortatec.hb.mode.bean.CreateOrderBean;
import com.dortatec.hb.mode.bean.CreateOrderParam;
import com.dortatec.hb.mode.bean.DataCenterBean;
import com.dortatec.hb.mode.bean.EditAddressParam;
import com.dortatec.hb.mode.bean.FeedbackParam;
import com.dortatec.hb.mode.bean.FinanceStaticsBean;
import com.dortatec.hb.mode.bean.FinishLiveBean;
import com.dortatec.hb.mode.bean.FocusListBean;
import com.dortatec.hb.mode.bean.FundStaticsBean;
import com.dortatec.hb.mode.bean.GoodsCategoryBean;
import com.dortatec.hb.mode.bean.GoodsDetailBean;
import com.dortatec.hb.mode.bean.GoodsInfoBean;
import com.dortatec.hb.mode.bean.GoodsListBean;
import com.dortatec.hb.mode.bean.IPLocationBean;
import com.dortatec.hb.mode.bean.ListBean;
import com.dortatec.hb.mode.bean.LiveInfoBean;
import com.dortatec.hb.mode.bean.LiveListBean;
import com.dortatec.hb.mode.bean.LogisticCompanyBean;
import com.dortatec.hb.mode.bean.LotteryRecordsBean;
import com.dortatec.hb.mode.bean.MemberListBean;
import com.dortatec.hb.mode.bean.MsgListBean;
import com.dortatec.hb.mode.bean.OpenVipRecordBean;
import com.dortatec.hb.mode.bean.OrderDetailBean;
import com.dortatec.hb.mode.bean.OrderListBean;
import com.dortatec.hb.mode.bean.ReceiveRedPackageBean;
import com.dortatec.hb.mode.bean.ReceiveRedPackageRecordsBean;
import com.dortatec.hb.mode.bean.RedPackageListBean;
import com.dortatec.hb.mode.bean.SearchGoodsBean;
import com.dortatec.hb.mode.bean.SellerListBean;
import com.dortatec.hb.mode.bean.SendLotteryBean;
import com.dortatec.hb.mode.bean.SendLotteryParam;
import com.dortatec.hb.mode.bean.SendRedPackageBean;
import com.dortatec.hb.mode.bean.SendRedPackageParam;
import com.dortatec.hb.mode.bean.ShopStaticsBean;
import com.dortatec.hb.mode.bean.StringBean;
import com.dortatec.hb.mode.bean.SubMemberListBean;
import com.dortatec.hb.mode.bean.TokenBean;
import com.dortatec.hb.mode.bean.TotalBenefitsBean;
import com.dortatec.hb.mode.bean.UploadFileBean;
import com.dortatec.hb.mode.bean.UserAddressInfoBean;
import com.dortatec.hb.mode.bean.UserAddressListBean;
import com.dortatec.hb.mode.bean.UserInfoBean;
import com.dortatec.hb.mode.bean.UserShopBean;
import com.dortatec.hb.mode.bean.VerificationBean;
import com.dortatec.hb.mode.bean.VipGoodsListBean;
import com.dortatec.hb.mode.bean.VipRightsListBean;
import com.dortatec.hb.mode.bean.WithdrawRecordsBean;
import com.dortatec.hb.mode.bean.WxMinProgressQrCodeBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static request factories. A request returned from here has not touched the network
 * yet; the caller owns executing it and handling the response.
 */
public class NetHelper {
    /**
     * 分页数目
     */
    private static final int PAGE_NUM = 15;


    /**
     * 获取消息
     *
     * @param bean
     * @return
     */
    public static String getMsg(BaseBean bean) {
        // A null bean gives back the localized server-error text from Helper instead of throwing,
        // so callers can pass a missing or unparsed response straight in.
        if (bean == null) {
            return Helper.getStr(R.string.net_server_error);
        }
        return bean.getMsg();
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    public static GetRequest<BaseBean> getVerifyCode(String phone) {
        // The explicit <BaseBean> type witness is needed because the chained params call would
        // otherwise leave the request typed as Object. Methods that return OkGo.get or OkGo.post
        // directly get their type from the return type instead, so adding a params call to one of
        // those also means adding the witness.
        return OkGo.<BaseBean>get(OkGoConfig.url("user_auth/auth_code"))
                .params("phone", phone);
    }

    /**
     * 注册
     *
     * @param phone
     * @param code
     * @param pwd
     * @return
     */
    public static PostRequest<TokenBean> register(String phone, String code, String pwd) {
        // register, pwdLogin and phoneLogin all post to the same path and differ only in which
        // keys the body holds: register sends account, authCode and pwd, pwdLogin leaves out
        // authCode, and phoneLogin leaves out pwd.
        JSONObject json = new JSONObject();
        json.put("account", phone);
        json.put("authCode", code);
        json.put("pwd", pwd);
        return OkGo.<TokenBean>post(OkGoConfig.url("user_auth/phone_login"))
                .upJson(json.toJSONString());
    }

    /**
     * 用密码登录
     *
     * @param phone
     * @param pwd
     * @return
     */
    public static PostRequest<TokenBean> pwdLogin(String phone, String pwd) {
        JSONObject json = new JSONObject();
        json.put("account", phone);
        json.put("pwd", pwd);
        return OkGo.<TokenBean>post(OkGoConfig.url("user_auth/phone_login"))
                .upJson(json.toJSONString());
    }

    /**
     * 手机登录
     *
     * @param phone
     * @param code
     * @return
     */
    public static PostRequest<TokenBean> phoneLogin(String phone, String code) {
        JSONObject json = new JSONObject();
        json.put("account", phone);
        json.put("authCode", code);
        return OkGo.<TokenBean>post(OkGoConfig.url("user_auth/phone_login"))
                .upJson(json.toJSONString());
    }

    /**
     * 忘记密码
     *
     * @param phone
     * @param code
     * @param pwd
     * @return
     */
    public static PostRequest<BaseBean> modifyPwd(String phone, String code, String pwd) {
        // The body has the same three keys as register's; only the endpoint path differs.
        JSONObject json = new JSONObject();
        json.put("account", phone);
        json.put("authCode", code);
        json.put("pwd", pwd);
        return OkGo.<BaseBean>post(OkGoConfig.url("user_auth/modify_pwd"))
                .upJson(json.toJSONString());
    }

    /**
     * 刷新token
     *
     * @param refreshToken
     * @return
     */
    public static GetRequest<TokenBean> refreshToken(String refreshToken) {
        // The refresh token is sent as a query parameter, and the reply is parsed into a new
        // TokenBean in the same way as the login replies.
        return OkGo.<TokenBean>get(OkGoConfig.url("user_auth/refresh_token"))
                .params("refreshToken", refreshToken);
    }

    /**
     * 获取用户资料
     *
     * @return
     */
    public static GetRequest<UserInfoBean> getUserInfo() {
        // No parameters are set, and the UserInfoBean type is inferred from the return type.
        // getUserData below parses the same bean type from a different path.
        return OkGo.get(OkGoConfig.url("userinfo"));
    }

    /**
     * 获取用户资料
     *
     * @return
     */
    public static GetRequest<UserInfoBean> getUserData() {
        return OkGo.get(OkGoConfig.url("user"));
    }


    /**
     * 编辑用户头像
     *
     * @param avatar
     * @return
     */
    public static PostRequest<BaseBean> editUserHeadImg(String avatar) {
        // The empty nickname makes editUserInfo leave the nickname key out, so only the avatar key
        // reaches the server.
        return editUserInfo(avatar, "");
    }

    /**
     * 编辑昵称
     *
     * @param nickname
     * @return
     */
    public static PostRequest<BaseBean> editUserNick(String nickname) {
        // The empty avatar is likewise dropped, so the body carries only the nickname.
        return editUserInfo("", nickname);
    }

    /**
     * 编辑昵称或头像
     *
     * @param avatar
     * @param nickname
     * @return
     */
    public static PostRequest<BaseBean> editUserInfo(String avatar, String nickname) {
        JSONObject json = new JSONObject();
        // TextUtils.isEmpty is true for both null and "", so each field is added only when it has
        // text. If both arguments are blank, the body is just {}.
        if (!TextUtils.isEmpty(avatar)) {
            json.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(nickname)) {
            json.put("nickname", nickname);
        }
        return OkGo.<BaseBean>post(OkGoConfig.url("user/edit"))
                .upJson(json.toJSONString());
    }

    /**
     * 通过IP获取定位信息
     */
    public static GetRequest<IPLocationBean> getLocationByIP() {
        return OkGo.get(OkGoConfig.url("user/location"));
    }

    /**
     * 添加意见反馈
     *
     * @param feedbackParam
     */
    public static PostRequest<BaseBean> feedback(FeedbackParam feedbackParam) {
        // The whole FeedbackParam is serialized by fastjson, so its getters decide the JSON keys.
        // editAddress, addShop and the other param-object methods work the same way.
        return OkGo.<BaseBean>post(OkGoConfig.url("feedback/add"))
                .upJson(JSON.toJSONString(feedbackParam));
    }

    /**
     * 获取默认收货地址
     */
    public static GetRequest<UserAddressInfoBean> getDefAddress() {
        return OkGo.get(OkGoConfig.url("address/default/get"));
    }

    /**
     * 设置默认收货地址
     */
    public static PostRequest<BaseBean> setDefAddress(String id) {
        JSONObject json = new JSONObject();
        // The id goes inside a one-key object {"id": ...}; delAddress, cancelOrder, delOrder,
        // receiveGoods and remindOrder all use this same body shape on their own paths.
        json.put("id", id);
        return OkGo.<BaseBean>post(OkGoConfig.url("address/default/set"))
                .upJson(json.toJSONString());
    }

    /**
     * 删除收货地址
     */
    public static PostRequest<BaseBean> delAddress(String id) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        return OkGo.<BaseBean>post(OkGoConfig.url("address/del"))
                .upJson(json.toJSONString());
    }

    /**
     * 编辑收货地址
     */
    public static PostRequest<BaseBean> editAddress(EditAddressParam editAddressParam) {
        return OkGo.<BaseBean>post(OkGoConfig.url("address/edit"))
                .upJson(JSON.toJSONString(editAddressParam));
    }

    /**
     * 获取收货地址详情
     */
    public static GetRequest<UserAddressInfoBean> getAddressDetail(String id) {
        // The id is put into the URL path by String.format, not sent as a parameter. A null id
        // becomes the text "null" in the path, and Locale.CHINA has no effect on %s with a string
        // argument.
        return OkGo.<UserAddressInfoBean>get(String.format(Locale.CHINA, OkGoConfig.url("address/detail/%s"), id));
    }

    /**
     * 获取收货地址
     */
    public static GetRequest<UserAddressListBean> getUserAddressList(int page) {
        // The uid is read from Helper.getUserId when the request is built, so it holds the user
        // who was current at build time even if the request runs later.
        return OkGo.<UserAddressListBean>get(OkGoConfig.url("address/list"))
                .params("uid", Helper.getUserId())
                .params("page", page);
    }

    /**
     * 获取用户认证信息
     *
     * @return
     */
    public static PostRequest<VerificationBean> getVerificationInfo() {
        // A POST with no body or parameters; the VerificationBean type comes from the return type.
        return OkGo.post(OkGoConfig.url("userAttestation/get"));
    }

    /**
     * 企业认证
     *
     * @param businessLiceseImgUrl
     * @return
     */
    public static PostRequest<BaseBean> enterpriseVerify(String businessLiceseImgUrl) {
        // Type 2 carries only the licence image, and both ID-card image fields are sent as empty
        // strings.
        return verify(2, businessLiceseImgUrl, "", "");
    }


    /**
     * 个人/个体认证
     *
     * @param frontSideUrl
     * @param oppositeSideUrl
     * @return
     */
    public static PostRequest<BaseBean> personalVerify(String frontSideUrl, String oppositeSideUrl) {
        // Type 1 carries the two ID-card images, and the licence field is sent empty.
        return verify(1, "", frontSideUrl, oppositeSideUrl);
    }

    /**
     * 提交用户认证信息
     *
     * @param type
     * @param businessLiceseImgUrl
     * @param frontSideUrl
     * @param oppositeSideUrl
     * @return
     */
    public static PostRequest<BaseBean> verify(int type, String businessLiceseImgUrl, String frontSideUrl, String oppositeSideUrl) {
        JSONObject json = new JSONObject();
        // All four keys are always written, with unused images as "", so the type field is the
        // only value in the body that separates the two kinds of verification.
        json.put("businessLicenseImg", businessLiceseImgUrl);
        json.put("idCardBackImg", oppositeSideUrl);
        json.put("idCardFrontImg", frontSideUrl);
        json.put("type", type);
        return OkGo.<BaseBean>post(OkGoConfig.url("userAttestation/save"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取收益明细
     *
     * @return
     */
    public static PostRequest<BenefitRecordsBean> getIncomeRecords(int page) {
        // Passes an empty pm and an empty time range to the general builder, so only the page
        // number changes between calls.
        return getBenefitRecords("", "", "", page);
    }

    /**
     * 获取个人收益明细
     *
     * @param startTime
     * @param endTime
     * @param page
     * @return
     */
    public static PostRequest<BenefitRecordsBean> getMyBenefitsRecords(String startTime, String endTime, int page) {
        // Same request, but with pm fixed to "1" and the start and end times supplied by the
        // caller.
        return getBenefitRecords("1", startTime, endTime, page);
    }

    /**
     * 获取用户收益明细
     *
     * @param pm
     * @param startTime
     * @param endTime
     * @param page
     * @return
     */
    public static PostRequest<BenefitRecordsBean> getBenefitRecords(String pm, String startTime, String endTime, int page) {
        JSONObject json = new JSONObject();
        // category is always "now_money" and limit is always 20, independent of the PAGE_NUM
        // constant. For example, getMyBenefitsRecords("a", "b", 2) posts category now_money,
        // startTime a, endTime b, pm "1", page 2 and limit 20.
        json.put("category", "now_money");
        json.put("startTime", startTime);
        json.put("endTime", endTime);
        json.put("pm", pm);
        json.put("page", page);
        json.put("limit", 20);
        return OkGo.<BenefitRecordsBean>post(OkGoConfig.url("account/bill/page_list"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取总收益
     */
    public static PostRequest<TotalBenefitsBean> getTotalBenefit(String startTime, String endTime) {
        JSONObject json = new JSONObject();
        json.put("startTime", startTime);
        json.put("endTime", endTime);
        return OkGo.<TotalBenefitsBean>post(OkGoConfig.url("account/bill/total_income"))
                .upJson(json.toJSONString());
    }

    /**
     * 提现
     */
    public static PostRequest<BaseBean> withdraw(String account, String nick, double money) {
        JSONObject json = new JSONObject();
        json.put("aliPayAccount", account);
        json.put("aliPayUserName", nick);
        // The amount is a double and is written as a JSON number, for example 12.5 as 12.5, next
        // to the two account strings.
        json.put("applyAmount", money);
        return OkGo.<BaseBean>post(OkGoConfig.url("account/cash"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取提现记录
     */
    public static PostRequest<WithdrawRecordsBean> getWithdrawRecords(int page) {
        JSONObject json = new JSONObject();
        // Only the page is sent, with no limit key, so the page size is left to the server.
        json.put("page", page);
        return OkGo.<WithdrawRecordsBean>post(OkGoConfig.url("account/cash/page_list"))
                .upJson(json.toJSONString());

    }

    /**
     * 获取用户资金统计数据
     */
    public static GetRequest<FundStaticsBean> getUserFundStatics() {
        return OkGo.get(OkGoConfig.url("account/wallet"));
    }

    /**
     * 签到
     */
    public static GetRequest<BaseBean> signIn() {
        return OkGo.get(OkGoConfig.url("sign/integral"));
    }

    /**
     * 删除信息
     */
    public static PostRequest<BaseBean> delMsg(List<String> ids) {
        JSONObject json = new JSONObject();
        // fastjson writes the list as a JSON array under idList. An empty list sends [], and with
        // fastjson's default settings a null list is dropped from the body.
        json.put("idList", ids);
        return OkGo.<BaseBean>post(OkGoConfig.url("UserMessage/delete"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取信息列表
     */
    public static PostRequest<MsgListBean> getMsgList(int page) {
        // Defaults to an empty keyword and readType "all", which the overload's parameter docs
        // describe as all messages whether read or not.
        return getMsgList(page, "", "all");
    }

    /**
     * @param page
     * @param keyword  关键字
     * @param readType 消息类型 all-全部, 1-已读, 0-未读'
     * @return
     */
    public static PostRequest<MsgListBean> getMsgList(int page, String keyword, String readType) {
        JSONObject json = new JSONObject();
        json.put("keyword", keyword);
        json.put("page", page);
        json.put("readType", readType);
        return OkGo.<MsgListBean>post(OkGoConfig.url("UserMessage/getPageList"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取消息详情
     */
    public static GetRequest<BaseBean> getMsgDetail(String id) {
        return OkGo.<BaseBean>get(OkGoConfig.url("UserMessage/info"))
                .params("id", id);
    }

    /**
     * 标记单条消息为已读
     */
    public static PostRequest<BaseBean> readMsg(String id) {
        // Wraps the single id in a one-element list, so one endpoint handles both single and bulk
        // marking and the body is always an idList array.
        List<String> list = new ArrayList<>();
        list.add(id);
        return readMsg(list);
    }

    /**
     * 标记消息为已读
     */
    public static PostRequest<BaseBean> readMsg(List<String> ids) {
        JSONObject json = new JSONObject();
        json.put("idList", ids);
        return OkGo.<BaseBean>post(OkGoConfig.url("UserMessage/updateRead"))
                .upJson(json.toJSONString());
    }

    /**
     * 关注直播
     */
    public static GetRequest<BaseBean> focus(String liveUserId) {
        // Follow is a GET with the target user's id as a query parameter; cancelFocus has the same
        // shape on another path.
        return OkGo.<BaseBean>get(OkGoConfig.url("follow/add"))
                .params("liveUserId", liveUserId);
    }

    /**
     * 取消关注直播
     */
    public static GetRequest<BaseBean> cancelFocus(String liveUserId) {
        return OkGo.<BaseBean>get(OkGoConfig.url("follow/cancel"))
                .params("liveUserId", liveUserId);
    }

    /**
     * 参数为空的列表请求
     */
    public static PostRequest<ListBean> getList(String url, String keyword, int page) {
        // Delegates with uid "", which is still sent as an empty string rather than left out.
        return getList(url, "", keyword, page);
    }

    /**
     * 列表请求
     */
    public static PostRequest<ListBean> getList(String url, String uid, String keyword, int page) {
        // The url argument is a relative path chosen by the caller, so this one builder serves any
        // list endpoint whose body takes uid, keyword and page.
        JSONObject json = new JSONObject();
        json.put("uid", uid);
        json.put("keyword", keyword);
        json.put("page", page);
        return OkGo.<ListBean>post(OkGoConfig.url(url))
                .upJson(json.toJSONString());
    }

    /**
     * 开始进行直播
     */
    public static PostRequest<BaseBean> startLive(String coverUrl) {
        JSONObject json = new JSONObject();
        // Keys are sent exactly as written, including the snake_case cover_url beside the
        // camelCase liveUserId.
        json.put("cover_url", coverUrl);
        // The streamer id is the current user's id from Helper, read when the request is built.
        json.put("liveUserId", Helper.getUserId());
        return OkGo.<BaseBean>post(OkGoConfig.url("live/start_live"))
                .upJson(json.toJSONString());
    }

    /**
     * 结束直播
     */
    public static GetRequest<FinishLiveBean> finishLive() {
        return OkGo.get(OkGoConfig.url("live/offline_live"));
    }

    /**
     * 申请热门
     */
    public static GetRequest<BaseBean> applyHot() {
        return OkGo.get(OkGoConfig.url("live/be_hot"));
    }

    /**
     * 我关注中直播中的人
     */
    public static PostRequest<FocusListBean> getFocusLiving() {
        return OkGo.post(OkGoConfig.url("live/follow_list"));
    }

    /**
     * 同城
     *
     * @param page
     * @return
     */
    public static PostRequest<LiveListBean> getSameCityLiveList(String cityCode, int page) {
        // City listing sets only cityCode: every flag is 0 and every other string is "".
        return getLiveList("", "", cityCode,
                0, 0,
                0, 0,
                0, "",
                "", page);
    }

    /**
     * 类目
     *
     * @param categoryId
     * @param page
     * @return
     */
    public static PostRequest<LiveListBean> getLiveList(int categoryId, int page) {
        // Negative ids are sentinels for virtual tabs, and each one switches on a single filter in
        // the general builder; any other value is treated as a real category id. For example, -102
        // sets only orderByDaySales to 1, while 12 becomes categoryId "12" with every flag left at
        // 0.
        switch (categoryId) {
            case -100://9.9包邮
                // The price filter is sent as the string "9.9", not as a number.
                return getLiveList("", "", "",
                        0, 0,
                        0, 0,
                        0, "9.9",
                        "", page);
            case -101://今日上新
                // productAddDate comes from Helper.getFormatDate, so the date is fixed when the
                // request is built, not when it runs.
                return getLiveList("", "", "",
                        0, 0,
                        0, 0,
                        0, "",
                        Helper.getFormatDate(), page);
            case -102://按日销量
                return getLiveList("", "", "",
                        0, 0,
                        0, 1,
                        0, "",
                        "", page);
            case -103://热卖
                return getLiveList("", "", "",
                        0, 0,
                        0, 0,
                        1, "",
                        "", page);
            case -104://支持优惠券
                return getLiveList("", "", "",
                        1, 0,
                        0, 0,
                        0, "",
                        "", page);
            case -105://我的关注
                return getLiveList("", "", "",
                        0, 1,
                        0, 0,
                        0, "",
                        "", page);
            case -106://推荐
                return getLiveList("", "", "",
                        0, 0,
                        1, 0,
                        0, "",
                        "", page);
            default://正常直播类目
                // The int id is turned into a string by concatenation, because the general builder
                // sends categoryId as a string.
                return getLiveList("", categoryId + "", "",
                        0, 0,
                        0, 0,
                        0, "",
                        "", page);

        }
    }

    /**
     * 搜索直播
     *
     * @param keyword
     * @param page
     * @return
     */
    public static PostRequest<LiveListBean> searchLive(String keyword, int page) {
        // A keyword search with no category, city or flags.
        return getLiveList(keyword, "", "",
                0, 0,
                0, 0,
                0, "",
                "", page);
    }

    /**
     * 直播列表
     *
     * @param keyword         搜索
     * @param categoryId      类目
     * @param allowCoupon     0 全部，1支持优惠券
     * @param isMyFollow      0 不是我关注，1是我关注
     * @param isRecommend     0不是 1是
     * @param orderByDaySales 1是，其他不是
     * @param orderBySales    1是 其他不是
     * @return
     */
    public static PostRequest<LiveListBean> getLiveList(String keyword, String categoryId, String cityCode,
                                                        int allowCoupon, int isMyFollow,
                                                        int isRecommend, int orderByDaySales,
                                                        int orderBySales, String price, String productAddDate,
                                                        int page) {
        // The five int flags share a type and are passed by position, so swapping two of them
        // still compiles but sends the wrong filter. Callers in this class pass 0 for off and 1
        // for on.
        JSONObject json = new JSONObject();
        // All eleven fields are always written: blank strings go as "" and unset flags as 0, so
        // the server always receives a complete body.
        json.put("keyword", keyword);
        json.put("categoryId", categoryId);
        json.put("cityCode", cityCode);
        json.put("allowCoupon", allowCoupon);
        json.put("isMyFollow", isMyFollow);
        json.put("isRecommend", isRecommend);
        json.put("orderByDaySales", orderByDaySales);
        json.put("orderBySales", orderBySales);
        json.put("price", price);
        json.put("productAddDate", productAddDate);
        json.put("page", page);
        return OkGo.<LiveListBean>post(OkGoConfig.url("live/get_page_list"))
                .upJson(json.toJSONString());
    }

    /**
     * 点赞
     */
    public static GetRequest<BaseBean> praise(String liveUserId, int count) {
        return OkGo.<BaseBean>get(OkGoConfig.url("live/like_it"))
                .params("liveUserId", liveUserId)
                .params("count", count);
    }

    /**
     * 获取直播信息
     *
     * @param liveUserId
     * @return
     */
    public static GetRequest<LiveInfoBean> getLiveInfo(String liveUserId) {
        return OkGo.<LiveInfoBean>get(OkGoConfig.url("live/live_actor_info"))
                .params("liveUserId", liveUserId);
    }

    /**
     * 获取在线观众
     *
     * @return
     */
    public static GetRequest<MemberListBean> getLiveMemberList(String liveId) {
        // userSize is fixed at 3, and the argument named liveId is sent under the liveUserId key.
        return OkGo.<MemberListBean>get(OkGoConfig.url("live/live_member_info"))
                .params("userSize", 3)
                .params("liveUserId", liveId);
    }

    /**
     * 获取直播地址
     *
     * @param liveUserId
     * @return
     */
    public static GetRequest<StringBean> getLiveUrl(String liveUserId) {
        // The streamer's id is sent as a query parameter, and the result is parsed as a
        // StringBean.
        return OkGo.<StringBean>get(OkGoConfig.url("lvb/get_flv_stream_pull_url"))
                .params("liveUserId", liveUserId);
    }

    /**
     * 获取推流地址
     *
     * @return
     */
    public static GetRequest<StringBean> getLivePushUrl() {
        return OkGo.get(OkGoConfig.url("lvb/get_stream_push_url"));
    }

    /**
     * A GET with no parameters on the im/create_av_group path; only the outcome is parsed, as a
     * BaseBean.
     */
    public static GetRequest<BaseBean> createLiveIMGroup() {
        return OkGo.get(OkGoConfig.url("im/create_av_group"));
    }

    /**
     * No parameters are sent, and the result is parsed as a StringBean.
     */
    public static GetRequest<StringBean> getUserIMSign() {
        return OkGo.get(OkGoConfig.url("im/genSign"));
    }

    /**
     * No parameters are sent, and the result is parsed as a StringBean, as with getUserIMSign.
     */
    public static GetRequest<StringBean> getSystemIMId() {
        return OkGo.get(OkGoConfig.url("im/getBChatGroupId"));
    }

    /**
     * Takes the same liveUserId query parameter as exitIM below; the two differ only in path.
     */
    public static GetRequest<BaseBean> joinInIm(String liveUserId) {
        return OkGo.<BaseBean>get(OkGoConfig.url("im/join_av_group"))
                .params("liveUserId", liveUserId);
    }

    public static GetRequest<BaseBean> exitIM(String liveUserId) {
        return OkGo.<BaseBean>get(OkGoConfig.url("im/quit_av_group"))
                .params("liveUserId", liveUserId);
    }

    /**
     * 添加店铺
     */
    public static PostRequest<BaseBean> addShop(AddShopParam addShopParam) {
        // The whole AddShopParam is serialized by fastjson as the body.
        return OkGo.<BaseBean>post(OkGoConfig.url("store/add"))
                .upJson(JSON.toJSONString(addShopParam));
    }

    /**
     * 保证金支付
     *
     * @param type 1-余额，2-微信, 3-支付宝
     */
    public static PostRequest<CreateOrderBean> payBondMoney(String type, String storeId) {
        JSONObject json = new JSONObject();
        json.put("from", "APP");
        // payType is one of the string codes listed above, for example "2" for WeChat, and is sent
        // as given together with the store id.
        json.put("payType", type);
        json.put("storeId", storeId);
        return OkGo.<CreateOrderBean>post(OkGoConfig.url("store/deposit/pay"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取申请加入商家列表
     */
    public static PostRequest<ApplyJoinShopUserListBean> getApplyJoinShopUsers(String shopId, String keyword, int page) {
        JSONObject json = new JSONObject();
        json.put("keyword", keyword);
        json.put("storeId", shopId);
        json.put("page", page);
        return OkGo.<ApplyJoinShopUserListBean>post(OkGoConfig.url("store/requestUser"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取商家统计数据
     */
    public static GetRequest<ShopStaticsBean> getShopTodayStaticsData() {
        // Fixed to type 1, the first value in the range that getShopStaticsData documents.
        return getShopStaticsData(1);
    }

    /**
     * 获取商家统计数据(1-今日, 2-昨日, 3-近7天, 4-近30天)
     */
    public static GetRequest<ShopStaticsBean> getShopStaticsData(int day) {
        // The day value goes out as the query parameter type without any check, so a value outside
        // 1 to 4 is passed through unchanged.
        return OkGo.<ShopStaticsBean>get(OkGoConfig.url("store/stat"))
                .params("type", day);
    }

    /**
     * 购物车结算
     */
    public static PostRequest<ConfirmOrderBean> confirmOrder(ConfirmOrderParam param) {
        // The whole ConfirmOrderParam is serialized as the body.
        return OkGo.<ConfirmOrderBean>post(OkGoConfig.url("order/addAndConfirm"))
                .upJson(JSON.toJSONString(param));
    }

    /**
     * 生成订单
     */
    public static PostRequest<CreateOrderBean> createOrder(CreateOrderParam param) {
        // The order key appears twice: once in the URL path through String.format, and again
        // inside the serialized param. A null param throws NullPointerException at getOrderKey
        // before any request exists.
        return OkGo.<CreateOrderBean>post(String.format(OkGoConfig.url("order/create/%s"), param.getOrderKey()))
                .upJson(JSON.toJSONString(param));
    }

    /**
     * 生成预支付id
     */
    public static PostRequest<CreateOrderBean> payOrder(String payType, String orderUni) {
        JSONObject json = new JSONObject();
        // The body carries the order's uni value and the pay type. The reply uses the same
        // CreateOrderBean type as createOrder and payBondMoney.
        json.put("from", "app");
        json.put("payType", payType);
        json.put("uni", orderUni);
        return OkGo.<CreateOrderBean>post(OkGoConfig.url("order/pay"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取用户订单详情
     */
    public static GetRequest<OrderDetailBean> getUserOrderDetail(String orderId) {
        // The order id is put into the path, as in getAddressDetail.
        return OkGo.<OrderDetailBean>get(String.format(Locale.CHINA, OkGoConfig.url("order/detail/%s"), orderId));
    }

    /**
     * 取消订单
     */
    public static PostRequest<BaseBean> cancelOrder(String orderId) {
        JSONObject json = new JSONObject();
        json.put("id", orderId);
        return OkGo.<BaseBean>post(OkGoConfig.url("order/cancel"))
                .upJson(json.toJSONString());
    }

    /**
     * 删除订单
     */
    public static PostRequest<BaseBean> delOrder(String orderId) {
        JSONObject json = new JSONObject();
        json.put("id", orderId);
        return OkGo.<BaseBean>post(OkGoConfig.url("order/del"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取订单详情
     */
    public static GetRequest<OrderDetailBean> getOrderDetail(String orderId) {
        // The id goes into the admin path and is also sent as the query parameter key.
        return OkGo.<OrderDetailBean>get(String.format(Locale.CHINA, OkGoConfig.url("admin/order/detail/%s"), orderId))
                .params("key", orderId);
    }

    /**
     * 获取订单物流信息
     */
    public static PostRequest<StringBean> getOrderExpressInfo(String orderId) {
        // isSpliceUrl(true) makes OkGo add orderId to the URL query string even though this is a
        // POST, instead of putting it in a form body.
        return OkGo.<StringBean>post(OkGoConfig.url("order/express"))
                .params("orderId", orderId)
                .isSpliceUrl(true);
    }

    /**
     * 收货
     */
    public static PostRequest<BaseBean> receiveGoods(String orderId) {
        JSONObject json = new JSONObject();
        json.put("id", orderId);
        return OkGo.<BaseBean>post(OkGoConfig.url("order/take"))
                .upJson(json.toJSONString());
    }

    /**
     * 提醒发货
     */
    public static PostRequest<BaseBean> remindOrder(String orderId) {
        JSONObject json = new JSONObject();
        json.put("id", orderId);
        return OkGo.<BaseBean>post(OkGoConfig.url("order/remaid"))
                .upJson(json.toJSONString());
    }


    /**
     * 获取微信小程序码(首页)
     */
    public static GetRequest<WxMinProgressQrCodeBean> getWxMinProgressQrCode(String scene) {
        // Uses the mini program's home page path by default, so callers supply only the scene.
        return getWxMinProgressQrCode("pages/index/index", scene);
    }

    /**
     * 获取微信小程序码
     */
    public static GetRequest<WxMinProgressQrCodeBean> getWxMinProgressQrCode(String page, String scene) {
        // Both page and scene are sent as query parameters.
        return OkGo.<WxMinProgressQrCodeBean>get(OkGoConfig.url("wechat/ma/unLimitQrCode"))
                .params("page", page)
                .params("scene", scene);
    }

    /**
     * 平台审核店铺
     */
    public static PostRequest<BaseBean> verifyShop(String uid, String storeId, int isPass) {
        JSONObject json = new JSONObject();
        // The requester's uid goes under requestUid and isPass under status; storeId names the
        // shop being checked.
        json.put("requestUid", uid);
        json.put("status", isPass);
        json.put("storeId", storeId);
        return OkGo.<BaseBean>post(OkGoConfig.url("store/check"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取用户店铺信息
     */
    public static PostRequest<UserShopBean> getUserShop() {
        // A POST with no body; the UserShopBean type needs the witness only because the call is
        // written with one.
        return OkGo.<UserShopBean>post(OkGoConfig.url("store/get"));
    }

    /**
     * 申请加入店铺
     */
    public static PostRequest<BaseBean> applyJoinShop(String storeId) {
        JSONObject json = new JSONObject();
        json.put("storeId", storeId);
        return OkGo.<BaseBean>post(OkGoConfig.url("store/join"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取店铺成员列表
     */
    public static GetRequest<SellerListBean> getShopSellerList(String shopId) {
        return OkGo.<SellerListBean>get(OkGoConfig.url("store/sellers"))
                .params("storeId", shopId);
    }

    /**
     * The keyword is sent twice, under keyword and under storeName, together with the page.
     */
    public static PostRequest<ApplyShopListBean> getApplyJoinShopList(String keyword, int page) {
        JSONObject json = new JSONObject();
        json.put("keyword", keyword);
        json.put("page", page);
        json.put("storeName", keyword);
        return OkGo.<ApplyShopListBean>post(OkGoConfig.url("store/listWithStatus"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取商品分类
     */
    public static GetRequest<GoodsCategoryBean> getGoodsCategory() {
        return OkGo.get(OkGoConfig.url("category"));
    }

    /**
     * 编辑商品信息
     */
    public static PostRequest<GoodsInfoBean> editGoods(boolean isAdd, AddGoodsParam param) {
        // One method serves both cases: isAdd picks either product/add or product/edit, and the
        // body is the same serialized param either way.
        return OkGo.<GoodsInfoBean>post(OkGoConfig.url(isAdd ? "product/add" : "product/edit"))
                .upJson(JSON.toJSONString(param));
    }

    /**
     * 获取当前推广中的商品
     */
    public static GetRequest<GoodsInfoBean> getIntroduceGoods(String shopId, String uid) {
        return OkGo.<GoodsInfoBean>get(OkGoConfig.url("product/currentIntroPrd"))
                .params("storeId", shopId)
                .params("uid", uid);
    }

    /**
     * 根据商品id获取商品信息
     */
    public static GetRequest<GoodsDetailBean> getGoodsDetailInfo(String id, String uid) {
        // The product id goes under productId together with the viewer's uid, both as query
        // parameters.
        return OkGo.<GoodsDetailBean>get(OkGoConfig.url("product/detail"))
                .params("productId", id)
                .params("uid", uid);
    }

    /**
     * 推广商品
     */
    public static GetRequest<BaseBean> introduceGoods(String shopId, String id, String uid) {
        // Sends the same three query parameters as requestIntroduceGoods below; only the path
        // differs.
        return OkGo.<BaseBean>get(OkGoConfig.url("product/doIntro"))
                .params("storeId", shopId)
                .params("productId", id)
                .params("uid", uid);
    }

    /**
     * 申请推广商品
     */
    public static GetRequest<BaseBean> requestIntroduceGoods(String shopId, String id, String uid) {
        return OkGo.<BaseBean>get(OkGoConfig.url("product/needIntro"))
                .params("storeId", shopId)
                .params("productId", id)
                .params("uid", uid);
    }

    /**
     * 获取商品列表(-100: 全部, 0: 下架, 1: 上架)
     */
    public static GetRequest<GoodsListBean> getShopGoodsList(String uid, String shopId, int isSale, String keyword, int page) {
        // isSale is sent under the key isShow; the documented -100 for all goods is passed through
        // as a number.
        return OkGo.<GoodsListBean>get(OkGoConfig.url("product/list"))
                .params("isShow", isSale)
                .params("storeId", shopId)
                .params("uid", uid)
                .params("keyword", keyword)
                .params("page", page);
    }

    /**
     * 店铺商品列表(推广)
     */
    public static GetRequest<VipGoodsListBean> getGoodsList(String storeId, String uid) {
        return OkGo.<VipGoodsListBean>get(OkGoConfig.url("product/listSellerPrds"))
                .params("storeId", storeId)
                .params("uid", uid);
    }

    /**
     * 上架商品
     */
    public static GetRequest<BaseBean> shelfGoods(String uid, String shopId, String spuId, int isSale) {
        // isSale goes under onSale, so this one call sets whichever shelf state that value gives,
        // for the product named by spuId.
        return OkGo.<BaseBean>get(OkGoConfig.url("product/on"))
                .params("onSale", isSale)
                .params("productId", spuId)
                .params("storeId", shopId)
                .params("uid", uid);
    }

    /**
     * 搜索商品根据类目
     */
    public static PostRequest<SearchGoodsBean> searchGoodsByCategory(String keyword, int page) {
        // Reuses the live-list sentinels as strings: "-105" becomes a follow search and "-106" a
        // recommend search, and both clear the keyword. Any other value is searched as a category.
        // For example, "7" sends searchType category with keyword "7".
        String searchType;
        if ("-105".equals(keyword)) {
            searchType = "follow";
            keyword = "";
        } else if ("-106".equals(keyword)) {
            searchType = "recommend";
            keyword = "";
        } else {
            searchType = "category";
        }
        return searchGoods(searchType, keyword, page);
    }

    /**
     * 搜索商品根据商品的名称
     */
    public static PostRequest<SearchGoodsBean> searchGoodsByName(String name, int page) {
        // The name is used as the keyword with searchType name.
        return searchGoods("name", name, page);
    }

    /**
     * 搜索商品
     *
     * @param searchType existing(自己添加的商品，复杂查询条件不要))
     *                   follow 我关注的商家热卖商品整合
     *                   name 根据商品的名字搜索 不固定页面大小
     *                   category 根据类目搜索 不固定页面大小(这个才是正常的filter)
     *                   recommend  推荐，不固定页面大小
     */
    public static PostRequest<SearchGoodsBean> searchGoods(String searchType, String keyword, int page) {
        JSONObject json = new JSONObject();
        // The keyword is sent twice, under data and under keyword, beside the page and the search
        // type.
        json.put("data", keyword);
        json.put("keyword", keyword);
        json.put("page", page);
        json.put("searchType", searchType);
        return OkGo.<SearchGoodsBean>post(OkGoConfig.url("product/search"))
                .upJson(json.toJSONString());
    }

    /**
     * 新增商品规格
     */
    public static PostRequest<BaseBean> addGoodsSpecification(String spuId, List<AttributeData> skuDataList) {
        JSONObject json = new JSONObject();
        // The attribute list is serialized as a JSON array under items, and the spu id is put into
        // the path.
        json.put("items", skuDataList);
        return OkGo.<BaseBean>post(String.format(Locale.CHINA, OkGoConfig.url("attr/setAttrFromPhone/%s"), spuId))
                .upJson(json.toJSONString());
    }

    /**
     * 获取后台订单列表
     *
     * @param seller
     * @param shopId
     * @param type   0-付款或未发货，1-成团，2-已发货，3-确认收货，4-退款或取消，5-全部
     */
    public static PostRequest<OrderListBean> getAdminOrderList(String seller, String shopId, String keyword, int type, int page) {
        Helper.getUserInfo();
        JSONObject json = new JSONObject();
        json.put("keyword", keyword);
        json.put("sellerId", seller);
        json.put("storeId", shopId);
        // type takes the codes documented above, 0 to 5, and is sent unchecked along with seller,
        // store, keyword and page.
        json.put("type", type);
        json.put("page", page);
        return OkGo.<OrderListBean>post(OkGoConfig.url("admin/order/list"))
                .upJson(json.toJSONString());
    }

    /**
     * 修改订单价格
     *
     * @param price 改价
     */
    public static PostRequest<BaseBean> modifyOrderPrice(String orderId, double price) {
        JSONObject json = new JSONObject();
        json.put("orderId", orderId);
        // The new price is a double and is written as a JSON number under price.
        json.put("price", price);
        return OkGo.<BaseBean>post(OkGoConfig.url("admin/order/price"))
                .upJson(json.toJSONString());
    }

    /**
     * 0-付款或未发货，1-成团，2-已发货，3-确认收货，4-退款或取消，5-全部
     */
    public static PostRequest<OrderListBean> getUserOrderList(String keyword, int type, int page) {
        // Uses the same type codes as the admin order list, but without seller or store keys.
        JSONObject json = new JSONObject();
        json.put("keyword", keyword);
        json.put("type", type);
        json.put("page", page);
        return OkGo.<OrderListBean>post(OkGoConfig.url("order/list"))
                .upJson(json.toJSONString());
    }

    /**
     * 订单统计数据
     */
    public static PostRequest<DataCenterBean> dataCenter(String shopId, int type) {
        JSONObject json = new JSONObject();
        json.put("storeId", shopId);
        // The store id and type are sent as given, with no range check here.
        json.put("type", type);
        return OkGo.<DataCenterBean>post(OkGoConfig.url("admin/order/datacenter"))
                .upJson(json.toJSONString());
    }

    /**
     * 发货
     * type: express, express-addr, express-city, phone, virtual, city
     */
    public static PostRequest<BaseBean> deliveryOrder(String expressCompanyCode, String orderNum, String orderId) {
        JSONObject json = new JSONObject();
        // deliveryType is always "express" here. The tracking number goes under deliveryId and the
        // company code under expressId.
        json.put("deliveryId", orderNum);
        json.put("deliveryType", "express");
        json.put("expressId", expressCompanyCode);
        json.put("orderId", orderId);
        return OkGo.<BaseBean>post(OkGoConfig.url("admin/order/delivery/keep"))
                .upJson(json.toJSONString());
    }

    /**
     * type: 1-今天, 2-本周, 3-本月
     */
    public static PostRequest<FinanceStaticsBean> financeStatics(String shopId, int type) {
        JSONObject json = new JSONObject();
        // type follows the 1 to 3 range in the doc comment and is not validated here.
        json.put("storeId", shopId);
        json.put("type", type);
        return OkGo.<FinanceStaticsBean>post(OkGoConfig.url("admin/order/stat"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取物流公司编码
     */
    public static GetRequest<LogisticCompanyBean> getLogisticCompanyList() {
        return OkGo.get(OkGoConfig.url("logistics"));
    }

    /**
     * 添加优惠券
     */
    public static PostRequest<BaseBean> addCoupon(AddCouponParam param) {
        // The whole AddCouponParam is serialized as the body.
        return OkGo.<BaseBean>post(OkGoConfig.url("coupon/add"))
                .upJson(JSON.toJSONString(param));
    }

    /**
     * 获取优惠券列表
     */
    public static GetRequest<CouponListBean> getCouponLIst(String shopId, int type) {
        // The store id and the type are both sent as query parameters.
        return OkGo.<CouponListBean>get(OkGoConfig.url("coupon/list"))
                .params("storeId", shopId)
                .params("type", type);
    }

    /**
     * 获取区域列表
     */
    public static GetRequest<AddressListBean> getAddressList() {
        return OkGo.get(OkGoConfig.url("other/all_area_tree_data"));
    }

    /**
     * 获取商品列表,购买会员时需要的
     */
    public static PostRequest<VipGoodsListBean> getVipGoods() {
        return OkGo.post(OkGoConfig.url("distribute/admin/product"));
    }

    /**
     * 初始化地址
     */
    public static PostRequest<BaseBean> initAddress(AreaInfo bean) {
        // The whole AreaInfo bean is serialized as the body.
        return OkGo.<BaseBean>post(OkGoConfig.url("distribute/initUserDistrict"))
                .upJson(JSON.toJSONString(bean));
    }

    /**
     * 获取可开通会员信息
     */
    public static PostRequest<AvailableVipInfoBean> getAvailableVipInfo() {
        return OkGo.post(OkGoConfig.url("distribute/level/list"));
    }

    /**
     * 开通会员
     */
    public static PostRequest<BaseBean> openVip(String phone, String spuId) {
        JSONObject json = new JSONObject();
        // The argument named spuId is sent under productId, next to the phone number.
        json.put("phone", phone);
        json.put("productId", spuId);
        return OkGo.<BaseBean>post(OkGoConfig.url("distribute/level/open"))
                .upJson(json.toJSONString());
    }

    /**
     * 获取下级会员列表
     */
    public static PostRequest<SubMemberListBean> getSubMemberList(String keyword, int page) {
        JSONObject json = new JSONObject();
        // The keyword is sent twice, under keyword and under name.
        json.put("keyword", keyword);
        json.put("page", page);
        json.put("name", keyword);
        return OkGo.<SubMemberListBean>post(OkGoConfig.url("distribute/members"))
                .upJson(json.toJSONString());
    }

    /**
     * 我的开通记录
     */
    public static PostRequest<OpenVipRecordBean> getOpenVipRecords(int page) {
        JSONObject json = new JSONObject();
        // The keyword is always empty, so only the page number varies between calls.
        json.put("keyword", "");
        json.put("page", page);
        return OkGo.<OpenVipRecordBean>post(OkGoConfig.url("distribute/open/detail"))
                .upJson(json.toJSONString());
    }

    /**
     * 我的会员权益
     */
    public static PostRequest<VipRightsListBean> getMyVipRight() {
        return OkGo.post(OkGoConfig.url("distribute/stock"));
    }

    /**
     * 发红包
     */
    public static PostRequest<SendRedPackageBean> sendRedPackage(SendRedPackageParam param) {
        // The whole SendRedPackageParam is serialized as the body.
        return OkGo.<SendRedPackageBean>post(OkGoConfig.url("actRedpacket/add"))
                .upJson(JSON.toJSONString(param));
    }

    /**
     * 领取红包
     */
    public static GetRequest<ReceiveRedPackageBean> receiveRedPackage(String redpackId) {
        return OkGo.<ReceiveRedPackageBean>get(OkGoConfig.url("actRedpacket/receive"))
                .params("redpackId", redpackId);
    }

    /**
     * 领取红包记录列表
     */
    public static PostRequest<ReceiveRedPackageRecordsBean> getRedPackageRecords(String redpacketId) {
        JSONObject json = new JSONObject();
        json.put("redpacketId", redpacketId);
        // Always asks for page 1 with limit 100, so at most the first 100 records are fetched.
        json.put("limit", 100);
        json.put("page", 1);
        return OkGo.<ReceiveRedPackageRecordsBean>post(OkGoConfig.url("actRedpacket/getDetailPageList"))
                .upJson(json.toJSONString());
    }

    /**
     * 红包列表
     */
    public static PostRequest<RedPackageListBean> getRedPackageList(String actorNum) {
        // The room's actorNum is sent as bizId. bizScene and packetType are fixed, and only bizId
        // varies between calls.
        JSONObject json = new JSONObject();
        json.put("bizId", actorNum);
        json.put("bizScene", 1);
        json.put("packetType", 1012);
        return OkGo.<RedPackageListBean>post(OkGoConfig.url("actRedpacket/getReceivableRedpacket"))
                .upJson(json.toJSONString());
    }

    /**
     * 发放满赠券
     */
    public static PostRequest<SendLotteryBean> sendLottery(SendLotteryParam param) {
        // The whole SendLotteryParam is serialized as the body.
        return OkGo.<SendLotteryBean>post(OkGoConfig.url("actLottery/sendLottery"))
                .upJson(JSON.toJSONString(param));
    }

    /**
     * 获取满赠券领取记录
     */
    public static GetRequest<LotteryRecordsBean> getLotteryRecords(String lotteryId) {
        return OkGo.<LotteryRecordsBean>get(OkGoConfig.url("actLottery/getDetails"))
                .params("lotteryId", lotteryId);
    }

    /**
     * 领取满赠券
     */
    public static GetRequest<SendLotteryBean> lottery(String id) {
        // The reply is parsed into the same SendLotteryBean type that sendLottery uses.
        return OkGo.<SendLotteryBean>get(OkGoConfig.url("actLottery/info"))
                .params("id", id);
    }

    /**
     * 获取客服电话
     */
    public static GetRequest<StringBean> getCustomerServicePhone() {
        // No parameters are sent; the value comes back in a StringBean, as does
        // getWithdrawFeeRate's.
        return OkGo.get(OkGoConfig.url("app_system_config/service_phone"));
    }

    /**
     * 获取提现手续费
     */
    public static GetRequest<StringBean> getWithdrawFeeRate() {
        return OkGo.get(OkGoConfig.url("app_system_config/cash_deduct_fee"));
    }

    /**
     * 上传一个文件
     *
     * @param path
     * @return
     */
    public static PostRequest<UploadFileBean> uploadFile(@NonNull String path) {
        // new File does not touch the disk, so whether the path exists is not checked here. A null
        // path throws NullPointerException at this line.
        List<File> list = new ArrayList<>();
        list.add(new File(path));
        return uploadFile(list);
    }

    /**
     * 上传多个文件
     *
     * @param pathList
     * @return
     */
    public static PostRequest<UploadFileBean> uploadFileList(@NonNull List<String> pathList) {
        // Keeps the order of the paths. An empty list produces an upload request with no file
        // parts.
        List<File> fileList = new ArrayList<>();
        for (String subData : pathList) {
            fileList.add(new File(subData));
        }
        return uploadFile(fileList);
    }

    /**
     * Every file is added under the same form field name "file" in one multipart POST. Both the
     * single-file and the multi-file entry points end up here.
     */
    public static PostRequest<UploadFileBean> uploadFile(List<File> files) {
        return OkGo.<UploadFileBean>post(OkGoConfig.url("upload"))
                .addFileParams("file", files);
    }


}
