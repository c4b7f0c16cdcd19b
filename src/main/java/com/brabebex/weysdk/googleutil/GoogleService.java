/*
 * Singleton that checks whether Google Play services are usable, for GoogleLogin and GooglePay.
 * Init must first supply the activity that the check and any error dialog use.
 */
package com.brabebex.weysdk.googleutil;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleService {
    private static GoogleService instance;
    private Activity m_activity;
    public static GoogleService getInstance(){
        if(instance==null){
            instance=new GoogleService();
        }
        return instance;
    }
    public void Init(Activity activity){
        this.m_activity=activity;
    }

    /**
     * Returns false only when the check gives a code other than SUCCESS, after showing a
     * resolution dialog (request code 0) when the error is user-resolvable. An exception during
     * the check is logged, and the result stays true.
     */
    public boolean checkGoogleService() {

        boolean googleserviceFlag = true;
        int resultCode = 0;
        try {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            resultCode = googleApiAvailability.isGooglePlayServicesAvailable(m_activity);

            if (resultCode != ConnectionResult.SUCCESS) {
                Log.e("wsdk", "" + resultCode);
                if (googleApiAvailability.isUserResolvableError(resultCode)) {
                    googleApiAvailability.getErrorDialog(m_activity, resultCode, 0).show();
                }
                googleserviceFlag = false;
            }
        } catch (Exception e) {
            Log.e("wsdk", e.getLocalizedMessage());
        }

        return googleserviceFlag;
    }
}
