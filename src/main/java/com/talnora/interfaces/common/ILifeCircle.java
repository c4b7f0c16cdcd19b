/*
 * Declares the calls each feature facade and implementation receives: its init, each activity
 * lifecycle step, and activity results. EfunBaseProduct gives all of them empty defaults.
 */
package com.talnora.interfaces.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The calls every feature hears: its init, and the game activity's lifecycle.
 */
public interface ILifeCircle {

    void init(Activity activity);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
