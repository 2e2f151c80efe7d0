/*
 * Plain data holder for one item line inside an order: name, image URL, postage and integer amount
 * and type values. It is accessed only through getters and setters, with no checks.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class OrderChildInfo {

    /**
     * Postage is a string, unlike the int amounts, so callers parse it themselves; null if never
     * set.
     */
    private String postage;
    private String goodsName;
    /**
     * Int flag or count that defaults to 0 when unset.
     */
    private int useLight;
    private String url;
    /**
     * Defaults to 0 when unset, so a missing amount reads as zero.
     */
    private int realIntegralAmount;
    /**
     * Stored as a raw int; this class does not limit it to any set of values.
     */
    private int integralType;

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getUseLight() {
        return useLight;
    }

    public void setUseLight(int useLight) {
        this.useLight = useLight;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRealIntegralAmount() {
        return realIntegralAmount;
    }

    public void setRealIntegralAmount(int realIntegralAmount) {
        this.realIntegralAmount = realIntegralAmount;
    }

    public int getIntegralType() {
        return integralType;
    }

    public void setIntegralType(int integralType) {
        this.integralType = integralType;
    }
}
