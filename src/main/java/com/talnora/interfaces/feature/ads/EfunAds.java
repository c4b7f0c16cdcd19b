/*
 * Front delegate for ads. On the main thread, init gets a market-specific IEfunAds from the
 * factory singleton and forwards lifecycle callbacks to it. onCreate, onResume and onPause call
 * the implementation directly, so init must have run first; onActivityResult is skipped when none
 * exists.
 */
package com.talnora.interfaces.feature.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.interfaces.common.EfunBaseDelegate;

public class EfunAds extends EfunBaseDelegate implements IEfunAds {

    private IEfunAds mEfunAds;

    @Override
    public void init(Activity act) {
        // Off the main thread, init only shows a message and leaves mEfunAds unset.
        if (!isMainThread()) {
            showMsg(act);
            return;
        }
        mEfunAds = EfunAdsFactory.getInstance().create(act);
        mEfunAds.init(act);

    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent paramIntent) {
        if (mEfunAds != null) {
            mEfunAds.onActivityResult(activity, requestCode, resultCode, paramIntent);
        }
    }


    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        mEfunAds.onCreate(activity, savedInstanceState);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        mEfunAds.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        mEfunAds.onPause(activity);
    }


}
