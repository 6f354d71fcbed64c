/*
 * Base class for a set of AB codes that records hits and caches its own JSON form. The three
 * matching methods, joinGroups, joinHash and checkSwitches, lock the set. Each one resets all
 * counts when the session timeout has passed and otherwise refreshes the access time. It then
 * increments hits on matching codes and reports first hits and new-hour hits. Every change sets
 * needsRefresh, so subclasses rebuild cachedJson through serialize on their next getCodes call.
 * serialize writes two documents, one with every code and one without disabled codes, and both
 * carry the same access-time, timeout and version fields.
 */
package com.renvozo.library.abtesting;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * 表示一组AB Testing的Code集合。可以是多个AB Testing的总集合，也可以只是单个AB Testing
 * （也就是场景化AB Testing）下的Code集合。
 * AbTestingCodeSet具备使用Code更新Hit和写入缓存的能力。
 */
abstract class AbTestingCodeSet {
    protected static final String KEY_AB_CODES = "ab_codes";
    protected static final String KEY_LAST_ACCESS = "last_access";
    protected static final String KEY_TIMEOUT = "timeout";
    protected static final String KEY_VERSION = "version";

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_FALLBACK = 1;

    /**
     * Dirty flag for cachedJson. Every change sets it, and subclasses clear it only when they
     * serialize again.
     */
    protected boolean needsRefresh = true;
    /**
     * Index 0 holds the JSON with all codes and index 1 holds the JSON without disabled codes, the
     * same layout getCodes returns.
     */
    protected String[] cachedJson = new String[2];
    protected AbTestingCode[] codes = null;
    protected long lastAccessTime = 0;
    /**
     * Zero or a negative value means the set never expires. isExpired and hasTimeout both test for
     * a positive value.
     */
    protected long timeoutMillis = 0;
    /**
     * serialize writes this into the JSON under KEY_VERSION.
     */
    protected final String version = "4.8.0";

    /**
     * 在此AbTestingCodeSet中匹配所有输入的code。
     * 此方法会更新hit次数。
     *
     * @param matchingCodes 所有需要匹配的ab code
     * @return 是否找到至少1个匹配项，或者已因超时而重置
     */
    public boolean joinGroups(SparseBooleanArray matchingCodes, ArrayList<Integer> newDynamicCode, ArrayList<Integer> dynamicCode) {
        synchronized (this) {
            // An empty set matches nothing and leaves the access time as it is.
            if (codes == null || codes.length == 0) {
                return false;
            }
            boolean matched = false;
            // Callers may pass null for the output lists, and local lists then take the results.
            if (newDynamicCode == null) {
                newDynamicCode = new ArrayList<>();
            }
            if (dynamicCode == null) {
                dynamicCode = new ArrayList<>();
            }
            // The reset runs before the hit loop, so a code matched right after a timeout ends
            // with a count of 1 and is reported as a first hit again.
            if (isExpired()) {
                reset();
                matched = true;
            } else {
                lastAccessTime = System.currentTimeMillis();
                needsRefresh = true;
            }
            // Disabled codes still have their hits counted and still make the call return true,
            // but they never appear in either output list.
            for (int i = 0; i < codes.length; ++i) {
                if (matchingCodes.get(codes[i].getCode())) {
                    codes[i].incrementHits();
                    if (!codes[i].isDisabled()) {
                        // A count of exactly 1 marks the first hit since the code was created or
                        // last reset.
                        if (codes[i].getHitCount() == 1) {
                            newDynamicCode.add(codes[i].getCode());
                        }
                        // isNewHour is evaluated only for enabled matched codes, and it updates
                        // the stored hit time when it returns true.
                        if (codes[i].isNewHour()) {
                            dynamicCode.add(codes[i].getCode());
                        }
                    }
                    matched = true;
                }
            }
            return matched;
        }
    }

