package com.renvozo.library.analytics.sdk.storage;

import com.renvozo.library.analytics.sdk.content.TeemoContext;

/**
 * A json storage on the same file as {@link MainProcessStorage MainProcessStorage}, without backup.
 */
class PlainStorage extends BaseJsonStorage {

    /**
     * Inherits the base save, so the backup file is never written from here.
     */
    PlainStorage(TeemoContext context) {
        super(context.getTeemoPrefs());
    }
}
