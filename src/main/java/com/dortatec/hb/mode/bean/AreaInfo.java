/*
 * Carries one chosen region at three levels, province, city and district, each held as a display
 * value, a name and a code in nine independent string fields. Nothing ties the fields together:
 * setting province does not set provinceName, so a caller filling a request must set both keys of
 * each level itself. The same holds for city and cityName.
 */
package com.dortatec.hb.mode.bean;

/**
 * A picked province, city and district, with names and codes. Sent as a request body
 * and inside EditAddressParam; each name goes in two keys (province and provinceName, ...).
 */
public class AreaInfo {
    private String province;
    private String provinceName;
    private String provinceCode;
    private String city;
    private String cityName;
    private String cityCode;
    /**
     * The third level breaks the pattern: its plain key is district, while its name and code use
     * the county prefix. Renaming either side changes the key the value is sent under.
     */
    private String district;
    private String countyName;
    private String countyCode;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    /**
     * Prints all nine fields in declaration order; an unset field shows as the text null.
     */
    @Override
    public String toString() {
        return "AreaInfo{" +
                "province='" + province + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", city='" + city + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", district='" + district + '\'' +
                ", countyName='" + countyName + '\'' +
                ", countyCode='" + countyCode + '\'' +
                '}';
    }
}
