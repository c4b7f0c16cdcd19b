package com.talnora.core.tools;

/**
 * Whether the SDK runs in test mode: the developer starts the app with the system property
 * efun.test=true.
 */
public class EfunTestConfig {

    public static boolean isEfunTest() {
        // Reads a system property. Only "true", in any case, gives true.
        return Boolean.getBoolean("efun.test");
    }
}
