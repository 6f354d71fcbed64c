/*
 * Collects the constants shared by the event store: a result code, mode and state values, the
 * event row cap, cursor MIME types, URI match ids, event names, and the column and parameter key
 * names. EventStoreManager builds its rows and queries from these names, so renaming a column here
 * changes both what it writes and what trimEvents selects on. MAX_EVENT_COUNT is the cap
 * trimEvents checks: once the table holds more rows, it deletes non-persistent rows past the
 * newest four fifths of the whole count. With 2500 rows the offset is 2500 * 4 / 5 = 2000, so only
 * non-persistent rows beyond the 2000 newest of them go, and an internal test context lowers the
 * cap to 30.
 */
package com.renvozo.library.analytics.sdk.db;

import android.provider.BaseColumns;

/**
 * Definition of event database, including column names, MIME types, event names, some result values and so on.
 */
@SuppressWarnings("unused")
public class EventDbContract {
    //region Return value definition
    public static final int RESULT_INVALID = -101;
    //endregion

    //region Event session usage definition
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    //endregion

    //region Event number limit definition
    public static final int MAX_EVENT_COUNT = 2000;
    //endregion

    //region Event MIME type definition
    public static final String MIME_EVENTS_DIR = "vnd.android.cursor.dir/events";
    /**
     * Types follow the Android cursor convention: the "dir" type describes a result of many rows,
     * each "item" type a single row.
     */
    public static final String MIME_EVENT_ITEM = "vnd.android.cursor.item/events";
    public static final String MIME_APP_GLOBAL_PARAM_ITEM = "vnd.android.cursor.item/appglobalparam";
    public static final String MIME_GEO_LOCATION_ITEM = "vnd.android.cursor.item/geolocationinfo";
    public static final String MIME_SESSION_ITEM = "vnd.android.cursor.item/sessions";
    //endregion

    //region Query related definition
    public static final String QUERY_PARAM_LIMIT = "limit";
    //endregion

    //region URI match id definition
    public static final int MATCH_EVENTS = 1;
    /**
     * The five ids are distinct values; EventStoreManager addresses five content paths: events,
     * sessions, eventsparams, appglobalparams and geolocationinfo.
     */
    public static final int MATCH_SESSIONS = 2;
    public static final int MATCH_APP_GLOBAL_PARAMS = 3;
    public static final int MATCH_GEO_LOCATION = 4;
    public static final int MATCH_EVENT_PARAMS = 5;
    //endregion

    //region Event-related definition
    public static final String EVENT_APP_START = "app_start";
    /**
     * toContentValues compares each event id with app_start and app_end; those two get
     * event_priority and event_persistent of 1 and every other id gets 0, so trimEvents never
     * deletes a start or end row.
     */
    public static final String EVENT_APP_END = "app_end";
    public static final String EVENT_PAGE_START = "page_start";
    public static final String EVENT_PAGE_END = "page_end";
    public static final String EVENT_APP_LIST = "app_list";
    public static final String EVENT_WIFI_INFO = "wifi_info";
    public static final String EVENT_CRASH_INFO = "crash_info";
    public static final String EVENT_LOG_DELETE = "log_delete";
    //endregion

    //region Event status definition
    public static final String FLAG_TRUE = "1";
    /**
     * Flags are strings while the STATE values below are ints, so compare each against its own
     * type.
     */
    public static final String FLAG_FALSE = "0";
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    //endregion

    public static class EventColumns implements BaseColumns {
        /**
         * Holds the event name; toContentValues calls equals on it, so a null id throws there,
         * which insertEvent catches and turns into -1, and an empty id is not written.
         */
        public static final String EVENT_ID = "event_id";
        /**
         * toContentValues writes type, source, time and duration as longs on every insert or
         * update, zero included, so an update through updateEvents overwrites all four.
         */
        public static final String EVENT_TYPE = "event_type";
        public static final String EVENT_SOURCE = "event_source";
        public static final String TIME = "time";
        public static final String USING_TIME = "using_time";
        public static final String DURATION = "duration";
        /**
         * Params and device info are written only when non-empty, so an update carrying an empty
         * value leaves the stored one in place.
         */
        public static final String PARAMS = "params";
        public static final String DEVICE_INFO = "device_info";

        //region Event parameter extension
        public static final String EVENT_PRIORITY = "event_priority";
        public static final String SESSION_ID = "session_id";
        /**
         * trimEvents deletes only rows where this is 0.
         */
        public static final String EVENT_PERSISTENT = "event_persistent";
        /**
         * insertEvent fills this with getElapsedTime: nanoseconds since boot on API 17 and up,
         * milliseconds below, so the unit depends on the OS level.
         */
        public static final String EVENT_LOG_ID = "event_log_id";

