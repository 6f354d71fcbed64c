/*
 * A FilterRule event carrying a label, a duration in milliseconds, a stage and filters. The short
 * constructor fixes topic to 1 and id to 0, while the long one lets the caller choose both.
 */
package com.renvozo.library.analytics;

import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;

public final class CustomEvent extends FilterRule {
    public CustomEvent(String label, long durationInMillis, int stage, FilterRule.FilterItem... filters) {
        super(1, 0, label, durationInMillis, stage, filters);
    }

    public CustomEvent(int topic, int id, String label, long durationInMillis, int stage, FilterRule.FilterItem... filters) {
        super(topic, id, label, durationInMillis, stage, filters);
    }
}
