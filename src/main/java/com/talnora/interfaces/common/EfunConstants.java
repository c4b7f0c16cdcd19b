/*
 * Holds the market code strings that the ads and ads-wall factories switch on to pick a regional
 * implementation.
 */
package com.talnora.interfaces.common;

public class EfunConstants {

    /**
     * 地区
     */
    public final static class market_code {
        public static final String HT = "HT";//台湾
        public static final String JP = "JP";//日本
        public static final String KR = "KR";//韩国
        public static final String AE = "AE";//默认
    }
}
