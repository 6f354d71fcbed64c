package com.renvozo.library.analytics.event;

/**
 * A source of upload batches: each call builds the next batch from the stored events and
 * deletes the batch before it.
 */
interface CropHighlightView {
    void deleteUploadedEvents();

    byte[] buildOnceData();
}
