package com.mt.mttt.util;

/**
 * String helpers shared by the network, preference and dialog code.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Same test as isEmpty, kept under the short name the account screens call.
     */
    public static boolean a(String str) {
        return isEmpty(str);
    }

    /**
     * Counts a character outside ASCII as two, so a limit fits twice as many Latin letters as
     * Chinese characters.
     */
    public static int calculateLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            length += str.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }

    /**
     * Trims the url and escapes the spaces inside it.
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        return url.trim().replace(" ", "%20");
    }
}
