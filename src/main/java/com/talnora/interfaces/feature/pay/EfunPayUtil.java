/*
 * Static helpers that read payment flags and item tables from the app's string resources and
 * forward purchase events to ad and analytics SDKs when enabled. getPayItemKr finds a product id
 * in a named string array and returns the money, stone and picture entries at the same index from
 * three parallel arrays. Each flag check reads a named string resource, trims and upper-cases it,
 * then compares it to "Y" or "YES". Each tracking method reports only when its flag or config
 * check is true.
 */
package com.talnora.interfaces.feature.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talnora.ads.adjust.EfunAdjustProxy;
import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.ads.performad.PerforMadUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.os.ads.EfunAdsEntrance;

import java.util.Arrays;
import java.util.List;

public class EfunPayUtil {

	/**
	 * Unlike the other flags, this one is enabled only by "YES" (any case), not by "Y".
	 */
	public final static String KEY_EFUN_PAY_DIALOG = "isShowPayDialog";
	
	public final static String KEY_EFUN_FB_PURCHASE_TRACK = "efunFbPurchase";
	public final static String KEY_EFUN_AF_PURCHASE_TRACK = "efunAppsflyerPurchase";

	/**
	 * Positions in the array returned by getPayItemKr: money at 0, stones at 1, picture name at 2.
	 */
	public final static int INDEX_PAY_MONEY = 0;
	public final static int INDEX_PAY_STONE = 1;
	public final static int INDEX_PIC_RES_ID = 2;

	/**
	 * Size of the getPayItemKr result, one slot per index constant.
	 */
	public final static int PAY_CONFIG_ARRAY_LENGTH_KR = 3;

