package com.renvozo.library.revival.base.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Java字符串相关操作封装。
 *
 */
public final class StringUtils {

    /**
     * "\s*" also matches empty runs, so replaceAll("") removes every whitespace character.
     */
    private static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s*|\t|\r|\n");
    private static final String TAG = "StringUtils";

    /**
     * 去掉字符串中的空白字符。
     *
     * @param str 需要操作的字符串
     * @return 去掉空格后的字符串
     */
    public static String removeWhitespace(String str) {
        if (!TextUtils.isEmpty(str)) {
            return WHITESPACE_PATTERN.matcher(str).replaceAll("");
        }
        return "";
    }

    /**
     * 通过多个字符串分割目标字符串。
     *
     * @param target     目标字符串
     * @param delimiters 多值delimiters
     * @return 多值delimiters里的字符串至少有一个存在，则分隔目标字符串
     */
    public static String[] splitByAny(String target, String... delimiters) {
        // Builds a regex character class with non-alphanumeric characters escaped. For example,
        // delimiters "," and ";" give "[\,\;]", so any
        // single listed character splits the target. String.split drops trailing empty strings.
        if (TextUtils.isEmpty(target)) {
            return null;
        } else if (CollectionUtils2.isEmpty(delimiters)) {
            // With no delimiters, the whole target comes back as one element.
            return new String[]{target};
        }
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (String s : delimiters) {
            for (char c : s.toCharArray()) {
                if (!Character.isLetterOrDigit(c)) {
                    sb.append('\\');
                }
                sb.append(c);
            }
        }
        sb.append(']');
        return target.split(sb.toString());
    }

    /**
     * 通过单个字符分割目标字符串。
     *
     * @param target    目标字符串
     * @param delimiter 分割符
     * @return 根据分割符分隔目标字符串, 目标字符串为空时返回null。
     */
    public static String[] splitByChar(String target, char delimiter) {
        // Splits on the exact char without regex. For example, "a,,b" gives ["a","","b"] and ",a"
        // gives ["","a"], while "a,b," gives ["a","b"] with no trailing empty element.
        if (TextUtils.isEmpty(target)) {
            return null;
        }
        ArrayList<String> tmp = new ArrayList<>();
        int start = 0;
        int target_length = target.length();
        for (int i = 0; i < target_length; i++) {
            if (target.charAt(i) == delimiter) {
                if (start < i) {
                    tmp.add(target.substring(start, i));
                } else {
                    //处理空字符串存在的情况
                    tmp.add("");
                }
                start = i + 1;
            } else if (i == target_length - 1) {
                tmp.add(target.substring(start, target_length));
            }
        }
        String[] result = new String[tmp.size()];
        tmp.toArray(result);
        return result;
    }

    /**
     * 格式化两位小数点。
     *
     * @param value 数值
     * @return 保留两位小数点的字符串
     */
    public static String formatTwoDecimals(double value) {
        // Uses the default locale, so 3.14159 may become "3.14" or "3,14".
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    /**
     * 将字符串格式化为Int。如果转换出错，传入默认值。
     *
     * @param str          字符串
     * @param defaultValue 默认值
     * @return 返回int型数值
     */
    public static int parseIntOrDefault(@NonNull String str, int defaultValue) {
        int result = defaultValue;
        try {
            // No trimming or decimals: " 12" and "1.5" both return defaultValue.
            result = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            LogUtils2.warn("", e);
        }
        return result;
    }

    /**
     * 将字符串格式化为Double。如果转换出错，传入默认值。
     *
     * @param str          字符串
     * @param defaultValue 默认值
     * @return 返回double型数值
     */
    public static double parseDoubleOrDefault(@NonNull String str, double defaultValue) {
        double result = defaultValue;
        try {
            // Unlike parseInt, parseDouble trims surrounding whitespace, so " 1.5" parses as 1.5.
            result = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            LogUtils2.warn("", e);
        }
        return result;
    }

    /**
     * 将字符串格式化为Boolean型。如果转换出错，传入默认值。
     *
     * @param str          字符串
     * @param defaultValue 默认值
     * @return 返回boolean型数值
     */
    public static boolean parseBooleanOrDefault(@NonNull String str, boolean defaultValue) {
        boolean result = defaultValue;
        try {
            // Only "true" or "false", ignoring case, is parsed. Any other text, including null,
            // keeps the default.
            if ("true".equalsIgnoreCase(str) || "false".equalsIgnoreCase(str)) {
                result = Boolean.parseBoolean(str);
            }
            LogUtils2.debug(TAG, "parseBoolean : " + result);
        } catch (NumberFormatException e) {
            LogUtils2.warn("", e);
        }
        return result;
    }

    /**
     * {@link String#startsWith(String)}
     */
    public static boolean startsWith(String src, String dst) {
        // Unlike String.startsWith, an empty or null prefix gives false.
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst) || dst.length() > src.length()) {
            return false;
        }
        boolean result = false;

