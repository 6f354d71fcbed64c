package com.renvozo.library.analytics;

import com.renvozo.library.analytics.sdk.content.TeemoContext;

/**
 * The client of the app's other processes: events are stored through the shared provider; the
 * uploader and collectors run in the main process only.
 */
final class SetupFallbackClient extends AbsClient {
    SetupFallbackClient(Analytics.AnalyticsBuilder builder) {
        super(builder);
    }

    @Override
    protected boolean isDebugMode() {
        return false;
    }

    @Override
    void prepareBuilder(TeemoContext.Builder builder) {
    }

    @Override
    void onClientCreated(TeemoContext teemoContext) {
    }
}
