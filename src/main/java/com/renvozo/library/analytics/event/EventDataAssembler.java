/*
 * Reads stored analytics events in priority order, serializes each row with a ProtocolWriter into
 * a length-prefixed record, and packs up to 127 records behind a one-byte count into one upload
 * payload. buildOnceData is the entry point: it first deletes the rows recorded by the previous
 * call, then queries the store and encodes rows through writeEventsFromCursor and encodeModel,
 * remembering the packed ids in eventIds. The order of calls matters: each buildOnceData call
 * treats the ids from the prior call as sent and deletes them, and deleteUploadedEvents can drop
 * them early. Device details come per row from the JSON stored with it, while the app key,
 * signature, package name and resolution are read once at construction.
 */
package com.renvozo.library.analytics.event;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.codec.protocol.ProtocolFactory;
import com.renvozo.library.analytics.sdk.codec.protocol.ProtocolWriter;
import com.renvozo.library.analytics.sdk.contract.PageContract;
import com.renvozo.library.analytics.sdk.content.CollectItem;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.DeviceInfoCollector;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.utils.AppSystemUtils;
import com.renvozo.library.analytics.sdk.utils.IoUtils;
import com.renvozo.library.analytics.sdk.utils.device.DeviceIdUtils;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;
import com.renvozo.library.analytics.sdk.utils.JsonUtils.JsonBuilder;
import com.renvozo.library.analytics.sdk.utils.device.DisplayUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责按照日志的数据格式，将session或event数据组装成数据包。
 */
class EventDataAssembler implements CropHighlightView {

    private static final String TAG = "EventDataAssembler";
    // 操作系统类型
    private static final String OS_TYPE = "Android";
    // SDK类型定义
    private static final String SDK_TYPE = "Android";
    /**
     * buildOnceData 调用次数超过该值时，就不再组装上传数据包。
     */
    private static final int MAX_BUILD_COUNT = 31;

    private final long timestamp;
    /**
     * Supplies the context, the feature flags that gate each device field, and the debug flags
     * that set the log type.
     */
    private final TeemoContext config;

    /**
     * Ids of the rows packed by the most recent buildOnceData call. It is null until the first
     * build and is cleared after those rows are deleted.
     */
    private ArrayList<String> eventIds;
    /**
     * Cached once here and written into every record, so all records in one assembler's payloads
     * share these values.
     */
    private final String appKey;
    private final String appSign;
    private final String packageName;
    private final String resolution;

    /**
     * 每一次 buildOnceData 被调用时，count 都会 +1。
     */
    private int buildCount = 0;

    /**
     * Reads the app key, signature, package name and resolution once on the constructing thread,
     * so later builds do not look them up again.
     */
    EventDataAssembler(long timestamp, TeemoContext config) {
        this.config = config;
        this.timestamp = timestamp;
        appKey = config.getAppKey();
        Context context = config.getContext();
        appSign = AppSystemUtils.getAppSign(context);
        packageName = context.getPackageName();
        resolution = DisplayUtils.getResolution(context);

        Logger.debug(TAG, "DataAssembler with AppKey[%s] AppSign[%s] Package[%s] Resolution[%s] OSType[%s] SDKType[%s]",
                appKey, appSign, packageName, resolution, OS_TYPE, SDK_TYPE);
    }

    /**
     * Builds a comma list from eventIds and deletes those rows, e.g. ids 4, 7 and 9 give the
     * selection "_id IN (4,7,9)". It does nothing when no build has run or the list is empty.
     */
    @Override
    public void deleteUploadedEvents() {
        StringBuilder builder = new StringBuilder();
        // Reads the field into a local so the null and size checks and the loop all see the same
        // list.
        ArrayList<String> tempIdArray = eventIds;
        if (tempIdArray != null && tempIdArray.size() > 0) {
            for (String id : tempIdArray) {
                builder.append(id).append(",");
            }
            // Drops the trailing comma. The list is known to be non-empty here, so the length is
            // at least 2.
            StringBuilder temp = new StringBuilder(builder.substring(0, builder.length() - 1));
            EventStoreManager.deleteEvents(config.getContext(), "_id IN (" + temp + ")", (String[]) null);
            // Clearing makes a repeated call a no-op until the next build records new ids.
            eventIds.clear();
        }
    }


