package com.renvozo.openad.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks.
 */
public class PermissionUtils {
    /** Whether every one of the permissions is granted. */
    public static boolean checkPermission(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
