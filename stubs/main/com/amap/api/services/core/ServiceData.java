// Stands in for the map search service's servers: reads the stand-in's data files (places.tsv, weather.tsv).
package com.amap.api.services.core;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ServiceData {

    public static List<String[]> read(String file) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ServiceData.class.getResourceAsStream("/com/amap/api/services/" + file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t", -1));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    public static boolean sameCity(String queryCity, String city) {
        return TextUtils.isEmpty(queryCity) || city.contains(queryCity) || queryCity.contains(city);
    }
}
