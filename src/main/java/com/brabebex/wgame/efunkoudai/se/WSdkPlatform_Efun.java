/*
 * Adapts the WSdkPlatform_Comm bridge for the Efun channel by forwarding most calls to the
 * KingFishTool singleton. init gives that tool a relay that passes its callback-name and message
 * pairs to the game through WSdkActivity.sendU3dMessage, then reports {"code":"1"} on
 * initCallback. Lifecycle hooks, activity results, Google Play services connection events, login,
 * logout, recharge, social, data report and extra function calls pass straight through. Hooks such
 * as relogin, submitRoleInfo and accountMgr are left empty.
 */
package com.brabebex.wgame.efunkoudai.se;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.brabebex.kingfishmodule.KingFishTool;
import com.brabebex.weysdk.WSdkActivity;
import com.brabebex.weysdk.WSdkPlatform_Comm;

import org.json.JSONException;
import org.json.JSONObject;

public class WSdkPlatform_Efun extends WSdkPlatform_Comm {

	
	private boolean isLogin = false;
	
	// initialize
	@Override
    public void init(Activity activity ,String data) {
		Log.d("wsdk", "init");
		// Stores the activity in the inherited m_activity field before handing it to KingFishTool.
		m_activity = activity;
		// The relay lets KingFishTool push results, keyed by a callback name, to the game engine
		// without referring to WSdkActivity itself.
		KingFishTool.getInstance().Init(m_activity, new KingFishTool.ISendMsg(){
			public void Send(String cb,String msg){
				WSdkActivity.sendU3dMessage(cb, msg);
			}			
		});
	    
		// send initialized finished
		String cb = "initCallback";
		// Reports success as soon as Init returns, and the code is the string "1" rather than a
		// number. If building the JSON fails, the stack trace is printed and initCallback is not
		// sent.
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
		// The flag is set before the tool call, so it reads true even if the tool's login fails.
		isLogin = true;
		KingFishTool.getInstance().login(_loginType);
    }

    @Override
    public void logout() {
    	Log.d("wsdk", "logout");
    	KingFishTool.getInstance().logout();
    }
    
    @Override
    public void onExit() {
		
    }
    
//  onStop
	@Override
    public void onStop() {
		KingFishTool.getInstance().onStop();
    }
	
//  onResume
	@Override
    public void onResume() {
		KingFishTool.getInstance().onResume();
    }
	
//  onPause
	@Override
    public void onPause() {
		KingFishTool.getInstance().onPause();
	}
	
//  onRestart
	@Override
    public void onRestart() {
		KingFishTool.getInstance().onRestart();
	}
	
//  onDestroy
	@Override
    public void onDestroy() {
		KingFishTool.getInstance().onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("wsdk", "ActivityResult:" + requestCode + " resultCode:" + resultCode);
		KingFishTool.getInstance().onActivityResult(requestCode, resultCode, data);
		
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		
	}

	public void onConnected(Bundle connBundle) {
		KingFishTool.getInstance().onConnected(connBundle);
	}

	public void onConnectionFailed(ConnectionResult connectionResult) {
		KingFishTool.getInstance().onConnectionFailed(connectionResult);
	}

	@Override
	public void initServer(String data) {
		
	}

	@Override
	public void getInventoryList(String data) {
		
	}

	@Override
	public void recharge(String data) {
		// The recharge payload string is passed through without being parsed.
		KingFishTool.getInstance().recharge(data);
	}

	@Override
	public void accountMgr() {

	}

	/**
	 * Logs at error level under the wsdk tag with a fixed prefix.
	 */
	void complain(String message) {
		Log.e("wsdk", "**** TrivialDrive Error: " + message);
	}

	@Override
	public void rechargeSucc(String arg0) {
		
	}

	@Override
	public void onCreate(Activity _activity,Bundle savedInstanceState) {
		// Forwards the activity given by the caller, which is not necessarily the m_activity
		// stored in init.
		KingFishTool.getInstance().onCreate(_activity,savedInstanceState);
	}

	@Override
	public void regSocial(String arg0) {
		
		
	}

	@Override
	public void sendMessageToSocial(String arg0) {
		
		KingFishTool.getInstance().sendMessageToSocial(arg0);
	}

	@Override
	public void sendDataReport(String arg0) {
		KingFishTool.getInstance().sendDataReport(arg0);
	}

	@Override
	public void onStart() {
		Log.d("wsdk", "onStart");
		KingFishTool.getInstance().onStart();
	}

	@Override
	public void relogin() {
		
	}

	@Override
	public void submitRoleInfo(String roleInfo) {
		
	}

	@Override
	public void extraFunction(String _FunctionName) {
		KingFishTool.getInstance().extraFunction(_FunctionName);
	}


}
