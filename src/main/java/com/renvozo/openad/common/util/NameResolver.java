package com.renvozo.openad.common.util;

/**
 * Names the file that a download URL is saved under.
 */
public interface NameResolver {
    String resolve(String url);
}
