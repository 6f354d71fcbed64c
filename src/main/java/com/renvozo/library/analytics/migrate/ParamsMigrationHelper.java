/*
 * Copies legacy device identifiers and the last upload time from files on external storage and
 * from an older SharedPreferences into ConfigStorage. migrateParams first checks the
 * IS_MIGRATED_BEFORE_3 flag and the new SDK's IsMigrated preference. It then loads static.data and
 * the appKey + ".data" file; readJsonFile reads each, decodeXor unmasks the bytes and the result
 * is parsed as JSON. migrateDeviceParams and migrateUploadTime write the fields.
 * IS_MIGRATED_BEFORE_3 is set last to mark the pass as done.
 */
package com.renvozo.library.analytics.migrate;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvozo.library.analytics.migrate.config.MigrationConfig;
import com.renvozo.library.analytics.sdk.content.AnalyticsConstants;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.storage.ConfigStorage;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.renvozo.library.analytics.sdk.utils.IoUtils;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.json.JSONObject;

/**
 * 迁移以下数据：
 * 1.旧SD中的static.data中的以下字段：static_imei、static_iccid、static_android_id、static_advertising_id
 * 2.旧SP中的关于最后一次上传数据的时间的key："last_upload_data_time"
 * 3.旧SD中的[appKey].data中的"last_upload_data_time"字段
 * 4.存在旧SP时，将"ApkFirstLaunch"字段置为false
 */
final class ParamsMigrationHelper {

    private static final String TAG = "ParamsMigrationHelper";
    private static final String LAUNCH_FLAG_KEY = "ApkFirstLaunch";

    static void migrateParams(TeemoContext context) {

        final ConfigStorage storage = context.getStateManager();

        // A run that has already finished leaves this flag true, so later calls return here before
        // touching any file.
        if (storage.get(PrefKey.IS_MIGRATED_BEFORE_3)) {
            return;
        }

        final SharedPreferences newSP = storage.getSharedPreferences();

        // 检测新SDK是否已经迁移过
        boolean isNewDataMigrated = newSP.getBoolean("IsMigrated", false);
        // If the new SDK already migrated, only the flag is recorded and nothing is copied over
        // its data.
        if (isNewDataMigrated) {
            storage.set(PrefKey.IS_MIGRATED_BEFORE_3, true);
            return;
        }
        Logger.log(TAG, "Migrated SP Start");
        final SharedPreferences.Editor editor = newSP.edit();
        // 开始迁移参数

        // --------------
        // Static SD
        // --------------
        final JsonUtils.JsonBuilder staticParams = loadStaticParams();
        // A missing or unreadable static.data skips the device identifiers but still lets the
        // upload time and launch flag migrate.
        if (staticParams != null) {
            migrateDeviceParams(staticParams, storage);
        }
        // --------------
        // Old SP
        // --------------
        final SharedPreferences oldSP = AnalyticsConstants.StorageUtils.getExistingSharedPreferences(context.getContext(), context.getAppKey());
        //--------------
        // Version SD
        // --------------
        final JsonUtils.JsonBuilder versionedParams = loadVersionedParams(context.getAppKey());
        // Both sources may be null; migrateUploadTime decides which one wins.
        migrateUploadTime(oldSP, versionedParams, storage);
        //--------------
        // Old SP
        // --------------
        if (oldSP != null) {
            // The presence of the old preferences alone marks the app as launched before, whatever
            // they contain.
            editor.putBoolean(LAUNCH_FLAG_KEY, false).apply();
            Logger.log(TAG, "Migrated SP STORE_LAUNCH_APK_FIRST is False[OldSP is Exists]");
        }
        // Reached only when no exception escapes the steps above, so a failed run is tried again
        // on the next call.
        storage.set(PrefKey.IS_MIGRATED_BEFORE_3, true);
    }


    @Nullable
    private static JsonUtils.JsonBuilder loadStaticParams() {
        final String externalStorageDir = AnalyticsConstants.StorageUtils.getExternalStorageDir();
        // With no external storage path, the legacy files cannot exist, so the load reports
        // nothing.
        if (TextUtils.isEmpty(externalStorageDir)) {
            return null;
        }
        // input
        final File jsonFile = new File(externalStorageDir, ".analytics/static.data");
        if (!jsonFile.exists()) {
            return null;
        }
        final JSONObject json = readJsonFile(jsonFile);
        if (json == null) {
            return null;
        }
        return JsonUtils.from(json);
    }

    @Nullable
    private static JsonUtils.JsonBuilder loadVersionedParams(String appKey) {
        final String externalStorageDir = AnalyticsConstants.StorageUtils.getExternalStorageDir();
        if (TextUtils.isEmpty(externalStorageDir)) {
            return null;
        }
        // input
        final File jsonFile = new File(externalStorageDir, ".analytics/" + appKey + ".data");
        if (!jsonFile.exists()) {
            return null;
        }
        final JSONObject json = readJsonFile(jsonFile);
        if (json == null) {
            return null;
        }
        return JsonUtils.from(json);
    }

