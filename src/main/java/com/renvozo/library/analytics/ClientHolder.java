/*
 * Pairs the registered analytics client with its TeemoContext config. ClientHolder adds client get
 * and set to ConfigHolder, and DefaultClientHolder keeps both in plain fields. AbsClient stores
 * its instance here and treats a null getClient as not yet initialized.
 */
package com.renvozo.library.analytics;

import com.renvozo.library.analytics.cloudcontrol.AnalyticsApi;
import com.renvozo.library.analytics.sdk.content.ConfigHolder;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

public interface ClientHolder extends ConfigHolder {

    /**
     * Plain references with no synchronization or null checks; either getter returns null until
     * its setter has run.
     */
    class DefaultClientHolder implements ClientHolder {
        protected AnalyticsApi client;
        protected TeemoContext sdkClient;

        @Override // com.renvozo.library.analytics.ClientHolder
        public void setClient(AnalyticsApi client) {
            this.client = client;
        }

        @Override // com.renvozo.library.analytics.ClientHolder
        public AnalyticsApi getClient() {
            return this.client;
        }

        @Override // com.renvozo.library.analytics.sdk.content.ConfigHolder
        public void setConfig(TeemoContext config) {
            this.sdkClient = config;
        }

        @Override // com.renvozo.library.analytics.sdk.content.ConfigHolder
        public TeemoContext getConfig() {
            return this.sdkClient;
        }
    }

    AnalyticsApi getClient();

    void setClient(AnalyticsApi analyticsApi);
}
