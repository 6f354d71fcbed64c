/*
 * Holds the code set that the server delivers and keeps it in step with local hit counts. It is
 * restored from cache either as JSON text or as binary JSON, both in the array layout that
 * AbTestingCode.writeJson produces. update merges a new server reply in the server layout and
 * keeps local counts for codes that remain, while mergeFrom copies codes from a hash-bucket set
 * instead. getCodes and toString reset an expired set before they return the lazily rebuilt JSON,
 * and toBytes converts that JSON to binary.
 */
package com.renvozo.library.abtesting;

import android.text.TextUtils;

import com.renvozo.library.analytics.binaryjson.BinaryJsonReader;
import com.renvozo.library.analytics.binaryjson.BinaryJsonWriter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端ABTesting返回的AbTestingCode集合。
 * 此AbTestingCodeSet从JSON字符串或其二进制形式构建，
 * 构建完成之后可随着本地AB Testing Code的hit计数增加而随时回写缓存。
 * <p>
 * 一个典型的RemoteCodeSet包含两个模型：一个超时时间、多个AB Testing Code（带hit计数）。
 */
class RemoteCodeSet extends AbTestingCodeSet {
    private static final String KEY_CODES_ARRAY = "ab_codes";
    private static final String KEY_SESSION = "session";

    public RemoteCodeSet() {
    }

