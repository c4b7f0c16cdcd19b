/*
 * Stand-in for the publisher's platform module (float button and customer service) that the AE
 * platform and login call. While started and not paused it shows a small "Platform" button over the
 * game; it keeps every call and the parameters it was given so a test can read them.
 */
package epd.entrance;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlatformManager {
    /** Every call, oldest first, by method name. */
    public static final List<String> calls = new ArrayList<String>();
    /** The parameters of the last startPlatform and openCsFunction; null before. */
    public static HashMap<String, Object> platformParams;
    public static HashMap<String, Object> csParams;

    private static PlatformManager instance;
    private View floatButton;

    public static PlatformManager getInstance() {
        if (instance == null) {
            instance = new PlatformManager();
        }
        return instance;
    }

    public void startPlatform(Activity activity, HashMap<String, Object> params) {
        calls.add("startPlatform");
        platformParams = params;
        if (floatButton == null) {
            Button button = new Button(activity);
            button.setText("Platform");
            activity.addContentView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
            floatButton = button;
        }
        floatButton.setVisibility(View.VISIBLE);
    }

    public void pauseAndStop(Activity activity) {
        calls.add("pauseAndStop");
        if (floatButton != null) {
            floatButton.setVisibility(View.GONE);
        }
    }

    public void resume(Activity activity) {
        calls.add("resume");
        if (floatButton != null) {
            floatButton.setVisibility(View.VISIBLE);
        }
    }

    public void destory(Activity activity) {
        calls.add("destory");
        if (floatButton != null) {
            ((ViewGroup) floatButton.getParent()).removeView(floatButton);
            floatButton = null;
        }
    }

    public void openCsFunction(Activity activity, HashMap<String, Object> params) {
        calls.add("openCsFunction");
        csParams = params;
    }
}
