/*
 * Mutable holder for a category type and id, both strings; each getter returns what its setter
 * last stored, or null before any set.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class LeiBie {
    private String categoryType;
    private String categoryId;

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
