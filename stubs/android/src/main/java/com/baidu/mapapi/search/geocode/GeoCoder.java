/*
 * Stand-in for the Baidu map SDK's GeoCoder. No search service is reached: the address of any
 * point is the one that the system property aitucao.location on this machine gives after the
 * coordinates, as "latitude,longitude,city,place,address" (the address may hold commas). The
 * result (city, one POI with the place's name and address, the point asked about) comes to the
 * listener on the main thread; without the property it is RESULT_NOT_FOUND with no POIs.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener callback = listener;
        final ReverseGeoCodeResult result = lookUp(option);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener == callback) {
                        callback.onGetReverseGeoCodeResult(result);
                    }
                }
            });
        }
        return true;
    }

    /** Releases the coder: results still pending are not delivered. */
    public void destroy() {
        listener = null;
    }

    private static ReverseGeoCodeResult lookUp(ReverseGeoCodeOption option) {
        String setting = System.getProperty("aitucao.location");
        String[] parts = setting == null ? new String[0] : setting.split(",", 5);
        if (parts.length < 3) {
            ReverseGeoCodeResult none = new ReverseGeoCodeResult(option.location, null, null);
            none.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return none;
        }
        ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
        address.city = parts[2].trim();
        PoiInfo poi = new PoiInfo();
        poi.name = parts.length > 3 ? parts[3].trim() : address.city;
        poi.address = parts.length > 4 ? parts[4].trim() : address.city;
        return new ReverseGeoCodeResult(option.location, address, Collections.singletonList(poi));
    }
}
