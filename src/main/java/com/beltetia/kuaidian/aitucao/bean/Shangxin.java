/*
 * Mutable holder for one goods entry, with image slots, money-like text, two int counters and ids,
 * filled and read through plain accessors that check and convert nothing.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class Shangxin {
    /**
     * Five fixed image slots instead of a list; an unused slot stays null, so readers must check
     * each one.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;
    /**
     * The amount is kept as a string, as are postage and discout, so any arithmetic must parse
     * them and handle null or malformed text.
     */
    private String amount;
    private String content;
    /**
     * An int, so it reads 0 both when never set and when truly zero; the same holds for
     * needIntegralType.
     */
    private int salas;
    private String shopName;
    private String postage;
    private int needIntegralType;
    private String goodId;
    /**
     * Inventory is a string, unlike the int salas, so it must be parsed before any numeric
     * comparison.
     */
    private String goodsInventory;
    /**
     * A separate string id kept beside goodId; nothing here relates the two.
     */
    private String qgId;
    private String discout;

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getImg4() {
        return img4;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }

    public String getImg5() {
        return img5;
    }

    public void setImg5(String img5) {
        this.img5 = img5;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSalas() {
        return salas;
    }

    public void setSalas(int salas) {
        this.salas = salas;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public int getNeedIntegralType() {
        return needIntegralType;
    }

    public void setNeedIntegralType(int needIntegralType) {
        this.needIntegralType = needIntegralType;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(String goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public String getQgId() {
        return qgId;
    }

    public void setQgId(String qgId) {
        this.qgId = qgId;
    }

    public String getDiscout() {
        return discout;
    }

    public void setDiscout(String discout) {
        this.discout = discout;
    }
}
