/*
 * Stand-in for the OGP platform's sign-in and billing module (com.brabebex.gsdkmodule), which this
 * build does not have. Login signs in the account set with setAccount; with none set, the user
 * cancelled. Purchases stay unpaid.
 */
package com.brabebex.gsdkmodule;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

public class GsdkTool {
    private static GsdkTool instance;
    private static String accountId;
    private static String accountName;
    private ISendMsg sendMsg;

    public static GsdkTool getInstance() {
        if (instance == null) {
            instance = new GsdkTool();
        }
        return instance;
    }

    /** The account the next login signs in; a null id means none. */
    public static void setAccount(String id, String name) {
        accountId = id;
        accountName = name;
    }

    public void Init(Activity activity, ISendMsg isend) {
        sendMsg = isend;
    }

    public void login(int loginType) {
        try {
            JSONObject json = new JSONObject();
            if (accountId == null) {
                json.put("code", "2");
            } else {
                json.put("code", "1");
                json.put("uid", accountId);
                json.put("uname", accountName);
                json.put("logintype", "" + loginType);
            }
            sendMsg.Send("loginCallback", json.toString());
        } catch (Exception e) {
            Log.e("gsdk", "login: " + e);
        }
    }

    public void recharge(String jsonStr) {
        try {
            JSONObject order = new JSONObject(jsonStr);
            JSONObject json = new JSONObject();
            json.put("code", "2");
            json.put("orderid", order.getString("orderid"));
            sendMsg.Send("rechargeCallback", json.toString());
        } catch (Exception e) {
            Log.e("gsdk", "recharge: " + e.getLocalizedMessage());
        }
    }

    public interface ISendMsg {
        void Send(String cb, String msg);
    }
}
