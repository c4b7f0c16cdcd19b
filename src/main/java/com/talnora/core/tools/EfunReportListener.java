package com.talnora.core.tools;

/**
 * Hears a pay page's report: the paid order, or an error.
 */
public interface EfunReportListener {

    /**
     * Every field arrives as text, price and time included.
     */
    void efunWallet(String efunOrderid, String funOrderid, String receipt, String cardType, String currency,
                    String productName, String price, String time);

    void efunError();
}
