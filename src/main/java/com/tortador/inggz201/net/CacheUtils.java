/*
 * Static access to user settings. The payment and VIP checks delegate to PayConfig and VipUtils,
 * and the user name and password are kept in the user_cache preferences.
 */
package com.tortador.inggz201.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortador.inggz201.MyApplication;
import com.tortador.inggz201.net.constants.FeatureEnum;

import base.member.app.util.PayConfig;
import lib.member.tools.utils.VipUtils;

public class CacheUtils {

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("user_cache", Context.MODE_PRIVATE);
    }

    public static boolean isNeedPay() {
        return PayConfig.isPayRequired();
    }

    public static boolean canUse(FeatureEnum feature) {
        // The result depends only on VIP status; the feature argument does not change it.
        return VipUtils.isVipUser();
    }

    public static UserPassword getUserPassword() {
        // Returns an empty user name when none is saved; the password is written but not returned
        // here.
        return new UserPassword(prefs().getString("user_name", ""));
    }

    public static void saveUserPassword(String userName, String password) {
        prefs().edit().putString("user_name", userName).putString("password", password).apply();
    }

    public static class UserPassword {
        private final String userName;

        public UserPassword(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
