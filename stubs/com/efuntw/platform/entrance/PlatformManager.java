/*
 * Stand-in for the publisher's TW platform module (float button, personal page), which this build
 * does not have. It keeps every call and the parameters it was given so a test can read them.
 */
package com.efuntw.platform.entrance;

import android.app.Activity;
import android.content.Intent;

import com.efuntw.platform.entrance.impl.OnEfunPageCloseCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlatformManager {
    /** Every call, oldest first, by method name. */
    public static final List<String> calls = new ArrayList<String>();
    /** The parameters of the last startPlatform; null before. */
    public static HashMap<String, Object> platformParams;

    private static PlatformManager instance;

    public static PlatformManager getInstance() {
        if (instance == null) {
            instance = new PlatformManager();
        }
        return instance;
    }

    public void startPlatform(Activity activity, HashMap<String, Object> params) {
        calls.add("startPlatform");
        platformParams = params;
    }

    public void pauseAndStop(Activity activity) {
        calls.add("pauseAndStop");
    }

    public void resume(Activity activity) {
        calls.add("resume");
    }

    public void destory(Activity activity) {
        calls.add("destory");
    }

    public void startPersionPage(Activity activity, OnEfunPageCloseCallBack callBack) {
        calls.add("startPersionPage");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }
}
