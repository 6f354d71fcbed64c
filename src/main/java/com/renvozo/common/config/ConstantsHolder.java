/*
 * Declares an empty holder class that cannot be instantiated, because its only constructor is
 * private.
 */
package com.renvozo.common.config;

public final class ConstantsHolder {
    private ConstantsHolder() {
    }
}
