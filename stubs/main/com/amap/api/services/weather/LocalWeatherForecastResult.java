// Stands in for the map search SDK's LocalWeatherForecastResult (forecasts are not asked for).
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
