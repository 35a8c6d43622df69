// Stands in for the map search SDK's WeatherSearch: live weather from weather.tsv, answered on the main thread.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceData;

public class WeatherSearch {
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        LocalWeatherLive live = null;
        for (String[] row : ServiceData.read("weather.tsv")) {
            if (!TextUtils.isEmpty(query.getCity()) && ServiceData.sameCity(query.getCity(), row[0])) {
                live = new LocalWeatherLive(row);
                break;
            }
        }
        LocalWeatherLiveResult result = new LocalWeatherLiveResult(live);
        // With no matching row, or an empty city, the live result is null, yet success is still
        // reported, unlike the SDK's error codes.
        new Handler(Looper.getMainLooper()).post(() -> listener.onWeatherLiveSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
