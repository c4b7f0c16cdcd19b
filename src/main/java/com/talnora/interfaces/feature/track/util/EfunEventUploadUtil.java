/*
 * Builds a form-encoded body from the game code and the role event fields on the calling thread.
 * It then POSTs the body on an AsyncTask to the URL in the efunAdsPreferredUrl string resource.
 * The HTTP status, or -1 on failure, is logged back on the main thread, and nothing is returned to
 * the caller.
 */
package com.talnora.interfaces.feature.track.util;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 角色事件上报到Efun广告服务器（efunAdsPreferredUrl），失败时只打日志
 */
public class EfunEventUploadUtil {

    public static void efunUploadAds(Activity activity, String parentEvent, String event, String userId,
                                     String serverCode, String roleId, String roleName, String roleLevel) {
        final String url = EfunResourceUtil.findStringByName(activity, "efunAdsPreferredUrl");
        // Uri.Builder percent-encodes each value, and getEncodedQuery returns the text without a
        // leading '?'. For example, roleName "A B" is sent as roleName=A%20B.
        final String body = new Uri.Builder()
                .appendQueryParameter("gameCode", EfunResConfiguration.getGameCode(activity))
                .appendQueryParameter("parentEvent", parentEvent)
                .appendQueryParameter("event", event)
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("serverCode", serverCode)
                .appendQueryParameter("roleId", roleId)
                .appendQueryParameter("roleName", roleName)
                .appendQueryParameter("roleLevel", roleLevel)
                .build().getEncodedQuery();
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                // Any failure, from a bad URL to a network or write error, lands in the catch.
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    // Reading the response code completes the exchange; a reply that is not valid
                    // HTTP also gives -1 here.
                    return conn.getResponseCode();
                } catch (Exception e) {
                    return -1;
                }
            }

            @Override
            protected void onPostExecute(Integer code) {
                // For example, a 200 reply logs "efunUploadAds <event> --> 200".
                EfunLogUtil.logI("efunUploadAds " + event + " --> " + code);
            }
        }.execute();
    }
}
