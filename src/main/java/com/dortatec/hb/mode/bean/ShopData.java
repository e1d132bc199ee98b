/*
 * Holds one shop's details and makes them passable between Android components as a Parcelable.
 * writeToParcel writes all fifteen instance fields in a fixed order, and the protected Parcel
 * constructor reads them back in that same order; CREATOR routes Parcel reads to that constructor.
 * A Parcel carries no field names, so the write and read sequences must stay in lockstep or every
 * later field is silently shifted. SHOP_ID is a static string and is never written to the parcel.
 */
package com.dortatec.hb.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopData implements Parcelable {

    /**
     * Static, so it belongs to no instance and is not parceled.
     */
    public static final String SHOP_ID = "shopId";

    private String actorId;
    private String address;
    private String contractName;
    private String contractPhone;
    private double depositMoney; //店铺押金
    /**
     * payDepositTime and pay_deposit_time are two independent strings, both parceled; setting one
     * leaves the other unchanged.
     */
    private String payDepositTime; //限期支付时间

    /**
     * Stored separately from status and nothing here derives it, so the two can disagree unless a
     * caller sets hasPayDeposit to match.
     */
    private boolean hasPayDeposit; //TODO 自己根据status判断是否缴纳押金
    private String id;
    private String logo;
    private String majorBussiness; //经营范围
    /**
     * Kept as raw text; nothing here parses the hour range.
     */
    private String openTime; //session_start session_end (0-24)
    private String pay_deposit_time; //支付押金时间(只有在缴纳押金后有值)
    /**
     * ShopInfo's S_ constants use the same 0, 1 and -1 codes plus -2; nothing here checks the
     * value.
     */
    private int status; //状态  0待申请店铺或未审核 1平台审核通过表示店铺启用 -1平台审核没通过表示店铺停用/被禁用/过期了

    private String storeName;
    private String uid;

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public void setContractPhone(String contractPhone) {
        this.contractPhone = contractPhone;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getPayDepositTime() {
        return payDepositTime;
    }

    public void setPayDepositTime(String payDepositTime) {
        this.payDepositTime = payDepositTime;
    }

    public boolean isHasPayDeposit() {
        return hasPayDeposit;
    }

    public void setHasPayDeposit(boolean hasPayDeposit) {
        this.hasPayDeposit = hasPayDeposit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMajorBussiness() {
        return majorBussiness;
    }

    public void setMajorBussiness(String majorBussiness) {
        this.majorBussiness = majorBussiness;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getPay_deposit_time() {
        return pay_deposit_time;
    }

    public void setPay_deposit_time(String pay_deposit_time) {
        this.pay_deposit_time = pay_deposit_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // depositMoney is a double but is printed inside quotes like text.
        return "ShopData{" +
                "actorId='" + actorId + '\'' +
                ", address='" + address + '\'' +
                ", contractName='" + contractName + '\'' +
                ", contractPhone='" + contractPhone + '\'' +
                ", depositMoney='" + depositMoney + '\'' +
                ", payDepositTime='" + payDepositTime + '\'' +
                ", hasPayDeposit=" + hasPayDeposit +
                ", id='" + id + '\'' +
                ", logo='" + logo + '\'' +
                ", majorBussiness='" + majorBussiness + '\'' +
                ", openTime='" + openTime + '\'' +
                ", pay_deposit_time='" + pay_deposit_time + '\'' +
                ", status=" + status +
                ", storeName='" + storeName + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no field of this parcel holds a file descriptor, which is true since all fields
        // are strings, numbers or a boolean.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: a new field must be added at the same position here and
        // in the Parcel constructor.
        dest.writeString(this.actorId);
        dest.writeString(this.address);
        dest.writeString(this.contractName);
        dest.writeString(this.contractPhone);
        dest.writeDouble(this.depositMoney);
        dest.writeString(this.payDepositTime);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasPayDeposit ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.logo);
        dest.writeString(this.majorBussiness);
        dest.writeString(this.openTime);
        dest.writeString(this.pay_deposit_time);
        dest.writeInt(this.status);
        dest.writeString(this.storeName);
        dest.writeString(this.uid);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one; all fields
     * start at null, 0 or false.
     */
    public ShopData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side corrupts
     * every field after the change.
     */
    protected ShopData(Parcel in) {
        this.actorId = in.readString();
        this.address = in.readString();
        this.contractName = in.readString();
        this.contractPhone = in.readString();
        this.depositMoney = in.readDouble();
        this.payDepositTime = in.readString();
        // Any non-zero byte reads back as true.
        this.hasPayDeposit = in.readByte() != 0;
        this.id = in.readString();
        this.logo = in.readString();
        this.majorBussiness = in.readString();
        this.openTime = in.readString();
        this.pay_deposit_time = in.readString();
        this.status = in.readInt();
        this.storeName = in.readString();
        this.uid = in.readString();
    }

    /**
     * Android locates this by its public static final name CREATOR; newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<ShopData> CREATOR = new Creator<ShopData>() {
        @Override
        public ShopData createFromParcel(Parcel source) {
            return new ShopData(source);
        }

        @Override
        public ShopData[] newArray(int size) {
            return new ShopData[size];
        }
    };
}
