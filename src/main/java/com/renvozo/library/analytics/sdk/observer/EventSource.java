package com.renvozo.library.analytics.sdk.observer;

/**
 * A source of events that sends them to the registry it is given.
 */
public interface EventSource<Observer> {
    void setListener(ObserverRegistry<Observer> registry);
}
