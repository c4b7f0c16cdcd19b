/*
 * Forwards tracking events to Appsflyer and Adjust only, by event name and without any bundle. Bit
 * 1 sends to whichever of the two is enabled in config. Otherwise bit 8 selects Appsflyer and bit
 * 0x10 selects Adjust.
 */
package com.talnora.interfaces.feature.track.impl;

import android.app.Activity;

import com.talnora.ads.adjust.EfunAdjustProxy;
import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.track.IEfunTrack;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;

/**
 * TrackingEvent日本单点的实现
 */
public class EfunTrackJP extends EfunBaseProduct implements IEfunTrack {

	@Override
	public void trackingEvent(Activity activity, EfunTrackingEventEntity entity) {

		// Only a null entity is dropped here; an empty event name still goes through.
		if(entity == null) return;

		int trackingChannel = entity.getTrackingChannel();

		if ((trackingChannel & 1)
				== 1) {

			if (EfunConfigUtil.isAppsflyer(activity)) {
				EfunAF.getInstance().addGameTrackingEvent(activity, entity.getEvent());
			}
			if(EfunConfigUtil.isAdjust(activity)) {

				EfunAdjustProxy.getInstance().adjustEventTracking(activity, entity.getEvent());
			}

		} else {
			if ((trackingChannel & 8)
					== 8) {
				// Unlike the bit-1 path and the Adjust branch, this call does not check
				// isAppsflyer, so the bit alone decides.
				EfunAF.getInstance().addGameTrackingEvent(activity, entity.getEvent());
			}
			if ((trackingChannel & 0x10)
					== 0x10) {

				if(EfunConfigUtil.isAdjust(activity)) {

					EfunAdjustProxy.getInstance().adjustEventTracking(activity, entity.getEvent());
				}
			}
		}

	}
}
