package com.brabebex.weysdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brabebex.gsdkmodule.GsdkTool;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: plays the game's part against a channel's MainActivity under Robolectric. Run it with
 * {@code mvn -q test-compile exec:exec -Dplay=206} (or 211, 201) and type one command a line:
 * <pre>
 *   _login 9, _recharge {...}, ...   a bridge method of the activity, with its argument
 *   allow | deny                     answer the storage permission request
 *   show                             print the top page: texts, [hint: text] fields, [x] boxes
 *   tap TEXT                         click what shows TEXT (a button, a text, a dialog button)
 *   type HINT=TEXT                   type TEXT into the field whose hint is HINT
 *   back                             press back on the top page, or come back from another app
 *   account SERVICE ID NAME          the account that SERVICE's sign-in gives (gsdk)
 *   copy TEXT                        ClipboardTools copies TEXT and reads it back
 * </pre>
 * Tests drive the program through the same commands.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    private static final String[][] CHANNELS = {
            {"206", "com.brabebex.wgame.efunkoudai.se.MainActivity"},
            {"211", "com.brabebex.wgame.ogp.MainActivity"},
            {"201", "com.brabebex.wgame.googleplay.MainActivity"}};

    /** A started activity, or an intent that left the app (an entry with no controller). */
    private static class Page {
        ActivityController<? extends Activity> controller;
        Intent intent;
        Page parent;
    }

    private final List<Page> stack = new ArrayList<Page>();
    private int toasts;

    public static void main(String[] args) {
        System.setProperty("play.channel", args.length > 0 ? args[0] : "206");
        Result result = JUnitCore.runClasses(Play.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        String channel = System.getProperty("play.channel");
        if (channel == null) return;
        start(channel);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                Object value = run(line);
                if (value != null) System.out.println("= " + value);
            } catch (Exception e) {
                System.out.println("! " + e);
            }
        }
    }

    /** Launches the channel's MainActivity, as the launcher would. */
    public Activity start(String channel) throws Exception {
        UnityPlayer.messages.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String[] c : CHANNELS) {
            if (c[0].equals(channel)) {
                Page page = new Page();
                page.controller = Robolectric.buildActivity(Class.forName(c[1]).asSubclass(Activity.class)).setup();
                stack.add(page);
                settle();
                return page.controller.get();
            }
        }
        throw new IllegalArgumentException("no channel " + channel);
    }

    /** Gives the app the storage permissions, as a player who allowed them before. */
    public void grantStorage() {
        shadowOf(application()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Runs one command line; returns what a bridge method returned, or the text read back. */
    public Object run(String line) throws Exception {
        String verb = line.trim().split(" ", 2)[0];
        String arg = line.trim().length() > verb.length() ? line.trim().substring(verb.length() + 1) : null;
        Object value = null;
        if (verb.startsWith("_")) {
            value = call(verb, arg);
        } else if (verb.equals("allow") || verb.equals("deny")) {
            answerPermission(verb.equals("allow"));
        } else if (verb.equals("show")) {
            System.out.print(show());
        } else if (verb.equals("tap")) {
            tap(arg);
        } else if (verb.equals("type")) {
            type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        } else if (verb.equals("back")) {
            back();
        } else if (verb.equals("account")) {
            String[] a = arg.split(" ", 3);
            account(a[0], a[1], a.length > 2 ? a[2] : a[1]);
        } else if (verb.equals("copy")) {
            ClipboardTools tools = new ClipboardTools();
            tools.copyTextToClipboard(top(), arg);
            value = tools.getTextFromClipboard();
        } else {
            throw new IllegalArgumentException("unknown command " + verb);
        }
        settle();
        return value;
    }

    /** Sets the account that a sign-in stand-in gives. */
    public static void account(String service, String id, String name) {
        if (service.equals("gsdk")) {
            GsdkTool.setAccount(id, name);
        } else {
            throw new IllegalArgumentException("no sign-in service " + service);
        }
    }

    /** Calls a bridge method of the MainActivity, with an int or a String argument. */
    public Object call(String name, String arg) throws Exception {
        Activity main = stack.get(0).controller.get();
        for (Method m : main.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != (arg == null ? 0 : 1)) continue;
            Object value = arg == null ? m.invoke(main)
                    : m.invoke(main, m.getParameterTypes()[0] == int.class ? (Object) Integer.valueOf(arg) : arg);
            settle();
            return value;
        }
        throw new NoSuchMethodException(name);
    }

    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller != null) return stack.get(i).controller.get();
        }
        return null;
    }

    /** Answers the permission request that the top activity made last. */
    public void answerPermission(boolean allow) {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) shadowOf(application()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** What the top page shows: the dialog in front if there is one, else the top activity. */
    public String show() {
        StringBuilder out = new StringBuilder();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            describe(dialog.getWindow().getDecorView(), out);
        } else if (stack.get(stack.size() - 1).controller == null) {
            out.append("[outside the app: ").append(stack.get(stack.size() - 1).intent.getAction()).append("]\n");
        } else {
            out.append('[').append(top().getClass().getSimpleName()).append("]\n");
            describe(top().getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof EditText) {
            out.append('[').append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append("]\n");
        } else if (view instanceof CompoundButton) {
            out.append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ").append(((CompoundButton) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof WebView) {
            out.append("web: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append('(').append(view.getContentDescription()).append(")\n");
        }
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks what shows this text on the top page, or the dialog button with it. */
    public void tap(String text) {
        View root = frontView();
        View view = find(root, text, false);
        if (view == null) throw new IllegalArgumentException("nothing shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Types into the field whose hint is this. */
    public void type(String hint, String text) {
        View view = find(frontView(), hint, true);
        if (view == null) throw new IllegalArgumentException("no field " + hint);
        ((EditText) view).setText(text);
    }

    private View frontView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private View find(View view, String text, boolean hint) {
        if (!view.isShown()) return null;
        if (hint && view instanceof EditText && text.equals(String.valueOf(((EditText) view).getHint()))) return view;
        if (!hint && view instanceof TextView && !(view instanceof EditText)
                && text.equals(((TextView) view).getText().toString())) return view;
        if (!hint && text.equals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses back on the top page; from another app, comes back to this one. */
    public void back() {
        Page page = stack.get(stack.size() - 1);
        if (page.controller == null) {
            stack.remove(page);
            resumeTop();
        } else {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
            else page.controller.get().onBackPressed();
        }
        settle();
    }

    /**
     * Runs the main looper, launches the activities the app started and hands their results back
     * when they finish, until nothing moves; prints the toasts that showed.
     */
    public void settle() {
        boolean moved = true;
        while (moved) {
            moved = false;
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowActivity.IntentForResult> started = new ArrayList<ShadowActivity.IntentForResult>();
            for (ShadowActivity.IntentForResult s; (s = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                started.add(0, s);
            }
            for (ShadowActivity.IntentForResult s : started) {
                // A permission request is answered with allow or deny.
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(s.intent.getAction())) continue;
                moved = true;
                Page page = new Page();
                page.intent = s.intent;
                page.parent = lastActivityPage();
                Class<? extends Activity> cls = appActivity(s.intent);
                if (page.parent != null) page.parent.controller.pause().stop();
                stack.add(page);
                if (cls == null) {
                    System.out.println("[opened outside the app: " + s.intent + "]");
                } else {
                    page.controller = Robolectric.buildActivity(cls, s.intent).setup();
                }
            }
            for (int i = stack.size() - 1; i > 0; i--) {
                Page page = stack.get(i);
                if (page.controller == null || !page.controller.get().isFinishing()) continue;
                moved = true;
                stack.remove(i);
                Activity done = page.controller.get();
                page.controller.pause().stop().destroy();
                if (page.parent != null && stack.contains(page.parent)) {
                    boolean front = stack.get(stack.size() - 1) == page.parent;
                    if (front) page.parent.controller.restart();
                    shadowOf(page.parent.controller.get()).receiveResult(page.intent,
                            shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    if (front) page.parent.controller.resume();
                }
                break;
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void resumeTop() {
        Page page = stack.get(stack.size() - 1);
        if (page.controller != null) page.controller.restart().resume();
    }

    private Page lastActivityPage() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller != null) return stack.get(i);
        }
        return null;
    }

    private static Class<? extends Activity> appActivity(Intent intent) {
        if (intent.getComponent() == null) return null;
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** The messages sent to the game so far, each as "callback message". */
    public static List<String> messages() {
        List<String> out = new ArrayList<String>();
        for (String[] m : UnityPlayer.messages) out.add(m[1] + " " + m[2]);
        return out;
    }
}
