/*
 * Fans one tracking event out to the analytics and ad SDKs the app is configured for. An event
 * with a null entity or an empty name is dropped. If bit 1 of the tracking channel is set, every
 * enabled SDK gets the event and the other bits are ignored. Otherwise each bit selects one SDK,
 * which still fires only if its config check passes. Bit 0x40 sends the event to the in-house
 * upload with role fields attached.
 */
package com.talnora.interfaces.feature.track.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnora.ads.adjust.EfunAdjustProxy;
import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.ads.performad.PerforMadUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.google.EfunGoogleProxy;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.track.IEfunTrack;
import com.talnora.interfaces.feature.track.util.EfunEventUploadUtil;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.interfaces.util.EfunDataTransferUtil;
import com.talnora.os.sdk.util.RedPersonHelper;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.tc.util.EfunHelper;
import com.facebook.efun.EfunFacebookProxy;

import java.util.Arrays;
import java.util.List;

/**
 * TrackingEvent单点默认的实现
 * 通过本类封装多渠道的TrackingEvent接口调用
 */
public class EfunTrackDefault extends EfunBaseProduct implements IEfunTrack {

    /**
     * Event names grouped under the "role" parent when uploaded through bit 0x40.
     */
    private final List<String> ROLE_EVENT_LIST = Arrays.asList(new String[] {"loginRole","logoutRole","upgradeRole"});
    /**
     * Event names grouped under "newRole". The role list is checked first.
     */
    private final List<String> NEW_ROLE_EVENT_LIST = Arrays.asList(new String[] {"createdRole","finishguide"});

    public EfunTrackDefault() {
        super();

    }

    @Override
    public void trackingEvent(Activity activity, EfunTrackingEventEntity entity) {

        if (entity == null || TextUtils.isEmpty(entity.getEvent())) {
            return;
        }

        // 渠道位标记：1默认，2 Firebase，4 Facebook，8 Appsflyer，16 Adjust，32 MadAds，64 Efun上报
        int trackingChannel = entity.getTrackingChannel();
        // Bit 1 wins over all other bits: a channel of 3 (1|2) takes this path, and its Firebase
        // bit is not tested on its own.
        if ((trackingChannel & 1) == 1) {
        	
            EfunLogUtil.logD("efunTrackingEvent:" + entity.getEvent());
            //红人相关
            if("RedPeople_Event".equals(entity.getEvent())) {
            	// RedPeople_Event is not forwarded to any analytics SDK. It only syncs the user id
            	// and server code through RedPersonHelper.
            	String userID = entity.getUserId();
            	String gmCode = entity.getServerCode();
            	RedPersonHelper.synchronizeRole(activity, userID, gmCode);
            } else {
            	if (EfunConfigUtil.isAppsflyer(activity)) {
                    EfunAF.getInstance().addGameTrackingEvent(activity, entity.getEvent(),
                            EfunDataTransferUtil.getMapFromBundle(entity.getBundle()));
                }
               if (EfunConfigUtil.isFbEvent(activity)) {
            	   EfunFacebookProxy.trackingEvent(activity, entity.getEvent(),entity.getBundle());
                }
               if (EfunHelper.isFirebase(activity)) {
                   EfunLogUtil.logD("=============firebase事件统计=================");
                   // Only Firebase gets an empty Bundle in place of null on this path. Appsflyer
                   // and Facebook are handed the entity's bundle as it is.
                   Bundle bundle = entity.getBundle();
                   if(bundle == null) {
                	   bundle = new Bundle();
                   }
               	   EfunGoogleProxy.EfunFirebaseAnalytics.logEvent(activity, entity.getEvent(),bundle);
               }
               if (EfunConfigUtil.isMadAds(activity)) {
               	   // MadAds receives only the event name under the fixed "user" category, without
               	   // the bundle.
               	   PerforMadUtil.getInstance().trackEvent(activity,"user",entity.getEvent());
               }
               // Adjust likewise receives only the event name.
               if(EfunConfigUtil.isAdjust(activity)) {
               	   EfunAdjustProxy.getInstance().adjustEventTracking(activity, entity.getEvent());
               }
            }
            
        } else {
            // On the channel-bit path a null bundle is replaced once, and that same Bundle is
            // shared by every selected SDK.
            Bundle bundle = entity.getBundle();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // Each bit is tested on its own, so a channel of 0x0A (8|2) sends to Appsflyer and
            // Firebase and nothing else.
            if ((trackingChannel & 8) == 8) {
                if (EfunConfigUtil.isAppsflyer(activity)) {
                    EfunAF.getInstance().addGameTrackingEvent(activity, entity.getEvent(),
                            EfunDataTransferUtil.getMapFromBundle(bundle));
                }
            }
            if ((trackingChannel & 4) == 4) {
                if (EfunConfigUtil.isFbEvent(activity)) {
                	EfunFacebookProxy.trackingEvent(activity, entity.getEvent(),bundle);
                }
            }
            if ((trackingChannel & 2) == 2) {
                if (EfunHelper.isFirebase(activity)) {
                    EfunLogUtil.logD("=============firebase事件统计=================");
                	EfunGoogleProxy.EfunFirebaseAnalytics.logEvent(activity, entity.getEvent(),bundle);
                }
            }
            if ((trackingChannel & 0x20) == 0x20) {
                if (EfunConfigUtil.isMadAds(activity)) {
                	PerforMadUtil.getInstance().trackEvent(activity,"user",entity.getEvent());
                }
            }
            if ((trackingChannel & 0x10) == 0x10) {
                if(EfunConfigUtil.isAdjust(activity)) {
                    EfunAdjustProxy.getInstance().adjustEventTracking(activity, entity.getEvent());
                }
            }
            // The in-house upload has no config check, so the bit alone decides it. It is the only
            // branch that passes role id, name and level.
            if((trackingChannel & 0x40) == 0x40) {
            	EfunLogUtil.logI("efuntracking --> " + entity.toString());
            	// The parent name starts as "role", so an event in neither list, such as
            	// "levelUp", is still uploaded under "role". Only names in NEW_ROLE_EVENT_LIST
            	// switch it to "newRole".
            	String parentEventName = "role";
            	if (ROLE_EVENT_LIST.contains(entity.getEvent())) {
            		parentEventName = "role";
            	} else if (NEW_ROLE_EVENT_LIST.contains(entity.getEvent())) {
            		parentEventName = "newRole";
            	} 
                EfunEventUploadUtil.efunUploadAds(activity,parentEventName,entity.getEvent(), entity.getUserId(),entity.getServerCode(), entity.getRoleId(), entity.getRoleName(), entity.getRoleLevel());
            }
        }
    }

}
