/*
 * Converts a GID record kept in an older layout into a GidInfo. migrateLegacyGid reads the string
 * under gid_info from the named SharedPreferences file, Base64-decodes it, decrypts it with
 * DataCipher and removes the key. parseLegacyGid then renames the lowercase JSON keys to the
 * current ones and Base64-encodes the result for GidInfo's String constructor. Any failure before
 * clearing returns null and leaves the stored value in place.
 */
package com.renvozo.library.analytics.gid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Base64;

import com.renvozo.library.analytics.sdk.content.AnalyticsConstants;
import com.renvozo.library.analytics.sdk.crypto.cipher.DataCipher;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;

import java.io.File;

import org.json.JSONObject;

final class GidMigrationHelper {

    private static final String PREF_GID_INFO = "gid_info";

    private static final String TAG = "GidMigrationHelper";

    /**
     * Key names in the decrypted legacy JSON.
     */
    private interface LegacyKeys {
        String LEGACY_ID = "id";
        String LEGACY_STATUS = "status";
        String LEGACY_UPDATE_AT = "updateAt";
        String LEGACY_IMEI = "imei";
        String LEGACY_ICC_ID = "iccId";
        String LEGACY_MAC_ADDRESS = "macAddress";
        String LEGACY_ANDROID_ID = "androidId";
        String LEGACY_ADS_ID = "adsId";
        String LEGACY_GUU_ID = "guuId";
        String LEGACY_VAID = "vaid";
        String LEGACY_OAID = "oaid";
        String LEGACY_AAID = "aaid";
    }

    /**
     * Must match GidInfo's KEY_ constants. DeviceModel and Ver have no legacy source and are not
     * written.
     */
    private interface CurrentKeys {
        String KEY_ID = "Id";
        String KEY_STATUS = "Status";
        String KEY_UPDATE_AT = "UpdateAt";
        String KEY_IMEI = "Imei";
        String KEY_ICC_ID = "IccId";
        String KEY_MAC = "Mac";
        String KEY_ANDROID_ID = "AndroidId";
        String KEY_ADS_ID = "AdsId";
        String KEY_GUU_ID = "GuuId";
        String KEY_VAID = "VAID";
        String KEY_OAID = "OAID";
        String KEY_AAID = "AAID";
    }

    /**
     * Returns null for a null context, an empty prefs name, or a payload that is absent or fails
     * to decode or decrypt.
     */
    static GidInfo migrateLegacyGid(Context context, String prefsName) {
        if (context == null || TextUtils.isEmpty(prefsName)) {
            return null;
        }

        String legacyGid = readGidPayload(context, prefsName);
        if (TextUtils.isEmpty(legacyGid)) {
            return null;
        }

        // Cleared before parsing, so a later call finds the key gone and returns null whatever
        // parsing produced.
        clearLegacyGid(context, prefsName);

        return parseLegacyGid(legacyGid);
    }

    private static String readGidPayload(final Context context, final
    String prefsName) {
        final String raw = readRawGid(context, prefsName);
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        return decryptGid(raw);
    }

    @VisibleForTesting
    private static void seedLegacyGid(Context context, String prefsName) {
        // Fixed encrypted payload written under gid_info. apply writes it to disk asynchronously.
        String preference = "uM2b8HSgCJIyQF5qbqGGZYouT6AMIvgVZ1beJ0tyQGftToa3bOMPFRG8ITrJF6pjDjvCKb80lPjs\n" +
                "+9ImmXauwCbr7Ovf/c8iHcnhb28sKEGIQ51iKGkdTen9IfwhjxgEiInxGqUaKpQmZQPxZN/qsNk5\n" +
                "pLYOfXVux3oOVM/Y81MI6fowPg7GMM6inZZXQexlO6V0IMJ5UpUSbxp2kixuURaUfF4s6jx6UR1c\n" +
                "o11iWZvuwk2pEpkQqkYByJjLS5w8";


        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        //加密的gid
        editor.putString(PREF_GID_INFO, preference);
        editor.apply();
    }

    private static String decryptGid(String preference) {
        byte[] data;
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is reported as
            // null.
            data = Base64.decode(preference, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }

        if (data == null) {
            return null;
        }

        // placeholder key
        data = DataCipher.decrypt(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, data);

        // A null result from DataCipher.decrypt also gives null. Otherwise the bytes are read with
        // the platform default charset.
        if (data == null) {
            return null;
        }

        return new String(data);
    }

