/*
 * Reports login outcomes to the Unity side through one lazily created instance. The caller fills
 * in the user fields first. Each outcome method sets resultcode and sends a JSON message to
 * "loginCallback" with code 1 for success, 2 for fail, 3 for cancel or 4 for error, and only the
 * success message carries the user fields.
 */
package com.brabebex.weysdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtil{
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static LoginUtil instance = null;
	public static LoginUtil getInstance(){
		if(instance==null)instance = new LoginUtil();
		return instance;		
	}
	public int loginType = 0;
	public String name;
	public String id;
	public String token;
	public String message;
	public String timestamp;
	public String iconUrl;
	public String signature;
	public String deviceToken;
	public int resultcode = 0;
	public void LoginSuccess(){
		try {
			JSONObject json = new JSONObject();
			json.put("code", "1");
			// With org.json, a null value removes the key, so any user field left unset is left
			// out of the message rather than sent as null.
			json.put("uname", this.name);
			json.put("uid", this.id);
			json.put("session", this.token);
			// The int is sent as a string, e.g. 2 becomes "2".
			json.put("logintype", "" + this.loginType);
			json.put("message", this.message);
			json.put("timestamp", this.timestamp);
			json.put("iconUrl",  this.iconUrl);
			json.put("signature", this.signature);
			json.put("devicetoken", this.deviceToken);
			Log.d("wsdk", "result:" + json.toString());
			this.resultcode = WSdkPlatform.eRetCode_Succ;
			WSdkActivity.sendU3dMessage("loginCallback", json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void LoginFail(){
		try {
			JSONObject json = new JSONObject();
			json.put("code", "2");
			this.resultcode = WSdkPlatform.eRetCode_Fail;
			WSdkActivity.sendU3dMessage("loginCallback", json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void LoginCancel(){
		try {
			JSONObject json = new JSONObject();
			json.put("code", "3");
			this.resultcode = WSdkPlatform.eRetCode_Cancel;
			WSdkActivity.sendU3dMessage("loginCallback", json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void LoginError(){
		try {
			JSONObject json = new JSONObject();
			json.put("code", "4");
			this.resultcode = WSdkPlatform.eRetCode_Error;
			WSdkActivity.sendU3dMessage("loginCallback", json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
