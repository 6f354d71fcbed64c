package com.renvozo.libmtsns.framwork.util;

/**
 * Stand-in: the strings handed in are hidden text of the program, and this class decodes none of
 * them; it gives the text back as it came.
 */
public class StringEncrypt {

    public static String decryption(String text, boolean flag) {
        return text;
    }
}
