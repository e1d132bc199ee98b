/*
 * Plain data holder for one user's record, with each value in a private field behind a getter and
 * setter and no checks or conversions. Times, ids and the store id are kept as strings, money
 * amounts as doubles, and counts as ints. Two fields hold nested objects, orderStatusNum and
 * liveActorUser, which stay null until set. toString prints every field on one line.
 */
package com.dortatec.hb.mode.bean;

/**
 * Has no constructor of its own, so a new instance starts with null strings and objects, zero
 * numbers and false flags until the setters fill them in.
 */
public class UserInfo {

    /**
     * unReadMsgCount int 未读消息数量
     * storeId String  店铺id，当该值为0或空串时代表还未绑定店铺，否则既绑定店铺
     * isActor Boolean 是否是网红
     */

    private String account;
    private String addIp;
    /**
     * Times such as addTime, cleanTime, lastTime and spreadTime are held as raw strings; nothing
     * here parses or validates their format.
     */
    private String addTime;
    private String addres;
    private String adminid;
    private String avatar;
    private String birthday;
    /**
     * brokeragePrice and nowMoney are doubles, so sums and comparisons of them carry binary
     * rounding; toString prints them with Double's default formatting.
     */
    private double brokeragePrice;
    private String cleanTime;
    private int couponCount;
    private int integral;
    /**
     * The three sign-in flags use getIsX/setIsX accessors rather than isX, so JavaBeans-style
     * introspection sees the properties as isDaySign, isPromoter and isYesterDaySign.
     */
    private boolean isDaySign;
    private boolean isPromoter;
    private boolean isYesterDaySign;
    private String lastIp;
    private String lastTime;
    private int level;
    private String loginType;
    private String mark;
    private String nickname;
    private double nowMoney;
    /**
     * Nested order counters; left null unless setOrderStatusNum is called, so readers must check
     * before dereferencing.
     */
    private OrderNumInfo orderStatusNum;
    private int payCount;
    private String phone;
    private String realName;
    private int signNum;
    private int spreadCount;
    private String spreadTime;
    private String spreadUid;
    /**
     * Unlike the sign-in flags, status and vip use the standard isStatus/isVip getters, which give
     * the property names status and vip.
     */
    private boolean status;
    private int sumSignDay;
    /**
     * uid and spreadUid are both held as strings, so comparing them needs equals, and any numeric
     * use needs parsing first.
     */
    private String uid;
    private String userType;
    private String username;
    private boolean vip;
    /**
     * vipId is a string; VipRightListData.getData takes a vipId string of this form and parses it,
     * returning a rights list only for 1, 2, 4 or 6 and null otherwise.
     */
    private String vipId;
    private String vipIcon;
    private String vipName;

    /**
     * These four fields come after the others and are printed last by toString; before they are
     * set they hold 0, null, false and null.
     */
    private int unReadMsgCount;
    private String storeId;
    /**
     * Accessed through getIsActor/setIsActor, so introspection sees this as the property isActor.
     */
    private boolean isActor;
    private LiveUserInfo liveActorUser;


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAddIp() {
        return addIp;
    }

