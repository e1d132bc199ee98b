/*
 * Parcelable value holding a hidden flag, a value string and a list of detail strings, so it can
 * be passed between Android components. writeToParcel and the Parcel constructor handle the three
 * fields in the same order, and CREATOR relies on that order when it rebuilds instances.
 */
package com.dortatec.hb.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttributeData implements Parcelable {
    /**
     * Starts true for any instance made by the no-arg constructor; the Parcel constructor
     * overwrites it.
     */
    private boolean attrHidden = true;
    private String value;
    private List<String> detail;

    public AttributeData() {
    }

    public boolean isAttrHidden() {
        return attrHidden;
    }

    public void setAttrHidden(boolean attrHidden) {
        this.attrHidden = attrHidden;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getDetail() {
        return detail;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "AttributeData{" +
                "attrHidden=" + attrHidden +
                ", value='" + value + '\'' +
                ", detail=" + detail +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 for true and 0 for false, and is read back with any
        // nonzero byte meaning true.
        dest.writeByte(this.attrHidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
        dest.writeStringList(this.detail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AttributeData(Parcel in) {
        this.attrHidden = in.readByte() != 0;
        this.value = in.readString();
        // Builds a new ArrayList from the parcel; a null list written by writeStringList comes
        // back as null.
        this.detail = in.createStringArrayList();
    }

    public static final Creator<AttributeData> CREATOR = new Creator<AttributeData>() {
        @Override
        public AttributeData createFromParcel(Parcel source) {
            return new AttributeData(source);
        }

        @Override
        public AttributeData[] newArray(int size) {
            return new AttributeData[size];
        }
    };
}
