package com.renvozo.library.analytics.sdk.observer;

/**
 * A generic class of Observer Pattern.
 *
 * @param <Observer> Observer
 */
public interface ObserverRegistry<Observer> {

    /**
     * Register a new component listener.
     *
     * @param observer observer object produce
     */
    void register(Observer observer);

    /**
     * Return the Observer which present ever registered observers.
     *
     * @return proxy object produce by reflection proxy
     */
    Observer getProxy();

    /**
     * Helps to get the count of registered observers.
     *
     * @return current observers size.
     */
    int count();

    /**
     * Unregister the specified listener. After unregistration, the specified listener will no longer receive
     * component updates.
     *
     * @param observer the listener to be unregistered and which had already been registered.
     */
    void unregister(Observer observer);
}