        char[] dstChar = dst.toCharArray();
        for (int i = 0; i < dstChar.length; i++) {
            result = src.charAt(i) == dstChar[i];
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * {@link String#endsWith(String)}
     */
    public static boolean endsWith(String src, String dst) {
        // Unlike String.endsWith, an empty or null suffix gives false.
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst)) {
            return false;
        }
        int srcLength = src.length();
        int dstLength = dst.length();
        if (dstLength > srcLength) {
            return false;
        }
        boolean result = false;

        char[] dstChar = dst.toCharArray();
        // Compares the last dstLength characters. For example, src "report.txt" and dst ".txt"
        // start at index 6.
        int index = srcLength - dstLength;
        for (char c : dstChar) {
            result = src.charAt(index++) == c;
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * @return True if target contains the character c.
     */
    public static boolean containsChar(String target, char c) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        char[] targetChar = target.toCharArray();
        for (char temp : targetChar) {
            if (c == temp) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拼接字符串。
     *
     * @param tokens    需要拼接的字符串列表
     * @param separator 拼接字符串的分隔符
     * @return 拼接后的字符串
     */
    public static String join(List<String> tokens, char separator) {
        if (tokens == null || tokens.isEmpty()) {
            return "";
        }
        // Null tokens are appended as "null".
        final StringBuilder joinedBuffer = new StringBuilder();
        for (final String additionalValueToken : tokens) {
            joinedBuffer.append(additionalValueToken).append(separator);
        }
        // Removes the separator left after the last token.
        return joinedBuffer.deleteCharAt(joinedBuffer.length() - 1).toString();
    }

    /**
     * 分割字符串列表。
     *
     * @param tokens    需要分割的字符串
     * @param separator 分割符
     * @return 分割后的字符串列表
     */
    public static List<String> splitToList(String tokens, char separator) {
        // Returns null for an empty input. The list comes from Arrays.asList, so it has a fixed
        // size and add or remove throws.
        if (TextUtils.isEmpty(tokens)) {
            return null;
        }
        final String[] strings = splitByAny(tokens, String.valueOf(separator));
        if (strings == null) {
            return null;
        }
        return Arrays.asList(strings);
    }

    /**
     * 如果相等，返回默认值，否则返回整数1的字符串形式
     *
     * @param value1       整数1
     * @param value2       整数2
     * @param defaultValue 默认值
     * @return 选择后的字符串
     */
    public static String selectIfEqual(int value1, int value2, String defaultValue) {
        // For example, (5, 5, "-") gives "-" and (3, 5, "-") gives "3".
        return (value1 == value2) ? defaultValue : String.valueOf(value1);
    }

    /**
     * @param value 字符串
     * @param ifNull 指定值
     * @return 参数字符串如果为空，返回默认值ifNull，否则原样返回。
     */
    public static String defaultIfEmpty(String value, String ifNull) {
        return TextUtils.isEmpty(value) ? ifNull : value;
    }

    /**
     * 判断多个字符串中至少有一个为空或空字符串，返回true。
     */
    public static boolean anyEmpty(String... params) {
        // Calling with no arguments gives false.
        for (String param : params) {
            if (param == null || param.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断目标值是否在参数列表中。
     *
     * @param target 目标
     * @param values 参数列表
     * @return True if target in values from parameter.
     */
    public static boolean containsInt(int target, int... values) {
        for (int i : values) {
            if (target == i) {
                return true;
            }
        }
        return false;
    }

    private StringUtils() {

    }
}
