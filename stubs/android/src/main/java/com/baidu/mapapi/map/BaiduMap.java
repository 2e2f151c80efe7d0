/*
 * Stand-in for the Baidu map SDK's BaiduMap: the state of a MapView (centre and zoom, the
 * device's location). A status change, set or animated, takes effect at once and is reported
 * to the listener on the main thread (start, change, finish).
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    private OnMapStatusChangeListener listener;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private boolean myLocationEnabled;

    BaiduMap() {
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        final MapStatus now = status;
        final OnMapStatusChangeListener callback = listener;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapStatusChangeStart(now);
                callback.onMapStatusChange(now);
                callback.onMapStatusChangeFinish(now);
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    /** The method name is the SDK's own. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        this.locationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.locationData = data;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
