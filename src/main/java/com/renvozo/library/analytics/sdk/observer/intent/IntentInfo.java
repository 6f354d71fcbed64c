/*
 * Reduces an intent to a string key built from its action, data URI and categories, and keeps it
 * with a fixed source and tag. updateIntent swaps the key for a new intent while source and tag
 * stay.
 */
package com.renvozo.library.analytics.sdk.observer.intent;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.renvozo.library.analytics.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The intent info, holding a key built from the action, the data uri and the categories of an intent.
 */
public class IntentInfo {
    public static final String ACTION_KEY = "action";
    public static final String DATA_KEY = "data";
    public static final String CATEGORIES_KEY = "categories";

    public final int source;
    @Nullable
    public final String tag;

    private String intentKey;

    /**
     * Both stay null until assigned from outside, as nothing here sets them.
     */
    public FilterRule.FilterItem[] includes = null;
    public FilterRule.FilterItem[] excludes = null;

    public IntentInfo(int source, @Nullable String tag, Intent intent) {
        this.source = source;
        this.tag = tag;
        this.intentKey = buildIntentKey(intent);
    }

    public void updateIntent(Intent intent) {
        intentKey = buildIntentKey(intent);
    }

    public String getIntentKey() {
        return intentKey;
    }

    /**
     * A null intent yields an empty key. A missing action, data or category set is still put into
     * the map as a null value, so all three keys are always present before mapToString formats
     * them. Categories are joined with "=" in the set's iteration order, so categories A and B
     * give "A=B".
     */
    private static String buildIntentKey(Intent intent) {
        if (intent == null) {
            return "";
        }
        String action = intent.getAction();
        String uri = null;
        if (intent.getData() != null) {
            uri = intent.getData().toString();
        }
        String categories = null;
        Set<String> categorySet = intent.getCategories();
        if (categorySet != null && categorySet.size() > 0) {
            categories = StringUtils.join(categorySet.toArray(new String[categorySet.size()]), "=");
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put(ACTION_KEY, action);
        map.put(DATA_KEY, uri);
        map.put(CATEGORIES_KEY, categories);
        return StringUtils.mapToString(map);
    }
}
