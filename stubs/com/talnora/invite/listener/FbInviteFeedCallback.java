/* Stand-in for the publisher's Facebook invite module: holds the callback its invite page calls when it closes. */
package com.talnora.invite.listener;

public class FbInviteFeedCallback {

    public interface EfunFBCallBack {
        void closeFbInvite();
    }
}
