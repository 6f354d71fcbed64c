package com.renvozo.library.analytics.sdk.component;

/**
 * A part of the app that the SDK can name (see Identifiable).
 */
public interface Component {
}
