/*
 * Stand-in for the JP login module's ad-event listener base; in this build it is the login pages'
 * own com.talnora.os.control.AdsEventListener, so JPEventListener can be named as the event listener.
 */
package com.talnora.os.jp.control;

public abstract class AdsEventListener extends com.talnora.os.control.AdsEventListener {
}
