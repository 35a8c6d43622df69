/*
 * Stores favourite PoiBean lists as JSON strings in the list_cache preferences, one list per index
 * under favorite_ plus the index, such as favorite_2. Every operation rereads and reparses the
 * whole list. Add and delete change that copy and write it back whole, and two entries match when
 * they have the same name and exactly the same coordinates.
 */
package com.tortador.inggz201.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortador.inggz201.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ListCacheConfig {

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("list_cache", Context.MODE_PRIVATE);
    }

    public static List<PoiBean> getFavoriteList(int index) {
        List<PoiBean> list = new ArrayList<>();
        try {
            // A missing key parses as an empty array. A malformed entry, or one without numeric
            // coordinates, stops the loop and returns only the entries read before it.
            JSONArray array = new JSONArray(prefs().getString("favorite_" + index, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiBean bean = new PoiBean();
                // Null fields are dropped on save, so optString with a null default restores them
                // as null.
                bean.setName(o.optString("name", null));
                bean.setAddress(o.optString("address", null));
                bean.setCity(o.optString("city", null));
                bean.setUid(o.optString("uid", null));
                bean.setLatitude(o.getDouble("latitude"));
                bean.setLongitude(o.getDouble("longitude"));
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void addFavorite(PoiBean poiBean, int index) {
        List<PoiBean> list = getFavoriteList(index);
        if (find(list, poiBean) < 0) {
            // New favourites go to the front, so the list reads newest first; an existing match
            // leaves storage untouched.
            list.add(0, poiBean);
            save(list, index);
        }
    }

    public static void deleteFavorite(PoiBean poiBean, int index) {
        List<PoiBean> list = getFavoriteList(index);
        int i = find(list, poiBean);
        if (i >= 0) {
            list.remove(i);
            save(list, index);
        }
    }

    public static boolean isFavorite(PoiBean poiBean, int index) {
        return find(getFavoriteList(index), poiBean) >= 0;
    }

    private static int find(List<PoiBean> list, PoiBean poiBean) {
        for (int i = 0; i < list.size(); i++) {
            PoiBean b = list.get(i);
            // String.valueOf turns a null name into the text null, so two unnamed places at the
            // same coordinates match. Coordinates must be exactly equal doubles.
            if (String.valueOf(b.getName()).equals(String.valueOf(poiBean.getName()))
                    && b.getLatitude() == poiBean.getLatitude() && b.getLongitude() == poiBean.getLongitude()) {
                return i;
            }
        }
        return -1;
    }

    private static void save(List<PoiBean> list, int index) {
        JSONArray array = new JSONArray();
        try {
            for (PoiBean b : list) {
                // put with a null value removes the key. Only these six fields are stored, so info
                // and typePoi are lost.
                array.put(new JSONObject().put("name", b.getName()).put("address", b.getAddress()).put("city", b.getCity())
                        .put("uid", b.getUid()).put("latitude", b.getLatitude()).put("longitude", b.getLongitude()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply writes to disk in the background, but it updates the in-memory preferences at
        // once, so an immediate getFavoriteList sees the new list.
        prefs().edit().putString("favorite_" + index, array.toString()).apply();
    }
}
