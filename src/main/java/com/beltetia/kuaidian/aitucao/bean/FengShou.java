/*
 * Mutable holder for a contact name, phone, address text, address id and user id, all kept as
 * strings with plain getters and setters and no validation. Every field is null until its setter
 * runs.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class FengShou {
    private String name;
    private String phone;
    private String addressId;
    private String userId;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
