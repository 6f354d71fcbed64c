/*
 * Builds a code set locally and deterministically from the device identifier. The identifier's
 * CRC32 value is reduced to a bucket from 0 to 9999. Each group whose codes contain that bucket
 * adds its group id as an active code with no hits. The set never expires, and its JSON is rebuilt
 * lazily through serialize with no remote part.
 */
package com.renvozo.library.abtesting;

import android.os.Build;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.DeviceInfoCollector;

import java.util.ArrayList;
import java.util.zip.CRC32;

/**
 * 使用种子生成的AbTestingCodeSet。此类本地生成具备确定性的AbTestingCode集合。
 * 种子为设备标识的CRC32值。
 */
class HashBucketCodeSet extends AbTestingCodeSet {
    private static final String EMPTY_TEXT = "";

    public HashBucketCodeSet(TeemoContext context, CodeGroup[] groups) {
        needsRefresh = true;
        if (groups == null || groups.length == 0) {
            return;
        }
        long seed = computeSeed(context);
        // computeSeed returns -1 only when no device id is available, because a CRC32 value is
        // never negative. In that case codes stays null and isValid is false.
        if (seed < 0) {
            return; //无有效seed，返回空策略。
        }

        // The cast keeps the low 32 bits, so CRC values above the int range turn negative before
        // abs is applied. Example: seed 123456789 gives bucket 6789.
        int abCode = (Math.abs((int) seed)) % 10000;
        ArrayList<AbTestingCode> containingGroups = new ArrayList<AbTestingCode>(groups.length);
        for (int i = 0; i < groups.length; i++) {
            if (groups[i].containsCode(abCode)) {
                AbTestingCode code = new AbTestingCode(groups[i].groupId);
                containingGroups.add(code);
            }
        }

        codes = containingGroups.toArray(new AbTestingCode[containingGroups.size()]);
        lastAccessTime = System.currentTimeMillis();
        timeoutMillis = 0;
        needsRefresh = true;
    }

    @Override
    public synchronized String toString() {
        if (needsRefresh) {
            needsRefresh = false;
            cachedJson = serialize(null, this);
        }
        return cachedJson[0];
    }

    @Override
    public synchronized String[] getCodes() {
        if (needsRefresh) {
            needsRefresh = false;
            cachedJson = serialize(null, this);
        }
        return cachedJson;
    }

    private static long computeSeed(TeemoContext context) {
        final String deviceId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = DeviceInfoCollector.getAndroidIdPair(context)[0];
        } else {
            deviceId = DeviceInfoCollector.getImeiPair(context)[0];
        }
        if (TextUtils.isEmpty(deviceId)) {
            return -1;
        } else {
            CRC32 hasher = new CRC32();
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            hasher.update(deviceId.getBytes());
            return hasher.getValue();
        }
    }
}
