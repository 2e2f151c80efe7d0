/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor: an image for a map marker (the callers
 * pass none).
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private BitmapDescriptor() {
    }
}
