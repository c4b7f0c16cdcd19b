package com.brabebex.wgame.googleplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brabebex.weysdk.WSdkActivity;
import com.brabebex.weysdk.WSdkPlatform_Comm;
import com.brabebex.weysdk.googleutil.GoogleLogin;
import com.brabebex.weysdk.googleutil.GooglePay;
import com.brabebex.weysdk.googleutil.GoogleService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel adapter for Google Play: sign-in through GoogleLogin, billing through GooglePay. Both
 * answer Unity themselves. Overrides with empty bodies do nothing for this channel.
 */
public class WSdkPlatform_GooglePlay extends WSdkPlatform_Comm {

	// initialize
	@Override
    public void init(Activity activity ,String data) {
		Log.d("wsdk", "init");
		m_activity = activity;
		// GoogleService first: GoogleLogin.Login and GooglePay.recharge check the services with
		// its activity.
		GoogleService.getInstance().Init(m_activity);
		// The ID token is asked for the web client id, and purchases are checked with the billing
		// key; both are string resources.
		GoogleLogin.getInstance().Init(m_activity, getStringByName("default_web_client_id"));
		// The finish listener only logs, because GooglePay answers Unity itself.
		GooglePay.getInstance().Init(m_activity, getStringByName("googlepay"), new GooglePay.OnPunchaseFinish() {
			public void onPunchaseSuccessed() {
				Log.d("wsdk", "purchase delivered");
			}
		});
	    
		// send initialized finished
		String cb = "initCallback";
		// Sent as soon as the inits return; billing setup finishes later on its own.
		try {
			JSONObject json = new JSONObject();
			// Unity gets code "1" from here whenever the inits return. A JSON error only prints
			// the trace and sends nothing.
			json.put("code", "1");
			WSdkActivity.sendU3dMessage(cb, json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

	/**
	 * getIdentifier gives 0 for a missing name, and getString(0) throws
	 * Resources.NotFoundException. Both named resources must therefore exist.
	 */
	private String getStringByName(String name) {
		return m_activity.getString(m_activity.getResources().getIdentifier(name, "string", m_activity.getPackageName()));
	}
	
    @Override
	public void login(int _loginType) {
		Log.d("wsdk", "login");
		GoogleLogin.getInstance().Login();
    }

    @Override
    public void logout() {
    	Log.d("wsdk", "logout");
    	GoogleLogin.getInstance().logout();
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

	/**
	 * Each helper takes only its own request code (sign-in 9001, purchase 1001), so both see every
	 * result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("wsdk", "ActivityResult:" + requestCode + " resultCode:" + resultCode);
		GoogleLogin.getInstance().onActivityResult(requestCode, resultCode, data);
		GooglePay.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onNewIntent(Intent intent) { }

	@Override
	public void initServer(String data) { }

	@Override
	public void getInventoryList(String data) {
		// data goes to GooglePay as it is.
		GooglePay.getInstance().GetInventoryList(data);
	}

	@Override
	public void recharge(String data) {
		// data goes to GooglePay as it is, and GooglePay reports the outcome.
		GooglePay.getInstance().recharge(data);
	}

	@Override
	public void accountMgr() {
	}

	@Override
	public void rechargeSucc(String arg0) {
		
	}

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
		// Only logs here.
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
