package com.renvozo.library.analytics;

/**
 * Session settings given to the builder for the main process.
 */
public interface SessionListener {
}
