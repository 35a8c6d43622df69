/*
 * Reads the saved route history from the route_history preferences. There, the key list holds a
 * JSON array of objects with each destination's name, latitude, longitude and address.
 */
package lib.app.core.util;

import android.content.Context;

import com.tortador.inggz201.MyApplication;
import com.tortador.inggz201.entity.RouteHistoryBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RouteHistoryStore {

    public static List<RouteHistoryBean> getHistoryList() {
        List<RouteHistoryBean> list = new ArrayList<>();
        // A missing key yields "[]", so the method returns an empty list.
        String json = MyApplication.getInstance().getSharedPreferences("route_history", Context.MODE_PRIVATE).getString("list", "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // A missing name or address becomes empty through optString, but a missing
                // coordinate throws. The catch then ends parsing and keeps the entries read before
                // it.
                list.add(new RouteHistoryBean(o.optString("nameEnd"), o.getDouble("latEnd"), o.getDouble("lngEnd"), o.optString("addressEnd")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