    /**
     * 从此AbTestingCodeSet中匹配ab Code的值。此方法会更新hit次数。
     * 先按顺序匹配abcodesegment，都不存在时再匹配filterCode。
     *
     * @param abcodesegment 需要优先匹配的ab code数组
     * @param filterCode    兜底匹配的ab code
     * @param defaultCodes  出参，[0]为匹配到的code
     * @param dry_run       为true时不更新hit次数和访问时间
     * @return boolean数组。[0]:是否得到了有效的ab code；[1]:是否为首次hit；
     * [2]:是否更新了hit计数或已因超时而重置；[3]:是否进入了新的一小时。
     */
    public boolean[] joinHash(int[] abcodesegment, int filterCode, int[] defaultCodes, boolean dry_run) {
        synchronized (this) {
            if (defaultCodes == null || defaultCodes.length < 1) {
                defaultCodes = new int[]{filterCode};
            }
            if (codes == null || codes.length == 0) {
                return new boolean[]{false, false, false, false};
            }
            boolean expired = false;

            // A dry run neither resets an expired set nor refreshes its access time, so it only
            // looks codes up.
            if (dry_run) {
                //不更新lastAccessTime
            } else if (isExpired()) {
                reset();
                expired = true;
            } else {
                lastAccessTime = System.currentTimeMillis();
                needsRefresh = true;
            }

            // The segment is searched in its own order, and the first segment code present in the
            // set wins even if a later one is also present. The filter code is tried only when no
            // segment code is present. Example: segment {7, 3} against a set that holds 3 and 7
            // picks 7.
            for (int i = 0; i < abcodesegment.length; ++i) {
                for (int j = 0; j < codes.length; ++j) {
                    if (codes[j].getCode() == abcodesegment[i]) {
                        defaultCodes[0] = abcodesegment[i];
                        // A dry run returns right after the lookup and does not touch hits or the
                        // hour flag.
                        if (dry_run) {
                            return new boolean[]{true, false, false, false};
                        } else {
                            codes[j].incrementHits();

                            // A disabled match still counts a hit but reports neither a first hit
                            // nor a new hour.
                            if (codes[j].isDisabled()) {
                                return new boolean[]{true, false, true, false};
                            } else {
                                return new boolean[]{true, codes[j].getHitCount() == 1, true, codes[j].isNewHour(),};
                            }
                        }
                    }
                }
            }

            for (int i = 0; i < codes.length; ++i) {
                if (codes[i].getCode() == filterCode) {
                    defaultCodes[0] = filterCode;
                    if (dry_run) {
                        return new boolean[]{true, false, false, false};
                    } else {
                        codes[i].incrementHits();

                        if (codes[i].isDisabled()) {
                            return new boolean[]{true, false, true, false};
                        } else {
                            return new boolean[]{true, codes[i].getHitCount() == 1, true, codes[i].isNewHour(),};
                        }
                    }
                }
            }

            // When nothing matches, the third flag still tells the caller whether an expiry reset
            // changed the set.
            return new boolean[]{false, false, expired, false};
        }
    }

    /**
     * 检查给定的场景化AB Testing的组号在此AbTestingCodeSet中是否存在。
     * 如果某个组号存在，则更新其hit值。
     *
     * @param sceneCodes   单个场景化AB Testing所有可能的组
     * @param useA         当此参数值为true时，匹配sceneCodes里面的A码，当此参数值为false时，匹配B码。
     * @param groupHit     出参，groupHit[i]表示sceneCodes[i]是否为首次hit
     * @param groupHitHour 出参，groupHitHour[i]表示sceneCodes[i]是否进入了新的一小时
     * @param out          出参，out[0]表示是否更新了hit计数或已因超时而重置
     * @param outGroupHit  出参，记录匹配到的场景
     */
    public synchronized void checkSwitches(List<ABTestingSwitch> sceneCodes, boolean useA, boolean[] groupHit, boolean[] groupHitHour, boolean[] out, Map<ABTestingSwitch, Boolean> outGroupHit) {
        if (outGroupHit == null) {
            outGroupHit = new HashMap<>();
        }
        // Returns before touching the access time when there is nothing to check.
        if (sceneCodes == null || sceneCodes.size() == 0 || codes == null || codes.length == 0) {
            return;
        }
        //initial switches.
        final int sceneSize = sceneCodes.size();
        if (groupHit == null || groupHit.length < sceneSize) {
            groupHit = new boolean[sceneSize];
        }

        if (groupHitHour == null || groupHitHour.length < sceneSize) {
            groupHitHour = new boolean[sceneSize];
        }

        if (out == null || out.length < 1) {
            out = new boolean[1];
        }

        //refresh access time or reset on timeout.
        if (isExpired()) {
            // As in the other matching methods, the reset happens before counting, so hits in this
            // call start from zero.
            reset();
            out[0] |= true;
        } else {
            lastAccessTime = System.currentTimeMillis();
            needsRefresh = true;
        }

        //update hit flags.
        boolean flag;
        for (int k = 0; k < sceneSize; k++) {
            ABTestingSwitch scene = sceneCodes.get(k);
            // Each scene compares one code: its test code when useA is true, and its release code
            // otherwise. The search stops at the first equal code in the set. A scene with no
            // equal code leaves its flags and its map entry unset.
            for (int j = 0; j < codes.length; j++) {
                if (codes[j].getCode() == (useA ? scene.getTestCode() : scene.getReleaseCode())) {
                    codes[j].incrementHits();
                    out[0] |= true;
                    if (!codes[j].isDisabled()) {
                        flag = codes[j].getHitCount() == 1;
                        // The flags are combined with OR, so entries that are already true in the
                        // caller's arrays stay true.
                        groupHit[k] |= flag;
                        groupHitHour[k] |= codes[j].isNewHour();
                    }
                    // Disabled matches still go into the map and still set out[0].
                    outGroupHit.put(scene, true);
                    break;
                }
            }
        }

        return;
    }

