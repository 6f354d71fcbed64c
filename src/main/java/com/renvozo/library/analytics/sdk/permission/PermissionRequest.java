package com.renvozo.library.analytics.sdk.permission;

import android.support.annotation.NonNull;

/**
 * The setters return the request for chaining; request() then runs the check and reports through
 * the callback.
 */
public interface PermissionRequest {

    PermissionRequest setRequestCode(int requestCode);

    /**
     * Set wanted permissions.
     *
     * @param permissions permissions.
     * @return request object.
     */
    @NonNull
    PermissionRequest setPermissions(String... permissions);

    void request();

    @NonNull
    PermissionRequest setCallback(PermissionCallback callback);
}
