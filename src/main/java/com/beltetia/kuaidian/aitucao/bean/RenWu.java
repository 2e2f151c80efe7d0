/*
 * Mutable holder of four strings tied to a class id, set and read through plain accessors with no
 * checks; each reads null until set.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class RenWu {
    private String sortId;
    private String classDesc;
    private String classId;
    /**
     * A path string stored as given; nothing here resolves it.
     */
    private String classPath;

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getClassDesc() {
        return classDesc;
    }

    public void setClassDesc(String classDesc) {
        this.classDesc = classDesc;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassPath() {
        return classPath;
    }

    public void setClassPath(String classPath) {
        this.classPath = classPath;
    }
}
