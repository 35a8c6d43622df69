// Stands in for the map search SDK's PoiItem: one row of places.tsv (name, address, city, type code, type, tel, lat, lng).
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final String[] row;
    private final LatLonPoint latLonPoint;

    public PoiItem(String poiId, String[] row) {
        this.poiId = poiId;
        this.row = row;
        latLonPoint = new LatLonPoint(Double.parseDouble(row[6]), Double.parseDouble(row[7]));
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return row[0];
    }

    public String getSnippet() {
        return row[1];
    }

    public String getCityName() {
        return row[2];
    }

    public String getTypeCode() {
        return row[3];
    }

    public String getTypeDes() {
        return row[4];
    }

    public String getTel() {
        return row[5];
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
