/*
 * Hands payments to a provider-specific IEfunPay that EfunPayFactory builds from the entity on
 * each call, and drives the lifecycle of each provider SDK that the configuration checks enable.
 * init must run before pay for the optional Google purchase plugin to be attached: init loads the
 * class named in a string resource by reflection, and pay passes it to the entity. The most
 * recently created delegate is kept so onActivityResult can forward results to the provider that
 * handled the latest pay or order check.
 */
package com.talnora.interfaces.feature.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talnora.alipay.entrance.EfunAlipay;
import com.talnora.amazon.pay.impl.EAmazonPayImpl;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.googlepay.EfunGooglePay;
import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.os.extra.IGoolgePruch;
import com.talnora.pay.bluepay.EfunBluePayEntrance;
import com.talnora.pay.molseaplus.EfunMOLSEAPlusEntrance;
import com.talnora.pay.upay.impl.EfunUPayImpl;
import com.talnora.sdk.entrance.entity.EfunBaseEntity;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.util.EfunSDKUtil;

public class EfunPay extends EfunBaseDelegate implements IEfunPay {
	/**
	 * Replaced on each pay or checkPayOrderPurchase call and null until one of them runs, so
	 * earlier activity results are dropped.
	 */
	private IEfunPay mEfunPay;
	
	/**
	 * Stays null unless init found, instantiated and cast the configured class.
	 */
	private IGoolgePruch googlePruch = null;
	/**
	 * 初始化谷歌支付
	 */
	private void initGooglePurchase(Activity act) {
		// 读配置文件，确认如果有项目配置的我们用我们的方式，进行初始化
		String googlePruchClassName = EfunResourceUtil.findStringByName(act,"efungooglepruch_clsname");
		// An empty resource value skips the plugin entirely, and pay then runs without it.
		if (!TextUtils.isEmpty(googlePruchClassName)) {
			// 开始查找
			Class<?> clazz = null;
			try { clazz = Class.forName(googlePruchClassName); 
					if (clazz != null) {
						// The class must have a no-argument constructor and implement
						// IGoolgePruch; an exception before this assignment is only printed and
						// leaves googlePruch null.
						googlePruch = (IGoolgePruch) clazz.newInstance();
						if (googlePruch != null) {
							// The callback body is empty, so any result the plugin reports from
							// its init is ignored.
							googlePruch.initGooglePurchPlugBean(new EfunCommandCallBack() {

								@Override
								public void cmdCallBack(EfunCommand command) {
								} }, act, EfunResConfiguration.getGameCode(act), EfunResConfiguration
											.getGamePreferredUrl(act), "");
						}
					}
				}catch (Exception e){
					e.printStackTrace(); 
			} 
		}
	}

	@Override
	public void init(Activity act) {
		// 蓝Mobile
		if (EfunSDKUtil.isBluemobileImp(act)) {
			// Each provider is initialised only when its own config check passes, so several can
			// be active at once.
			EfunBluePayEntrance.getInstance().init(act);
		}
		if (EfunConfigUtil.isAmazon(act)) {
			EAmazonPayImpl.getInstance().init(act);
		}
		if (EfunSDKUtil.isUPayImp(act)) {
			EfunUPayImpl.getInstatnce().init(act);
		}
		//初始化支付宝
        if(EfunConfigUtil.isAliPay(act)){
            EfunAlipay.getInstance().init(act);
        }
		//初始化谷歌支付
		this.initGooglePurchase(act);
	}
	
	
	
	@Override
	public void pay(Activity act, EfunPayEntity entity) {

		// Without a user id nothing is created and no callback fires; the caller only sees the
		// log.
		if(EfunStringUtil.isEmpty(entity.getUserId())){
			EfunLogUtil.logE("efun", "请先进行登录操作");
			return;
		}
		//如果存在谷歌的支付
		if (this.googlePruch != null){
			// The plugin is attached before the factory runs, so the created provider can read it
			// from the entity.
			entity.setGoolgePruch(googlePruch); 
		}
		// Overwrites the previous delegate; only this one will receive onActivityResult
		// afterwards.
		mEfunPay = EfunPayFactory.getInstance().create(act, entity);
		mEfunPay.pay(act, entity);
	}

	@Override
	public void checkPayOrderPurchase(Activity act, EfunCheckPayOrdersEntity entity) {
		if(EfunStringUtil.isEmpty(entity.getUserId())){
			EfunLogUtil.logE("efun", "请先进行登录操作");
			return;
		}
		// Unlike pay, no Google plugin is attached to the entity on this path.
		mEfunPay = EfunPayFactory.getInstance().create(act, entity);
		mEfunPay.checkPayOrderPurchase(act, entity);
	}

	/**
	 * role api
	 * 
	 * @param act
	 *            current Activity
	 */
	public void setRoleInfo(Activity act, EfunBaseEntity entity) {
		// Role details from the entity are passed with the game code from resources to
		// EfunGooglePay.
		String gameCode = EfunResConfiguration.getGameCode(act) ;
		EfunGooglePay.setUpGooglePay(act, // 环境上下文
				entity.getUserId(), // 游戏UserId
				gameCode, // 游戏Code
				entity.getServerCode(), // 1区、6区...
				entity.getRoleId(), // 角色ID
				entity.getRoleName(), // 角色名字
				entity.getRoleLevel());
    }



	@Override
	public void onDestroy(Activity activity) {
		// 蓝Mobile
		if (EfunSDKUtil.isBluemobileImp(activity)) {
			// Teardown mirrors init for Bluemobile, Amazon and UPay, each behind the same config
			// check used at start.
			EfunBluePayEntrance.getInstance().blueExit();
		}
		if (EfunConfigUtil.isAmazon(activity)) {
			EAmazonPayImpl.getInstance().onDestroy(activity);
		}
		if (EfunSDKUtil.isUPayImp(activity)) {
			EfunUPayImpl.getInstatnce().onDestroy(activity);
		}
	}

	@Override
	public void onPause(Activity act) {
		// Only TH Plus and Amazon take pause and resume events.
		if (EfunSDKUtil.isTHPlusImp(act)) {
			EfunMOLSEAPlusEntrance.getInstance().onPause();
		}
		if (EfunConfigUtil.isAmazon(act)) {
		    EAmazonPayImpl.getInstance().onPause(act);

		}
	}

	@Override
	public void onResume(Activity act) {
		if (EfunSDKUtil.isTHPlusImp(act)) {
			EfunMOLSEAPlusEntrance.getInstance().onResume();
		}
		if (EfunConfigUtil.isAmazon(act)) {
		    EAmazonPayImpl.getInstance().onResume(act);
		
		}
	}

	@Override
	public void onStop(Activity act) {
		// The base class handles stop first, then Amazon is notified.
		super.onStop(act);
		if (EfunConfigUtil.isAmazon(act)) {
		    EAmazonPayImpl.getInstance().onStop(act);
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Results that arrive before any pay or order check are ignored.
		if (mEfunPay != null) {
			mEfunPay.onActivityResult(activity, requestCode, resultCode, data);
		}

	}
}
