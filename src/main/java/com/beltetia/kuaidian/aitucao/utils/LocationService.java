/*
 * Creates a Baidu LocationClient from the context given to the constructor and holds it in a
 * private field.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * 定位服务，持有百度定位的客户端
 */
public class LocationService {
    private LocationClient client = null;

    public LocationService(Context locationContext) {
        client = new LocationClient(locationContext);
    }
}