    public synchronized void touch() {
        lastAccessTime = System.currentTimeMillis();
        needsRefresh = true;
    }

    /**
     * Example: with a timeout of 1800000 ms, a set last accessed 31 minutes ago is expired. With a
     * timeout of 0 the set never expires.
     */
    public synchronized boolean isExpired() {
        return (timeoutMillis > 0) && (System.currentTimeMillis() - lastAccessTime > timeoutMillis);
    }

    public synchronized boolean isValid() {
        return codes != null;
    }

    public synchronized boolean hasTimeout() {
        return timeoutMillis > 0;
    }

    /**
     * Clears the count and hit time of every code and starts a new session from now. The codes and
     * their statuses stay.
     */
    public void reset() {
        synchronized (this) {
            if (codes != null) {
                for (AbTestingCode code : codes) {
                    code.reset();
                }
            }
            lastAccessTime = System.currentTimeMillis();
            needsRefresh = true;
        }
    }

    /**
     * 获取此AbTestingCodeSet对应的JSON字符串。
     *
     * @return 此AB Testing Code集合当前状态对应的JSON字符串：[0]包含所有code，[1]只包含未禁用的code
     */
    public abstract String[] getCodes();


    /**
     * Writes the remote codes first and then the hash-bucket codes into both documents. The access
     * time, timeout and version come from the remote set when one is given, and otherwise from the
     * hash-bucket set. If both sets are null, both documents hold only an empty code array. On a
     * JSON error both returned entries stay null.
     */
    protected static String[] serialize(RemoteCodeSet remoteCodeSet, HashBucketCodeSet hashBucketCodeSet) {
        JSONStringer allBuffer = new JSONStringer();
        JSONStringer activeBuffer = new JSONStringer();
        String[] json = new String[2];
        try {
            allBuffer.object().key(KEY_AB_CODES).array();
            activeBuffer.object().key(KEY_AB_CODES).array();
            if (remoteCodeSet != null && remoteCodeSet.codes != null) {
                for (int i = 0; i < remoteCodeSet.codes.length; ++i) {
                    remoteCodeSet.codes[i].writeJson(allBuffer);
                    // Disabled codes go only into the all-codes document.
                    if (!remoteCodeSet.codes[i].isDisabled()) {
                        remoteCodeSet.codes[i].writeJson(activeBuffer);
                    }
                }
            }
            if (hashBucketCodeSet != null && hashBucketCodeSet.codes != null) {
                for (int i = 0; i < hashBucketCodeSet.codes.length; ++i) {
                    hashBucketCodeSet.codes[i].writeJson(allBuffer);
                    if (!hashBucketCodeSet.codes[i].isDisabled()) {
                        hashBucketCodeSet.codes[i].writeJson(activeBuffer);
                    }
                }
            }
            allBuffer.endArray();
            activeBuffer.endArray();
            if (remoteCodeSet != null) {
                allBuffer.key(KEY_LAST_ACCESS).value(remoteCodeSet.lastAccessTime);
                allBuffer.key(KEY_TIMEOUT).value(remoteCodeSet.timeoutMillis);
                allBuffer.key(KEY_VERSION).value(remoteCodeSet.version);

                activeBuffer.key(KEY_LAST_ACCESS).value(remoteCodeSet.lastAccessTime);
                activeBuffer.key(KEY_TIMEOUT).value(remoteCodeSet.timeoutMillis);
                activeBuffer.key(KEY_VERSION).value(remoteCodeSet.version);
            } else if (hashBucketCodeSet != null) {
                allBuffer.key(KEY_LAST_ACCESS).value(hashBucketCodeSet.lastAccessTime);
                allBuffer.key(KEY_TIMEOUT).value(hashBucketCodeSet.timeoutMillis);
                allBuffer.key(KEY_VERSION).value(hashBucketCodeSet.version);

                activeBuffer.key(KEY_LAST_ACCESS).value(hashBucketCodeSet.lastAccessTime);
                activeBuffer.key(KEY_TIMEOUT).value(hashBucketCodeSet.timeoutMillis);
                activeBuffer.key(KEY_VERSION).value(hashBucketCodeSet.version);
            }
            allBuffer.endObject();
            activeBuffer.endObject();
            json[0] = allBuffer.toString();
            json[1] = activeBuffer.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
