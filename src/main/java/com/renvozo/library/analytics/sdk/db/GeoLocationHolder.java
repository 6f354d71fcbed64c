/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvozo.library.analytics.sdk.db;

public class GeoLocationHolder {
}
