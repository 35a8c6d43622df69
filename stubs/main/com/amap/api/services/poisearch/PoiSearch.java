// Stands in for the map search SDK's PoiSearch: searches the places of places.tsv and answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Every call rereads places.tsv and filters it on the calling thread, and only the callback is
     * posted to the main thread, whereas the SDK runs the search off the caller's thread.
     */
    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        List<String> otherCitys = new ArrayList<>();
        List<String[]> rows = ServiceData.read("places.tsv");
        for (int i = 0; i < rows.size(); i++) {
            String[] r = rows.get(i);
            if (!(r[0].contains(query.keyword) || r[4].contains(query.keyword)) || !r[3].startsWith(query.typeCode)) {
                continue;
            }
            // Ids come from the row's index in places.tsv, not from the service.
            PoiItem item = new PoiItem(String.format("B0%05d", i), r);
            if (bound != null && distance(bound.centre, item.getLatLonPoint()) > bound.radius) {
                continue;
            }
            if (ServiceData.sameCity(query.city, r[2])) {
                found.add(item);
            } else if (!otherCitys.contains(r[2])) {
                otherCitys.add(r[2]);
            }
        }
        if (bound != null && bound.sortByDistance) {
            found.sort(Comparator.comparingDouble(p -> distance(bound.centre, p.getLatLonPoint())));
        }
        int from = Math.min((query.pageNum - 1) * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(from, to)),
                found.isEmpty() ? otherCitys : new ArrayList<>());
        // Success is always reported, even when nothing matches, while the SDK's callback carries
        // an error code when a search fails.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static class Query {
        private final String keyword;
        private final String typeCode;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String typeCode, String city) {
            this.keyword = keyword;
            this.typeCode = typeCode;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint centre;
        private final int radius;
        private final boolean sortByDistance;

        public SearchBound(LatLonPoint centre, int radiusMetres, boolean sortByDistance) {
            this.centre = centre;
            this.radius = radiusMetres;
            this.sortByDistance = sortByDistance;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
