/* Stand-in for the publisher's phone-bind module: the bind state of an account ("ALRESDY_BIND" when bound). */
package com.talnora.os.sdk.phone;

public interface OnEfunBindPhoneStateCallback {
    void stateCallback(String state);
}
