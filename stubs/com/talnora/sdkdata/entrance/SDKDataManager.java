/*
 * Stand-in for the publisher's data reporter, which sends third-party payment orders to its server.
 * Nothing is sent: each order it is told is kept in thirdPays.
 */
package com.talnora.sdkdata.entrance;

import android.app.Activity;

import com.talnora.sdk.entrance.entity.EfunPayEntity;

import java.util.ArrayList;
import java.util.List;

public class SDKDataManager {
    /** Each report, oldest first: the pay entity, code, message and platform. */
    public static final List<Object[]> thirdPays = new ArrayList<Object[]>();

    private static SDKDataManager instance;

    public static SDKDataManager getInstance() {
        if (instance == null) {
            instance = new SDKDataManager();
        }
        return instance;
    }

    public void submitThirdPay(Activity activity, EfunPayEntity entity, String code, String msg, String platform) {
        thirdPays.add(new Object[]{entity, code, msg, platform});
    }
}
