/*
 * Stand-in for the publisher's platform module (float button and customer service) that the AE
 * platform and login call. It shows nothing; it keeps every call so a test can read them.
 */
package epd.entrance;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlatformManager {
    /** Every call, oldest first, by method name. */
    public static final List<String> calls = new ArrayList<String>();

    private static PlatformManager instance;

    public static PlatformManager getInstance() {
        if (instance == null) {
            instance = new PlatformManager();
        }
        return instance;
    }

    public void startPlatform(Activity activity, HashMap<String, Object> params) {
        calls.add("startPlatform");
    }

    public void pauseAndStop(Activity activity) {
        calls.add("pauseAndStop");
    }

    public void resume(Activity activity) {
        calls.add("resume");
    }

    public void destory(Activity activity) {
        calls.add("destory");
    }

    public void openCsFunction(Activity activity, HashMap<String, Object> params) {
        calls.add("openCsFunction");
    }
}
