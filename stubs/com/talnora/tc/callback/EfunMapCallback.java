/* Stand-in for the publisher's TW module: told when the map page closes. */
package com.talnora.tc.callback;

public interface EfunMapCallback {
    void onMapClosed();
}
