/* Stand-in for the publisher's LBS module: the answer to a fetch of all map positions. */
package com.talnora.lbs.callback;

public interface EfunLBSGetAllPositionCallback {
    void onSuccess(String result);

    void onFailed();
}
