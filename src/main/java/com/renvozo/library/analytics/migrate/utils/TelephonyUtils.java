/*
 * Returns the network operator's name, or the caller's default when the phone-state permission is
 * missing, the telephony service is null, the SIM is not ready, the name is null, or any exception
 * is thrown.
 */
package com.renvozo.library.analytics.migrate.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.renvozo.library.analytics.sdk.permission.PermissionHelper;

public class TelephonyUtils {

    public static String getOperatorName(Context context, String defaultValue) {
        try {
            if (!PermissionHelper.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                return defaultValue;
            }

            TelephonyManager manager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return defaultValue;
            }

            // Any SIM state other than ready, such as absent or locked, falls through to the
            // default.
            if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                String operatorName = manager.getNetworkOperatorName();
                if (operatorName != null) {
                    return operatorName;
                }
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
