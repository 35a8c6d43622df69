/*
 * Keeps the VIP state as the boolean paid in the vip preferences. It starts false, and setVipUser
 * here only sets it to true.
 */
package lib.member.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortador.inggz201.MyApplication;

public class VipUtils {

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("vip", Context.MODE_PRIVATE);
    }

    public static boolean isVipUser() {
        return prefs().getBoolean("paid", false);
    }

    public static void setVipUser() {
        // apply writes to disk later, but the in-memory preferences change at once, so isVipUser
        // sees the new value straight away.
        prefs().edit().putBoolean("paid", true).apply();
    }
}
