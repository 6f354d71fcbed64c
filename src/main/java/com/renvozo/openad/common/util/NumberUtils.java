package com.renvozo.openad.common.util;

/**
 * Number parsing that never throws.
 */
public class NumberUtils {
    /** The leading digits of a version such as "3.5.1" as one number (351); 0 when there are none. */
    public static Integer toInteger(String value) {
        if (value == null) {
            return 0;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            } else if (c != '.') {
                break;
            }
        }
        try {
            return digits.length() == 0 ? 0 : Integer.valueOf(digits.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
