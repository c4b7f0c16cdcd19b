/*
 * Forwards platform calls to a market-specific IEfunPlatform, but only when the
 * "integrate_platform" string resource reads "Y"; otherwise every call after init does nothing.
 * customerService, platformByStatu, resumePlatform, showPlatform and onCreate each get an instance
 * from EfunPlatformFactroy and store it. hidePlatform, destroyPlatform and the remaining lifecycle
 * callbacks forward only to a stored instance. init must run first, because the flag stays false
 * until it does.
 */
package com.talnora.interfaces.feature.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;

public class EfunPlatform extends EfunBaseDelegate implements IEfunPlatform {

	//是否集成平台，true:集成  false:不集成（默认）
	private boolean mIsIntegratePlatform = false;
	/**
	 * Null until one of the creating methods runs, so hide, destroy and the lifecycle forwards do
	 * nothing before that.
	 */
	private IEfunPlatform mEfunPlatform;
	public static final String KEY_IS_INTEGRATE_PLATFORM = "integrate_platform";

	@Override
	public void init(Activity act) {
		String isIntegratePlatform = EfunResourceUtil.findStringByName(act, KEY_IS_INTEGRATE_PLATFORM);
		// Any case of "Y" turns integration on, e.g. "y"; a missing resource or any other text
		// leaves it off. Both branches assign, so calling init again re-reads the resource.
		if(isIntegratePlatform != null && isIntegratePlatform.toUpperCase().equals("Y")) {
			mIsIntegratePlatform = true;
		}else {
			//默认不集成平台
			mIsIntegratePlatform = false;
		}
	}

	@Override
	public void destroyPlatform(Activity activity) {
		if(mIsIntegratePlatform) {
			if(mEfunPlatform != null) {
				mEfunPlatform.destroyPlatform(activity);
			}
		}
	}

	@Override
	public void hidePlatform(Activity activity) {
		if(mIsIntegratePlatform) {
			if(mEfunPlatform != null) {
				mEfunPlatform.hidePlatform(activity);
			}
		}
	}

	@Override
	public void customerService(Activity activity, EfunCustomerServiceEntity efunCustomerServiceEntity) {
		if(mIsIntegratePlatform) {
			// Unlike show and status, this path has no main-thread check.
			mEfunPlatform = EfunPlatformFactroy.getInstance().create(activity);
			mEfunPlatform.customerService(activity, efunCustomerServiceEntity);
		}
	}

	@Override
	public void platformByStatu(Activity activity, EfunPlatformEntity efunPlatformEntity) {
		if(mIsIntegratePlatform) {
            // Off the main thread, showMsg is called instead and no platform is obtained or
            // called.
            if(!isMainThread()) {
                showMsg(activity);
            }else {
                mEfunPlatform = EfunPlatformFactroy.getInstance().create(activity);
                mEfunPlatform.platformByStatu(activity,efunPlatformEntity);
            }
		}
	}

	@Override
	public void resumePlatform(Activity activity) {
		if(mIsIntegratePlatform) {
			mEfunPlatform = EfunPlatformFactroy.getInstance().create(activity);
			mEfunPlatform.resumePlatform(activity);
		}
	}

	@Override
	public void showPlatform(Activity activity, EfunPlatformEntity efunPlatformEntity) {
		if(mIsIntegratePlatform) {
            if(!isMainThread()) {
                showMsg(activity);
            }else {
                mEfunPlatform = EfunPlatformFactroy.getInstance().create(activity);
                mEfunPlatform.showPlatform(activity,efunPlatformEntity);
            }
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		if(mIsIntegratePlatform) {
			if(mEfunPlatform != null) {
				mEfunPlatform.onDestroy(activity);
			}
		}
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		if(mIsIntegratePlatform) {
			// Getting an instance here gives the later lifecycle forwards a target.
			mEfunPlatform = EfunPlatformFactroy.getInstance().create(activity);
			mEfunPlatform.onCreate(activity, savedInstanceState);
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data) {
		if(mIsIntegratePlatform) {
			if(mEfunPlatform != null) {
				// Results are passed on only once an instance has been stored.
				mEfunPlatform.onActivityResult(activity, requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onResume(Activity activity) {
		if(mIsIntegratePlatform) {
			if(mEfunPlatform != null) {
				mEfunPlatform.onResume(activity);
			}
		}
	}

	@Override
	public void onPause(Activity activity) {
		if(mIsIntegratePlatform) {
			if(mEfunPlatform != null) {
				mEfunPlatform.onPause(activity);
			}
		}
	}

	@Override
	public void onStop(Activity activity) {
		if(mIsIntegratePlatform) {
			if(mEfunPlatform != null) {
				mEfunPlatform.onStop(activity);
			}
		}
	}

    @Override
    public void onRestart(Activity activity) {
        if(mIsIntegratePlatform) {
            if(mEfunPlatform != null) {
                mEfunPlatform.onRestart(activity);
            }
        }
    }
}
