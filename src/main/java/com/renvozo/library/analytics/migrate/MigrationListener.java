/*
 * When a cleaner run starts, runs the one-time parameter migration only if the SDK is in internal
 * mode and the app is not debuggable; dataHolder is never read.
 */
package com.renvozo.library.analytics.migrate;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.observer.Cleaner;
import com.renvozo.library.analytics.sdk.observer.Holder;

public class MigrationListener implements Cleaner {
    @Override
    public void onStart(Holder<String> dataHolder) {
        TeemoContext context = TeemoContext.getInstance();
        if (context.isInternalMode() && !context.isDebuggable()) {
            // migrate static and version params
            ParamsMigrationHelper.migrateParams(context);
        }
    }
}
