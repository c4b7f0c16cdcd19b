/*
 * Stand-in for the publisher's TW platform module (float button, personal page), which this build
 * does not have. It takes every call and does nothing with it.
 */
package com.efuntw.platform.entrance;

import android.app.Activity;
import android.content.Intent;

import com.efuntw.platform.entrance.impl.OnEfunPageCloseCallBack;

import java.util.HashMap;

public class PlatformManager {
    private static PlatformManager instance;

    public static PlatformManager getInstance() {
        if (instance == null) {
            instance = new PlatformManager();
        }
        return instance;
    }

    public void startPlatform(Activity activity, HashMap<String, Object> params) {
    }

    public void pauseAndStop(Activity activity) {
    }

    public void resume(Activity activity) {
    }

    public void destory(Activity activity) {
    }

    public void startPersionPage(Activity activity, OnEfunPageCloseCallBack callBack) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
