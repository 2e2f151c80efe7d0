package com.beltetia.kuaidian.aitucao.util;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * An 11 digit mainland mobile number.
     */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public static boolean isPhoneNumber(String s) {
        return isMobile(s);
    }

    /**
     * Digits with an optional decimal part, e.g. "12" or "12.5".
     */
    public static boolean isNumber(String s) {
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }

    /**
     * The first length characters of s (all of s when it is shorter, "" for null).
     */
    public static String truncate(String s, int length) {
        return s == null ? "" : s.length() <= length ? s : s.substring(0, length);
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * An amount without trailing zeros: 12.50 gives "12.5", 3.00 gives "3".
     */
    public static String format(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    public static String formatAmount(BigDecimal value) {
        return format(value);
    }

    public static String formatNumber(BigDecimal value) {
        return format(value);
    }

    public static String formatPoint(BigDecimal value) {
        return format(value);
    }

    /**
     * A random 32 character hex string.
     */
    public static String getNonceStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * "k1=v1&k2=v2..." with the keys in alphabetical order.
     */
    public static String mapToQueryString(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
