/*
 * Mutable holder for a url, a name, and class and sort ids with their types. All are strings set
 * and read through plain accessors, none is checked, and each reads null until set.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class TuiJian {
    private String url;
    private String name;
    private String classId;
    private String sortId;
    /**
     * The types are strings too; nothing here turns them into numbers or enums.
     */
    private String sortType;
    private String classType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }
}
