/*
 * Fetches scenic-spot and country lists from the server named by the scenic_server string, each
 * request on a new thread. Both public calls pass getList a path supplier and a row mapper;
 * getList downloads a JSON array, maps each object and returns the list. Success and failure reach
 * the same callback method and differ only by null.
 */
package com.tortador.inggz201.net;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.MyApplication;
import com.tortador.inggz201.net.common.dto.SearchScenicSpotDto;
import com.tortador.inggz201.net.common.vo.CountryVO;
import com.tortador.inggz201.net.common.vo.ScenicSpotVO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

// Calls back on the worker thread, with null when the request or its JSON fails.
public class NRequestManager {

    /**
     * Each request calls only one of these: getStreetListNew calls the first and getCouListNet the
     * second.
     */
    public interface MainDataCallBack {
        void callBackData(List<ScenicSpotVO> scenicSpotList);

        void callBackCountryData(List<CountryVO> countryList);
    }

    private interface Row<T> {
        T of(JSONObject o) throws Exception;
    }

    public static void getStreetListNew(SearchScenicSpotDto dto, MainDataCallBack callBack) {
        // The query is built inside the Callable, so getList catches any encoding or null-field
        // failure and returns a null list instead of crashing. Tag and keyword are URL-encoded;
        // the other values go in as printed.
        new Thread(() -> callBack.callBackData(getList(() -> "scenic/list?tag=" + URLEncoder.encode(dto.getTag(), "UTF-8")
                + "&keyword=" + URLEncoder.encode(dto.getKeyword(), "UTF-8")
                + "&international=" + dto.isInternational()
                + "&countryId=" + dto.getCountryId()
                + "&userUpload=" + dto.isUserUpload()
                + "&pageIndex=" + dto.getPageIndex()
                + "&pageSize=" + dto.getPageSize(),
                o -> new ScenicSpotVO(o.getLong("id"), o.getString("name"), o.getString("desc"),
                        o.getString("url"), o.getBoolean("vip"))))).start();
    }

    public static void getCouListNet(MainDataCallBack callBack) {
        new Thread(() -> callBack.callBackCountryData(getList(() -> "country/list",
                o -> new CountryVO(o.getLong("id"), o.getString("name"))))).start();
    }

    private static <T> List<T> getList(Callable<String> path, Row<T> row) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    MyApplication.getInstance().getString(R.string.scenic_server) + path.call()).openConnection();
            // Allows at most 3 seconds to connect and 5 to read. A timeout, or an error status
            // that makes getInputStream throw, gives null.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(5000);
            JSONArray array;
            try (InputStream in = connection.getInputStream()) {
                // The \\A delimiter makes next() return the whole body; an empty body throws and
                // so also gives null.
                array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } finally {
                connection.disconnect();
            }
            List<T> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // One row with a missing or wrongly typed field fails the whole list rather than
                // skipping that row.
                list.add(row.of(array.getJSONObject(i)));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
