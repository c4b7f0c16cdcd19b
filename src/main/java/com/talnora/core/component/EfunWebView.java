/*
 * The only change from a plain WebView is the default WebViewClient that its one constructor sets.
 */
package com.talnora.core.component;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内的跳转留在本WebView中打开，不交给外部浏览器
 */
public class EfunWebView extends WebView {

    public EfunWebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient());
    }
}
