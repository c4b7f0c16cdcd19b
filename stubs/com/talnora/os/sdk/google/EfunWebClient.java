/*
 * Stand-in for the publisher's official-site wallet page, of a pay type no job of this build reaches.
 */
package com.talnora.os.sdk.google;

import android.app.Activity;

public class EfunWebClient extends Activity {
}
