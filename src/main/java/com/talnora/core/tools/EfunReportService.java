package com.talnora.core.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the pay pages' reports to the listeners that wait for them.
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
