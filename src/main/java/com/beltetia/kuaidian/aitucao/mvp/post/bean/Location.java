/*
 * Serializable value holder for a place: latitude and longitude kept as strings, a location text
 * and a city, filled through setters and read through getters.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.bean;

import java.io.Serializable;

public class Location implements Serializable {

    private String lat;
    private String lng;
    private String location;
    private String city;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        // Builds the text from the getters, so any field that was never set prints as "null".
        return "Location(lat=" + this.getLat() + ", lng=" + this.getLng() + ", location=" + this.getLocation() + ", city=" + this.getCity() + ")";
    }

    public String getLat() {

        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    public String getCity() {
        return city;
    }
}
