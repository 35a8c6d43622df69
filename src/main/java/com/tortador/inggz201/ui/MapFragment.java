/*
 * Searches for parking places near the current location with the AMap POI search and hands results
 * to MainActivity. Each resume registers the fragment as MainActivity.mapFragment and starts a new
 * asynchronous search; onPoiSearched stores the hits in parkingPoiList and calls
 * MainActivity.showParking.
 */
package com.tortador.inggz201.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.djkj.awsdgq.R;
import com.tortador.inggz201.MyApplication;
import com.tortador.inggz201.entity.PoiBean;

import java.util.List;

public class MapFragment extends Fragment implements PoiSearch.OnPoiSearchListener {

    /**
     * Stays null until the first successful search and keeps the last successful result after a
     * failed one.
     */
    public List<PoiItem> parkingPoiList;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).mapFragment = this;
        searchParking();
    }

    private void searchParking() {
        PoiBean location = MyApplication.getInstance().getLocation();
        // The keyword means parking lot, and the query is limited to the city of the stored
        // location.
        PoiSearch.Query query = new PoiSearch.Query("停车场", "150900", location.getCity());
        query.setPageSize(10);
        PoiSearch poiSearch = new PoiSearch(requireContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        // Restricts results to a 5000 metre circle around the location, sorted by distance; with
        // page size 10 a page holds at most ten hits.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 5000, true));
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            parkingPoiList = result.getPois();
            ((MainActivity) getActivity()).showParking();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }
}
