/*
 * Plain request holder of six strings. Each has a getter and setter that only read or write it,
 * and each starts null until it is set.
 */
package com.dortatec.hb.mode.bean;

/**
 * Request body for opening a shop. validCode is the SMS code.
 */
public class AddShopParam {
    private String storeName;
    private String address;
    private String contractName;
    private String contractPhone;
    /**
     * Held as a String, so a code with leading zeros such as 0123 keeps them.
     */
    private String validCode;
    private String logo;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public String toString() {
        // Quotes every field, so an empty value prints as '' and an unset one as 'null'.
        return "AddShopParam{" +
                "storeName='" + storeName + '\'' +
                ", address='" + address + '\'' +
                ", contractName='" + contractName + '\'' +
                ", contractPhone='" + contractPhone + '\'' +
                ", validCode='" + validCode + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }
}
