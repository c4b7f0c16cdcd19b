/*
 * Starts the game activity for the OGP channel. After the base WSdkActivity setup, it selects the
 * OGP platform in the WSdkPlatform singleton and passes the saved-state Bundle to WSdkOnCreate.
 */
package com.brabebex.wgame.ogp;

import android.os.Bundle;
import android.util.Log;

import com.brabebex.weysdk.WSdkActivity;
import com.brabebex.weysdk.WSdkPlatform;

public class MainActivity extends WSdkActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		Log.d("weysdk", "MainActivity onCreate");
		super.onCreate(savedInstanceState);
		WSdkPlatform.getInstance().init_wsdk(this, WSdkPlatform.ePlatform_ADR_OGP);
		WSdkPlatform.getInstance().WSdkOnCreate(this, savedInstanceState);
	}

	public String _getPackageName() {
		return "com.brabebex.wgame.ggame";
	}
	
    public int _getChannelFlag() {
		
		return WSdkPlatform.ePlatform_ADR_OGP;
	}
	
}
