/*
 * Stand-in for the publisher's Mimopay module: its pay types.
 */
package com.talnora.pay.mimopay.utils;

public class MimopayConstants {
    public enum PayType {
        ATM_BCA, ATM_BERSAMA, UPOINT, XLAIRTIME
    }
}
