/*
 * Stand-in for the Baidu location SDK's BDLocationListener: receives the location fixes of a
 * LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int code);
}
