/*
 * Stand-in for the publisher's KR login and user-center module, which this build does not have.
 * With no KR pages, a login is cancelled unless auto-login may reuse the saved user; the page
 * requests are kept so a test can read them.
 */
package com.talnora.krui.inter;

import android.app.Activity;

import com.talnora.krui.callback.EfunRestarGameCallback;
import com.talnora.krui.callback.EfunUsercenterListener;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

import java.util.ArrayList;
import java.util.List;

public class EfunManager {
    /** Each page asked for, oldest first, as {method, arguments...}. */
    public static final List<String[]> requests = new ArrayList<String[]>();

    private static EfunManager instance;
    private Activity activity;

    public static EfunManager init(Activity activity) {
        if (instance == null) {
            instance = new EfunManager();
        }
        instance.activity = activity;
        return instance;
    }

    public void efunBaseLogin(OnEfunLoginListener listener, boolean autoLogin) {
        LoginParameters user = autoLogin ? EfunRestarGameCallback.getUser(activity) : null;
        if (user == null) {
            user = new LoginParameters();
            user.setCode("1101");
        }
        listener.onFinishLoginProcess(user);
    }

    public void efunRestarGame(OnEfunLoginListener listener) {
        // The restart opens the login page again, which this build does not have: the user cancelled.
        LoginParameters cancelled = new LoginParameters();
        cancelled.setCode("1101");
        listener.onFinishLoginProcess(cancelled);
    }

    public void efunLoginOut(Activity activity, EfunLogoutListener listener) {
        requests.add(new String[]{"efunLoginOut"});
        listener.afterLogout();
    }

    public void efunUserCenter(Activity activity, EfunUsercenterListener listener, String roleId, String roleName,
                               String serverCode, String vipLevel) {
        requests.add(new String[]{"efunUserCenter", roleId, roleName, serverCode, vipLevel});
    }

    public void efunCustomer(Activity activity, String roleId, String roleName, String serverCode, String vipLevel) {
        requests.add(new String[]{"efunCustomer", roleId, roleName, serverCode, vipLevel});
    }

    public void efunKakaoShareWidthDownload(Activity activity, String description, String linkUrl, String downloadTxt) {
        requests.add(new String[]{"efunKakaoShareWidthDownload", description, linkUrl, downloadTxt});
    }

    public void efunOpenWebViewWithUrl(Activity activity, String serverCode, String roleId, String url) {
        requests.add(new String[]{"efunOpenWebViewWithUrl", serverCode, roleId, url});
    }

    public void efunStartBindPhoneNumberActivityWebView(Activity activity, String serverCode, String roleId) {
        requests.add(new String[]{"efunStartBindPhoneNumberActivityWebView", serverCode, roleId});
    }
}