        /**
         * Filled from state held in EventStoreManager: switch and permission only once
         * setSwitchAndPermissionState has set them non-empty; bssid on every write, as "no_wifi"
         * when setWifiBssid got an empty value or was never called.
         */
        public static final String SWITCH_STATE = "switch_state";
        public static final String PERMISSION_STATE = "permission_state";
        public static final String BSSID = "bssid";
        public static final String GEO_LOCATION_INFO = "geo_location_info";

        //endregion
    }

    /**
     * insertSession writes only session_value and reads the new row id from the second path
     * segment of the returned URI; updateSession matches its rowId argument against session_id,
     * the same name EventColumns.SESSION_ID uses.
     */
    public static class SessionColumns implements BaseColumns {
        public static final String SESSION_ID_COLUMN = "session_id";
        public static final String SESSION_VALUE_COLUMN = "session_value";
    }

    public static class ParamKeys {
        public static final String CURRENT_ICCID = "current_iccid";
        public static final String CURRENT_ANDROID_ID = "current_android_id";
        public static final String CURRENT_ADVERTISING_ID = "current_advertising_id";
        public static final String PSEUDO_UNIQUE_ID = "pseudo_unique_id";
        public static final String HARDWARE_SERIAL_NUMBER = "hardware_serial_number";
        public static final String GID = "gid";
        public static final String GID_STATUS = "gid_status";
        public static final String IMSI = "imsi";
        public static final String AB_CODES = "ab_codes";
        public static final String AB_INFO = "ab_info";

        public static final String CPU_INFO = "cpu_info";
        public static final String RAM_INFO = "ram_info";
        public static final String ROM_INFO = "rom_info";
        public static final String SD_CARD_INFO = "sd_card_info";
        public static final String BATTERY_INFO = "battery_info";
        public static final String CAMERA_INFO = "camera_info";

        public static final String APP_GLOBAL_PARAMS = "app_global_params";

        public static final String G_UUID = "g_uuid";
        public static final String UDID = "udid";
        public static final String VAID = "vaid";
        public static final String OAID = "oaid";
        public static final String AAID = "aaid";

        public static final String PACKAGE_INFO = "package_info";

        public static final String APP_KEY = "app_key";
        public static final String APP_SIGN = "app_sign";
        public static final String PACKAGE_NAME = "package_name";
        public static final String RESOLUTION = "resolution";
        public static final String OS_TYPE = "os_type";
        public static final String SDK_TYPE = "sdk_type";
        public static final String IMEI = "imei";
        public static final String ICCID = "iccid";
        public static final String MAC_ADDR = "mac_addr";
        public static final String ANDROID_ID = "android_id";
        public static final String ADVERTISING_ID = "advertising_id";
        public static final String CHANNEL = "channel";
        public static final String APP_VERSION = "app_version";
        public static final String SDK_VERSION = "sdk_version";
        public static final String DEVICE_MODEL = "device_model";
        public static final String CARRIER = "carrier";
        public static final String NETWORK = "network";
        public static final String OS_VERSION = "os_version";
        public static final String LANGUAGE = "language";
        public static final String IS_ROOT = "is_root";
        public static final String UID = "uid";
        public static final String TIMEZONE = "timezone";
        public static final String LONGITUDE = "longitude";
        public static final String LATITUDE = "latitude";
        public static final String BRAND = "brand";

        public static final String CURRENT_IMEI = "current_imei";

        public static class HardwareKeys {

            public static final String CPU_MAX_FREQ = "cpu_max_freq";
            public static final String CPU_MIN_FREQ = "cpu_min_freq";
            public static final String CPU_PROCESSOR = "cpu_processor";
            public static final String CPU_KERNELS = "cpu_kernels";
            public static final String CPU_ABIS = "cpu_abis";
            public static final String RAM_TOTAL = "ram_total";
            public static final String RAM_FREE = "ram_free";
            public static final String ROM_TOTAL = "rom_total";
            public static final String ROM_FREE = "rom_free";
            public static final String SD_CARD_TOTAL = "sd_card_total";
            public static final String SD_CARD_FREE = "sd_card_free";
            public static final String BATTERY_STATUS = "battery_status";
            public static final String BATTERY_HEALTH = "battery_health";
            public static final String BATTERY_LEVEL = "battery_level";
            public static final String BATTERY_VOLTAGE = "battery_voltage";
            public static final String BATTERY_TEMPERATURE = "battery_temperature";
        }
    }
}
