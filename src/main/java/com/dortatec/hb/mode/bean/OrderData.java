/*
 * Holds one order as plain mutable state: nested status strings, the cart lines, the store, the
 * price breakdown, payment, delivery and buyer contact fields. Every setter stores its argument as
 * given and every getter returns the field. So there is no validation, no rounding and no value
 * computed from another, and strings, lists and nested objects may be null. The int constants name
 * order-state codes, but nothing in this class ties the status field to them.
 * OrderDataParam.convert2OrderDataParam reads the id, contact fields and first cart line from
 * here, and toString prints every field.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class OrderData {

    /**
     * Order-state codes as int constants. S_ALL is 5 and no constant uses 4, so code that turns
     * these into list positions or tab indexes cannot assume they run without gaps.
     */
    public static final int S_WAIT_PAY = 0;//待支付
    public static final int S_WAIT_SEND = 1;//待配送
    public static final int S_WAIT_RECEIVE = 2;//待收货
    public static final int S_COMPLETED = 3;//交易完成
    public static final int S_ALL = 5;//总订单

    /**
     * Nested status strings, kept apart from the int status field below. Its accessors are
     * get__status and set__status, so under JavaBeans naming the property is _status; renaming the
     * field or the accessors changes the name a reflection-based mapper looks for.
     */
    private OrderStatus _status;
    /**
     * Cart lines of the order. OrderDataParam.convert2OrderDataParam reads only element 0, so the
     * first line is the one shown in the summary, and an empty or null list makes that conversion
     * throw.
     */
    private List<CartInfo> cartInfo;
    private ShopData storeVo;
    /**
     * Times and ids are kept as strings; nothing here parses or compares them, so their format is
     * whatever the setter was given.
     */
    private String addTime;
    private String cartId;
    private String code;
    private String couponId;
    /**
     * Amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 and needs rounding
     * before display. None of them is recalculated here: setting couponPrice leaves payPrice and
     * totalPrice unchanged.
     */
    private double couponPrice;
    private double deductionPrice;
    private String deliveryId;
    private String deliveryName;
    private String deliverySn;
    private String deliveryType;
    private String extendOrderId;
    private double freightPrice;
    private String id;
    /**
     * isChannel is an int while isDel and isMerCheck are booleans, so this class does not limit
     * isChannel to two values.
     */
    private int isChannel;
    private boolean isDel;
    private boolean isMerCheck;
    private String mapKey;
    private String mark;
    private String merId;
    private String orderId;
    private boolean paid;
    private double payPostage;
    private double payPrice;
    private String payTime;
    private String payType;
    private String realName;
    private String remark;
    private String sellerId;
    private String sellerName;
    private int shippingType;
    /**
     * Raw state code; any int is accepted, including values not among the S_ constants.
     */
    private int status;
    private String storeId;
    private int totalNum;
    private double totalPostage;
    private double totalPrice;
    private String uid;
    private String unique;
    private double useNowMoney;
    private String userAddress;
    private String userPhone;

    public OrderStatus get__status() {
        return _status;
    }

    public void set__status(OrderStatus _status) {
        this._status = _status;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes lines changes
     * this order too.
     */
    public List<CartInfo> getCartInfo() {
        return cartInfo;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show here; null is accepted.
     */
    public void setCartInfo(List<CartInfo> cartInfo) {
        this.cartInfo = cartInfo;
    }

    public ShopData getStoreVo() {
        return storeVo;
    }

    public void setStoreVo(ShopData storeVo) {
        this.storeVo = storeVo;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getDeductionPrice() {
        return deductionPrice;
    }

    public void setDeductionPrice(double deductionPrice) {
        this.deductionPrice = deductionPrice;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    public void setDeliverySn(String deliverySn) {
        this.deliverySn = deliverySn;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getExtendOrderId() {
        return extendOrderId;
    }

    public void setExtendOrderId(String extendOrderId) {
        this.extendOrderId = extendOrderId;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsChannel() {
        return isChannel;
    }

    public void setIsChannel(int isChannel) {
        this.isChannel = isChannel;
    }

    /**
     * These boolean getters use the get prefix, not is, so under JavaBeans the properties read as
     * isDel, isMerCheck and paid; renaming them to the is form changes those property names.
     */
    public boolean getIsDel() {
        return isDel;
    }

    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
    }

    public boolean getIsMerCheck() {
        return isMerCheck;
    }

    public void setIsMerCheck(boolean isMerCheck) {
        this.isMerCheck = isMerCheck;
    }

    public String getMapKey() {
        return mapKey;
    }

    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean getPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public double getPayPostage() {
        return payPostage;
    }

    public void setPayPostage(double payPostage) {
        this.payPostage = payPostage;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public int getShippingType() {
        return shippingType;
    }

    public void setShippingType(int shippingType) {
        this.shippingType = shippingType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getTotalPostage() {
        return totalPostage;
    }

    public void setTotalPostage(double totalPostage) {
        this.totalPostage = totalPostage;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public double getUseNowMoney() {
        return useNowMoney;
    }

    public void setUseNowMoney(double useNowMoney) {
        this.useNowMoney = useNowMoney;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Lists every field in declaration order. String fields are wrapped in single quotes, so a
     * null string prints as 'null'. _status, cartInfo and storeVo print through their own
     * toString, so the output grows with the number of cart lines.
     */
    @Override
    public String toString() {
        return "OrderData{" +
                "_status=" + _status +
                ", cartInfo=" + cartInfo +
                ", storeVo=" + storeVo +
                ", addTime='" + addTime + '\'' +
                ", cartId='" + cartId + '\'' +
                ", code='" + code + '\'' +
                ", couponId='" + couponId + '\'' +
                ", couponPrice=" + couponPrice +
                ", deductionPrice=" + deductionPrice +
                ", deliveryId='" + deliveryId + '\'' +
                ", deliveryName='" + deliveryName + '\'' +
                ", deliverySn='" + deliverySn + '\'' +
                ", deliveryType='" + deliveryType + '\'' +
                ", extendOrderId='" + extendOrderId + '\'' +
                ", freightPrice=" + freightPrice +
                ", id='" + id + '\'' +
                ", isChannel=" + isChannel +
                ", isDel=" + isDel +
                ", isMerCheck=" + isMerCheck +
                ", mapKey='" + mapKey + '\'' +
                ", mark='" + mark + '\'' +
                ", merId='" + merId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", paid=" + paid +
                ", payPostage=" + payPostage +
                ", payPrice=" + payPrice +
                ", payTime='" + payTime + '\'' +
                ", payType='" + payType + '\'' +
                ", realName='" + realName + '\'' +
                ", remark='" + remark + '\'' +
                ", sellerId='" + sellerId + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", shippingType=" + shippingType +
                ", status=" + status +
                ", storeId='" + storeId + '\'' +
                ", totalNum=" + totalNum +
                ", totalPostage=" + totalPostage +
                ", totalPrice=" + totalPrice +
                ", uid='" + uid + '\'' +
                ", unique='" + unique + '\'' +
                ", useNowMoney=" + useNowMoney +
                ", userAddress='" + userAddress + '\'' +
                ", userPhone='" + userPhone + '\'' +
                '}';
    }
}
