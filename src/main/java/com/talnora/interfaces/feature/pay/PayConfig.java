/*
 * Maps each supported EfunPayType to the fully qualified name of a provider class in the impl
 * package. Several pay types share one class; for example, every BM type maps to EfunPayBM and
 * both Google types to EfunPayGoogle. A null or unmapped type throws a RuntimeException instead of
 * returning a default.
 */
package com.talnora.interfaces.feature.pay;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.sdk.entrance.constant.EfunPayType;

public class PayConfig {

	private static final String TAG = PayConfig.class.getSimpleName();
	
	/**
	 * The trailing dot lets simple names be appended directly, e.g. this prefix plus "EfunPayAma"
	 * gives "com.talnora.interfaces.feature.pay.impl.EfunPayAma".
	 */
	private static final String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.pay.impl.";

	private static final String CLASS_NAME_GOOGLE_PAY = CLASS_PACKAGE_NAME + "EfunPayGoogle";

	private static final String CLASS_NAME_AMAZON = CLASS_PACKAGE_NAME + "EfunPayAma";

	private static final String CLASS_NAME_TSTORE = CLASS_PACKAGE_NAME + "EfunPayTstore";

	private static final String CLASS_NAME_CULTRUELAND = CLASS_PACKAGE_NAME + "EfunPayCulstore";

	private static final String CLASS_NAME_THIRD_PLATFORM = CLASS_PACKAGE_NAME + "EfunPayThirdPlatform";

	private static final String CLASS_NAME_MIMO_PAY = CLASS_PACKAGE_NAME + "EfunPayMP";
	private static final String CLASS_NAME_FORTUMO = CLASS_PACKAGE_NAME + "EfunPayFTM";

	private static final String CLASS_NAME_SAMS = CLASS_PACKAGE_NAME + "EfunPaySams";
	
	private static final String CLASS_NAME_BLUE_MOBILE = CLASS_PACKAGE_NAME + "EfunPayBM";

	private static final String CLASS_NAME_TH_PLUS = CLASS_PACKAGE_NAME + "EfunPayThPlus";
	
	private static final String CLASS_NAME_UPAY = CLASS_PACKAGE_NAME + "EfunPayUP";

	private static final String CLASS_NAME_ALIPAY = CLASS_PACKAGE_NAME + "EfunPayAli";

	private static final String CLASS_NAME_WX = CLASS_PACKAGE_NAME + "EfunPayWx";
	
	/** 
	* @Title: getPayClassName
	* @Description: 根据支付方式返回对应的name类
	* @param payType
	* @return
	 */
	public static String getPayClassName(EfunPayType payType) {
		
		// Assigned in every case that does not throw, so the return always has a value.
		String payClassName;
		
		// Checked before the switch because a switch on a null enum throws NullPointerException.
		if (payType == null) {
			EfunLogUtil.logE(TAG + ":payType 没有初始化！！！");
			throw new RuntimeException("配置有误！！");
		}
		
		switch (payType) {
		case PAY_GOOGLE:
		// Google and Google web purchases use the same class.
		case PAY_GOOGLE_WEB:
			payClassName = CLASS_NAME_GOOGLE_PAY;
			break;
			
		// amazon
		case PAY_AMAZON:
			payClassName = CLASS_NAME_AMAZON;
			break;
			
		case PAY_TSTROE:
			payClassName = CLASS_NAME_TSTORE;
			break;
	
		case PAY_CULTURELAND:
			payClassName = CLASS_NAME_CULTRUELAND;
			break;
		
		case PAY_THIRD_PLATFORM:
			payClassName = CLASS_NAME_THIRD_PLATFORM;
			break;
		
		// All four MP channels share one class.
		case PAY_MP_ATM_BCA:
		case PAY_MP_ATM_BERSAMA:
		case PAY_MP_UPOINT:
		case PAY_MP_XL_AIRTIME:
			payClassName = CLASS_NAME_MIMO_PAY;
			break;
			
		case PAY_FTM:
			payClassName = CLASS_NAME_FORTUMO;
			break;

		// Every BM channel, including the card, SMS, offline and bank variants, uses one class.
		case PAY_BM_12CALL:
		case PAY_BM_TRUEMONEY:
		case PAY_BM_SMS:
		case PAY_BM_HAPPY:
		case PAY_BM_SMS_XL:
		case PAY_BM_SMS_TELKOMSEL:
		case PAY_BM_CARD_MOGPLAY:
		case PAY_BM_CARD_TELKOMSEL:
		case PAY_BM_OFFLINE_ATM:
		case PAY_BM_OFFLINE_OTC:
		case PAY_BM_SMS_VN:
		case PAY_BM_CARD_HOPE:
		case PAY_BM_CARD_MOBIFONE:
		case PAY_BM_CARD_VIETTEL:
		case PAY_BM_CARD_VINAFONE:
		case PAY_BM_CARD_VTC:
		case PAY_BM_BANK_VN:
			payClassName = CLASS_NAME_BLUE_MOBILE;			
			break;
			
		// The TH Plus SMS and card channels share one class.
		case PAY_THPLUS_SMS:
		case PAY_THPLUS_CARD_12CALL:
		case PAY_THPLUS_CARD_HAPPY:
		case PAY_THPLUS_CARD_MOLPOINTS:
		case PAY_THPLUS_CARD_TRUEMONEY:
		case PAY_THPLUS_CARDS:
			payClassName = CLASS_NAME_TH_PLUS;			
			break;
		// SMS, card and bank UPay channels share one class.
		case PAY_UP_SMS:
		case PAY_UP_CARD:
		case PAY_UP_BANK:
			payClassName = CLASS_NAME_UPAY;			
			break;
			
		case PAY_ALI:
			payClassName = CLASS_NAME_ALIPAY;
			break;
		case PAY_WX:
			payClassName = CLASS_NAME_WX;
			break;
			
		case PAY_SAMS:
			payClassName = CLASS_NAME_SAMS;
			break;
		// Any pay type not listed above throws, so a new EfunPayType needs its own case here
		// before it can be used.
		default:
			throw new RuntimeException("配置有误！！");
		}
		
		return payClassName;
	}
	
	
}
