/* Stand-in for the publisher's TW module: the answer to a location-settings request. */
package com.talnora.tc.callback;

public interface EfunLocationRequestCallback {
    void onSuccess();

    void onFailed();
}
