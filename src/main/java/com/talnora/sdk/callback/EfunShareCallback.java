package com.talnora.sdk.callback;

import android.os.Bundle;

/**
 * Hears how a share ended.
 */
public interface EfunShareCallback {

    /**
     * The bundle carries what the share implementation reports.
     */
    void onShareSuccess(Bundle bundle);

    void onShareFail(Bundle bundle);
}
