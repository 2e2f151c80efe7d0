/*
 * Plain data holder for one identity option: an id string, a description and an image URL.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class ShenFen {
    private String sdId;
    /**
     * The field is named Desc with a capital letter; the bean accessors are still getDesc and
     * setDesc.
     */
    private String Desc;
    private String url;

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        // No this prefix is needed because the parameter desc differs from the field Desc in case.
        Desc = desc;
    }

    public String getSdId() {
        return sdId;
    }

    public void setSdId(String sdId) {
        this.sdId = sdId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
