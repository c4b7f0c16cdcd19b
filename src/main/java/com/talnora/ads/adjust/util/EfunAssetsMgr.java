/*
 * Reads a JSON file from the app's assets and flattens one named top-level object into a map from
 * lowercased keys to string values. parseFileFromAssets returns the raw text, or an empty string
 * when reading fails. parseJsonToMap then returns an empty map in that case, and also when the
 * JSON fails to parse or lacks the key, so callers always get a map rather than null.
 */
package com.talnora.ads.adjust.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EfunAssetsMgr {
    private static String TAG = EfunAssetsMgr.class.getSimpleName();
    private static final String eventTrackFilePath = "efunad_android_gamecodetest.json";

    public static String parseFileFromAssets(Context ctx, String fileName) {
        String result = "";
        try {
            //获取assets资源管理器
            AssetManager mAssets = ctx.getAssets();
            //通过管理器打开文件并读取
            InputStream open = mAssets.open(fileName);
            // The buffer is sized from available() and filled by a single read call, and the bytes
            // are decoded with the platform default charset.
            int lenght = open.available();
            byte[] buffer = new byte[lenght];
            open.read(buffer);
            open.close();
            result = new String(buffer);
            Log.d(TAG, "result:" + result);
        } catch (IOException e) {
            e.printStackTrace();
            // Only a missing file gets its own log message; any IOException leaves result as the
            // empty string.
            if (e instanceof FileNotFoundException) {
                Log.e(TAG, "没找到文件：" + fileName);
            }
        }
        return result;
    }

    /**
     * 将json转为map
     *
     * @param ctx
     * @param adsKey
     * @param fileName
     * @return
     */
    public static Map<String, String> parseJsonToMap(Context ctx, String adsKey, String fileName) {
        //定义一个Map用于存平台的事件
        Map<String, String> eventsMap = new HashMap<>(16);

        String eventJson = parseFileFromAssets(ctx, fileName);
        //将获得的json文件转为Map
        if(!TextUtils.isEmpty(eventJson)) {
            try {
                JSONObject jsonObj = new JSONObject(eventJson);
                //获得所有的平台数据
                JSONObject adsObj = jsonObj.getJSONObject(adsKey);
                //遍历所有的key
                Iterator<String> keys = adsObj.keys();
                //添加到map中
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Keys are lowercased with the English locale so that lookups by a lowercased
                    // event name match. optString turns numbers into text. Two keys that differ
                    // only in case keep whichever value is put last.
                    eventsMap.put(key.toLowerCase(Locale.ENGLISH),adsObj.optString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return eventsMap;
    }
}
