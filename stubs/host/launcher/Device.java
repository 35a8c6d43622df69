// Stands in for the phone under Robolectric: location granted, a fix, its geocoder answer, the scenic server.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortador.inggz201.entity.RefreshEvents;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import scenicserver.ScenicServer;

public final class Device {
    public static final double LATITUDE = 39.9087;
    public static final double LONGITUDE = 116.3975;
    public static final String CITY = "北京市";
    // kept in the system properties, which every Robolectric sandbox shares
    private static final String SERVER = "scenic.server";

    public static void prepare() throws Exception {
        if (System.getProperties().get(SERVER) == null) {
            System.getProperties().put(SERVER, ScenicServer.start(ScenicServer.PORT));
        }
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted outright, whereas a real device grants them only
        // after the user allows them at runtime.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known GPS fix is always these fixed coordinates stamped with the current time,
        // while a real device reports where it last was.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        DeviceGeocoder.ADDRESSES.clear();
        DeviceGeocoder.ADDRESSES.add(address("天安门", CITY, LATITUDE, LONGITUDE));
        EventBus.getDefault().post(new RefreshEvents());
    }

    public static Address address(String name, String city, double latitude, double longitude) {
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(name);
        address.setLocality(city);
        address.setAddressLine(0, city + name);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    public static void stopServer() throws Exception {
        Object server = System.getProperties().remove(SERVER);
        if (server != null) {
            server.getClass().getMethod("stop").invoke(server);
        }
    }

    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    /** The texts on screen, one line each, indented by depth. */
    public static String screen(View view) {
        StringBuilder out = new StringBuilder();
        screen(view, 0, out);
        return out.toString();
    }

    private static void screen(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ".repeat(depth)).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                screen(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }
}
