/*
 * Stand-in for BaseRecyclerViewAdapterHelper's (2.x API) SectionEntity: an item of a
 * BaseSectionQuickAdapter that is either a section header (with its title) or holds a value.
 */
package com.chad.library.adapter.base.entity;

public class SectionEntity<T> {
    public boolean isHeader;
    public String header;
    public T t;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
