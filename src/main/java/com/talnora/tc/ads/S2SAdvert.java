/*
 * Runs ad-tracking and alarm-push setup from a service callback interface. On every run it
 * refreshes dynamic URLs; when the stored channel is the Google one or empty, it starts the
 * Appflyer and AdWords hooks whose resource switches are on, and it schedules the repeating push
 * alarm when that switch is on. The run-once hook starts the Facebook hook under the same channel
 * test, and the destroy, stop and once-for-ads hooks do nothing.
 */
package com.talnora.tc.ads;

import android.content.Context;
import android.content.Intent;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.util.EfunHelper;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;

public class S2SAdvert implements S2SListener{
	@Override
	public void s2sRunEvery(Context context, Intent intent, int startId) {
		EfunDynamicHelper.checkDynamicUrl(context);
		String type = EfunHelper.getChannel(context);

		// getChannel returns the Google channel string when nothing is stored, so a fresh install
		// takes this branch.
		if (type.equals("") || type.equals(ChannelType.Efun_Google.toString()) || type.equals(EfunChannelType.CHANNEL_GOOGLE.toString())){
			if (EfunHelper.addAppflyer(context)) {
				AdvertUtil.AdsAppflyer.appFlyer(context);
			}

			if (EfunHelper.addAdWords(context)) {
				AdvertUtil.adsAdWords(context);
			}
		}

		if (EfunHelper.addEfunAlarmPush(context)) {//Efun推送定时去广播
			// Both values come from string resources: a non-numeric value makes parseInt throw,
			// and setAlarmPush throws for a start minute outside 0–59 or a cycle of zero or less.
			int munite = Integer.parseInt(
					EfunResourceUtil.findStringByName(context, "EFUN_ALARMPUSH_BROADCAST_START"));
			int cycle = Integer.parseInt(
					EfunResourceUtil.findStringByName(context, "EFUN_ALARMPUSH_BROADCAST_CYCLE"));

			EfunLogUtil.logI("定時推送广播开始分鐘 --> " + munite);
			EfunLogUtil.logI("定時推送广播周期 --> " + cycle);
			EfunHelper.setAlarmPush(context, munite, cycle);
		}
	}

	@Override
	public void s2sonDestroy(Context context) {

	}

	@Override
	public void s2sonStopServic(Context context, Intent intent) {

	}

	@Override
	public void s2sResultRunOnlyOne(Context context) {
		String type = EfunHelper.getChannel(context);

		if (type.equals("") || type.equals(ChannelType.Efun_Google.toString()) ||
				type.equals(EfunChannelType.CHANNEL_GOOGLE.toString())){
			EfunLogUtil.logI("start ads main");
			if (EfunHelper.addFacebook(context)) {
				AdvertUtil.AdsFacebook.facebook(context);
			}
		}

	}

	@Override
	public void onlyOnceForADS(Context context, Intent intent, int startId) {

	}
}
