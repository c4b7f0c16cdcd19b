/*
 * Stand-in for the publisher's Google purchase plug-in contract; the pay feature loads an
 * implementation by the class name in efungooglepruch_clsname.
 */
package com.talnora.os.extra;

import android.app.Activity;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.googlepay.plug.callback.GooglePurchPlugCallBack;

public interface IGoolgePruch {
    void initGooglePurchPlugBean(EfunCommandCallBack callBack, Activity activity, String gameCode, String preferredUrl,
                                 String spareUrl);

    void checkPlugAndPurch(Activity activity, String plugUrl, String gameCode, String productId, String userId,
                           String roleId, String serverCode, String roleLevel, String roleName, String remark,
                           GooglePurchPlugCallBack callBack);
}
