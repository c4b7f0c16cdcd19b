/*
 * Routes a tracking event for the TW market to Firebase, Facebook, Appsflyer and Adjust, using the
 * same channel bits as the default implementation. A null entity or an empty event name is
 * dropped. With bit 1, a RedPeople_Event is synced through RedPersonHelper and any other event
 * goes to Firebase and Adjust only. Without bit 1, bits 2, 4, 8 and 0x10 each pick one SDK.
 * Facebook purchases are turned into a typed amount and currency before sending.
 */
package com.talnora.interfaces.feature.track.impl;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnora.ads.adjust.EfunAdjustProxy;
import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.google.EfunGoogleProxy;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.track.IEfunTrack;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.tc.util.EfunHelper;
import com.talnora.tc.util.RedPersonHelper;
import com.facebook.efun.EfunFacebookProxy;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;

/**
 * TrackingEvent台湾单点的实现
 */
public class EfunTrackTW extends EfunBaseProduct implements IEfunTrack {


    public EfunTrackTW() {
        super();
    }

    @Override
    public void trackingEvent(Activity activity, EfunTrackingEventEntity entity) {
        if(null == entity){
            return;
        }
        EfunLogUtil.logI("EfunTrackingEventEntity--> " + entity.toString());

        String event = entity.getEvent();

        if(TextUtils.isEmpty(event)){
            EfunLogUtil.logE("trackingEventEntity.getParentEvent is null");
            return;
        }

        int trackingChannel = entity.getTrackingChannel();

        EfunLogUtil.logI("trackingEvent , trackingChannel: " + trackingChannel);

        // Bit 1 overrides the rest, and on this path Facebook and Appsflyer are never called, even
        // when their bits are set.
        if((trackingChannel & 1) == 1) {
            //同步红人接口
            EfunLogUtil.logI("trackingEvent , Track_Type_Defult. event : " + event);
            if("RedPeople_Event".equals(event)) {
                String userID = entity.getUserId();
                String gmCode = entity.getServerCode();
                RedPersonHelper.synchronizeRole(activity, userID, gmCode);
            }else {
                //firebase
                if(EfunHelper.isFirebase(activity)) {
                    Bundle bundle = entity.getBundle();
                    // Firebase always gets a Bundle, an empty one when the entity has none.
                    if(bundle == null){
                        bundle = new Bundle();
                    }
                    EfunGoogleProxy.EfunFirebaseAnalytics.logEvent(activity, event, bundle);
                }
                if(EfunConfigUtil.isAdjust(activity)) {
                    EfunAdjustProxy.getInstance().adjustEventTracking(activity, entity.getEvent());
                }
            }
        }else {
            //firebase
            if((trackingChannel & 2) == 2) {
                EfunLogUtil.logI("send trackingEvent to Firebase. event : " + event);
                if(EfunHelper.isFirebase(activity)) {
                    Bundle bundle = entity.getBundle();
                    if(bundle == null){
                        bundle = new Bundle();
                    }
                    EfunGoogleProxy.EfunFirebaseAnalytics.logEvent(activity, event, bundle);
                }
            }

            //facebook
            if((trackingChannel & 4) == 4) {
                EfunLogUtil.logI("send trackingEvent to facebook. event : " + event);
                // Facebook and Appsflyer are gated here by EfunHelper checks, not by the
                // EfunConfigUtil checks used for Adjust.
                if(EfunHelper.addFacebook(activity)) {
                    if("fb_mobile_purchase".equals(event)) {
                        Bundle bundle = entity.getBundle();
                        if(bundle != null) {
                            // A missing purchaseAmount reads as 0, so the purchase is still sent
                            // with a zero amount.
                            double mPrice = bundle.getDouble("purchaseAmount", 0);

                            String currencyStr = "USD";
                            // The two-argument Bundle.getString exists only from API 12, so older
                            // devices always report USD.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                                currencyStr = bundle.getString("currency", "USD");
                            }
                            BigDecimal mPriceAmount = BigDecimal.valueOf(mPrice);
                            // Currency.getInstance throws IllegalArgumentException for a string
                            // that is not a valid ISO 4217 code, and nothing here catches it.
                            Currency mCurrency = Currency.getInstance(currencyStr);
                            // Both keys are removed before sending, so {purchaseAmount=4.99,
                            // currency=TWD, item=gem} is sent as amount 4.99, currency TWD and
                            // remaining parameters {item=gem}.
                            bundle.remove("purchaseAmount");
                            bundle.remove("currency");

                            EfunFacebookProxy.trackingPurchaseEvent(activity,mPriceAmount,mCurrency,bundle);
                        }else {
                            // A purchase with no bundle is only logged, and nothing reaches
                            // Facebook.
                            EfunLogUtil.logE("trackingEvent FB_Purchase bundle == null");
                        }
                    }else {
                        EfunFacebookProxy.trackingEvent(activity, event, entity.getBundle());
                    }
                }
            }

            //appflyer
            if((trackingChannel & 8) == 8) {
                EfunLogUtil.logI("send trackingEvent to Appflyer. event : " + event);
                if(EfunHelper.addAppflyer(activity)) {
                    Bundle bundle = entity.getBundle();

                    // Each bundle entry is copied into the map. With no bundle, the map holds the
                    // event name as its only key with an empty value, so "login" gives {login=""}.
                    HashMap<String, Object> map = new HashMap<>();
                    if(null != bundle){
                        for(String key: bundle.keySet()){
                            map.put(key,bundle.get(key));
                        }
                    } else {
                        map.put(event,"");
                    }
                    EfunAF.getInstance().addGameTrackingEvent(activity, entity.getEvent(),map);
                }
            }
            // Adjust receives only the event name, without the bundle.
            if((trackingChannel & 0x10) == 0x10) {
                if(EfunConfigUtil.isAdjust(activity)) {
                    EfunAdjustProxy.getInstance().adjustEventTracking(activity, entity.getEvent());
                }
            }
        }
    }

}
