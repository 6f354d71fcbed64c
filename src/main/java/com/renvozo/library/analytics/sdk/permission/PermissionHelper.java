package com.renvozo.library.analytics.sdk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.renvozo.library.analytics.sdk.content.PermissionType;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.utils.device.NetworkUtils;

/**
 * Permission helper.
 */
public class PermissionHelper {

    /**
     * Only static helpers; never instantiated.
     */
    private PermissionHelper() {
    }

    /**
     * Return a request object with activity context.
     *
     * @param context context object.
     * @return the request object.
     */
    public static PermissionRequest with(Activity context) {
        // Both overloads build the same request; this one is chosen when the argument's static
        // type is Activity.
        return new PermissionRequestImpl(context);
    }

    /**
     * Return a request object with application context.
     *
     * @param context context object.
     * @return the request object.
     */
    public static PermissionRequest with(Context context) {
        return new PermissionRequestImpl(context);
    }

    public static int checkPermission(Context context, String permission) {
        return PermissionRequestImpl.checkPermission(context, permission);
    }

    /**
     * Return if the permission status is granted.
     *
     * @param context    context object.
     * @param permission permission name.
     * @return true for granted, false for denied.
     */
    public static boolean hasPermission(Context context, String permission) {
        // checkPermission throws IllegalArgumentException for a null or empty permission name, so
        // this does not return false for one.
        return checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The checks run in order and the first failure logs and returns false. They are: running in
     * internal mode, the NETWORK data switch, the INTERNET permission, then a live network.
     */
    public static boolean canRefresh(TeemoContext context, String tag) {
        if (!context.isInternalMode()) {
            Logger.verbose(tag, "Cancel refresh current isn't main process.");
            return false;
        }
        if (!context.isDataAllowed(PermissionType.NETWORK)) {
            Logger.verbose(tag, "Cancel refresh current NETWORK switcher Off.");
            return false;
        }
        if (!PermissionHelper.hasPermission(context.getContext(), Manifest.permission.INTERNET)) {
            Logger.verbose(tag, "Cancel refresh current miss net permission.");
            return false;
        }
        if (!NetworkUtils.isNetworkAvailable(context.getContext())) {
            Logger.verbose(tag, "Cancel refresh current miss network.");
            return false;
        }
        return true;
    }
}
