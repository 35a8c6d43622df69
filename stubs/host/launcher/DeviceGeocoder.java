// Stands in for the device's geocoding service: answers from the addresses the device was given.
package launcher;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@Implements(Geocoder.class)
public class DeviceGeocoder {
    public static final List<Address> ADDRESSES = new ArrayList<>();

    /**
     * Picks the nearest stored addresses by plain coordinate distance, unlike Android's Geocoder,
     * which queries a platform geocoding service.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> sorted = new ArrayList<>(ADDRESSES);
        sorted.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude)));
        return sorted.subList(0, Math.min(maxResults, sorted.size()));
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address a : ADDRESSES) {
            if (a.getFeatureName() != null && locationName.contains(a.getFeatureName()) && found.size() < maxResults) {
                found.add(a);
            }
        }
        return found;
    }
}
