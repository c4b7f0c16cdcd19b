/* Stand-in for the publisher's switch and notice service: answers from this build's settings (values/adswall.xml) instead of asking a server. */
package com.talnora.platform.login.comm.utils;

import android.app.Activity;
import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.platform.login.comm.bean.SwitchNoticeBean;
import com.talnora.platform.login.comm.bean.SwitchParameters;
import com.talnora.platform.login.comm.callback.OnEfunSwitchCallBack;

import java.util.HashMap;
import java.util.Map;

public class EfunSwitchHelper {

    /** The answers given so far, by the type names asked; cleanUnifySwitch forgets them. */
    private static final Map<String, SwitchParameters> kept = new HashMap<>();
    /** code, notice, pay, sns, consult and service URL a test set in place of the settings; null: the settings. */
    private static String[] answer;

    /** Makes the service answer these values (null code: the settings again). */
    public static void setNotice(String code, String noticeUrl, String payUrl, String snsUrl, String consultUrl, String serviceUrl) {
        answer = code == null ? null : new String[]{code, noticeUrl, payUrl, snsUrl, consultUrl, serviceUrl};
        kept.clear();
    }

    public static void cleanUnifySwitch(Activity activity) {
        kept.clear();
    }

    /** Answers the switches of typeNames; the notice switch ("notice") carries the notice bean. */
    public static void switchInitByTypeNames(Activity activity, String typeNames, OnEfunSwitchCallBack callBack) {
        SwitchParameters parameters = kept.get(typeNames);
        if (parameters == null) {
            parameters = new SwitchParameters();
            if (typeNames.contains("notice")) {
                parameters.setSwitchNoticeBean(noticeBean(activity));
            }
            kept.put(typeNames, parameters);
        }
        callBack.switchCallBack(parameters);
    }

    private static SwitchNoticeBean noticeBean(Context context) {
        String[] v = answer != null ? answer : new String[]{
                setting(context, "efun_switch_notice_code"), setting(context, "efun_switch_notice_url"),
                setting(context, "efun_switch_pay_url"), setting(context, "efun_switch_sns_url"),
                setting(context, "efun_switch_consult_url"), setting(context, "efun_switch_service_url")};
        SwitchNoticeBean bean = new SwitchNoticeBean();
        bean.setCode(v[0]);
        bean.setGameUrl(v[1]);
        bean.setPayUrl(v[2]);
        bean.setSnsUrl(v[3]);
        bean.setConsultUrl(v[4]);
        bean.setServiceUrl(v[5]);
        return bean;
    }

    private static String setting(Context context, String name) {
        return EfunResourceUtil.findStringByName(context, name);
    }
}
