/* Stand-in for the publisher's TW module: the answer to a fetch of the map markers. */
package com.talnora.tc.callback;

public interface EfunFetchMarkerCallback {
    void onSuccess(String result);

    void onError();
}
