/*
 * Holds a store's data and an isMajor flag, and makes the pair Parcelable so it can be written to
 * and rebuilt from an Android Parcel; writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.dortatec.hb.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserShopInfo implements Parcelable {

    private ShopData store;
    private boolean isMajor;

    public ShopData getStore() {
        return store;
    }

    public void setStore(ShopData store) {
        this.store = store;
    }

    public boolean isMajor() {
        return isMajor;
    }

    public void setMajor(boolean major) {
        isMajor = major;
    }

    @Override
    public String toString() {
        return "UserShopInfo{" +
                "store=" + store +
                ", isMajor=" + isMajor +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes store first and the flag second; the Parcel constructor reads them back in this
        // exact order, so reordering either side corrupts the data.
        dest.writeParcelable(this.store, flags);
        // The flag is encoded as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isMajor ? (byte) 1 : (byte) 0);
    }

    public UserShopInfo() {
    }

    protected UserShopInfo(Parcel in) {
        this.store = in.readParcelable(ShopData.class.getClassLoader());
        this.isMajor = in.readByte() != 0;
    }

    public static final Creator<UserShopInfo> CREATOR = new Creator<UserShopInfo>() {
        @Override
        public UserShopInfo createFromParcel(Parcel source) {
            return new UserShopInfo(source);
        }

        @Override
        public UserShopInfo[] newArray(int size) {
            return new UserShopInfo[size];
        }
    };
}
