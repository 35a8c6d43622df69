/*
 * Requests runtime permissions and reports the outcome through a Callback. If any permission is
 * missing, request shows a tip, stores the callback in one static slot and asks the system for all
 * permissions. The activity passes its result to onRequestPermissionsResult, which empties the
 * slot and calls onGranted or onDenied. When everything is already granted, onGranted runs at
 * once.
 */
package lib.app.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private static final int REQUEST_CODE = 1001;
    /**
     * Only one callback is held; a second request before the first answer replaces it, so only the
     * latest callback hears the outcome.
     */
    private static Callback pending;

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public static void request(Activity activity, String[] permissions, String tips, Callback callback) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show(activity, tips);
                pending = callback;
                // Asks for the whole array, not only the first missing permission.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        callback.onGranted();
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        // The slot is emptied before calling, so a callback that requests again can store a new
        // one.
        Callback callback = pending;
        pending = null;
        // An empty result array counts as denied, and so does any entry that is not granted;
        // {granted, denied} gives onDenied.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
