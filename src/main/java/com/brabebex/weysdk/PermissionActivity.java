/*
 * Asks for storage read and write permission and reports back through its activity result. The
 * result is 1 once every permission is granted, or 2 after the user is sent to the app's system
 * settings page. It first shows an explanation dialog whose button starts the runtime request. A
 * denial shows a second dialog that opens settings and closes this screen. Neither dialog can be
 * dismissed, so the user can only go forward.
 */
package com.brabebex.weysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class PermissionActivity extends Activity
{
	String [] mPermissionsArray = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE"};
	/**
	 * Must match the check in onRequestPermissionsResult; answers under other codes are only
	 * passed on to PermissionReq.
	 */
	private int PERMISSION_CODE = 100000;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        checkStoragePermission();
        
    }
    private void checkStoragePermission() {
		Log.d("Permission", "AlertDialog");
		builder = new AlertDialog.Builder(this,android.R.style.Theme_Material_Light_Dialog_Alert);
		builder.setMessage("War In Pocket requires the authority of your device storage for new updates and contents");
		builder.setPositiveButton("Authorize",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Log.d("Permission", "requestPermissions");
				// The answer comes back in onRequestPermissionsResult under PERMISSION_CODE.
				requestPermissions(mPermissionsArray, PERMISSION_CODE);
			}
		});
		builder.setCancelable(false);
		builder.create().show();
	}
    private void GoToPremission(){
    	Log.d("Permission", "AlertDialog");
        builder = new AlertDialog.Builder(this,android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setMessage("War In Pocket requires the authority of your device storage for new updates and contents");
        builder.setPositiveButton("Go to authorize",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Log.d("Permission", "Go to authorize");
				Intent intent = new Intent();
				intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package URI makes the settings screen open on this app's own details page.
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
	        	intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	        	intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);  
				startActivity(intent);
				// The result is set before finish so the caller receives 2 instead of the default
				// canceled result.
				setResult(2);
				finish();
			}
		});
        builder.setCancelable(false);
        builder.create().show();
    }
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.d("Permission", "requestCode:"+requestCode);
		// An empty grantResults array, as happens when the request is interrupted, counts as not
		// granted.
		if (requestCode == PERMISSION_CODE) {
			// With results granted then denied, the loop clears the flag at the second entry and
			// the settings dialog is shown.
			boolean isAllGranted = grantResults.length > 0;
			for (int grantResult : grantResults) {
				if (grantResult != PackageManager.PERMISSION_GRANTED) {
					isAllGranted = false;
					break;
				}
			}
			Log.d("Permission", "isAllGranted:"+isAllGranted);
			if (isAllGranted) {
				ReturnSuccess();
				
			}else{
				GoToPremission();
			}
		}

	}
	private void ReturnSuccess(){
    	setResult(1);
		finish();
    }
	/**
	 * Shared by both dialog methods; each call replaces it with a new builder.
	 */
	private AlertDialog.Builder builder;
}
