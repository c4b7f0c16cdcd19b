/*
 * Connects the game to a floating-button and customer-service layer run by the PlatformManager
 * singleton. customerService and showPlatform follow the same path. Each records the role name
 * through EfunLoginPlatform, then gathers into one map the role fields from the entity, game
 * settings from EfunResConfiguration, and the login sign, timestamp and login type from
 * EfunLoginPlatform static fields, and passes that map to PlatformManager. platformByStatu turns a
 * status code into a show, destroy, pause or resume, and the Activity lifecycle methods route to
 * the same hide, resume and destroy calls.
 */
package com.talnora.interfaces.feature.platform.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.platform.IEfunPlatform;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;

import epd.entrance.PlatformManager;

import java.util.HashMap;

public class EfunPlatformAE extends EfunBaseProduct implements IEfunPlatform{

	@Override
	public void destroyPlatform(Activity activity) {
		
		 //关闭浮标，销毁聊天相关
		 PlatformManager.getInstance().destory(activity);
	}

	@Override
	public void hidePlatform(Activity activity) {
		
		//隐藏浮标
		PlatformManager.getInstance().pauseAndStop(activity);
	}

	@Override
	public void customerService(Activity activity, EfunCustomerServiceEntity efunCustomerServiceEntity) {
		
		// The customer-service path reads the pay source from a string resource and falls back to
		// "efun" when it is null or empty; showPlatform takes it from EfunConfigUtil instead, with
		// no fallback here.
		String payForm = EfunResourceUtil.findStringByName(activity, "efunChannelPayForm");
		if (TextUtils.isEmpty(payForm)) payForm = "efun";
		
		// Runs before the map is built, and passes the static plat_uid, not the entity's user id,
		// alongside the role name.
		EfunLoginPlatform.getInstance().setShowRoldeParams(activity, EfunLoginPlatform.plat_uid, efunCustomerServiceEntity.getRoleName());
		String area = EfunResourceUtil.findStringByName(activity, "Efun_Platform_Region");
		/**整理数据，开始客服功能*/
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// The role id goes into the map twice, under creditId and under roleId.
		paramsMap.put("creditId", efunCustomerServiceEntity.getRoleId());//支付是角色Id
		paramsMap.put("efunLevel", efunCustomerServiceEntity.getRoleLevel());//游戏角色等级
		paramsMap.put("gameCode", EfunResConfiguration.getGameCode(activity));//获取游戏码
		paramsMap.put("language", EfunResConfiguration.getSDKLanguage(activity));//语言
		paramsMap.put("payFrom", payForm);//获取支付的目标CSP
		paramsMap.put("remark", efunCustomerServiceEntity.getRemark());//备注
		paramsMap.put("roleId", efunCustomerServiceEntity.getRoleId());//游戏角色
		paramsMap.put("serverCode", efunCustomerServiceEntity.getServerCode());//服务器编码
		// sign, timestamp and loginType are read from static fields at call time, so the map
		// carries whatever the login flow last stored there.
		paramsMap.put("sign", EfunLoginPlatform.plat_sign);//登录签名
		paramsMap.put("timestamp",EfunLoginPlatform.plat_timeStamp);//登录时间戳
		paramsMap.put("uid",efunCustomerServiceEntity.getUserId());//用户ID
		paramsMap.put("appKey", EfunResConfiguration.getAppKey(activity));//获取appKey
		paramsMap.put("loginType", EfunLoginPlatform.plat_loginType);//获取登录类型
		paramsMap.put("platformType",EfunResConfiguration.getAppPlatform(activity));//获取平台类型
		paramsMap.put("area",area);//区域
		// Opens customer service with the finished map; showPlatform builds the same keys but
		// calls startPlatform instead.
		PlatformManager.getInstance().openCsFunction(activity, paramsMap);
	}

