/*
 * Stand-in for the Baidu location SDK's LocationClient. The device's position is the one that
 * the system property aitucao.location on this machine gives as "latitude,longitude[,...]"
 * (e.g. "31.2304,121.4737,Shanghai,People's Square,120 Renmin Ave"); without it no fix comes.
 * After start() the listeners get a fix on the main thread, then one every scan span (when it
 * is 1000 ms or more) until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final float RADIUS_METRES = 10f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private static BDLocation currentLocation() {
        String setting = System.getProperty("aitucao.location");
        if (setting == null) {
            return null;
        }
        String[] parts = setting.split(",", 3);
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), RADIUS_METRES);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
