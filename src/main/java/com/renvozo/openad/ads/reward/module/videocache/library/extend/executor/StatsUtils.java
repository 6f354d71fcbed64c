/*
 * Static helpers that convert between JSON strings and Java collections, build compact JSON from
 * lists of pairs for the stats report, compute speeds and pick apart URLs. Most converters return
 * null for null or empty input, so callers such as DownloadStats check sizes first.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.executor;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsUtils {

    public static String[] jsonToStringArray(String jsonStr) {
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            // Any parse failure returns null instead of throwing.
            String[] strings = new String[jsonArray.length()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = jsonArray.getString(i);
            }
            return strings;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String stringArrayToJson(String[] stringArray) {
        if (stringArray == null || stringArray.length <= 0) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < stringArray.length; i++) {
            jsonArray.put(stringArray[i]);
        }

        return jsonArray.toString();
    }

    /**
     * An empty map gives null, not "{}".
     */
    public static <K, V> String mapToJson(Map<K, V> map) {
        if (map.size() <= 0) {
            return null;
        }

        return new JSONObject(map).toString();
    }

    public static String sparseArrayToJson(SparseIntArray sparse) {
        if (sparse == null || sparse.size() <= 0) {
            return null;
        }

        // The output looks like JSON but the keys are not quoted; for example, keys 1 and 2 with
        // values 10 and 20 give "{1:10, 2:20}".
        StringBuilder sb = new StringBuilder(sparse.size() * 28);
        sb.append('{');
        for (int i = 0; i < sparse.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(sparse.keyAt(i)).append(':').append(sparse.valueAt(i));
        }
        sb.append('}');

        return sb.toString();
    }

    public static <F, S> String pairsToJsonObject(ArrayList<Pair<F, S>> arrayList) {
        if (arrayList == null || arrayList.size() <= 0) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                Pair<F, S> pair = arrayList.get(i);
                if (pair != null) {
                    // Keys are string forms of the first values, so a duplicate key keeps the last
                    // value; null pairs are skipped.
                    jsonObject.put(String.valueOf(pair.first), pair.second);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static <F, S> String pairsToGroupedJson(ArrayList<Pair<F, S>> arrayList) {
        if (arrayList == null || arrayList.size() <= 0) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                Pair<F, S> pair = arrayList.get(i);
                if (pair != null) {
                    String key = String.valueOf(pair.first);
                    // Gathers all values that share a key into one array, in order. For example,
                    // (0,"a"), (0,"b"), (1024,"c") gives {"0":["a","b"],"1024":["c"]}.
                    JSONArray group = jsonObject.optJSONArray(key);
                    if (group == null) {
                        group = new JSONArray();
                        jsonObject.put(key, group);
                    }
                    group.put(pair.second);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static <F, S> String pairsToJsonArray(ArrayList<Pair<F, S>> arrayList) {
        if (arrayList == null || arrayList.size() <= 0) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                Pair<F, S> pair = arrayList.get(i);
                if (pair != null) {
                    // Each pair becomes its own one-key object, so order and duplicates are kept:
                    // [{"h1":2},{"h2":1}].
                    JSONObject object = new JSONObject();
                    object.put(String.valueOf(pair.first), pair.second);
                    jsonArray.put(object);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    public static int calcSpeed(long size, long timeMills) {
        if (timeMills <= 0)
            return 0;

        // Bytes per millisecond times 1000/1024 gives KiB per second. The integer division runs
        // first, so 100000 bytes in 1100 ms gives 90 and then 87.
        int fileSize = (int) (size / timeMills * 0.9765625f);
        return fileSize;
    }

    public static String stripQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Removes everything from the first '?', so "a.mp4?x=1" gives "a.mp4".
        return url.replaceAll("\\?.*", "");
    }

    public static HashMap<String, String> jsonToMap(String jsonStr) {
        try {
            HashMap<String, String> property = null;
            // An empty string gives null, the same as a parse failure.
            if (!TextUtils.isEmpty(jsonStr)) {
                property = jsonObjectToMap(new JSONObject(jsonStr));
            }
            return property;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static HashMap<String, String> jsonObjectToMap(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        HashMap<String, String> property = new HashMap<String, String>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = String.valueOf(keys.next());
            try {
                // Every value is expected to be a string, since each one is cast to String.
                property.put(key, (String) jsonObject.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return property;
    }

    public static String getUrlPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }


        Uri uri = Uri.parse(url);
        String subUrl = uri.getPath();
        if (subUrl != null && subUrl.startsWith("/")) {
            return subUrl.substring(1);
        }
        return subUrl;
    }

    public static String getUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }


        Uri uri = Uri.parse(url);
        // Null when the URL is empty or has no host part.
        return uri.getHost();
    }

    public static Throwable getRootCause(Throwable throwable) {
        // Follows getCause until it reaches the deepest cause; null input returns null.
        while (throwable != null) {
            Throwable cause = throwable.getCause();
            if (cause == null) {
                break;
            }
            throwable = cause;
        }
        return throwable;
    }

}