	@Override
	public void platformByStatu(Activity activity, EfunPlatformEntity efunPlatformEntity) {
		
		// Every status is logged first, unknown ones included; the branches below then decide the
		// action.
		int status = efunPlatformEntity.getPlatformStatu();
		
		switch (status) {
		case 1:
			EfunLogUtil.logW("[efunPlatformByStatu LoginSuccess]");
			break;
		case 2:
			EfunLogUtil.logW("[efunPlatformByStatu LogoutChangeServer]");
			break;
		case 3:
			EfunLogUtil.logW("[efunPlatformByStatu LogoutChangeRole]");
			break;
		case 4:
			EfunLogUtil.logW("[efunPlatformByStatu ToBackgroundByHome]");
			break;
		case 5:
			EfunLogUtil.logW("[efunPlatformByStatu ToGameFromBackground]");
			break;
		case 6:
			EfunLogUtil.logW("[efunPlatformByStatu ExitGameApp]");
			break;
		case 7:
			EfunLogUtil.logW("[efunPlatformByStatu LoginSuccessChangeServer]");
			break;
		case 8:
			EfunLogUtil.logW("[efunPlatformByStatu LoginSuccessChangeRole]");
			break;
		default:
			EfunLogUtil.logW("[efunPlatformByStatu unknown]");
			break;
		}
		
		// Statuses 1, 7 and 8 (a login, or a login after a server or role change) open the float
		// button; 2, 3 and 6 destroy it; 4 pauses it; 5 resumes it; any other value is only
		// logged. For example, status 7 logs LoginSuccessChangeServer and then calls showPlatform
		// with the same entity.
		if (status == 1||
			status == 8||
			status == 7) {
			
			showPlatform(activity,efunPlatformEntity);
			
		}else if(status == 3||
				 status == 2||
				 status == 6){
			
			PlatformManager.getInstance().destory(activity);
			
		}else if(status == 4){
			
			PlatformManager.getInstance().pauseAndStop(activity);
			
		}else if(status == 5){
			
			PlatformManager.getInstance().resume(activity);
			
		}
	}

	@Override
	public void resumePlatform(Activity activity) {
		
		PlatformManager.getInstance().resume(activity);
	}

	@Override
	public void showPlatform(Activity activity,EfunPlatformEntity efunPlatformEntity) {
		
		//渠道 支付
		String payForm = EfunConfigUtil.getChannelPayFrom(activity);
		EfunLoginPlatform.getInstance().setShowRoldeParams(activity, EfunLoginPlatform.plat_uid, efunPlatformEntity.getRoleName());
		String area = EfunResourceUtil.findStringByName(activity, "Efun_Platform_Region");
		/**整理数据，开始浮标 */
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("creditId", efunPlatformEntity.getRoleId());//支付是角色Id
		paramsMap.put("efunLevel", efunPlatformEntity.getRoleLevel());//游戏角色等级
		paramsMap.put("gameCode", EfunResConfiguration.getGameCode(activity));//获取游戏码
		paramsMap.put("language", EfunResConfiguration.getSDKLanguage(activity));//语言
		paramsMap.put("payFrom", payForm);//获取支付的目标CSP
		paramsMap.put("remark", efunPlatformEntity.getRemark());//备注
		paramsMap.put("roleId", efunPlatformEntity.getRoleId());//游戏角色
		paramsMap.put("serverCode", efunPlatformEntity.getServerCode());//服务器编码
		paramsMap.put("sign", EfunLoginPlatform.plat_sign);//登录签名
		paramsMap.put("timestamp",EfunLoginPlatform.plat_timeStamp);//登录时间戳
		paramsMap.put("uid",efunPlatformEntity.getUserId());//用户ID
		paramsMap.put("appKey", EfunResConfiguration.getAppKey(activity));//获取appKey
		paramsMap.put("loginType", EfunLoginPlatform.plat_loginType);//获取登录类型
		paramsMap.put("platformType",EfunResConfiguration.getAppPlatform(activity));//获取平台类型
		paramsMap.put("area",area);//区域
		/**开启浮标*/
		PlatformManager.getInstance().startPlatform(activity, paramsMap);
	}
	 
	/**
	 * Lifecycle callbacks map onto three platform actions: destroy on onDestroy, hide on onPause
	 * and onStop, resume on onResume and onRestart.
	 */
	@Override
	public void onDestroy(Activity activity) {
		
		destroyPlatform(activity);
	}

	@Override
	public void onPause(Activity activity) {
		
		hidePlatform(activity);
	}

	@Override
	public void onResume(Activity activity) {
		
		resumePlatform(activity);
	}

	/**
	 * Same action as onPause, so a normal pause followed by a stop calls pauseAndStop twice.
	 */
	@Override
	public void onStop(Activity activity) {
		
		hidePlatform(activity);
	}
	
	@Override
	public void onRestart(Activity activity) {
		
		resumePlatform(activity);
	}
}