    /**
     * 自动组装一次上报数据。
     *
     * @return 组装好的数据包，无数据或失败时返回 null
     */
    @Override
    public byte[] buildOnceData() {
        // Deletes the previous payload's rows before querying, so rows already handed out are not
        // read again. This also runs on calls past the limit, so the last batch is still removed.
        deleteUploadedEvents();
        buildCount += 1;
        // Calls 1 to 31 may build a payload; call 32 and later return null, which ends the
        // caller's loop after at most 31 payloads per assembler.
        if (buildCount > MAX_BUILD_COUNT) {
            Logger.warn(TAG, "BuildOnceData count is maximum number of MAX_BUILD_COUNT.");
            return null;
        }
        eventIds = new ArrayList<>();
        // No selection is given, so every stored row is a candidate: higher priority first, then
        // oldest id first within a priority.
        Cursor cursor = EventStoreManager.queryEvents(config.getContext(), null,
                null, null, "event_priority DESC,_id ASC");
        if (cursor == null) {
            return null;
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            byte count = writeEventsFromCursor(cursor, buffer);
            Logger.info(TAG, "Build upload size:" + count);
            // A count of zero means the store was empty or every row failed to encode, so no
            // payload is produced.
            if (count == 0) {
                return null;
            }

            // 在输出数据包头添加一个数量字节分隔符
            byte[] ret = new byte[buffer.size() + 1];
            // Layout is [count][records]. For example, two records of 30 and 40 bytes give 1 + (2
            // + 30) + (2 + 40) = 75 bytes.
            ByteBuffer dest = ByteBuffer.wrap(ret);
            dest.put(count);
            dest.put(buffer.toByteArray());
            return dest.array();
        } catch (Exception e) {
            Logger.error(TAG, "Failed buildOnceData:" + e.getMessage());
            return null;
        } finally {
            // Closed on every path, including the early return for a zero count and the exception
            // path.
            cursor.close();
            IoUtils.closeQuietly(buffer);
        }
    }

    /**
     * 从游标中读取所有的数据，序列化数据并写入流。
     *
     * @param cursor 数据游标
     * @param buffer 输出缓冲流
     *
     * @return 返回写入流中的事件数量
     */
    private byte writeEventsFromCursor(Cursor cursor, ByteArrayOutputStream buffer) {
        // Starts the id list empty, so it only ever holds ids of rows written into this payload.
        eventIds.clear();
        // One model and one scratch stream are reused for all rows. Every model field read below
        // is overwritten on each row.
        EventModel model = new EventModel();
        ByteArrayOutputStream event = new ByteArrayOutputStream();
        byte count = 0;
        while (cursor.moveToNext()) {
            // The count is a byte, so at most 127 rows are taken. The check runs before the
            // increment, and the 128th row is left for the next call.
            if (count >= Byte.MAX_VALUE) {
                break;
            }
            count++;

            // 更新内存数据模型
            model.id = cursor.getLong(0);
            model.eventId = cursor.getString(1);
            model.eventType = cursor.getInt(2);
            model.eventSource = cursor.getInt(3);
            model.time = cursor.getLong(4);
            model.duration = cursor.getLong(5);
            model.params = cursor.getString(6);
            model.deviceInfo = cursor.getString(7);
            model.logId = cursor.getLong(10);
            model.switchStates = cursor.getString(11);
            model.permissions = cursor.getString(12);
            model.bssid = cursor.getString(13);
            model.geoLocationInfo = cursor.getString(14);
            model.session = cursor.getString(17);

            // 立即调试或内部测试时为 2，否则为 1
            model.logType = config.isImmediateDebug() || config.isInternalTest()
                    ? 2 : 1;
            // logOrder is written as the row id, so records carry the store's insertion order.
            model.logOrder = model.id;

            Logger.debug(TAG, "Assembler:%s", model);

            // 先序列化到临时流，再带长度前缀追加到输出流
            encodeModel(event, model);
            // A failed encoding leaves the scratch stream empty; that row is skipped and stays in
            // the store.
            if (event.size() == 0) {
                // Undoes the increment above, so a skipped row does not count toward the 127-row
                // cap.
                count--;
                continue;
            }
            // The id is recorded after encoding, so only rows that were sent are deleted.
            eventIds.add(Long.toString(model.id));
            // Appended only after a successful encode, keeping the ids in eventIds and the records
            // in the buffer in step.
            appendPrefixed(buffer, event);
        }

        IoUtils.closeQuietly(event);

        return count;
    }

