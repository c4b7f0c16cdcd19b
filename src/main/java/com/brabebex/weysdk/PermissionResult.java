package com.brabebex.weysdk;

/**
 * *权限请求结果回调
 * 
 */
public interface PermissionResult {
    /**
     * *权限已授予
     */
    void onGranted();

    /**
     * *权限被拒绝
     */
    void onDenied();
}
