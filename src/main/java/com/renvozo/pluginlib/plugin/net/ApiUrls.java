/*
 * Holds the constants shared by the plugin-update request: the success code a reply must carry,
 * the salt appended before signing, the JSON field names of each returned plugin entry, and the
 * base address the update URL is built on. The base address is mutable static state switched by
 * setPreEnvironment, so the switch must happen before getPluginSelectUrl is read if it is to
 * affect a request.
 */
package com.renvozo.pluginlib.plugin.net;

public class ApiUrls {
    public static final int SUCCESS_CODE = 100000;
    public static final String SIGN_SALT = "YOUR_SIGN_SALT";
    public static final int MODE_NORMAL = 1;
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;

    private static final String RELEASE_BASE_URL = "https://service.example/";
    private static final String PRE_BASE_URL = "https://staging.service.example/";
    private static String baseUrl = RELEASE_BASE_URL;

    /**
     * Passing true selects the staging base and false restores the release base; the choice is
     * shared by every later call in the process.
     */
    public static void setPreEnvironment(boolean debug) {
        ApiUrls.baseUrl = debug ? PRE_BASE_URL : RELEASE_BASE_URL;
    }

    // The setting "pluginlib.base_url" points the requests at another server (a local one in
    // tests); it stays in force over setPreEnvironment.
    public static String getPluginSelectUrl() {
        return System.getProperty("pluginlib.base_url", baseUrl) + "api/hot/plugin_select";
    }

    public static class ApiKeys {
        public static final String PLUGIN_SIGN = "plugin_sign";
        public static final String UPGRADE_VERSION = "upgrade_version";
        public static final String OPERATE = "operate";
        public static final String FILE = "file";
        public static final String FILE_SIZE = "file_size";
        public static final String FILE_MD5 = "file_md5";
        public static final String AUTO_INIT = "auto_init";
    }
}
