/*
 * Implements DbQuery by forwarding to EventStoreManager with the app Context of the TeemoContext
 * singleton. Each method returns 0 when no singleton exists.
 */
package com.renvozo.library.analytics.core.provider;

import android.support.annotation.Nullable;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;

/**
 * {@link com.renvozo.library.analytics.sdk.db.EventStoreManager} 的本地数据库查询
 */

class LocalDbQuery implements DbQuery {
    @Override
    public long queryCount(@Nullable String sessionId) {
        TeemoContext context = TeemoContext.getInstance();
        if (context == null) {
            return 0;
        }
        // Returns whatever EventStoreManager.insertSession yields for this session id, which may
        // be null.
        return EventStoreManager.insertSession(context.getContext(), sessionId);
    }

    @Override
    public long queryCountById(long id, @Nullable String sessionId) {
        TeemoContext context = TeemoContext.getInstance();
        if (context == null) {
            return 0;
        }
        // Hands the row id and session id to EventStoreManager.updateSession and returns its
        // result unchanged.
        return EventStoreManager.updateSession(context.getContext(), id, sessionId);
    }
}
