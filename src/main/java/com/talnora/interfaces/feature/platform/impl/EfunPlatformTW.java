/*
 * Starts the floating button only after setting up Google Pay for the current role, and only for
 * some channels. showPlatform takes role fields from the entity and login data from EfunUiHelper.
 * It builds a map that includes a full-screen flag and a callback that opens the Facebook invite,
 * then uses the channel to decide whether to start the button. customerService goes through a bean
 * and EfunUIFunction, not PlatformManager. Lifecycle callbacks call the base class first, then
 * pause, resume or destroy the button.
 */
package com.talnora.interfaces.feature.platform.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.googlepay.EfunGooglePay;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.platform.IEfunPlatform;
import com.talnora.invite.entry.EfunFaceBookInviteEntry;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.tc.bean.EfunCustomerServiceBean;
import com.talnora.tc.entrance.EfunUIFunction;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.util.EfunHelper;
import com.talnora.tc.util.res.drawable.EfunUiHelper;
import com.efuntw.platform.entrance.PlatformManager;
import com.efuntw.platform.entrance.impl.OnEfunFloatBtnItemClickLinstener;

import java.util.HashMap;

public class EfunPlatformTW extends EfunBaseProduct implements IEfunPlatform{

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
		
		// Copies role id, user id, server code, role name and VIP level into the bean; no login
		// sign or game settings are sent on this path.
		EfunCustomerServiceBean bean = new EfunCustomerServiceBean();
		bean.setEfunRoleId(efunCustomerServiceEntity.getRoleId());
		bean.setEfunUserId(efunCustomerServiceEntity.getUserId());
		bean.setEfunServerCode(efunCustomerServiceEntity.getServerCode());
		bean.setEfunRoleName(efunCustomerServiceEntity.getRoleName());
		bean.setEfunViplvl(efunCustomerServiceEntity.getVipLevel());
		/**整理数据，开始客服功能*/
		EfunUIFunction.startCustomerService(activity, bean);
	}

	@Override
	public void platformByStatu(Activity activity, EfunPlatformEntity efunPlatformEntity) {
	}

	@Override
	public void resumePlatform(Activity activity) {
		
		PlatformManager.getInstance().resume(activity);
	}

	@Override
	public void showPlatform(Activity activity,EfunPlatformEntity efunPlatformEntity) {
		
		// These locals are final because the anonymous click callback below captures uid, roleId,
		// roleName, serverCode and userName.
		final String uid = efunPlatformEntity.getUserId();
		final String userName = EfunUiHelper.takeUserName(activity);
		final String serverCode = efunPlatformEntity.getServerCode();
		final String roleId = efunPlatformEntity.getRoleId();
		final String loginType = EfunUiHelper.getLoginType(activity);
		final String roleLevel = efunPlatformEntity.getRoleLevel();
		final String timestamp = EfunUiHelper.getLoginTimeStamp(activity);
		final String sign = EfunUiHelper.getLoginSign(activity);
		final String roleName = efunPlatformEntity.getRoleName();
		final String remark = efunPlatformEntity.getRemark();
		
		EfunLogUtil.logI("setUpGooglePay---->uid:" + uid + " serverCode:"
				+ serverCode + " roleId:" + roleId);
	
		/**初始化谷歌支付*/
		EfunGooglePay.setUpGooglePay(activity, uid, "", serverCode, roleId, roleName,roleLevel);
		
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("creditId", roleId);//支付是角色Id
		paramsMap.put("efunLevel", roleLevel);//游戏角色等级
		paramsMap.put("gameCode", EfunResConfiguration.getGameCode(activity));//获取游戏码
		// payFrom is fixed to "efun" here, and no language, appKey or area key is sent, unlike
		// EfunPlatformAE.
		paramsMap.put("payFrom", "efun");//获取支付的目标CSP
		paramsMap.put("remark", remark);//备注
		paramsMap.put("roleId", roleId);//游戏角色
		paramsMap.put("serverCode", serverCode);//服务器编码
		paramsMap.put("sign", sign);//登录签名
		paramsMap.put("timestamp", timestamp);//登录时间戳
		paramsMap.put("uid", uid);//用户ID
		paramsMap.put("platformType",EfunResConfiguration.getAppPlatform(activity));//获取平台类型
		paramsMap.put("loginType", loginType);//获取登录类型
		paramsMap.put("isNeedSetting", EfunHelper.isFullScreen(activity)+"");//是否全屏
		// Runs only when the user taps the button's Facebook item; the language is read at tap
		// time, while the other values are those captured when showPlatform ran.
		paramsMap.put("fbButtonCallBack", new OnEfunFloatBtnItemClickLinstener() {

			@Override
			public void onClick(String str) {
				
				EfunLogUtil.logD("点击悬浮中FB按钮");
				EfunFaceBookInviteEntry.startFbInvite(activity
						, uid, EfunResConfiguration.getLanguage(activity), roleId,
						roleName, serverCode, userName);
				
				 
			}
		});
		
		EfunLogUtil.logI("in rl: " + roleLevel);

		String type = EfunHelper.getChannel(activity);
		
		// Two channels, each matched under both constant sets, get no float button at all.
		if(type.equals(EfunChannelType.CHANNEL_EFD_ASUS.toString())||
				type.equals(EfunChannelType.CHANNEL_EFD_FETNET.toString())||
				type.equals(ChannelType.EFUN_EFD_ASUS.toString())||
				type.equals(ChannelType.EFUN_EFD_FETNET.toString()) ) {
			
			//ASUS、FETNET渠道不开启浮标
			
		} else {
			// An empty channel or the Google channel starts the button only if addEfunPlatform
			// also returns true; for example, Google with addEfunPlatform false matches neither
			// branch and nothing starts.
			if ((type.equals("")
					|| type.equals(EfunChannelType.CHANNEL_GOOGLE.toString())||
					type.equals(ChannelType.Efun_Google.toString()))
					&& EfunHelper.addEfunPlatform(activity)) {
				
				PlatformManager.getInstance().startPlatform(activity, paramsMap);
				
			} else if(type.equals(EfunChannelType.CHANNEL_EFUN.toString())|| 
					type.equals(EfunChannelType.CHANNEL_DA_GE_DA.toString())||
					type.equals(ChannelType.Efun_Efun.toString())){
				/**efun渠道，设定的是不传入角色等级*/
				paramsMap.put("efunLevel", "");
				// For these channels the role level is overwritten with an empty string before
				// starting; a channel not listed in either branch starts nothing.
				PlatformManager.getInstance().startPlatform(activity, paramsMap);
			}
			
			// Logs the local roleLevel, which keeps its value even when the map entry was blanked.
			EfunLogUtil.logI("out rl: " + roleLevel);
		}
	}
	
	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		PlatformManager.getInstance().pauseAndStop(activity);
	}
	
	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		resumePlatform(activity);
	}
	
	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		hidePlatform(activity);
	}
	
	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		destroyPlatform(activity);
	}
	
	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(activity, requestCode, resultCode, data);
		// Activity results go to the base class first, then to PlatformManager.
		PlatformManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}
	
}
