/* Stand-in for the publisher's KR user-center module: what its user-center page reports back. */
package com.talnora.krui.callback;

import android.app.Activity;

public interface EfunUsercenterListener {
    void afterLogout();

    void cafeOpen(Activity activity, String roleId);

    void bindPhone(Activity activity, String url);
}
