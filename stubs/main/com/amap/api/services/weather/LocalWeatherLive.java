// Stands in for the map search SDK's LocalWeatherLive: one row of weather.tsv.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String[] row;

    LocalWeatherLive(String[] row) {
        this.row = row;
    }

    public String getWeather() {
        return row[1];
    }

    public String getTemperature() {
        return row[2];
    }

    public String getWindDirection() {
        return row[3];
    }

    public String getWindPower() {
        return row[4];
    }

    public String getHumidity() {
        return row[5];
    }

    public String getReportTime() {
        return row[6];
    }
}