    private static void migrateUploadTime(
            @Nullable SharedPreferences oldSP,
            @Nullable JsonUtils.JsonBuilder versionedParams,
            ConfigStorage storage
    ) {
        // -1 means "not found" for both sources. A stored value of -1 is therefore treated as
        // absent too.
        long lastUploadTime = -1L;
        if (oldSP != null) {
            lastUploadTime = oldSP.getLong(MigrationConfig.LAST_UPLOAD_TIME_KEY, lastUploadTime);
        }
        // The old preferences take priority. For example, if the old SP holds 1500 and the SD file
        // holds 900, 1500 is stored. If the SP lacks the key, 900 is stored. If neither has it,
        // nothing is written.
        if (lastUploadTime == -1L) {
            if (versionedParams != null) {
                lastUploadTime = versionedParams.getLong(MigrationConfig.LAST_UPLOAD_TIME_KEY, -1);
                if (lastUploadTime != -1L) {
                    Logger.log(TAG, "Migrated SP lastUploadTimeWithOldSD[%s]", lastUploadTime);
                }
            }
        } else {
            Logger.log(TAG, "Migrated SP lastUploadTimeWithOldSP[%s]", lastUploadTime);
        }
        if (lastUploadTime != -1L) {
            storage.set(PrefKey.LAST_TIME_LAUNCH_STARTED, lastUploadTime);
        }
    }

    private static void migrateDeviceParams(JsonUtils.JsonBuilder staticParams, ConfigStorage storage) {
        if (staticParams == null) {
            return;
        }
        // Each key missing from the file becomes a null value passed to storage, so all four O_*
        // keys are written on every call.
        final String imei = staticParams.getString(MigrationConfig.STATIC_IMEI_KEY, null);
        storage.set(PrefKey.O_IMEI, imei);
        final String iccid = staticParams.getString(MigrationConfig.STATIC_ICCID_KEY, null);
        storage.set(PrefKey.O_ICC_ID, iccid);
        final String androidId = staticParams.getString(MigrationConfig.STATIC_ANDROID_ID_KEY, null);
        storage.set(PrefKey.O_ANDROID_ID, androidId);
        final String ads = staticParams.getString(MigrationConfig.STATIC_ADVERTISING_ID_KEY, null);
        storage.set(PrefKey.O_ADS, ads);
        Logger.log(TAG, "Migrated Params imei[%s] iccid[%s] androidId[%s] ads[%s]", imei, iccid, androidId, ads);

    }

    private static JSONObject readJsonFile(File jsonFile) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(jsonFile);
            int len = inputStream.available();
            // available() serves as the file length. An empty file returns null instead of parsing
            // an empty string.
            if (len <= 0) {
                return null;
            }
            byte[] buffer = new byte[len];
            if (inputStream.read(buffer) == -1) {
                return null;
            }
            // The file bytes are masked. They are unmasked in place before being decoded as UTF-8.
            buffer = decodeXor(buffer);
            if (buffer == null) {
                return null;
            }
            String jsonString = new String(buffer, "UTF-8");
            return new JSONObject(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early null returns, so the stream is never left
            // open.
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Unmasks the array in place and returns the same array. It works on whole 4-byte
     * little-endian words and then a shorter tail. Because XOR undoes itself, applying the routine
     * twice restores the input. A zero-length array comes back unchanged.
     */
    static byte[] decodeXor(byte[] buffer) {
        int k = 0x3ab9;
        int i = 0x3a;

        // Splits the length into full words and leftover bytes. For example, 7 bytes give pi = 1
        // and last = 3.
        int pi = buffer.length / 4;
        int last = buffer.length % 4;

        int temp = 0;
        byte[] temp1 = new byte[4];
        ByteBuffer buffer1 = ByteBuffer.wrap(temp1);

        // Every multi-byte read and write through the 4-byte scratch buffer uses little-endian
        // order.
        buffer1.order(ByteOrder.LITTLE_ENDIAN);
        //每个数据移动4个字节
        for (int ix = 0; ix < pi; ix++) {
            // The mark sits at position 0, so each reset rewinds to the start of the four bytes
            // just copied in.
            buffer1.mark();
            buffer1.put(buffer, ix * 4, 4);
            buffer1.reset();
            // The 32-bit word is XORed with the fixed constant and then written back over the same
            // scratch bytes.
            temp = buffer1.getInt() ^ 0x3ab9347c;
            buffer1.reset();
            buffer1.putInt(temp);
            //将修改后的结果存放会数组
            System.arraycopy(buffer1.array(), 0, buffer, ix * 4, 4);
            buffer1.clear();
        }

        // The 0 to 3 trailing bytes are masked with narrower keys: a single byte uses i, and a
        // short uses k.
        if (last > 0) {
            buffer1.clear();
            buffer1.mark();
            buffer1.put(buffer, pi * 4, last);
            buffer1.reset();

            if (1 == last) {
                temp = buffer1.get();
                temp = temp ^ i;
                buffer1.reset();
                buffer1.put((byte) temp);
            } else if (2 == last) {
                // Two leftover bytes are read as one little-endian short. The cast back to short
                // keeps only the low 16 bits of the XOR.
                temp = buffer1.getShort();
                temp = temp ^ k;
                buffer1.reset();
                buffer1.putShort((short) temp);
            } else if (3 == last) {
                // Three leftover bytes are handled as a short XORed with k, followed by one byte
                // XORed with i.
                temp = buffer1.getShort();
                int temp2 = buffer1.get();
                buffer1.reset();
                temp = temp ^ k;
                temp2 = temp2 ^ i;
                buffer1.putShort((short) temp);
                buffer1.put((byte) temp2);
            }

            // Only the last bytes are copied back, so scratch bytes past the tail never reach the
            // array.
            System.arraycopy(buffer1.array(), 0, buffer, pi * 4, last);
            buffer1.clear();
        }
        return buffer;
    }
}