    /**
     * 将内存中序列化好的数据加上两字节长度前缀后追加到输出流。
     *
     * @param buffer 输出缓冲流
     * @param body   序列化好的数据
     */
    private void appendPrefixed(ByteArrayOutputStream buffer, ByteArrayOutputStream body) {
        // ByteBuffer is big-endian by default, so a 300-byte body gets the prefix bytes 0x01 0x2C
        // followed by the body.
        byte[] prefix = new byte[body.size() + 2];
        ByteBuffer dest = ByteBuffer.wrap(prefix);
        dest.putShort((short) body.size());
        dest.put(body.toByteArray());
        try {
            buffer.write(prefix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将事件数据序列化
     *
     * @param buffer 序列化输出流
     * @param model  数据模型
     */
    private void encodeModel(ByteArrayOutputStream buffer, EventModel model) {
        // Clears the bytes of the previous row, so the caller's size check sees only this row's
        // output.
        buffer.reset();
        // Fields are positional: the writes below are the record layout. Each feature-gated branch
        // writes the same number of slots whether it is on or off, so later fields keep their
        // place.
        ProtocolWriter writer = ProtocolFactory.getInstance().createWriter(buffer, null);
        try {
            writer.writeString(model.eventId);
            writer.writeInt(model.eventType);
            writer.writeInt(model.eventSource);
            writer.writeLong(model.time);
            // A row with no stored device info parses an empty string instead, and every lookup
            // below then falls back to its default.
            JsonBuilder extras = JsonUtils.parse(model.deviceInfo == null ? "" : model.deviceInfo);
            encodeParams(writer, model.eventId, model.eventType, model.params);
            encodeNullableString(writer, model.session);
            encodeNullableLong(writer, model.duration);
            writer.writeString(appKey);
            writer.writeString(extras.optString("app_version", ""));
            writer.writeString(SDK_TYPE);
            writer.writeString(extras.optString("sdk_version", ""));
            writer.writeString(extras.optString("device_model", ""));
            writer.writeString(resolution);
            writer.writeString(extras.optString("channel", ""));
            writer.writeString(extras.optString("carrier", ""));
            writer.writeString(extras.optString("network", ""));
            writer.writeString(OS_TYPE);
            writer.writeString(extras.optString("os_version", ""));
            writer.writeString(extras.optString("language", ""));
            // A missing is_root value is written as 2.
            writer.writeInt(extras.optInt("is_root", 2));
            encodeNullableString(writer, extras.optString("uid", null));
            encodeNullableString(writer, extras.optString("timezone", null));

            // gps
            if (config.isFeatureEnabled(CollectItem.C_GPS)) {
                encodeNullableDouble(writer, extras.optDouble("latitude", 0d));
                encodeNullableDouble(writer, extras.optDouble("longitude", 0d));
            } else {
                encodeNullableDouble(writer, 0d);
                encodeNullableDouble(writer, 0d);
            }

            encodeNullableString(writer, appSign);
            encodeNullableString(writer, packageName);

            // imei
            if (config.isFeatureEnabled(CollectItem.C_IMEI)) {
                encodeNullableString(writer, extras.optString("imei", null));
                encodeNullableString(writer, extras.optString("current_imei", null));
            } else {
                encodeNullableString(writer, null);
                encodeNullableString(writer, null);
            }

            // iccid
            if (config.isFeatureEnabled(CollectItem.C_ICCID)) {
                encodeNullableString(writer, extras.optString("iccid", null));
                encodeNullableString(writer, extras.optString("current_iccid", null));
            } else {
                encodeNullableString(writer, null);
                encodeNullableString(writer, null);
            }

            // 空值占位
            encodeNullableString(writer, null);

            // android_id
            if (config.isFeatureEnabled(CollectItem.C_ANDROID_ID)) {
                String valuePre = extras.optString("android_id", null);
                String valueCur = extras.optString("current_android_id", null);
                // An empty stored android_id falls back to the device's current one.
                if (valuePre == null || valuePre.length() == 0) {
                    valuePre = DeviceIdUtils.getAndroidId(config.getContext(), null);
                }
                // If there is no current value, the stored value is used (or the one just read
                // from the device), so both slots match.
                if (valueCur == null || valueCur.length() == 0) {
                    valueCur = valuePre;
                }
                encodeNullableString(writer, valuePre);
                encodeNullableString(writer, valueCur);
            } else {
                encodeNullableString(writer, null);
                encodeNullableString(writer, null);
            }

            // advertising_id
            if (config.isFeatureEnabled(CollectItem.C_ADVERTISING_ID)) {
                encodeNullableString(writer, extras.optString("advertising_id", null));
                encodeNullableString(writer, extras.optString("current_advertising_id", null));
            } else {
                encodeNullableString(writer, null);
                encodeNullableString(writer, null);
            }

            // pseudo_unique_id
            encodeNullableString(writer, extras.optString("pseudo_unique_id", null));

            // hardware_serial_number
            if (config.isFeatureEnabled(CollectItem.C_HARDWARE_SERIAL_NUMBER)) {
                encodeNullableString(writer, extras.optString("hardware_serial_number", null));
            } else {
                encodeNullableString(writer, null);
            }

            // If a row has no gid, one is obtained from the device info provider, and its type is
            // stored into extras as gid_status. The gid_status block below then reads it, so this
            // block must run first.
            if (config.isFeatureEnabled(CollectItem.C_GID)) {
                String gid = extras.optString("gid", null);
                if (gid == null || gid.length() == 0) {
                    PageContract.PageInfo info = config.getDeviceInfoProvider().create(config, false);
                    gid = info.getPageId();
                    extras.put("gid_status", String.valueOf(info.getType()));
                }
                encodeNullableString(writer, gid);
            } else {
                encodeNullableString(writer, null);
            }

            // gid_status
            if (config.isFeatureEnabled(CollectItem.C_GID_STATUS)) {
                encodeNullableString(writer, extras.optString("gid_status", null));
            } else {
                encodeNullableString(writer, null);
            }

            // imsi
            if (config.isFeatureEnabled(CollectItem.C_IMSI)) {
                encodeNullableString(writer, extras.optString("imsi", null));
            } else {
                encodeNullableString(writer, null);
            }

            // ab_codes is a bracketed list of numbers and is written through encodeIntArray.
            String str = extras.optString("ab_codes", null);
            encodeIntArray(writer, str);

            str = extras.optString("cpu_info", null);
            encodeMap(writer, str);
            str = extras.optString("ram_info", null);
            encodeMap(writer, str);
            str = extras.optString("rom_info", null);
            encodeMap(writer, str);
            str = extras.optString("sd_card_info", null);
            encodeMap(writer, str);
            str = extras.optString("battery_info", null);
            encodeMap(writer, str);
            str = extras.optString("camera_info", null);
            encodeMap(writer, str);

            // Brand is written as a plain string with no presence byte; a missing value becomes an
            // empty string.
            writer.writeString(extras.optString("brand", ""));

            str = extras.optString("ab_info", null);
            encodeAbInfo(writer, str);

            writer.writeInt(model.logType);

            str = extras.optString("app_global_params", null);
            encodeMap(writer, str);

            // switch_status
            encodeMap(writer, model.switchStates);

            // permission_content
            encodeMap(writer, model.permissions);

            // bssid
            if (config.isFeatureEnabled(CollectItem.C_BSSID)) {
                encodeNullableString(writer, model.bssid);
            } else {
                encodeNullableString(writer, null);
            }

            // String.valueOf never returns an empty string, so logId and logOrder always get the
            // present marker, even when the value is 0.
            encodeNullableString(writer, String.valueOf(model.logId));

            encodeNullableString(writer, String.valueOf(model.logOrder));

            // gps_info
            if (config.isFeatureEnabled(CollectItem.C_GPS)) {
                encodeMap(writer, model.geoLocationInfo);
            } else {
                encodeMap(writer, null);
            }

            // g_uuid
            encodeNullableString(writer, extras.optString("g_uuid", null));

            // oaid, vaid, aaid
            encodeNullableString(writer, extras.optString("oaid", null));
            encodeNullableString(writer, extras.optString("vaid", null));
            encodeNullableString(writer, extras.optString("aaid", null));

            // 包安装信息
            encodeMap(writer, extras.optString("package_info", null));

            // The writer may hold data until this flush, so the buffer's size is only final after
            // it.
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Discards any partial output, so the caller sees size 0 and skips the row, leaving it
            // in the store.
            buffer.reset();
        }
    }

    /**
     * 写入自定义参数数据
     */
    private static void encodeParams(ProtocolWriter writer, String eventId, int eventType, String params)
            throws IOException {
        // Only a positive event type carries a params map; otherwise a single absent byte is
        // written.
        if (eventType > 0) {
            encodeMap(writer, params);
        } else {
            writer.writeByte(0);
        }
    }

    /**
     * 写入可空的字符串值
     */
    private static void encodeNullableString(ProtocolWriter writer, String val) throws IOException {
        // Null and empty strings are both written as a single 0 byte. Any other value is written
        // as a 1 byte followed by the string.
        if (TextUtils.isEmpty(val)) {
            writer.writeByte(0);
        } else {
            writer.writeByte(1);
            writer.writeString(val);
        }
    }

    /**
     * 写入可空的数字值
     */
    private static void encodeNullableLong(ProtocolWriter writer, long val) throws IOException {
        // Zero and negative values count as absent, e.g. a duration of 0 is written as a single 0
        // byte.
        if (val <= 0) {
            writer.writeByte(0);
        } else {
            writer.writeByte(1);
            writer.writeLong(val);
        }
    }

    /**
     * 写入可空的浮点数值
     */
    private static void encodeNullableDouble(ProtocolWriter writer, double val) throws IOException {
        // Zero is written as absent; negative values are valid coordinates and are sent.
        if (val == 0) {
            writer.writeByte(0);
        } else {
            writer.writeByte(1);
            writer.writeDouble(val);
        }
    }

    /**
     * 写入整数数组
     */
    private static void encodeIntArray(ProtocolWriter writer, String val) throws IOException {

        int[] entries = null;

        // Strips brackets and spaces, then splits on commas. For example, "[3, 5,x]" gives {3, 5,
        // 0}, because an unparsable entry stays 0 and is not dropped. "[]" becomes "", which
        // splits into one empty piece, so {0} is written.
        if (!TextUtils.isEmpty(val)) {
            val = val.replace("[", "");
            val = val.replace("]", "");
            val = val.replace(" ", "");
            String[] codes = val.split(",");
            if (codes != null && codes.length > 0) {
                int len = codes.length;
                entries = new int[len];
                for (int i = 0; i < len; i++) {
                    try {
                        entries[i] = Integer.parseInt(codes[i]);
                    } catch (Exception e) {
                        // Ignore
                    }
                }
            }
        }

        if (entries == null) {
            writer.writeByte(0);
        } else {
            writer.writeByte(1);
            // Written as a presence byte, list begin, element count, then an element marker before
            // each int.
            writer.writeListBegin();
            writer.writeSize(entries.length);
            for (int entry : entries) {
                writer.writeElementBegin();
                writer.writeInt(entry);
            }
            writer.writeListEnd();
        }
    }

    /**
     * 写入字典表
     */
    private static void encodeMap(ProtocolWriter writer, String val) throws IOException {
        // A null or empty string, a null parse result, or an empty object is written as one absent
        // byte. Otherwise every key is written with its value as a string, in the JSONObject's
        // iteration order.
        JsonBuilder builder = TextUtils.isEmpty(val) ? null : JsonUtils.parse(val);
        if (builder != null && builder.getJsonObject().length() > 0) {
            writer.writeByte(1);
            writer.writeMapBegin();
            writer.writeSize(builder.getJsonObject().length());
            Iterator<String> it = builder.getJsonObject().keys();
            while (it.hasNext()) {
                String key = it.next();
                writer.writeElementBegin();
                writer.writeString(key);
                writer.writeString(builder.optString(key, ""));
            }
            writer.writeMapEnd();
        } else {
            writer.writeByte(0);
        }
    }

    /**
     * 写入AB测试配置信息
     */
    private static void encodeAbInfo(ProtocolWriter writer, String val) throws IOException {
        // Layout: presence byte, version string, then a second presence byte with a list of (code,
        // count) pairs.
        JsonBuilder builder = TextUtils.isEmpty(val) ? null : JsonUtils.parse(val);
        if (builder == null || builder.getJsonObject().length() <= 0) {
            writer.writeByte(0);
            return;
        }
        writer.writeByte(1);
        writer.writeString(builder.optString("version", ""));

        List<int[]> entries = new ArrayList<>();
        try {
            // A missing or non-array ab_codes is caught below, leaving the list empty, so only the
            // inner absent byte is written after the version.
            JSONArray array = builder.getJsonObject().getJSONArray("ab_codes");
            int N = array.length();
            for (int i = 0; i < N; i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    // An entry missing code or count throws and is skipped. For example,
                    // [{"code":1,"count":2},{"code":3}] yields just (1, 2).
                    int[] entry = new int[]{obj.getInt("code"), obj.getInt("count")};
                    entries.add(entry);
                } catch (Exception e2) {
                    // 忽略本次错误
                    e2.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int size = entries.size();
        if (size > 0) {
            writer.writeByte(1);
            writer.writeListBegin();
            writer.writeSize(size);
            for (int i = 0; i < size; i++) {
                int[] obj = entries.get(i);
                writer.writeElementBegin();
                writer.writeInt(obj[0]);
                writer.writeInt(obj[1]);
            }
            writer.writeListEnd();
        } else {
            writer.writeByte(0);
        }
    }

    /**
     * 所有事务数据的组合数据对象
     */
    private class EventModel {
        /**
         * The store's _id: eventIds collects it for deletion, and it is also sent as logOrder.
         */
        long id;
        String eventId;
        int eventType;
        int eventSource;
        long time;
        long duration;
        String params;
        String deviceInfo;
        String session;
        /**
         * 2 in immediate-debug or internal-test mode, otherwise 1; set per row from config rather
         * than read from the store.
         */
        int logType;
        String switchStates;
        String permissions;
        String bssid;
        String geoLocationInfo;
        long logId;
        long logOrder;

        /**
         * Used only for the debug log of each row and includes the raw params and device info
         * strings.
         */
        @Override
        public String toString() {
            return "Model{" +
                    "mId=" + id +
                    ", mEventId='" + eventId + '\'' +
                    ", mEventType=" + eventType +
                    ", mEventSource=" + eventSource +
                    ", mTime=" + time +
                    ", mDuration=" + duration +
                    ", mParams='" + params + '\'' +
                    ", mDeviceInfo='" + deviceInfo + '\'' +
                    ", mSession='" + session + '\'' +
                    ", mLogType=" + logType +
                    ", mSwitchStates='" + switchStates + '\'' +
                    ", mPermissions='" + permissions + '\'' +
                    ", mBssid='" + bssid + '\'' +
                    ", mGeoLocationInfo='" + geoLocationInfo + '\'' +
                    ", mLogId=" + logId +
                    ", mLogOrder=" + logOrder +
                    '}';
        }
    }
}
