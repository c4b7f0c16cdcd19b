/*
 * Starts the game activity for the Efun channel. It calls SavesRestoringPortable.DoSmth before the
 * base WSdkActivity setup runs, then selects the Efun platform in the WSdkPlatform singleton and
 * passes the saved-state Bundle to WSdkOnCreate.
 */
package com.brabebex.wgame.efunkoudai.se;

import android.os.Bundle;
import android.util.Log;

import com.savegame.SavesRestoringPortable;
import com.brabebex.weysdk.WSdkActivity;
import com.brabebex.weysdk.WSdkPlatform;

public class MainActivity extends WSdkActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so it acts ahead of the base activity's own setup.
		SavesRestoringPortable.DoSmth(this);
		Log.d("weysdk", "MainActivity onCreate");
		super.onCreate(savedInstanceState);
		// Registers this activity under the same Efun flag that _getChannelFlag returns.
		WSdkPlatform.getInstance().init_wsdk(this, WSdkPlatform.ePlatform_ADR_Efun);
		WSdkPlatform.getInstance().WSdkOnCreate(this, savedInstanceState);
	}

	public String _getPackageName() {
		return "com.brabebex.wgame.efunkoudai.se";
	}
	
    public int _getChannelFlag() {
		return WSdkPlatform.ePlatform_ADR_Efun;// 快鱼
	}
	
}
