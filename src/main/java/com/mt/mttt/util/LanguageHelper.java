/*
 * Maps the default Locale to one of this class's five short language codes, with English as the
 * fallback.
 */
package com.mt.mttt.util;

import java.util.Locale;

public class LanguageHelper {
    public static final String LANG_EN = "en";
    public static final String LANG_ZH = "zh";
    public static final String LANG_TW = "tw";
    public static final String LANG_JP = "jp";
    public static final String LANG_KR = "kor";

    /**
     * Branches are tested in order. Chinese with CN gives "zh"; Chinese with TW or HK gives "tw";
     * then English, Korean and Japanese match on country or language. For example ja_JP gives
     * "jp", and zh_SG falls through to "en". The codes "kor" and "jp" are not ISO language codes.
     */
    public static String detectLanguage() {
        String defaultLang = LANG_EN;
        Locale locale = Locale.getDefault();
        if (locale == null || locale.getCountry() == null) {
            return defaultLang;
        }

        String country = locale.getCountry().toUpperCase(locale);
        String language = locale.getLanguage().toUpperCase(locale);

        if ("CN".equals(country) && "ZH".equals(language)) {
            defaultLang = LANG_ZH;
        } else if (("TW".equals(country) || "HK".equals(country)) && "ZH".equals(language)) {
            defaultLang = LANG_TW;
        } else if ("EN".equals(country) || "EN".equals(language)) {
            defaultLang = LANG_EN;
        } else if ("KR".equals(country) || "KO".equals(language)) {
            defaultLang = LANG_KR;
        } else if ("JP".equals(country) || "JA".equals(language)) {
            defaultLang = LANG_JP;
        }
        return defaultLang;
    }
}
