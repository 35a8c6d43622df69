/*
 * Looks up places matching a keyword with the platform Geocoder on a new thread, then hands a list
 * of PoiBean to the callback. The callback runs on that worker thread, not the main thread, so
 * callers that update views must switch threads themselves.
 */
package lib.app.core.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.tortador.inggz201.entity.PoiBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TaiwanPoiSearch {

    public interface Callback {
        void onResult(List<PoiBean> result);
    }

    public static void search(Context context, String keyword, String city, Callback callback) {
        Geocoder geocoder = new Geocoder(context);
        new Thread(() -> {
            List<PoiBean> list = new ArrayList<>();
            try {
                // A non-empty city is appended after a space to narrow the query; at most 20
                // matches are requested.
                List<Address> addresses = geocoder.getFromLocationName(TextUtils.isEmpty(city) ? keyword : keyword + " " + city, 20);
                if (addresses != null) {
                    for (Address a : addresses) {
                        PoiBean bean = new PoiBean();
                        // The name falls back to the keyword, and the city falls back to the admin
                        // area when locality is empty.
                        bean.setName(TextUtils.isEmpty(a.getFeatureName()) ? keyword : a.getFeatureName());
                        bean.setAddress(a.getAddressLine(0));
                        bean.setCity(TextUtils.isEmpty(a.getLocality()) ? a.getAdminArea() : a.getLocality());
                        bean.setLatitude(a.getLatitude());
                        bean.setLongitude(a.getLongitude());
                        list.add(bean);
                    }
                }
            } catch (IOException e) {
                // After an IOException the callback still runs, with the entries collected so far,
                // often none.
                e.printStackTrace();
            }
            callback.onResult(list);
        }).start();
    }
}
