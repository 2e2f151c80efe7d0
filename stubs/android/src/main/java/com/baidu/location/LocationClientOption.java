/*
 * Stand-in for the Baidu location SDK's LocationClientOption. Only the scan span matters to the
 * stand-in client; the other options are taken as given.
 */
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 the client gives a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedLocationPoiList(boolean isNeed) {
    }

    public void setIsNeedAddress(boolean isNeed) {
    }
}
