/*
 * Gives all nine ILifeCircle calls an empty body, so a feature implementation or facade subclass
 * overrides only the calls it reacts to. Overrides in EfunCafe and EfunShare still call super
 * first; because these bodies are empty, that call changes neither order nor result.
 */
package com.talnora.interfaces.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of each market's implementation of a feature: every lifecycle call does nothing unless the
 * implementation overrides it.
 */
public abstract class EfunBaseProduct implements ILifeCircle {

    @Override
    public void init(Activity activity) {
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
