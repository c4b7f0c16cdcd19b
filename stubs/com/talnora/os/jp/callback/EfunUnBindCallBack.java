/* Stand-in for the publisher's JP login module: the answer to an unbind request. */
package com.talnora.os.jp.callback;

public interface EfunUnBindCallBack {
    void onUnbindSuccess(String message);

    void onUnBindFail(String message);
}