    public void setAddIp(String addIp) {
        this.addIp = addIp;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public String getAdminid() {
        return adminid;
    }

    public void setAdminid(String adminid) {
        this.adminid = adminid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public double getBrokeragePrice() {
        return brokeragePrice;
    }

    /**
     * Stores the value as given; negative or fractional amounts are not rounded or rejected.
     */
    public void setBrokeragePrice(double brokeragePrice) {
        this.brokeragePrice = brokeragePrice;
    }

    public String getCleanTime() {
        return cleanTime;
    }

    public void setCleanTime(String cleanTime) {
        this.cleanTime = cleanTime;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public boolean getIsDaySign() {
        return isDaySign;
    }

    /**
     * The parameter is named daySign, so the bare assignment reaches the field without needing
     * this.
     */
    public void setIsDaySign(boolean daySign) {
        isDaySign = daySign;
    }

    public boolean getIsPromoter() {
        return isPromoter;
    }

    public void setIsPromoter(boolean promoter) {
        isPromoter = promoter;
    }

    public boolean getIsYesterDaySign() {
        return isYesterDaySign;
    }

    public void setIsYesterDaySign(boolean yesterDaySign) {
        isYesterDaySign = yesterDaySign;
    }

    public String getLastIp() {
        return lastIp;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * level is an int kept separately from vipId; nothing here keeps the two in step.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public double getNowMoney() {
        return nowMoney;
    }

    public void setNowMoney(double nowMoney) {
        this.nowMoney = nowMoney;
    }

    public OrderNumInfo getOrderStatusNum() {
        return orderStatusNum;
    }

    public void setOrderStatusNum(OrderNumInfo orderStatusNum) {
        this.orderStatusNum = orderStatusNum;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getSpreadCount() {
        return spreadCount;
    }

    public void setSpreadCount(int spreadCount) {
        this.spreadCount = spreadCount;
    }

    public String getSpreadTime() {
        return spreadTime;
    }

    public void setSpreadTime(String spreadTime) {
        this.spreadTime = spreadTime;
    }

    public String getSpreadUid() {
        return spreadUid;
    }

    public void setSpreadUid(String spreadUid) {
        this.spreadUid = spreadUid;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getSumSignDay() {
        return sumSignDay;
    }

    public void setSumSignDay(int sumSignDay) {
        this.sumSignDay = sumSignDay;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }


    /**
     * Returns the field directly; the getIsActor name matches the other flag accessors above
     * rather than the isVip style.
     */
    public boolean getIsActor() {
        return isActor;
    }

    public void setIsActor(boolean actor) {
        isActor = actor;
    }

    /**
     * Returns the stored reference, not a copy; null when never set.
     */
    public LiveUserInfo getLiveActorUser() {
        return liveActorUser;
    }

    public void setLiveActorUser(LiveUserInfo liveActorUser) {
        this.liveActorUser = liveActorUser;
    }

    /**
     * Returns whatever count was last set, with 0 as the default; no lower bound is applied, so a
     * negative value passes through.
     */
    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    /**
     * Returns the raw string unchanged; the 0-or-empty rule from the note above is not applied
     * here, so checking it is left to whoever reads this value.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // Builds one line with every field in declaration order, wrapping string values in single
        // quotes and leaving numbers, flags and nested objects bare; nested objects print through
        // their own toString, and null prints as null.
        return "UserInfo{" +
                "account='" + account + '\'' +
                ", addIp='" + addIp + '\'' +
                ", addTime='" + addTime + '\'' +
                ", addres='" + addres + '\'' +
                ", adminid='" + adminid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", brokeragePrice=" + brokeragePrice +
                ", cleanTime='" + cleanTime + '\'' +
                ", couponCount=" + couponCount +
                ", integral=" + integral +
                ", isDaySign=" + isDaySign +
                ", isPromoter=" + isPromoter +
                ", isYesterDaySign=" + isYesterDaySign +
                ", lastIp='" + lastIp + '\'' +
                ", lastTime='" + lastTime + '\'' +
                ", level=" + level +
                ", loginType='" + loginType + '\'' +
                ", mark='" + mark + '\'' +
                ", nickname='" + nickname + '\'' +
                ", nowMoney=" + nowMoney +
                ", orderStatusNum=" + orderStatusNum +
                ", payCount=" + payCount +
                ", phone='" + phone + '\'' +
                ", realName='" + realName + '\'' +
                ", signNum=" + signNum +
                ", spreadCount=" + spreadCount +
                ", spreadTime='" + spreadTime + '\'' +
                ", spreadUid='" + spreadUid + '\'' +
                ", status=" + status +
                ", sumSignDay=" + sumSignDay +
                ", uid='" + uid + '\'' +
                ", userType='" + userType + '\'' +
                ", username='" + username + '\'' +
                ", vip=" + vip +
                ", vipId='" + vipId + '\'' +
                ", vipIcon='" + vipIcon + '\'' +
                ", vipName='" + vipName + '\'' +
                ", unReadMsgCount=" + unReadMsgCount +
                ", storeId='" + storeId + '\'' +
                ", isActor=" + isActor +
                ", liveActorUser=" + liveActorUser +
                '}';
    }
}
