package com.brabebex.wgame.taptap;

import com.brabebex.weysdk.WSdkActivity;

/**
 * This channel's activity. Only the cast in WSdkPlatform.init_wsdk names it in this build.
 */
public class MainActivity extends WSdkActivity {
}
