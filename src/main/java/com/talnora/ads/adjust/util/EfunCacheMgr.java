/*
 * Keeps string values in an LruCache held by one EfunCacheMgr per process, looked up in a static
 * map keyed by class name plus process id. Capacity is one sixteenth of the VM's maximum heap in
 * KB, and each entry weighs its byte length divided by 1024, plus one, so eviction roughly follows
 * memory use.
 */
package com.talnora.ads.adjust.util;

import android.support.v4.util.LruCache;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class EfunCacheMgr {
    private static final String TAG = EfunCacheMgr.class.getSimpleName();
    private static Map<String, EfunCacheMgr> mInstanceMap = new HashMap<>();

    public static EfunCacheMgr get() {
        EfunCacheMgr manager = mInstanceMap.get(myPid());
        if (manager == null) {
            Log.d(TAG, "new EfunCacheMgr");
            manager = new EfunCacheMgr();
            mInstanceMap.put(myPid(), manager);
        }
        return manager;
    }

    private EfunCacheMgr() {
        //获取应用程序最大内存
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        //设置缓存占应用程序总内存的1/16
        final int cacheSize = maxMemory / 16;
        // For example, a 256 MB max heap gives 262144 KB, which makes a capacity of 16384 units.
        mMemoryCache = new LruCache<String, String>(cacheSize) {
            @Override
            protected int sizeOf(String key, String value) {
                // getBytes uses the default charset. A 3000-byte value weighs 3000/1024+1 = 3
                // units.
                byte[] bytes = value.getBytes();
                // The size is counted in KB, started ones included, so every value counts.
                return bytes.length / 1024 + 1;
            }
        };
    }

    //将对象添加到缓存中
    public void addObjToMemoryCache(String key, String object) {
        // Keeps the first value stored under a key: a put for a key already present is ignored, so
        // replacing a value needs remove first.
        if (getObjFromMemCache(key) == null) {
            mMemoryCache.put(key, object);
        }
    }

    //从缓存中获取对象
    public String getObjFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    //从缓存中移除对象
    public void remove(String key) {
        mMemoryCache.remove(key);
    }

    private LruCache<String, String> mMemoryCache;

    /**
     * The process id makes the map key differ per process, for example EfunCacheMgr_1234.
     */
    private static String myPid() {
        return TAG + "_" + android.os.Process.myPid();
    }
}
