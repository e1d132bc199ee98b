/*
 * Models one delivery address: a contact name and phone, province, city, district, a detail line
 * and a default flag. Beyond the getters and setters it implements Parcelable: writeToParcel
 * flattens the fields in a fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR is the entry point the platform uses to rebuild an object from a parcel.
 */
package com.dortatec.hb.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's delivery address. Parcelable, so it can be passed to the edit screen in an Intent.
 */
public class UserAddressInfo implements Parcelable {
    private String id;
    private String realName;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String detail;
    /**
     * Defaults to false.
     */
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public String toString() {
        return "UserAddressInfo{" +
                "id='" + id + '\'' +
                ", realName='" + realName + '\'' +
                ", phone='" + phone + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", detail='" + detail + '\'' +
                ", isDefault=" + isDefault +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.realName);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.detail);
        // The boolean goes through a byte: true becomes 1 and false becomes 0, and the read side
        // treats any nonzero byte as true.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor for building an address in code; CREATOR uses the Parcel constructor
     * instead.
     */
    public UserAddressInfo() {
    }

    /**
     * Example: if writeToParcel gained a field before phone but this constructor did not read it,
     * phone would receive that value and each later field would shift by one, leaving the last
     * read to pick up the wrong data.
     */
    protected UserAddressInfo(Parcel in) {
        this.id = in.readString();
        this.realName = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.detail = in.readString();
        this.isDefault = in.readByte() != 0;
    }

    /**
     * The platform looks up this public static CREATOR field by name when unparcelling, so
     * renaming or removing it breaks passing the object in an Intent.
     */
    public static final Parcelable.Creator<UserAddressInfo> CREATOR = new Parcelable.Creator<UserAddressInfo>() {
        @Override
        public UserAddressInfo createFromParcel(Parcel source) {
            return new UserAddressInfo(source);
        }

        @Override
        public UserAddressInfo[] newArray(int size) {
            // Returns an array of size nulls, for reading arrays of addresses.
            return new UserAddressInfo[size];
        }
    };
}
