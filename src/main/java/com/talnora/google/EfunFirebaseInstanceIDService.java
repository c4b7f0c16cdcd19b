/*
 * Receives Firebase token refresh callbacks, logs the new registration token, and re-subscribes
 * the device to push topics unless the stored subscribe status marks it as unsubscribed.
 */
package com.talnora.google;

import com.talnora.core.tools.EfunLogUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class EfunFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "Google";

    @Override
    public void onTokenRefresh() {
        //获取更新后的注册令牌
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        EfunLogUtil.logD(TAG, "Refreshed token: " + refreshedToken);

        // The token is only logged in sendRegistrationToServer; the topic re-subscription takes
        // just this service as context.
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
        EfunLogUtil.logI(TAG, "token : " + token);
        /*
         如果不是已取消订阅状态，则用新token续订
          */
        int efunFcmspitStatus = EfunGoogleProxy.EfunFcmHelper.getSubscribeStatus(EfunFirebaseInstanceIDService.this, "");
        if (efunFcmspitStatus != -1) {  //如果推送系统是非取消订阅的状态
            EfunLogUtil.logI(TAG, "可订阅状态，续订");
            EfunGoogleProxy.EfunFcmHelper.subscribeToTopic(EfunFirebaseInstanceIDService.this);
        } else {
            EfunLogUtil.logI(TAG, "已取消订阅状态，不续订");
        }
    }
}
