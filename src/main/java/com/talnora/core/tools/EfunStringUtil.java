package com.talnora.core.tools;

/**
 * String checks: null and "" count as empty.
 */
public class EfunStringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace is not empty: " " gives false.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
