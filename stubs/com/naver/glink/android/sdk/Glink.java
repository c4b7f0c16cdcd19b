/*
 * Stand-in for Naver's game cafe SDK (com.naver.glink.android.sdk), a Korean-market module that no
 * job of this build reaches. Opening a cafe page only marks the cafe as showing; nothing is
 * recorded or posted.
 */
package com.naver.glink.android.sdk;

import android.app.Activity;

public class Glink {
    private static boolean showing;

    public static void init(Activity activity, String clientId, String clientSecret, int cafeId) {
    }

    public static void setTransparentable(Activity activity, boolean transparentable) {
    }

    public static void syncGameUserId(Activity activity, String gameUserId) {
    }

    public static void setUseVideoRecord(Activity activity, boolean use) {
    }

    public static void setOnRecordFinishListener(OnRecordFinishListener listener) {
    }

    public static void setOnWidgetScreenshotClickListener(OnWidgetScreenshotClickListener listener) {
    }

    public static void startHome(Activity activity) {
        showing = true;
    }

    public static void startWrite(Activity activity) {
        showing = true;
    }

    public static void startImageWrite(Activity activity, String imageUri) {
        showing = true;
    }

    public static void startVideoWrite(Activity activity, String videoPath) {
        showing = true;
    }

    public static boolean isShowGlink(Activity activity) {
        // This stays true once any page has opened; nothing here clears it when the cafe closes.
        return showing;
    }

    public interface OnRecordFinishListener {
        void onRecordFinished(String videoPath);
    }

    public interface OnWidgetScreenshotClickListener {
        void onScreenshotClick();
    }
}
