/*
 * Stand-in for the publisher's Korean T store payment page, of a pay type no job of this build reaches.
 */
package com.talnora.os.sdk.google;

import android.app.Activity;

public class EfunTstorePayKRActivity extends Activity {
}
