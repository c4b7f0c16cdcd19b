/*
 * Stand-in for the publisher's data reporter, which sends third-party payment orders to its server.
 * Nothing is sent.
 */
package com.talnora.sdkdata.entrance;

import android.app.Activity;

import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class SDKDataManager {
    private static SDKDataManager instance;

    public static SDKDataManager getInstance() {
        if (instance == null) {
            instance = new SDKDataManager();
        }
        return instance;
    }

    public void submitThirdPay(Activity activity, EfunPayEntity entity, String code, String msg, String platform) {
    }
}
