/*
 * Immutable record of a route's end point: name, latitude, longitude and address, all set once in
 * the constructor and read through getters.
 */
package com.tortador.inggz201.entity;

public class RouteHistoryBean {
    private String nameEnd;
    /**
     * Latitude and longitude are plain doubles with no range check.
     */
    private double latEnd;
    private double lngEnd;
    private String addressEnd;

    public RouteHistoryBean(String nameEnd, double latEnd, double lngEnd, String addressEnd) {
        this.nameEnd = nameEnd;
        this.latEnd = latEnd;
        this.lngEnd = lngEnd;
        this.addressEnd = addressEnd;
    }

    public String getNameEnd() {
        return nameEnd;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public double getLngEnd() {
        return lngEnd;
    }

    public String getAddressEnd() {
        return addressEnd;
    }
}
