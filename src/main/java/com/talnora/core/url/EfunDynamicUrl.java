package com.talnora.core.url;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's server addresses, fetched from the dynamic-URL service and kept in "Efun.db" for the
 * features that talk to the servers.
 */
public class EfunDynamicUrl {

    /**
     * Holds the service's raw answer text in "Efun.db".
     */
    private static final String KEY_DYNAMIC_URL = "EFUN_DYNAMIC_URL";

    /**
     * Fetches the addresses in the background and keeps them; the callback then hears the
     * command, whose getResult() is the addresses (null when the fetch failed).
     */
    public static void initDynamicUrl(final Context context, String gameCode, String preferredUrl, String spareUrl,
                                      final EfunCommandCallBack callBack) {
        EfunDynamicUrlCmd cmd = new EfunDynamicUrlCmd(context, gameCode);
        cmd.setPreferredUrl(preferredUrl);
        cmd.setSparedUrl(spareUrl);
        cmd.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                // Only a parsed answer is kept. A failed fetch leaves the previously kept
                // addresses.
                if (((EfunDynamicUrlCmd) command).getResult() != null) {
                    // The raw text is stored, and getUrlBean parses it again.
                    EfunDatabase.saveSimpleInfo(context, "Efun.db", KEY_DYNAMIC_URL, command.getResponse());
                }
                // The save above commits before this call, so getUrlBean inside the callback
                // already sees the new addresses. callBack may be null.
                if (callBack != null) {
                    callBack.cmdCallBack(command);
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(context, cmd);
    }

    /**
     * The kept addresses, or null before they were first fetched.
     */
    public static UrlBean getUrlBean(Context context) {
        String response = EfunDatabase.getSimpleString(context, "Efun.db", KEY_DYNAMIC_URL);
        // "" when nothing was ever kept.
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            // Kept text that does not parse gives null, the same as never fetched.
            JSONObject json = new JSONObject(response);
            UrlBean bean = new UrlBean();
            // optString gives "" for a missing key, so a bean may hold empty addresses.
            bean.setEfunLoginPreferredUrl(json.optString("efunLoginPreferredUrl"));
            bean.setEfunLoginSpareUrl(json.optString("efunLoginSpareUrl"));
            return bean;
        } catch (JSONException e) {
            return null;
        }
    }
}
