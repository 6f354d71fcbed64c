/*
 * Declares an empty holder class that cannot be instantiated, because its only constructor is
 * private.
 */
package com.renvozo.secret2;

public final class Constants {
    private Constants() {
    }
}
