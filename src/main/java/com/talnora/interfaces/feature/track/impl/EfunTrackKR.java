/*
 * Sends every tracking event, with its role fields, to the Korean ads util, and also to Firebase
 * when it is enabled. The tracking channel bits are not consulted. Events get a parent name from
 * the two role lists.
 */
package com.talnora.interfaces.feature.track.impl;

import android.app.Activity;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.google.EfunGoogleProxy;
import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.interfaces.feature.track.IEfunTrack;
import com.talnora.kr.adsutil.EfunKrAdsUtils;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.tc.util.EfunHelper;

import java.util.Arrays;
import java.util.List;

/**
 * TrackingEvent韩国单点的实现
 */
public class EfunTrackKR extends EfunBaseDelegate implements IEfunTrack {

	private final List<String> ROLE_EVENT_LIST = Arrays.asList(new String[] {"loginRole","logoutRole","upgradeRole"});
	private final List<String> NEW_ROLE_EVENT_LIST = Arrays.asList(new String[] {"createdRole","finishguide"});

	@Override
	public void init(Activity act) {

	}

	@Override
	public void trackingEvent(Activity act,EfunTrackingEventEntity entity) {
	    // entity is dereferenced with no null check, so callers must pass a non-null entity.
	    EfunLogUtil.logI("efuntracking --> " + entity.toString());
	    // Events in neither list keep a null parent name, whereas the default implementation falls
	    // back to "role".
	    String parentEventName = null;
        if (ROLE_EVENT_LIST.contains(entity.getEvent())) {
            parentEventName = "role";
        } else if (NEW_ROLE_EVENT_LIST.contains(entity.getEvent())) {
            parentEventName = "newRole";
        } 
        EfunKrAdsUtils.getInstance().trackEvent(act, parentEventName, entity.getEvent(), entity.getUserId(), entity.getServerCode(), entity.getRoleId(), entity.getRoleName(), 
        						entity.getRoleLevel(), entity.getBundle());
        if(EfunHelper.isFirebase(act)) {
    	    // Firebase gets the entity's bundle as it is, with no empty-Bundle substitution.
    	    EfunGoogleProxy.EfunFirebaseAnalytics.logEvent(act, entity.getEvent(),entity.getBundle());
    	}
	}
}
