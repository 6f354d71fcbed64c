/*
 * Callback receiving, per request code, the permissions found granted and those found denied.
 */
package com.renvozo.library.analytics.sdk.permission;

import android.support.annotation.NonNull;

import java.util.List;

public interface PermissionCallback {

    void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

    void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
}
