package com.talnora.interfaces.util;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the game's event values into the forms the trackers take.
 */
public class EfunDataTransferUtil {

    /**
     * Each key of the bundle with its value; an empty map for a null bundle.
     */
    public static Map<String, Object> getMapFromBundle(Bundle bundle) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                map.put(key, bundle.get(key));
            }
        }
        return map;
    }
}
