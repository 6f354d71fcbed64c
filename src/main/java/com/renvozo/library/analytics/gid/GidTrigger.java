/*
 * Module hook that asks GidHelper to refresh the global id whenever the app comes to the
 * foreground, and at start when internal mode is on. At start it first moves any legacy gid found
 * by GidMigrationHelper into stored state under PrefKey.GID, then refreshes.
 */
package com.renvozo.library.analytics.gid;

import android.content.Context;

import com.renvozo.library.analytics.sdk.observer.Cleaner;
import com.renvozo.library.analytics.sdk.observer.Holder;
import com.renvozo.library.analytics.sdk.observer.Module;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.storage.PrefKey;

public class GidTrigger implements Module, Cleaner {
    private static final String LOG_TAG = "GidTrigger";

    @Override
    public void onForeground() {
        GidHelper.tryRefresh(TeemoContext.getInstance());
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onStart(Holder<String> migrator) {
        TeemoContext context = TeemoContext.getInstance();
        // Outside internal mode onStart does nothing, and refreshing happens only through
        // onForeground.
        if (context.isInternalMode()) {
            final Context ctx = context.getContext();
            final String appKey = context.getAppKey();
            GidInfo legacyGid = GidMigrationHelper.migrateLegacyGid(ctx, appKey);
            if (legacyGid != null) {
                // Written before tryRefresh is called; when no legacy gid is found, the stored
                // value is left untouched.
                String gid = legacyGid.encode();
                context.getStateManager().put(PrefKey.GID, gid);
                Logger.debug(LOG_TAG, "Discover old gid, MigrateGidInfo:%s", legacyGid);
            }
            GidHelper.tryRefresh(TeemoContext.getInstance());
        }
    }
}
