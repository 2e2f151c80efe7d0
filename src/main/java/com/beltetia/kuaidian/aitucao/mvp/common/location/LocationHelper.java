/*
 * Finds the phone's position once and turns it into a place. Set the callback first, then call
 * startLocation. That call starts a Baidu location client and makes the geocoder if none exists
 * yet. On the first fix, onReceiveLocation stops the client and asks the geocoder what lies at
 * that point. onGetReverseGeoCodeResult then builds a Location from the answer and reports
 * success, or reports failure.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.beltetia.kuaidian.aitucao.mvp.post.bean.Location;

import javax.inject.Inject;

/**
 * Finds where the phone is once: a location fix, then the place at that point (the nearest place
 * name and the city), handed to the callback.
 */
public class LocationHelper implements BDLocationListener, OnGetGeoCoderResultListener {

    private Context context;
    private LocationClient locationClient;
    private GeoCoder geoCoder;
    private LocationCallback locationCallback;

    @Inject
    public LocationHelper(Context context) {
        this.context = context;
    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    /**
     * Each call builds a new client with GPS on and coordinates in bd09ll. The geocoder is made
     * only on the first call and kept for later ones. It has to exist before a fix arrives,
     * because onReceiveLocation uses it.
     */
    public void startLocation() {
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);

        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(this);
        }
        locationClient.start();
    }

    /**
     * Dropping the client reference makes a repeated call do nothing until startLocation builds a
     * new client.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // One fix is enough.
        stopLocation();
        // The fix's latitude and longitude go to the geocoder, and its answer comes back in
        // onGetReverseGeoCodeResult.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Without a callback the geocoder's answer is dropped, so set it before startLocation.
        if (locationCallback == null) {
            return;
        }
        // A search error and a point with no nearby place are both reported as onLocationFailed.
        // Each geocoder answer therefore ends in exactly one of the two callback methods.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                || result.getPoiList() == null || result.getPoiList().isEmpty()) {
            locationCallback.onLocationFailed();
            return;
        }
        // The first place in the list gives the name that is shown.
        PoiInfo poi = result.getPoiList().get(0);
        Location location = new Location();
        // The coordinates are taken from the geocoder's result point, not the raw fix, and stored
        // as strings.
        location.setLat(String.valueOf(result.getLocation().latitude));
        location.setLng(String.valueOf(result.getLocation().longitude));
        location.setLocation(poi.name);
        location.setCity(result.getAddressDetail().city);
        locationCallback.onLocationSuccess(location);
    }

    public interface LocationCallback {
        void onLocationSuccess(Location location);

        void onLocationFailed();
    }
}
