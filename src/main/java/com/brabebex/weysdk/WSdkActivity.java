/*
 * Extends Unity's main activity as a bridge between game script calls and the WSdkPlatform
 * singleton. The underscore methods are called from Unity and forward to the platform, lifecycle
 * callbacks are passed on after the superclass runs, and results go back through sendU3dMessage.
 * Login depends on storage permission: _login stores the type, then either logs in at once or
 * starts PermissionActivity, whose result 1 triggers the login in onActivityResult. While a login
 * type is set, each resume checks again and reopens that screen until access is granted. The class
 * also keeps a device id file on external storage and records the screen size at creation to hold
 * the Unity view at that size.
 */
package com.brabebex.weysdk;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class WSdkActivity extends UnityPlayerActivity
{
	/**
	 * The same two permissions PermissionActivity requests; they are checked together, so either
	 * one missing counts as not granted.
	 */
	String [] mPermissionsArray = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE"};
	/**
	 * Request code for starting PermissionActivity; onActivityResult matches it to decide on the
	 * deferred login.
	 */
	private int PERMISSION_CODE = 10101010;
	/**
	 * 0 means no login has been asked for yet; once _login sets it, onResume keeps checking
	 * permission.
	 */
	private int loginType = 0;
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Pixel size at creation, kept for onConfigurationChanged.
        DisplayMetrics dm = super.getResources().getDisplayMetrics(); 
        width = dm.widthPixels; 
        height = dm.heightPixels;
    }
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Set before super so the Unity view is held at the size measured in onCreate when the
		// configuration changes.
		mUnityPlayer.getView().getLayoutParams().width = width;
		mUnityPlayer.getView().getLayoutParams().height = height;
		super.onConfigurationChanged(newConfig);
	}
	@Override
	public void onStart() {
        super.onStart();
        WSdkPlatform.getInstance().WSdkOnStart();
    }
	@Override
	public void onStop() {
        super.onStop();
        WSdkPlatform.getInstance().WSdkOnStop();
    }
	@Override
	public void onResume() {
        super.onResume();
        WSdkPlatform.getInstance().WSdkOnResume();
        // Returning from the settings page lands here; if access is still missing,
        // PermissionActivity is shown again.
        if(loginType!=0){
	        if(!checkStoragePermission()) {
				Intent intent = new Intent(this, PermissionActivity.class);
				startActivityForResult(intent, PERMISSION_CODE);
			}
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        WSdkPlatform.getInstance().WSdkOnPause();
    }
    @Override
    public void onRestart() {
        super.onRestart();
        WSdkPlatform.getInstance().WSdkOnRestart();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        WSdkPlatform.getInstance().WSdkOnDestroy();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	 super.onActivityResult(requestCode, resultCode, data);
         WSdkPlatform.getInstance().WSdkOnActivityResult(requestCode, resultCode, data);
         if (requestCode == PERMISSION_CODE) {  
		    // 1 is PermissionActivity's all-granted result; any other result, such as 2 after a
		    // trip to settings, starts no login here.
		    if (resultCode == 1) {  
		    	WSdkPlatform.getInstance().WSdkLogin(loginType);
		    }  
		}
    }
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.d("Permission", "requestCode:"+requestCode);
		if (requestCode == PERMISSION_CODE) {
			// Starts true, so an empty result array counts as granted here.
			boolean isAllGranted = true;
			for (int grantResult : grantResults) {
				if (grantResult != PackageManager.PERMISSION_GRANTED) {
					isAllGranted = false;
					break;
				}
			}
			Log.d("Permission", "isAllGranted:"+isAllGranted);
			if (!isAllGranted) {
				checkStoragePermission();
			}
		}
	}
    @Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		WSdkPlatform.getInstance().WSdkOnNewIntent(intent);
	}
    
    public void _init(String _param){
    	WSdkPlatform.getInstance().WSdkPlatformInit(_param);
    }
    
    public void _login(int _loginType){
    	loginType = _loginType;
    	// Below API 23 the check always passes, so the login runs straight away.
    	if(checkStoragePermission())WSdkPlatform.getInstance().WSdkLogin(_loginType);
    	else{
    		Intent intent = new Intent(this, PermissionActivity.class);
			startActivityForResult(intent, PERMISSION_CODE);
    	}
    }
    
    public void _relogin(){
    	WSdkPlatform.getInstance().WSdkReLogin();
    }
    
    public void _logout(){
    	WSdkPlatform.getInstance().WSdkLogout();
    }
    
    public void _initServer(String _param){
    	WSdkPlatform.getInstance().WSdkInitServer(_param);
    }
    
    public boolean _getInventoryList(String _desc){
    	WSdkPlatform.getInstance().WSdkGetInventoryList(_desc);
    	// The return value is fixed: false here and in _rechargeSucc, true in _recharge.
    	return false;
    }
    
    public boolean _recharge(String _desc){
    	WSdkPlatform.getInstance().WSdkRecharge(_desc);
    	return true;
    }
    
    public boolean _rechargeSucc(String _param){
    	WSdkPlatform.getInstance().WSdkRechargeSucc(_param);
    	return false;
    }
    
    public String _getSystemInfo() {
    	// Joins model, SDK level and release with commas, e.g. SDK 30 and release "11" give
    	// "<model>,30,11"; stays empty if reading them throws.
    	String systemInfo = "";
        try {
            String model = android.os.Build.MODEL;
            String osVersionSdk = "" + android.os.Build.VERSION.SDK_INT;
            String osVersion = android.os.Build.VERSION.RELEASE;
            systemInfo = model + "," + osVersionSdk + "," + osVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemInfo;
    }
    public void _exit(){
    	WSdkPlatform.getInstance().WSdkOnExit();
    }
    
    public void _submitRoleInfo(String _info){
        WSdkPlatform.getInstance().WSdkSubmitRoleInfo(_info);
    }
    
    
	public static void sendU3dMessage(String _func,String _json){
		// Unity delivers the JSON string to the method named _func on the scene object "Main".
		UnityPlayer.UnitySendMessage("Main",_func, _json);
	}
    private int width;
	private int height;
	public void _regSocial(String  _param){
	}
	public void _sendMessageToSocial(String _param){
		WSdkPlatform.getInstance().WSdkSendMessageToSocial(_param);
	}
	/**
	 * Keeps one id in uuid.out at the root of external storage. A non-empty first line in an
	 * existing file wins; otherwise the passed id is written and returned. E.g. a first call with
	 * "abc" creates the file, and a later call with "xyz" still returns "abc". If storage isn't
	 * mounted, the passed id is returned unchanged; exceptions are only logged.
	 */
	public String _getLocalUniqueId(String _uuid){
		String uuid = _uuid;
		String fileName = "uuid.out";
	    try {  
	    	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	    		File sdCardDir = Environment.getExternalStorageDirectory();
	    		File sdFile = new File(sdCardDir, fileName); 
	    		if(sdFile.exists()){
	    			try (FileInputStream fis = new FileInputStream(sdFile);
	            	InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
	            	BufferedReader br = new BufferedReader(isr)) {
	            	String tmpuuid = br.readLine();
	            	if (tmpuuid!=null && !tmpuuid.isEmpty()) {
	            		//set this uuid
	            		uuid = tmpuuid;
				    }else{//empty file
				    	// An empty first line is overwritten with the passed id.
				    	try (FileOutputStream fos = new FileOutputStream(sdFile);
		                BufferedWriter oWriter = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"))) {
		                oWriter.write(uuid);
		                }
				    }
	    			}
	    			Log.d("weysdk", "uuid:" + uuid);
	    		}else{//file does not exist
	    			try (FileOutputStream fos = new FileOutputStream(sdFile);
	                BufferedWriter oWriter = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"))) {
	                oWriter.write(uuid);
	                }
	    		}
	    	}else{
	    		Log.d("weysdk", "sd not exist, skip the process!"); 
	    	}
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }
	    return uuid;
	}
	public void _sendDataReport(String _param){
		WSdkPlatform.getInstance().WSdkSendDataReport(_param);
	}
	public void _extraFunction(String _param){
		WSdkPlatform.getInstance().WSdkExtraFunction(_param);
	}
	
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Compression must come before recycle, since a recycled bitmap can no longer be
		// compressed.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	private boolean checkStoragePermission() {  
        Log.d("Permission", "begin check");
        boolean isAllGranted = false;  
        // Runtime permissions start at API 23 (M); earlier versions grant them at install, so no
        // check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {  
            isAllGranted = true;  
        } else {  
            isAllGranted = checkPermissionAllGranted(mPermissionsArray);  
            Log.d("Permission", "isAllGranted:"+isAllGranted);
        }  
        return isAllGranted;  
     }
    
    @TargetApi(Build.VERSION_CODES.M)  
     private boolean checkPermissionAllGranted(String[] permissions) {  
        boolean isAllGranted = true;  
        for (String permission : permissions) {  
            // Stops at the first permission not granted.
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {  
                isAllGranted = false;  
                break;  
            }  
        }  
        return isAllGranted;  
     }
    private void getPermission(){
    	// Requests the same two permissions through PermissionReq with callbacks that do nothing.
    	PermissionReq.with(this).permissions(
    			"android.permission.READ_EXTERNAL_STORAGE",
    			"android.permission.WRITE_EXTERNAL_STORAGE"
    	).result(new PermissionResult() {
			@Override
			public void onGranted() {
			}
			@Override
			public void onDenied() {
				
			}
		}
		).request();
    }
}
