/*
 * One lazily made shared instance holds a list of listeners in the order they were added. The same
 * listener added twice is held twice, and nothing in this class removes one.
 */
package com.talnora.core.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners that wait for the pay pages' reports.
 */
public class EfunReportService {

    private static EfunReportService instance;
    private final List<EfunReportListener> listeners = new ArrayList<EfunReportListener>();

    public static EfunReportService getInstance() {
        if (instance == null) {
            instance = new EfunReportService();
        }
        return instance;
    }

    public void addWalletListeners(EfunReportListener listener) {
        listeners.add(listener);
    }
}