    /**
     * 从JSON字符串中构建一个RemoteCodeSet。
     * 如果解析JSON字符串失败，则本次返回无结果。
     * 如果解析JSON字符串成功，缺省的AB Testing Code hit计数为0。
     *
     * @param jsonString AB Testing结果对应的JSON字符串。
     * @return 如果字符串能解析，返回RemoteCodeSet。否则返回null。
     */
    public static RemoteCodeSet fromJson(String jsonString) {
        // Entries without a valid code are dropped instead of failing the whole parse. A missing
        // ab_codes array, a non-object entry or invalid JSON returns null.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            RemoteCodeSet set = new RemoteCodeSet();
            JSONArray array = json.getJSONArray(KEY_CODES_ARRAY);
            int len = array.length();
            ArrayList<AbTestingCode> remoteAbCodes = new ArrayList<AbTestingCode>(len);
            for (int i = 0; i < len; i++) {
                AbTestingCode code = AbTestingCode.parse(array.getJSONObject(i), true);
                if (code != null) {
                    remoteAbCodes.add(code);
                }
            }
            set.codes = remoteAbCodes.toArray(new AbTestingCode[remoteAbCodes.size()]);
            // The cache stores the timeout already in milliseconds, unlike the server's session
            // field in update. A missing last-access time counts as now, so a restored set does
            // not expire at once.
            set.timeoutMillis = json.optInt(KEY_TIMEOUT, 0);
            set.lastAccessTime = json.optLong(KEY_LAST_ACCESS, System.currentTimeMillis());
            // This cached text is replaced at the next getCodes, because needsRefresh is still
            // true.
            set.cachedJson[0] = jsonString;
            set.needsRefresh = true;
            return set;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从字节数组构造一个RemoteCodeSet。
     * 如果解析二进制失败，则本次返回无结果。
     * 如果解析二进制数据成功，缺省的AB Testing Code hit计数为0。
     *
     * @param bytes 类似于{@link #toBytes()}的二进制数组。
     * @return 如果能解析，返回RemoteCodeSet。否则返回null。
     */
    public static RemoteCodeSet fromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            // Parses the same way as fromJson, but the input is binary JSON as produced by
            // toBytes. No text is cached, so the first getCodes serializes.
            JSONObject json = BinaryJsonReader.decodeObject(new ByteArrayInputStream(bytes), new BinaryJsonReader.ReaderOptions());
            RemoteCodeSet set = new RemoteCodeSet();
            JSONArray array = json.getJSONArray(KEY_CODES_ARRAY);
            int len = array.length();
            ArrayList<AbTestingCode> remoteAbCodes = new ArrayList<AbTestingCode>(len);
            for (int i = 0; i < len; i++) {
                AbTestingCode code = AbTestingCode.parse(array.getJSONObject(i), true);
                if (code != null) {
                    remoteAbCodes.add(code);
                }
            }
            set.codes = remoteAbCodes.toArray(new AbTestingCode[remoteAbCodes.size()]);
            set.timeoutMillis = json.optInt(KEY_TIMEOUT, 0);
            set.lastAccessTime = json.optLong(KEY_LAST_ACCESS, System.currentTimeMillis());
            set.needsRefresh = true;
            return set;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces every current code with a copy of the given set's codes, keeping code, count and
     * status. Hit times start at 0, and the timeout and access time stay as they were. A null or
     * empty set changes nothing.
     */
    protected synchronized void mergeFrom(HashBucketCodeSet set) {
        if (set == null || set.codes == null || set.codes.length <= 0) {
            return;
        }
        this.codes = new AbTestingCode[set.codes.length];
        for (int i = 0; i < this.codes.length; ++i) {
            this.codes[i] = new AbTestingCode(set.codes[i].getCode(), set.codes[i].getHitCount(),
                    set.codes[i].getStatus());
        }
        this.needsRefresh = true;
    }

    /**
     * 合并一个远程服务器返回包含了AB Testing Code组。
     * 已经存在于本地RemoteCodeSet的code，更新其status字段并保留本地计数；
     * 不存在于本地的项目，添加到本地RemoteCodeSet；
     * 已经存在于本地、但不存在于服务器返回的AB Testing项目，将被移除。
     *
     * @param json           服务器返回的AB Testing代码
     * @param lastAccessTime 新的最后访问时间
     */
    public synchronized void update(JSONObject json, long lastAccessTime) {
        try {
            JSONArray array = json.getJSONArray(KEY_CODES_ARRAY);
            int len = array.length();
            ArrayList<AbTestingCode> remoteAbCodes = new ArrayList<AbTestingCode>(len);
            for (int i = 0; i < len; i++) {
                // Server entries use the ab_code and hit_count keys, not the array layout.
                AbTestingCode code = AbTestingCode.parse(array.getJSONObject(i), false);
                if (code != null) {
                    boolean merged = false;
                    if (codes != null && codes.length != 0) {
                        for (int j = 0; j < codes.length; ++j) {
                            // Reusing the local object keeps its hit time as well as its count,
                            // and the resulting order follows the server reply.
                            if (codes[j].getCode() == code.getCode()) {
                                codes[j].setStatus(code.getStatus());
                                remoteAbCodes.add(codes[j]);
                                merged = true;
                                break;
                            }
                        }
                    }
                    if (!merged) {
                        remoteAbCodes.add(code);
                    }
                }
            }
            codes = remoteAbCodes.toArray(new AbTestingCode[remoteAbCodes.size()]);
            // The server sends the session length in seconds. Example: session 1800 becomes a
            // timeout of 1800000 ms, and 0 or a missing field means no expiry.
            timeoutMillis = 1000L * json.optInt(KEY_SESSION, 0);
            this.lastAccessTime = lastAccessTime;
        } catch (Exception e) {
            // If parsing fails partway, codes, timeout and access time keep their old values, but
            // needsRefresh is still set below.
            e.printStackTrace();
        }
        needsRefresh = true;
    }

    /**
     * Disabling this method because we CAN NOT ensure that the cache will be correctly updated
     * if any fields are modified.
     */
    private AbTestingCode[] getCodeItems() {
        throw new UnsupportedOperationException("we DO NOT provide such method that can expose the item, " +
                "since we need to build cache on any time the item and its fields (code, hits) is modified.");
    }

    @Override
    public synchronized String toString() {
        // Expiry is checked here too, so reading a timed-out set clears its counts before it is
        // serialized.
        if (isExpired()) {
            reset();
        }
        if (needsRefresh) {
            needsRefresh = false;
            cachedJson = serialize(this, null);
        }
        return cachedJson[0];
    }

    @Override
    public synchronized String[] getCodes() {
        if (isExpired()) {
            reset();
        }
        if (needsRefresh) {
            needsRefresh = false;
            cachedJson = serialize(this, null);
        }
        return cachedJson;
    }

    public byte[] toBytes() {
        // Uses the all-codes document and parses it back into a JSONObject so BinaryJsonWriter can
        // encode it. A null entry, left by a failed serialize, gives null.
        String jsonString = getCodes()[0];
        if (jsonString == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            return BinaryJsonWriter.toBytes(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
