/*
 * Reports a bind outcome as a status code and a result string.
 */
package com.talnora.sdk.callback;

/**
 * 绑定结果回调
 */
public interface EfunBindCallback {
    int BIND_SUCCESS = 1; //绑定成功
    int BIND_FAILED = 2; //绑定失败
    int CLOSE_VIEW = 3; //关闭界面

    void onBindResult(int status,String result);
}
