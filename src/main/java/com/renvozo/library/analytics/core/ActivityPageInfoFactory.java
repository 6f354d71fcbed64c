/*
 * Turns an Activity into an IntentInfo that carries a page name, using two caches held through
 * soft references so the garbage collector may drop entries under memory pressure. convert first
 * looks for an IntentInfo already built for the same activity hash code; on a hit it only
 * refreshes the intent. On a miss it asks resolvePageName, which goes through sources gated by
 * bits of flags, and then stores the result. Resolved names are cached per class, so reflection on
 * annotations runs once per class while the entry survives.
 */
package com.renvozo.library.analytics.core;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.renvozo.library.analytics.Identifiable;
import com.renvozo.library.analytics.annotation.TeemoPage;
import com.renvozo.library.analytics.annotation.TeemoPageIgnore;
import com.renvozo.library.analytics.sdk.contract.Converter;
import com.renvozo.library.analytics.sdk.observer.intent.IntentInfo;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ActivityPageInfoFactory implements Converter<Activity, IntentInfo> {

    /**
     * Per-class name cache; a cleared soft reference reads as a miss and the name is simply
     * resolved again.
     */
    private Map<Class<Activity>, SoftReference<CachedPageName>> pageHolderCache;

    /**
     * Per-instance cache keyed by Activity.hashCode(), filled and read only by convert.
     */
    private SparseArray<SoftReference<IntentInfo>> pageInfoCache;

    /**
     * Bit mask of enabled name sources: 0x1 Identifiable, 0x10 the page annotation, 0x100 the
     * class name; for example 0x110 skips Identifiable entirely.
     */
    private final int flags;

    public ActivityPageInfoFactory(int flags) {
        pageHolderCache = new HashMap<>();
        pageInfoCache = new SparseArray<>();
        this.flags = flags;
    }

    @Nullable
    private CachedPageName getPageHolder(Class<Activity> clazz) {
        SoftReference<CachedPageName> reference = pageHolderCache.get(clazz);
        // Both a missing entry and a collected referent yield null, which callers treat as not
        // cached.
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    private void putPageHolder(Class<Activity> clazz, CachedPageName cachedPageName) {
        SoftReference<CachedPageName> reference = new SoftReference<>(cachedPageName);
        pageHolderCache.put(clazz, reference);
    }

    @Nullable
    private IntentInfo getCachedPageInfo(int key) {
        SoftReference<IntentInfo> reference = pageInfoCache.get(key);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    private void putCachedPageInfo(int key, IntentInfo intentInfo) {
        SoftReference<IntentInfo> reference = new SoftReference<>(intentInfo);
        pageInfoCache.put(key, reference);
    }

    //按照优先级,选择activity类的最高优先级:@TeemoPageIgnore>@Identifiable>@TeemoPage>class name
    @Nullable
    private String resolvePageName(Activity activity) {
        String pageName = null;
        Class<Activity> clazz = (Class<Activity>) activity.getClass();

        // Ignored classes return null before any caching, so the check repeats on every call.
        TeemoPageIgnore pageIgnore = clazz.getAnnotation(TeemoPageIgnore.class);
        if (pageIgnore != null) {
            return null;
        }

        // Identifiable names come from the instance and are never cached, which is why this runs
        // before the per-class cache lookup.
        if ((flags & 0x1) == 0x1) {
            if (activity instanceof Identifiable) {
                Identifiable identifiable = (Identifiable) activity;
                pageName = identifiable.getName();
            }
        }

        if (!TextUtils.isEmpty(pageName)) {
            return pageName;
        }

        // The holder, not its name, marks a hit, so a stored value is returned without trying
        // later sources.
        CachedPageName cachedPageName = getPageHolder(clazz);
        if (cachedPageName != null) {
            return cachedPageName.name;
        }

        if ((flags & 0x10) == 0x10) {
            TeemoPage teemoPage = clazz.getAnnotation(TeemoPage.class);
            if (teemoPage != null) {
                pageName = teemoPage.value();
                // Only cached when the annotation is present; without it and with 0x100 off,
                // nothing is stored and null is returned.
                putPageHolder(clazz, new CachedPageName(pageName));
            }
        }

        if (!TextUtils.isEmpty(pageName)) {
            return pageName;
        }

        if ((flags & 0x100) == 0x100) {
            pageName = clazz.getName();
            putPageHolder(clazz, new CachedPageName(pageName));
        }

        return pageName;
    }

    @NonNull
    @Override
    public IntentInfo convert(Activity source) {
        // The hash code is both the cache key and the source id stored in IntentInfo, which later
        // code uses to pair start and stop.
        int sourceId = source.hashCode();
        IntentInfo cached = getCachedPageInfo(sourceId);
        if (cached != null) {
            // The same IntentInfo object is reused, but the activity may hold a newer intent than
            // when it was first converted.
            cached.updateIntent(source.getIntent());
            return cached;
        }
        String pageName = resolvePageName(source);
        IntentInfo pageInfo = new IntentInfo(sourceId, pageName, source.getIntent());
        putCachedPageInfo(sourceId, pageInfo);
        return pageInfo;
    }

    /**
     * Wrapper that lets the per-class cache hold a nullable name inside a soft reference.
     */
    private static class CachedPageName {

        @Nullable
        String name;

        CachedPageName(@Nullable String name) {
            this.name = name;
        }
    }
}