    /**
     * The file check comes first, so a missing file gives null. A present file without the key
     * gives the empty string, which the caller treats the same way.
     */
    private static String readRawGid(Context context, String prefsName) {
        File prefFile = getLegacyFile(context, prefsName);
        if (!prefFile.exists()) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.getString(PREF_GID_INFO, "");
    }

    private static File getLegacyFile(Context context, String prefsName) {
        // The prefs name plus .xml, resolved by AnalyticsConstants.StorageUtils.
        return AnalyticsConstants.StorageUtils.getSharedPrefsFile(context, prefsName + ".xml");
    }

    private static GidInfo parseLegacyGid(String legacyGid) {
        if (TextUtils.isEmpty(legacyGid)) {
            return null;
        }

        JsonUtils.JsonBuilder builder = JsonUtils.wrap(legacyGid);
        String id = builder.get(LegacyKeys.LEGACY_ID, "");
        String status = builder.get(LegacyKeys.LEGACY_STATUS, "");
        // Every key falls back to an empty string or 0.0, so a partial legacy record still
        // converts.
        double updateAt = builder.get(LegacyKeys.LEGACY_UPDATE_AT, 0.0);
        // The legacy value in seconds is scaled by 1e3 to milliseconds before the long cast.
        // For example, 1.5 becomes 1,500.
        updateAt *= 1e3;
        String imei = builder.get(LegacyKeys.LEGACY_IMEI, "");
        String iccId = builder.get(LegacyKeys.LEGACY_ICC_ID, "");
        String macAddress = builder.get(LegacyKeys.LEGACY_MAC_ADDRESS, "");
        String androidId = builder.get(LegacyKeys.LEGACY_ANDROID_ID, "");
        String adsId = builder.get(LegacyKeys.LEGACY_ADS_ID, "");
        String guuId = builder.get(LegacyKeys.LEGACY_GUU_ID, "");
        String vaid = builder.get(LegacyKeys.LEGACY_VAID, "");
        String oaid = builder.get(LegacyKeys.LEGACY_OAID, "");
        String aaid = builder.get(LegacyKeys.LEGACY_AAID, "");

        JsonUtils.JsonBuilder gidBuilder = JsonUtils.wrap(new JSONObject());
        gidBuilder.put(CurrentKeys.KEY_ID, id);
        gidBuilder.put(CurrentKeys.KEY_STATUS, status);
        // The cast truncates: a legacy 1.2345 becomes 1234.5 and then 1234.
        gidBuilder.put(CurrentKeys.KEY_UPDATE_AT, (long) updateAt);
        gidBuilder.put(CurrentKeys.KEY_IMEI, imei);
        gidBuilder.put(CurrentKeys.KEY_ICC_ID, iccId);
        gidBuilder.put(CurrentKeys.KEY_MAC, macAddress);
        gidBuilder.put(CurrentKeys.KEY_ANDROID_ID, androidId);
        gidBuilder.put(CurrentKeys.KEY_ADS_ID, adsId);
        gidBuilder.put(CurrentKeys.KEY_GUU_ID, guuId);
        gidBuilder.put(CurrentKeys.KEY_VAID, vaid);
        gidBuilder.put(CurrentKeys.KEY_OAID, oaid);
        gidBuilder.put(CurrentKeys.KEY_AAID, aaid);

        JSONObject object = gidBuilder.toJson();
        if (object == null) {
            return null;
        }

        String gidStr = object.toString();
        if (TextUtils.isEmpty(gidStr)) {
            return null;
        }

        // Re-encoded because GidInfo's String constructor expects Base64 text, not raw JSON.
        byte[] encodedGid = Base64.encode(gidStr.getBytes(),
                Base64.DEFAULT);
        if (encodedGid == null) {
            return null;
        }

        // With no DeviceModel or Ver key, the returned info has a null device model and version 0.
        return new GidInfo(new String(encodedGid));

    }

    /**
     * Removes only the gid_info entry; the prefs file itself remains.
     */
    private static void clearLegacyGid(Context context, String prefsName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.remove(PREF_GID_INFO);
        editor.apply();
    }

    private static void deleteLegacyPrefs(Context context, String prefsName) {
        // From API 24 the platform deletes the prefs. Before that, the XML file and its .bak
        // sibling are deleted directly, and exceptions are only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences(prefsName);
        } else {
            try {
                File prefFile = getLegacyFile(context, prefsName);
                File backup = new File(prefFile.getPath() + ".bak");
                prefFile.delete();
                backup.delete();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info(TAG, e.getMessage());
            }
        }
    }
}
