/*
 * Stand-in for the Baidu map SDK's MapView. No map tiles are had: it is a plain view of a light
 * grey, holding a BaiduMap for the map's state.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onDestroy() {
    }
}
