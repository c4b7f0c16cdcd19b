/*
 * Stand-in for the publisher's KR login and user-center module, which this build does not have.
 * With no KR pages, a login is cancelled and the pages asked for show nothing.
 */
package com.talnora.krui.inter;

import android.app.Activity;

import com.talnora.krui.callback.EfunUsercenterListener;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class EfunManager {
    private static EfunManager instance;

    public static EfunManager init(Activity activity) {
        if (instance == null) {
            instance = new EfunManager();
        }
        return instance;
    }

    public void efunBaseLogin(OnEfunLoginListener listener, boolean autoLogin) {
        // The KR login page is not in this build: the user cancelled.
        LoginParameters cancelled = new LoginParameters();
        cancelled.setCode("1101");
        listener.onFinishLoginProcess(cancelled);
    }

    public void efunRestarGame(OnEfunLoginListener listener) {
        // The restart opens the login page again, which this build does not have: the user cancelled.
        LoginParameters cancelled = new LoginParameters();
        cancelled.setCode("1101");
        listener.onFinishLoginProcess(cancelled);
    }

    public void efunLoginOut(Activity activity, EfunLogoutListener listener) {
        listener.afterLogout();
    }

    public void efunUserCenter(Activity activity, EfunUsercenterListener listener, String roleId, String roleName,
                               String serverCode, String vipLevel) {
    }

    public void efunCustomer(Activity activity, String roleId, String roleName, String serverCode, String vipLevel) {
    }

    public void efunKakaoShareWidthDownload(Activity activity, String description, String linkUrl, String downloadTxt) {
    }

    public void efunOpenWebViewWithUrl(Activity activity, String serverCode, String roleId, String url) {
    }

    public void efunStartBindPhoneNumberActivityWebView(Activity activity, String serverCode, String roleId) {
    }
}
