/*
 * Stand-in for the publisher's LBS map page (TW market), which this build does not have: an empty
 * page that gives its result (cancelled) when the user goes back.
 */
package com.talnora.lbs.activity;

import android.app.Activity;

public class EfunMapsActivity extends Activity {
}
