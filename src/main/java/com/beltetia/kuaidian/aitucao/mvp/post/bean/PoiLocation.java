/*
 * Serializable value holder for a point of interest, pairing a location name with its address and
 * a checked flag that marks it as selected.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.bean;

import java.io.Serializable;

public class PoiLocation implements Serializable {
    private String location;
    private String address;
    /**
     * Starts false in both constructors and changes only through setChecked.
     */
    private boolean isChecked;

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "PoiLocation(location=" + this.getLocation() + ", address=" + this.getAddress() + ", isChecked=" + this.isChecked() + ")";
    }

    public PoiLocation() {
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Leaves isChecked at its default false.
     */
    public PoiLocation(String location, String address) {
        this.location = location;
        this.address = address;
    }
}
