/*
 * Implements the login feature by forwarding login, logout and account-settings requests to
 * EfunUIFunction, and routes phone binding to either a platform personal page or a bind-state
 * check, depending on the entity's bind type. User center, unbind, restart and alias generation do
 * nothing here, and activity results go only to the base class.
 */
package com.talnora.interfaces.feature.login.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.login.IEfunLogin;
import com.talnora.os.sdk.phone.EfunCheckBindPhone;
import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUnbindAccountEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;
import com.talnora.tc.entrance.EfunUIFunction;
import com.talnora.interfaces.feature.platform.EfunPlatform;
import com.efuntw.platform.entrance.PlatformManager;

public class EfunLoginTW extends EfunBaseProduct implements IEfunLogin {

	@Override
	public void login(Activity act, EfunLoginEntity entity) {
		EfunUIFunction.efunLogin(act, entity.getShowNotice(), entity.getEfunLoginCallback());
	}

	@Override
	public void logout(Activity act, EfunLogoutEntity entity) {
		EfunUIFunction.efunLogout(act);
	}

	@Override
	public void userCenter(Activity act, EfunUserCenterEntity entity) {
	}

	@Override
	public void bindPhone(Activity act, EfunBindPhoneEntity entity) {
		// Only the bind and check types are handled; any other bind type value falls through both
		// branches and nothing happens.
		if (entity.getBindPhoneType() == EfunBindPhoneEntity.BIND_PHONE_TYPE_BIND) {
			// A missing callback is only logged; the call below still runs and receives the null
			// callback.
			if (entity.getOnEfunPageCloseCallBack() == null) {
				EfunLogUtil.logE("efun", "绑定手机功能传入的OnEfunPageCloseCallBack参数为空!!!");
			}
			//未接入平台版没有绑定手机功能
			if ("Y".equals(EfunResourceUtil.findStringByName(act, EfunPlatform.KEY_IS_INTEGRATE_PLATFORM).toUpperCase())){
				// The resource is upper-cased before the compare, so both "y" and "Y" open the
				// personal page; any other value skips binding without a log.
				PlatformManager.getInstance().startPersionPage(act, entity.getOnEfunPageCloseCallBack());
			}
		} else if (entity.getBindPhoneType() == EfunBindPhoneEntity.BIND_PHONE_TYPE_CHECK) {
			if (entity.getOnEfunBindPhoneStateCallback() == null) {
				EfunLogUtil.logE("efun", "绑定手机功能传入的OnEfunBindPhoneStateCallback参数为空!!!");
			}
			// The check is keyed by the entity's user id, and its result goes only to the
			// bind-state callback, which may be null as logged above.
			EfunCheckBindPhone.checkBainPhone(act, entity.getUserId(), entity.getOnEfunBindPhoneStateCallback());
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		super.onActivityResult(activity, requestCode, resultCode, data);
	}


	@Override
	public void systemSetting(Activity act, EfunSettingEntity entity) {
		EfunSystemSettingCallback listener = entity.getEfunSettingCallBack();
		EfunUIFunction.startAccountManager(act, listener);
	}

	@Override
	public void unBindAccount(Activity act, EfunUnbindAccountEntity entity) {
	}

	@Override
	public void restartGame(Activity act, EfunLoginEntity entity) {
	}

	@Override
	public void generateThirdAlias(Activity act) {
	}
}
