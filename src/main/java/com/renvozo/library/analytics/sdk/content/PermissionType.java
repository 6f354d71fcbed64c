/*
 * Lists the four switches PermissionManager tracks, each with its JSON key name and a
 * needs-permission flag.
 */
package com.renvozo.library.analytics.sdk.content;

public enum PermissionType {

    NETWORK("NETWORK", false),
    LOCATION("LOCATION", true),
    WIFI("WIFI", false),
    APP_LIST("APP_LIST", true);

    private String name;
    /**
     * applyEnable and applyDisable skip types where this is true, so LOCATION and APP_LIST are
     * never toggled through them.
     */
    private boolean needsPermission;

    PermissionType(String name, boolean needPermission) {
        this.name = name;
        this.needsPermission = needPermission;
    }

    public String getName() {
        return name;
    }

    public boolean isNeedsPermission() {
        return needsPermission;
    }
}
