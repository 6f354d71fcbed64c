package com.renvozo.library.analytics.sdk.component;

import com.renvozo.library.analytics.sdk.content.TeemoContext;

/**
 * Sets up the context (config, state storage, permissions), then runs the follow-up task.
 */
public class ComponentInitTask implements Runnable {
    private final TeemoContext context;
    private final Runnable next;

    public ComponentInitTask(TeemoContext context, Runnable next) {
        this.context = context;
        this.next = next;
    }

    @Override
    public void run() {
        context.initialize();
        next.run();
    }
}
