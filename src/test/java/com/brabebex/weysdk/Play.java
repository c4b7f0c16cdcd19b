package com.brabebex.weysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.brabebex.gsdkmodule.GsdkTool;
import com.brabebex.wgame.googleplay.util.IabHelper;
import com.ef.twitter.EfTwitterProxy;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.platform.login.comm.utils.EfunSwitchHelper;
import com.unity3d.player.UnityPlayer;
import com.vk.sdk.VKSdk;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: plays the game's part against a channel's MainActivity under Robolectric. Run it with
 * {@code mvn -q test-compile exec:java -Dplay=206} (or 211, 201) and type one command a line:
 * <pre>
 *   _login 9, _recharge {...}, ...   a bridge method of the activity, with its argument
 *   allow | deny                     answer the storage permission request
 *   show                             print the top page: texts, [hint: text] fields, [x] boxes,
 *                                    (name) for an image or a view's content description
 *   tap TEXT                         click what shows TEXT, or the image or view of that name
 *   type HINT=TEXT                   type TEXT into the field whose hint is HINT
 *   back                             press back on the top page, or come back from another app
 *   account SERVICE [ID NAME]        the account that SERVICE's sign-in gives (gsdk, google,
 *                                    facebook, twitter, vk; twitter ids are numbers); none
 *                                    without an ID
 *   notice [CODE [URL...]]           what the switch service answers next: the code, then the
 *                                    notice, pay, sns, consult and service URLs (none: the settings)
 *   fberror auth|other|none          the error the Facebook login ends with
 *   role NAME                        the role name kept for the user logged in on channel 206
 *   products ID:TITLE:PRICE,...      the products the Play store stand-in sells (channel 201)
 *   copy TEXT                        ClipboardTools copies TEXT and reads it back
 * </pre>
 * After each command it prints the messages sent to Unity, what the call returned, the toasts,
 * the events AppsFlyer was told and the app's error log lines.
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
        boolean resumed;
    }

    private final List<Page> stack = new ArrayList<Page>();
    /** Who started each intent, as the instrumentation saw it. */
    private final Map<Intent, Context> starters = new IdentityHashMap<Intent, Context>();
    /** What settle has printed so far: toasts, AppsFlyer events, error log lines. */
    private int toasts, tracked, logged;

    public static void main(String[] args) {
        // With no argument, the channel is 206.
        System.setProperty("play.channel", args.length > 0 ? args[0] : "206");
        Result result = JUnitCore.runClasses(Play.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only if the run passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        String channel = System.getProperty("play.channel");
        // Without the property, ordinary test runs pass over this test.
        if (channel == null) return;
        start(channel);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // Blank lines and lines starting with # are skipped and are not echoed.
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
        fresh();
        // The device's clock shows the real date, and background work finishes before the looper runs.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        // AsyncTasks run inline on the calling thread, so their results are posted before the next
        // looper idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String[] c : CHANNELS) {
            if (c[0].equals(channel)) {
                Page page = new Page();
                InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
                    @Override
                    public Instrumentation.ActivityResult onStartActivity(Context who, Intent intent, Bundle options) {
                        // Returning null lets the start go ahead as usual; the monitor only
                        // records who started the intent. The map is keyed by identity, so it is
                        // looked up with the same Intent object.
                        starters.put(intent, who);
                        return null;
                    }
                });
                // setup() takes the activity through create, start, post-create, resume and
                // becoming visible.
                page.controller = Robolectric.buildActivity(Class.forName(c[1]).asSubclass(Activity.class)).setup();
                page.resumed = true;
                stack.add(page);
                settle();
                return page.controller.get();
            }
        }
        throw new IllegalArgumentException("no channel " + channel);
    }

    /**
     * The app's singletons, static state and the stand-ins' settings as a new process has them:
     * tests run one after another in one JVM.
     */
    private static final String[] STATIC_STATE = {
            "com.brabebex.weysdk.LoginUtil#instance", "com.brabebex.weysdk.googleutil.GooglePay#instance",
            "com.brabebex.weysdk.googleutil.GoogleLogin#instance", "com.brabebex.weysdk.googleutil.GoogleService#instance",
            "com.brabebex.kingfishmodule.KingFishTool#instance", "com.talnora.sdk.entrance.EfunSDK#instance",
            "com.talnora.os.control.Controls#controls", "com.talnora.os.control.EfunLoginUtil#efunLoginUtil",
            "com.talnora.os.control.SdkManager#efunLoginListener", "com.talnora.os.control.SdkManager$Response#observer",
            "com.talnora.os.login.entrance.EfunLoginPlatform#efunLoginPlatform",
            "com.talnora.os.login.entrance.EfunLoginPlatform#plat_uid", "com.talnora.os.login.entrance.EfunLoginPlatform#plat_sign",
            "com.talnora.os.login.entrance.EfunLoginPlatform#plat_timeStamp",
            "com.talnora.os.login.entrance.EfunLoginPlatform#plat_loginType",
            "com.talnora.os.ui.PageContainer#request_permission_function",
            "com.talnora.os.ui.view.widow.EfunWindowView#efunWindowView",
            "com.talnora.web.ads.core.EfunCloseCallbackManager#closeList",
            "com.unity3d.player.UnityPlayer#messages", "com.appsflyer.AppsFlyerLib#events", "com.adjust.sdk.Adjust#events",
            "com.talnora.ads.appsflyer.EfunAF#events", "com.talnora.os.ads.EfunAdsEntrance#events",
            "com.facebook.efun.EfunFacebookProxy#shares", "com.facebook.Profile#current",
            "com.talnora.googlepay.EfunGooglePay#orders", "com.talnora.googlepay.EfunGooglePay#paidPrice",
            "com.google.android.gms.auth.api.signin.GoogleSignInApi#signedIn",
            "com.brabebex.wgame.googleplay.util.IabHelper#paid",
            "com.brabebex.wgame.googleplay.util.IabHelper#products", "com.brabebex.wgame.googleplay.util.IabHelper#owned",
            "com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd2#guestBindRequired",
            "com.talnora.platform.login.comm.execute.EfunLoginServer#BY_NAME",
            "com.talnora.platform.login.comm.execute.EfunLoginServer#BY_THIRD_ID",
            "com.talnora.platform.login.comm.execute.EfunLoginServer#SMS_CODES",
            "com.talnora.platform.login.comm.execute.EfunLoginServer#captcha",
            "com.talnora.platform.login.comm.utils.EfunSwitchHelper#answer",
            "com.talnora.platform.login.comm.utils.EfunSwitchHelper#kept",
            "epd.entrance.PlatformManager#instance", "epd.entrance.PlatformManager#calls",
            "com.talnora.ads.call.EfunAdsPlatform#starts", "com.appsflyer.AppsFlyerLib#trackedApplication",
            "com.appsflyer.AppsFlyerLib#devKey"};

    private static void fresh() throws Exception {
        for (String entry : STATIC_STATE) {
            String[] f = entry.split("#");
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            Class<?> type = field.getType();
            // Collections and maps are cleared in place, so these fields must already hold one.
            // Other fields are reset to "" for the plat_ strings, 0 for ints, false for booleans
            // and null for everything else.
            if (Collection.class.isAssignableFrom(type)) ((Collection<?>) field.get(null)).clear();
            else if (Map.class.isAssignableFrom(type)) ((Map<?, ?>) field.get(null)).clear();
            else field.set(null, type == String.class && f[1].startsWith("plat_") ? ""
                    : type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null);
        }
        // With no ID, every sign-in service starts with no account.
        for (String service : new String[]{"gsdk", "google", "facebook", "twitter", "vk"}) {
            account(service, null, null);
        }
        LoginManager.setError(null);
    }

    /** Gives the app the storage permissions, as a player who allowed them before. */
    public void grantStorage() {
        shadowOf(application()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Runs one command line; returns what a bridge method returned, or the text read back. */
    public Object run(String line) throws Exception {
        // The verb is the first word after trimming. arg is everything after the first space, or
        // null when there is none, so in "tap  OK" arg is " OK".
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
            // With one word after the service, the name is the ID too: "account google 42" gives
            // id 42 and name 42. "account google" clears the account.
            account(a[0], a.length > 1 ? a[1] : null, a.length > 2 ? a[2] : a.length > 1 ? a[1] : null);
        } else if (verb.equals("notice")) {
            // Missing words are padded with null, and words past the sixth are dropped. "notice 0
            // u1" sets code "0", notice URL "u1" and null for the rest; "notice" alone passes all
            // nulls.
            String[] a = Arrays.copyOf(arg == null ? new String[]{null} : arg.split(" "), 6);
            EfunSwitchHelper.setNotice(a[0], a[1], a[2], a[3], a[4], a[5]);
        } else if (verb.equals("fberror")) {
            // Any word but auth or other clears the error.
            LoginManager.setError(arg.equals("auth") ? new FacebookAuthorizationException("refused")
                    : arg.equals("other") ? new FacebookException("failed") : null);
        } else if (verb.equals("role")) {
            // Channel 206 has no bridge call that saves a role; the platform's customer service does.
            EfunLoginPlatform.getInstance().setShowRoldeParams(top(), EfunLoginPlatform.plat_uid, arg);
        } else if (verb.equals("products")) {
            // Each entry is ID:TITLE:PRICE, and entries are split on commas.
            IabHelper.setProducts(arg.split(","));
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
        } else if (service.equals("google")) {
            GoogleSignInApi.setAccount(id, name);
        } else if (service.equals("facebook")) {
            LoginManager.setAccount(id, name);
        } else if (service.equals("twitter")) {
            EfTwitterProxy.setAccount(id == null ? null : Long.valueOf(id));
        } else if (service.equals("vk")) {
            VKSdk.setAccount(id);
        } else {
            throw new IllegalArgumentException("no sign-in service " + service);
        }
    }

    /** Calls a bridge method of the MainActivity, with an int or a String argument. */
    public Object call(String name, String arg) throws Exception {
        // The bottom page's activity is always used, even when another activity is on top.
        Activity main = stack.get(0).controller.get();
        for (Method m : main.getClass().getMethods()) {
            // The first public method with this name and with no parameter (no arg) or one
            // parameter (an arg) is called. An int parameter gets arg parsed with Integer.valueOf;
            // any other type gets the String itself.
            if (!m.getName().equals(name) || m.getParameterTypes().length != (arg == null ? 0 : 1)) continue;
            Object value = arg == null ? m.invoke(main)
                    : m.invoke(main, m.getParameterTypes()[0] == int.class ? (Object) Integer.valueOf(arg) : arg);
            settle();
            return value;
        }
        // No method with this name and parameter count exists.
        throw new NoSuchMethodException(name);
    }

    /**
     * Outside pages are skipped. Returns null only when no page has an activity.
     */
    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller != null) return stack.get(i).controller.get();
        }
        return null;
    }

    /** Answers the permission request that the top activity made last. */
    public void answerPermission(boolean allow) {
        Activity activity = top();
        // The top activity must have requested permissions already.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Permissions are granted before the callback, so checks made inside
        // onRequestPermissionsResult already see them.
        if (allow) shadowOf(application()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /**
     * What the top page shows: the top activity's window and the windows over it (dialogs,
     * banners), front last. Fields show as [hint: text], boxes as [x]/[ ], images as (name).
     */
    public String show() {
        StringBuilder out = new StringBuilder();
        // When an outside page is on top, its action is shown as a header. The windows listed are
        // still those of the top activity of the app.
        if (stack.get(stack.size() - 1).controller == null) {
            out.append("[outside the app: ").append(stack.get(stack.size() - 1).intent.getAction()).append("]\n");
        } else {
            out.append('[').append(top().getClass().getSimpleName()).append("]\n");
        }
        for (View root : windows()) {
            describe(root, out);
        }
        return out.toString();
    }

    /** The top activity's window, then the windows it or the app put over it, front last. */
    private List<View> windows() {
        List<View> roots = new ArrayList<View>();
        View topDecor = top().getWindow().getDecorView();
        roots.add(topDecor);
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            Context owner = root.getContext();
            // Dialogs and other windows often hold a wrapper around the activity, so wrappers are
            // unwrapped until an activity or a plain context is reached.
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // Windows owned by another activity are left out. A window whose context is not an
            // activity is left out only if it is the decor of a page on the stack.
            boolean otherActivity = owner instanceof Activity ? owner != top() : isDecorOfAPage(root);
            if (root != topDecor && root.isShown() && !otherActivity) roots.add(root);
        }
        return roots;
    }

    private boolean isDecorOfAPage(View root) {
        for (Page page : stack) {
            if (page.controller != null && page.controller.get().getWindow().getDecorView() == root) return true;
        }
        return false;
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
        } else if (view.getContentDescription() != null && (view.isClickable() || !(view instanceof ViewGroup))) {
            out.append('(').append(view.getContentDescription()).append(")\n");
        } else if (imageName(view) != null) {
            out.append('(').append(imageName(view)).append(")\n");
        }
        // A WebView's children are not walked; it is shown by the last URL it loaded.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The resource name of a clickable image: an ImageView's picture or a bare view's background. */
    private static String imageName(View view) {
        Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        // && binds tighter than ||. The background is used for an ImageView with no picture, or
        // for a clickable view that is not a ViewGroup.
        if (drawable == null && (view instanceof ImageView || view.isClickable() && !(view instanceof ViewGroup))) {
            drawable = view.getBackground();
        }
        // An id of 0 or less means the drawable did not come from a resource. For a selector, the
        // drawable of its current state is tried next.
        int id = drawable == null ? -1 : shadowOf(drawable).getCreatedFromResId();
        if (id <= 0 && drawable instanceof StateListDrawable) id = shadowOf(drawable.getCurrent()).getCreatedFromResId();
        return id <= 0 ? null : application().getResources().getResourceEntryName(id);
    }

    /** Clicks what shows this text (or this image name) on the top page, front window first. */
    public void tap(String text) {
        View view = null;
        List<View> roots = windows();
        // Windows are searched front first, and the first match wins.
        for (int i = roots.size() - 1; i >= 0 && view == null; i--) {
            view = find(roots.get(i), text, false);
        }
        if (view == null) throw new IllegalArgumentException("nothing shows " + text);
        // A matched label is often not clickable itself, so the click goes to its nearest
        // clickable ancestor. If none is clickable, the outermost view reached gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Types into the field whose hint is this. */
    public void type(String hint, String text) {
        View view = null;
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0 && view == null; i--) {
            view = find(roots.get(i), hint, true);
        }
        if (view == null) throw new IllegalArgumentException("no field " + hint);
        ((EditText) view).setText(text);
    }

    private View find(View view, String text, boolean hint) {
        if (!view.isShown()) return null;
        // The hint goes through String.valueOf, so a field with no hint matches the text "null".
        if (hint && view instanceof EditText && text.equals(String.valueOf(((EditText) view).getHint()))) return view;
        // Fields are left out of text matches, so text typed into a field cannot be tapped.
        if (!hint && view instanceof TextView && !(view instanceof EditText)
                && text.equals(((TextView) view).getText().toString())) return view;
        // A view also matches by its content description or by the resource name of its picture.
        if (!hint && (text.equals(String.valueOf(view.getContentDescription())) || text.equals(imageName(view)))) return view;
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
            // Coming back from another app removes its page. No result is handed back for it.
            stack.remove(page);
            Page front = stack.get(stack.size() - 1);
            if (front.controller != null && !front.resumed) front.controller.restart();
            resumeFront();
        } else {
            // The latest dialog gets back if it is still showing; otherwise the top activity does.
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
            // Each result is put at the front of the list, so the list ends up in the reverse of
            // the order it was read in.
            for (ShadowActivity.IntentForResult s; (s = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                started.add(0, s);
            }
            for (ShadowActivity.IntentForResult s : started) {
                // A permission request is answered with allow or deny.
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(s.intent.getAction())) continue;
                moved = true;
                Page page = new Page();
                page.intent = s.intent;
                // The entry is removed so the map does not keep old intents. If the monitor never
                // saw this intent, pageOf(null) falls back to the front activity's page.
                page.parent = pageOf(starters.remove(s.intent));
                // This pauses the last activity page, not an outside page above it, and only if
                // that page is resumed.
                pauseFront();
                stack.add(page);
                // An intent with no component, or whose class is not on the classpath, becomes a
                // page outside the app that has no controller.
                Class<? extends Activity> cls = appActivity(s.intent);
                if (cls == null) {
                    System.out.println("[opened outside the app: " + s.intent + "]");
                } else {
                    page.controller = Robolectric.buildActivity(cls, s.intent).setup();
                    page.resumed = true;
                }
            }
            // Only one finished page is taken down per pass, then the loop starts over. Restarting
            // the front page and handing back a result can post more work and change the stack, so
            // the looper must run again first. The bottom page (index 0) is never removed here.
            for (int i = stack.size() - 1; i > 0; i--) {
                Page page = stack.get(i);
                if (page.controller == null || !page.controller.get().isFinishing()) continue;
                moved = true;
                stack.remove(i);
                // Pages that the finished page started now answer to its parent, so their results
                // still reach a page that is on the stack.
                for (Page above : stack) {
                    if (above.parent == page) above.parent = page.parent;
                }
                Activity done = page.controller.get();
                // A page that is not resumed was already paused and stopped by pauseFront.
                if (page.resumed) page.controller.pause();
                page.controller.stop().destroy();
                Page front = stack.get(stack.size() - 1);
                // The front page was stopped by pauseFront when this page was pushed, so it must
                // restart before resumeFront resumes it.
                if (front.controller != null && !front.resumed) front.controller.restart();
                // A result is handed back only if the page that started this one is still on the
                // stack. Otherwise the result is dropped.
                if (page.parent != null && stack.contains(page.parent)) {
                    shadowOf(page.parent.controller.get()).receiveResult(page.intent,
                            shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                resumeFront();
                break;
            }
        }
        // If several toasts showed during one settle, only the latest one is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        // tracked and logged carry over between settles, so each event and log line is printed
        // once.
        for (; tracked < AppsFlyerLib.events.size(); tracked++) {
            Object[] event = AppsFlyerLib.events.get(tracked);
            System.out.println("[appsflyer] " + event[0] + " " + event[1]);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logged < logs.size(); logged++) {
            // Only ERROR and ASSERT lines are printed.
            if (logs.get(logged).type >= Log.ERROR) System.out.println("[log] " + logs.get(logged).tag + ": " + logs.get(logged).msg);
        }
    }

    private void pauseFront() {
        Page front = lastActivityPage();
        if (front != null && front.resumed) {
            front.controller.pause().stop();
            front.resumed = false;
        }
    }

    /** Resumes the front page if it is an activity of the app that is not resumed. */
    private void resumeFront() {
        Page front = stack.get(stack.size() - 1);
        if (front.controller != null && !front.resumed) {
            front.controller.resume();
            front.resumed = true;
        }
    }

    /** The page of the activity that a context belongs to, or else the front activity's page. */
    private Page pageOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        for (Page page : stack) {
            if (page.controller != null && page.controller.get() == context) return page;
        }
        // A context that is not one of the pages' activities falls back to the front activity's
        // page.
        return lastActivityPage();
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
        // Each message's second and third entries are the callback and the message.
        for (String[] m : UnityPlayer.messages) out.add(m[1] + " " + m[2]);
        return out;
    }

    /** The last message, which must be a loginCallback with code 1. */
    public static JSONObject lastLogin() throws Exception {
        List<String> messages = messages();
        String last = messages.get(messages.size() - 1);
        assertTrue(last, last.startsWith("loginCallback "));
        JSONObject login = new JSONObject(last.substring("loginCallback ".length()));
        // The code is compared as the string "1".
        assertEquals("1", login.getString("code"));
        return login;
    }
}
