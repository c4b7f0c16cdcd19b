/*
 * Adapts the WSdkPlatform_Comm bridge for the OGP channel, with GsdkTool as its only backend. init
 * gives the tool a relay to WSdkActivity.sendU3dMessage and then reports {"code":"1"} on
 * initCallback. After that, login and recharge are the only calls forwarded. Every lifecycle,
 * logout, social, reporting and account hook is empty or only logs, so those requests from the
 * game have no effect here.
 */
package com.brabebex.wgame.ogp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.brabebex.gsdkmodule.GsdkTool;
import com.brabebex.weysdk.WSdkActivity;
import com.brabebex.weysdk.WSdkPlatform_Comm;

import org.json.JSONException;
import org.json.JSONObject;

public class WSdkPlatform_OGP extends WSdkPlatform_Comm {

	private boolean isLogin = false;
	
	// initialize
	@Override
    public void init(Activity activity ,String data) {
		Log.d("wsdk", "init");
		// The activity is passed straight to GsdkTool and, unlike the Efun adapter, is not stored
		// in m_activity.
		GsdkTool.getInstance().Init(activity, new GsdkTool.ISendMsg(){
			public void Send(String cb,String msg){
				WSdkActivity.sendU3dMessage(cb, msg);
			}			
		});
	    
		// send initialized finished
		String cb = "initCallback";
		// Sends the success code right after Init returns. If building the JSON fails, the stack
		// trace is printed and the callback is skipped.
		try {
			JSONObject json = new JSONObject();
			json.put("code", "1");
			WSdkActivity.sendU3dMessage(cb, json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
	
    @Override
	public void login(int _loginType) {
		Log.d("wsdk", "login");
		// The flag is set before delegating, and nothing in this class clears it.
		isLogin = true;
		GsdkTool.getInstance().login(_loginType);
    }

    @Override
    public void logout() {
    	Log.d("wsdk", "logout");
    }
    
    @Override
    public void onExit() {
		
    }
    
//  onStop
	@Override
    public void onStop() {
    }
	
//  onResume
	@Override
    public void onResume() {
    }
	
//  onPause
	@Override
    public void onPause() {
	}
	
//  onRestart
	@Override
    public void onRestart() {
	}
	
//  onDestroy
	@Override
    public void onDestroy() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) { }

	@Override
	public void onNewIntent(Intent intent) { }
	public void onConnected(Bundle connBundle) { }
	public void onConnectionFailed(ConnectionResult connectionResult) { }

	@Override
	public void initServer(String data) { }

	@Override
	public void getInventoryList(String data) { }

	@Override
	public void recharge(String data) {
		// The recharge string goes to GsdkTool without being parsed.
		GsdkTool.getInstance().recharge(data);
	}

	@Override
	public void accountMgr() {
	}

	void complain(String message) {
		Log.e("wsdk", "**** TrivialDrive Error: " + message);
	}

	@Override
	public void rechargeSucc(String arg0) {
		
	}

	/**
	 * Empty, so this channel ignores the activity and saved-state Bundle it is given.
	 */
	@Override
	public void onCreate(Activity _activity,Bundle savedInstanceState) {
		
	}

	@Override
	public void regSocial(String arg0) {
	}

	@Override
	public void sendMessageToSocial(String arg0) {
	}

	@Override
	public void sendDataReport(String arg0) {
	}

	@Override
	public void onStart() {
		Log.d("wsdk", "onStart");
	}

	@Override
	public void relogin() {
		
	}

	@Override
	public void submitRoleInfo(String roleInfo) {
		
	}

	@Override
	public void extraFunction(String arg0) {
	}


}
