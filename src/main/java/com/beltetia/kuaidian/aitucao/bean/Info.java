/*
 * Mutable holder for an order's details, kept as strings: number, status, the two postage values,
 * recipient name, phone and address, pay type and booking time. It also holds one org.json
 * JSONArray. No field is validated.
 */
package com.beltetia.kuaidian.aitucao.bean;

import org.json.JSONArray;

public class Info {
    private String orderNum;
    private String orderStatus;
    /**
     * Both postage values are strings, not numbers; nothing here parses or compares them.
     */
    private String useNoPostage;
    private String realPostage;
    private String name;
    private String phone;
    private String address;
    /**
     * The getter and setter pass the same JSONArray reference, so changes made through the
     * returned array are seen by everyone holding it.
     */
    private JSONArray array;
    private String payType;
    private String bookTime;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUseNoPostage() {
        return useNoPostage;
    }

    public void setUseNoPostage(String useNoPostage) {
        this.useNoPostage = useNoPostage;
    }

    public String getRealPostage() {
        return realPostage;
    }

    public void setRealPostage(String realPostage) {
        this.realPostage = realPostage;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public JSONArray getArray() {
        return array;
    }

    public void setArray(JSONArray array) {
        this.array = array;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }
}
