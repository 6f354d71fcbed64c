/*
 * Empty marker interface with no members; implementing it only adds this type.
 */
package com.renvozo.openad.plugin.plug.utils;

public interface UnProguard {
}
