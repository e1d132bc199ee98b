/*
 * Parcelable record for one coupon, holding prices, counts, flags, ids, titles and time strings.
 * Values come in through the setters or the Parcel constructor and go out through the getters,
 * writeToParcel and toString. isValid is the only method that derives a value, which it does by
 * combining remainCount and status. writeToParcel and the Parcel constructor handle all 23 fields
 * in one fixed order, and CREATOR depends on that order to rebuild an instance.
 */
package com.dortatec.hb.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponInfo implements Parcelable {
    public static final int S_WORKING = 0;
    public static final int S_USED = 1;
    public static final int S_EXPIRED = 2;

    private String addTime;
    /**
     * Amount as a double; toString prints it in Java's default double form, for example 5.0 for 5.
     */
    private double couponPrice;
    private String id;
    private String cid;
    private int integral;
    /**
     * This flag and the other "is" flags use getIsX getters rather than isX, so their accessors
     * are named getIsPermanent, getIsUse and getIsDel.
     */
    private boolean isPermanent;
    private boolean isUse;
    private String productId;
    private boolean isDel;
    /**
     * remainNum and remainCount are separate counters with no link between them in this class;
     * only remainCount feeds isValid.
     */
    private int remainNum;
    private int usedNum;
    private int remainCount;
    private int sort;
    /**
     * Returned by both getStatus and isStatus, and also read by isValid.
     */
    private boolean status;
    private String storeId;
    private String title;
    private String cname;
    private String couponTitle;
    private int totalNum;
    private int totalCount;
    /**
     * Stored as given; this class never compares it with couponPrice or with any order total.
     */
    private double useMinPrice;
    /**
     * validToTime and endTime are kept as raw strings; isValid ignores both, so a past date alone
     * does not make a coupon invalid here.
     */
    private String validToTime;
    private String endTime;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public boolean getIsPermanent() {
        return isPermanent;
    }

    public void setIsPermanent(boolean isPermanent) {
        this.isPermanent = isPermanent;
    }

    public boolean getIsUse() {
        return isUse;
    }

    public void setIsUse(boolean isUse) {
        this.isUse = isUse;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean getIsDel() {
        return isDel;
    }

    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getUseMinPrice() {
        return useMinPrice;
    }

    public void setUseMinPrice(double useMinPrice) {
        this.useMinPrice = useMinPrice;
    }

    public String getValidToTime() {
        return validToTime;
    }

    public void setValidToTime(String validToTime) {
        this.validToTime = validToTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    /**
     * Second accessor for status, returning the same value as getStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * True only when remainCount is positive and status is true. For example, remainCount 3 with
     * status false gives false, and remainCount 0 with status true also gives false. remainNum,
     * the dates and isDel play no part.
     */
    public boolean isValid() {
        return remainCount > 0 && status;
    }

    @Override
    public String toString() {
        // Prints every field and wraps the string fields in single quotes; a null string shows as
        // null inside the quotes.
        return "CouponInfo{" +
                "addTime='" + addTime + '\'' +
                ", couponPrice=" + couponPrice +
                ", id='" + id + '\'' +
                ", cid='" + cid + '\'' +
                ", integral=" + integral +
                ", isPermanent=" + isPermanent +
                ", isUse=" + isUse +
                ", productId='" + productId + '\'' +
                ", isDel=" + isDel +
                ", remainNum=" + remainNum +
                ", usedNum=" + usedNum +
                ", remainCount=" + remainCount +
                ", sort=" + sort +
                ", status=" + status +
                ", storeId='" + storeId + '\'' +
                ", title='" + title + '\'' +
                ", cname='" + cname + '\'' +
                ", couponTitle='" + couponTitle + '\'' +
                ", totalNum=" + totalNum +
                ", totalCount=" + totalCount +
                ", useMinPrice=" + useMinPrice +
                ", validToTime='" + validToTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. Adding, removing or
     * reordering a field here needs the same change there, or later values are read from the wrong
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTime);
        dest.writeDouble(this.couponPrice);
        dest.writeString(this.id);
        dest.writeString(this.cid);
        dest.writeInt(this.integral);
        // Booleans go out as one byte each, 1 or 0, and are read back with any nonzero byte
        // meaning true.
        dest.writeByte(this.isPermanent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUse ? (byte) 1 : (byte) 0);
        dest.writeString(this.productId);
        dest.writeByte(this.isDel ? (byte) 1 : (byte) 0);
        dest.writeInt(this.remainNum);
        dest.writeInt(this.usedNum);
        dest.writeInt(this.remainCount);
        dest.writeInt(this.sort);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.storeId);
        dest.writeString(this.title);
        dest.writeString(this.cname);
        dest.writeString(this.couponTitle);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalCount);
        dest.writeDouble(this.useMinPrice);
        dest.writeString(this.validToTime);
        dest.writeString(this.endTime);
    }

    /**
     * Leaves numbers at 0, booleans false and strings null; it has to be declared because
     * otherwise the Parcel constructor would be the only constructor.
     */
    public CouponInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: strings with readString, doubles with readDouble,
     * ints with readInt and flags from single bytes.
     */
    protected CouponInfo(Parcel in) {
        this.addTime = in.readString();
        this.couponPrice = in.readDouble();
        this.id = in.readString();
        this.cid = in.readString();
        this.integral = in.readInt();
        this.isPermanent = in.readByte() != 0;
        this.isUse = in.readByte() != 0;
        this.productId = in.readString();
        this.isDel = in.readByte() != 0;
        this.remainNum = in.readInt();
        this.usedNum = in.readInt();
        this.remainCount = in.readInt();
        this.sort = in.readInt();
        this.status = in.readByte() != 0;
        this.storeId = in.readString();
        this.title = in.readString();
        this.cname = in.readString();
        this.couponTitle = in.readString();
        this.totalNum = in.readInt();
        this.totalCount = in.readInt();
        this.useMinPrice = in.readDouble();
        this.validToTime = in.readString();
        this.endTime = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcel uses this to rebuild CouponInfo objects and arrays; newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<CouponInfo> CREATOR = new Parcelable.Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel source) {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };
}
