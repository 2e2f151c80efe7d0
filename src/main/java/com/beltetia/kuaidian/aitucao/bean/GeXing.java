/*
 * Holds a tag's id, description and url as strings, each with a plain getter and setter and null
 * until set.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class GeXing {
    private String tagId;
    private String tagDesc;
    private String url;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagDesc() {
        return tagDesc;
    }

    public void setTagDesc(String tagDesc) {
        this.tagDesc = tagDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
