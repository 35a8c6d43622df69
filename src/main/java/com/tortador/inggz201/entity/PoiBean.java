/*
 * Mutable place record, Serializable so it can be put in a Bundle or an Intent. MyApplication
 * fills its coordinates and city from a location fix. ListCacheConfig persists six of its fields
 * and compares entries by name and coordinates.
 */
package com.tortador.inggz201.entity;

import java.io.Serializable;

public class PoiBean implements Serializable {
    private String name;
    private String address;
    private String city;
    private String uid;
    private String info;
    /**
     * Coordinates stay 0.0 when never set, and ListCacheConfig compares that like any other value.
     */
    private double latitude;
    private double longitude;
    private TypePoi typePoi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTypePoi(TypePoi typePoi) {
        this.typePoi = typePoi;
    }
}
