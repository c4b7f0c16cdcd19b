/*
 * Stand-in for the VK SDK's UI helper (com.vk.sdk): the context VKSdk.initialize was given.
 */
package com.vk.sdk;

import android.content.Context;

public class VKUIHelper {
    static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
