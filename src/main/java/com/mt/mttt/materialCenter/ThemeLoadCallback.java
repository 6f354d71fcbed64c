package com.mt.mttt.materialCenter;

import com.mt.mttt.material.database.MaterialEntity2;

/**
 * Notified per theme loaded or updated, and once loading finishes.
 */
public interface ThemeLoadCallback {
    void onThemeLoaded(MaterialEntity2 entity, Integer index);

    void onLoadFinished();

    void onThemeUpdated(MaterialEntity2 entity, Integer index);
}
