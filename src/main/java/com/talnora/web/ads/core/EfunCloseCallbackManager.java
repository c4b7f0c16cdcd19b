/*
 * Keeps one shared close callback for the ads wall screen and passes close-button clicks on to it.
 * A caller registers a listener with setWebCloseCallback, and webCloseClick then fires whichever
 * listener was registered last.
 */
package com.talnora.web.ads.core;

import com.talnora.web.ads.inter.EfunAdsWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告墙界面回调管理类
 */
public class EfunCloseCallbackManager {
    private EfunCloseCallbackManager() {
    }

    private static EfunCloseCallbackManager manager=new EfunCloseCallbackManager();

    public static synchronized EfunCloseCallbackManager getInstant() {
        if (manager==null){
            manager=new EfunCloseCallbackManager();
        }
        return manager;
    }
    /**
     * Static, so every lookup shares it; it holds at most one entry because each set clears it
     * first.
     */
    private static final List<EfunAdsWeb.CloseCallBack> closeList =new ArrayList<>();

    /**
     * Passing null leaves a single null entry, so later clicks then do nothing.
     */
    public void setWebCloseCallback(EfunAdsWeb.CloseCallBack callback){
        if (closeList!=null){
            closeList.clear();
            closeList.add(callback);
        }
    }

    private EfunAdsWeb.CloseCallBack getWebCloseCallBack(){
        if (closeList!=null &&closeList.size()>0){
            return closeList.get(0);
        }
        return null;
    }

    public void webCloseClick() {
        EfunAdsWeb.CloseCallBack close=getWebCloseCallBack();
        if (close!=null){
            close.webViewClosed();
        }
    }
}
