/*
 * Declares two long-returning session lookups: one by session id, one also by row id.
 */
package com.renvozo.library.analytics.core.provider;

import android.support.annotation.Nullable;

interface DbQuery {
    long queryCount(@Nullable String sessionId);

    long queryCountById(long id, @Nullable String sessionId);
}
