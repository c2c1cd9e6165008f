/*
 * Holds one delivery address as plain fields: the consignee, the mobile number, the three region
 * levels (province, city and county), the street address and a default flag. Every field except id
 * has a getter and a setter, so a screen can fill in or change the address one field at a time.
 * The id can only be read.
 */
package com.mivavia.model.mall;

import java.io.Serializable;

/**
 * A delivery address; Serializable because the edit screen gets it in an Intent.
 */
public class Address implements Serializable {
    private String id;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * Read with isIsDefault and written with setIsDefault; a new instance starts as false, the
     * Java default for a boolean.
     */
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