	// 韩国
	/**
	 * 读取名为payItemIds的数组及efun_payMoneys、efun_payStones、efun_payPictures
	 * 三个数组，如果payId在payItemIds数组中找到，返回对应的
	 * {efun_payMoneys、efun_payStones、efun_payPictures}数组中的值
	 * 
	 * @param payId
	 * @return
	 */
	public static String[] getPayItemKr(Context context, String payId, String payItemIds) {
		// Returns null for an empty id, an id that is not listed, or a picture with an unsupported
		// extension, or when the money or stone arrays are too short.
		String[] payItems;
		if (payId == null || "".equals(payId)) {
			EfunLogUtil.logE("efun", "原厂输入储值品项为null或空字符串");
			return null;
		}

		// getIdentifier gives 0 for an unknown array name, and getStringArray then throws
		// Resources.NotFoundException, which is not caught here.
		payItems = context.getResources().getStringArray(
				context.getResources().getIdentifier(payItemIds, "array", context.getPackageName()));
		List<String> list = Arrays.asList(payItems);
		// The match is exact and case-sensitive, e.g. "item01" does not match "ITEM01".
		if (!list.contains(payId)) {
			EfunLogUtil.logE("efun", "储值项没找到:" + payId + "  储值品项列表:" + Arrays.toString(payItems));
			return null;
		}

		// With duplicates the first match wins; e.g. ids {"a","b","a"} and payId "a" give index 0.
		int index = list.indexOf(payId);

		String[] payMoneys = context.getResources().getStringArray(
				context.getResources().getIdentifier("efun_payMoneys", "array", context.getPackageName()));
		String[] payStones = context.getResources().getStringArray(
				context.getResources().getIdentifier("efun_payStones", "array", context.getPackageName()));
		String[] payPictures = context.getResources().getStringArray(
				context.getResources().getIdentifier("efun_payPictures", "array", context.getPackageName()));

		// 去掉可能有的扩展名 ex. aa.jpg --> aa
		String picStr = payPictures[index];
		// Only .png/.jpg/.jpeg/.bmp are stripped, e.g. "aa.jpeg" becomes "aa"; any other dotted
		// name rejects the whole item.
		if (picStr.contains(".")) {
			// The suffix test ignores case but keeps the name's own case, e.g. "AA.PNG" becomes
			// "AA".
			if (picStr.toLowerCase().endsWith(".png")) {
				picStr = picStr.substring(0, picStr.length() - 4);
			} else if (picStr.toLowerCase().endsWith(".jpg")) {
				picStr = picStr.substring(0, picStr.length() - 4);
			} else if (picStr.toLowerCase().endsWith(".jpeg")) {
				picStr = picStr.substring(0, picStr.length() - 5);
			} else if (picStr.toLowerCase().endsWith(".bmp")) {
				picStr = picStr.substring(0, picStr.length() - 4);
			} else {
				EfunLogUtil.logE("efun", "请在String.xml的efun_payPictures数组中写入储值品项的图片名，不要后缀；例如aa.png应该写成aa");
				return null;
			}
		}

		String[] result = null;
		try {
			// Covers a money or stone array shorter than payItemIds, e.g. index 5 with only 5
			// money entries throws and yields null.
			result = new String[PAY_CONFIG_ARRAY_LENGTH_KR];
			result[INDEX_PAY_MONEY] = payMoneys[index];
			result[INDEX_PAY_STONE] = payStones[index];
			result[INDEX_PIC_RES_ID] = picStr;
		} catch (Exception e) {
			// Reports the item's position as 1-based, so index 0 is logged as item 1.
			EfunLogUtil.logI("efun", "创建储值品项出错在第:" + (index + 1) + "项(从1到leng+1)" + e.getMessage());
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * <p>方法描述：是否引导玩家继续付款</p>
	 */
	public static boolean isInducePay(Context cxt) {
		// Surrounding spaces and case are ignored, so " y " turns on induced payment.
		String isInduce = EfunResourceUtil.findStringByName(cxt, KEY_EFUN_INDUCE_PAY).trim().toUpperCase();
		return "Y".equals(isInduce);
	}
	/**
	 * Declared below its first use, which is fine for a static constant.
	 */
	public final static String KEY_EFUN_INDUCE_PAY = "efun_induce_pay";

	public static boolean isShowPayDialog(Context context) {
		// "yes" and " Yes " both show the dialog; "Y" does not.
		String isShowString = EfunResourceUtil.findStringByName(context, KEY_EFUN_PAY_DIALOG).trim().toUpperCase();
		return "YES".equals(isShowString);
	}

	public static boolean isFBPurchaseTrack(Context cxt) {
		String fbPurchase = EfunResourceUtil.findStringByName(cxt, KEY_EFUN_FB_PURCHASE_TRACK).trim()
				.toUpperCase();
		return "Y".equals(fbPurchase);
	}

	public static void facebookPurchaseTrack(Context cxt, String sku, String skuPrice) {

		if (isFBPurchaseTrack(cxt)) {
			// The sku and price strings are passed to the ad SDK unchanged.
			EfunAdsEntrance.getInstance(cxt).efunFbLogPurchase(cxt, sku, skuPrice);
		}
	}
	
	public static void efunFbLogInitiatedCheckoutEvent(Context cxt, String productId , String skuPrice) {
		if (isFBPurchaseTrack(cxt)) {
			double price = 0 ;
			try  
			{  
				// A price such as "4.99" is sent as 4.99; text like "4,99" fails to parse and 0 is
				// sent.
				price = Double.valueOf(skuPrice);  
			    	
			}catch(NumberFormatException nfe)   
			{  
			    // 价格无法解析时按0上报
			}
			EfunAdsEntrance.getInstance(cxt).efunFbLogInitiatedCheckoutEvent(cxt, productId , price);
		}
		
	}

	public static boolean isAFPurchaseTrack(Context cxt) {
		String afPurchase = EfunResourceUtil.findStringByName(cxt, KEY_EFUN_AF_PURCHASE_TRACK).trim()
				.toUpperCase();
		return "Y".equals(afPurchase);
	}


	public static void appsflyerPurchaseTrack(Context cxt, String sku, String skuPrice) {
		// The price stays a string here and is not parsed before it is sent.
		if (isAFPurchaseTrack(cxt)) {
			//上报支付事件
			EfunAF.getInstance().sendPurchaseEvent(cxt, sku,skuPrice);

		}
	}
	
	/**
	 * 调用adjust track purchase
	 * @param ctx
	 * @param skuPrice
	 */
	public static void adjustPurchaseTrack(Context ctx, String skuPrice) {
		// Sent as a revenue event named "finish_purchase" with the raw price string.
		if(EfunConfigUtil.isAdjust(ctx)) {
			// 调用 adjust 上报支付事件
			EfunAdjustProxy.getInstance().adjustRevenueTracking(ctx, "finish_purchase" , skuPrice,null);
		}
	}
	
	/**
	 * 调用madhouse track purchase
	 * @param ctx
	 * @param skuPrice
	 */
	public static void madhousePurchaseTrack(Context ctx, String skuId ,String skuPrice) {
		if(EfunConfigUtil.isMadAds(ctx)) {
			// 调用 madhouse 上报支付事件
			if(!TextUtils.isEmpty(skuId) && !TextUtils.isEmpty(skuPrice)) {
				PerforMadUtil.getInstance().paymentEvent((Activity)ctx, "user", skuId, Double.parseDouble(skuPrice));
			}
		}
	}
	
}
