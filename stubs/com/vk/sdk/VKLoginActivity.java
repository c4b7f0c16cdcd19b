/*
 * Stand-in for the VK login screen. It finishes at once: signed in as the account set with
 * VKSdk.setAccount, or cancelled with none set.
 */
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class VKLoginActivity extends Activity {
    static final String EXTRA_USER_ID = "user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (VKSdk.accountId == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_USER_ID, VKSdk.accountId));
        }
        finish();
    }
}
