package com.renvozo.library.analytics.sdk.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * It is a runtime permission request tool.
 */
public class PermissionRequestImpl implements PermissionRequest {

    /**
     * Stays 0 if setRequestCode is never called.
     */
    private int requestCode;

    /**
     * These lists are never cleared, so a second request() on the same object adds every
     * permission again. Use a fresh object per request.
     */
    private List<String> deniedPermissions = new ArrayList<>();
    private List<String> grantedPermissions = new ArrayList<>();

    private PermissionCallback callback;
    private String[] permissions;
    private Context context;

    /**
     * Set callback to receive information about the wanted permission.
     *
     * @param callback callback object.
     * @return request object.
     */
    @Override
    @NonNull
    public PermissionRequest setCallback(PermissionCallback callback) {
        return withCallback(callback);
    }

    public PermissionRequestImpl(Context context) {
        this.context = context;
    }

    /**
     * Set wanted permissions.
     *
     * @param permissions permissions.
     * @return request object.
     */
    @Override
    @NonNull
    public PermissionRequest setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Set callback to receive information about the wanted permission.
     *
     * @param callback callback object.
     * @return request object.
     */
    @NonNull
    public PermissionRequestImpl withCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public PermissionRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * request method.
     */
    @Override
    public void request() {
        // Below M no permission is checked at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            grantedPermissions.addAll(Arrays.asList(permissions));
            notifyGranted(grantedPermissions);
        } else {
            // setPermissions must be called first; a null array throws NullPointerException in the
            // loop.
            sortPermissions(context, permissions);
            notifyDenied(deniedPermissions);
            notifyGranted(grantedPermissions);
        }
    }

    private void notifyDenied(@NonNull List<String> denied) {
        if (callback != null && denied.size() > 0) {
            callback.onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * Fires only with a callback set and a non-empty list, and passes just the granted subset.
     */
    private void notifyGranted(@NonNull List<String> granted) {
        if (callback != null && granted.size() > 0) {
            callback.onPermissionsGranted(requestCode, granted);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void sortPermissions(Context context, @NonNull String... permissions) {
        for (String permission : permissions) {
            if (checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
    }

    /**
     * Get permission current state.
     *
     * @param context    context.
     * @param permission permission name.
     * @return state int.
     */
    public static int checkPermission(Context context, String permission) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(permission)) {
            throw new IllegalArgumentException("permission is null");
        }

        // Before Android M all permissions are granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Checks the calling process's own pid and uid.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
