/*
 * Robolectric tests of the Unity bridge on channel 211. setUp starts the channel and runs _init,
 * so message 0 is the init answer. Tests drive commands through Play (run, call, tap, allow, deny,
 * back), check the top activity and the messages sent, and confirm that requests reach the channel
 * on the main looper.
 */
package com.brabebex.weysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.brabebex.wgame.ogp.WSdkPlatform_OGP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/** The Unity bridge, on channel 211. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private final Play play = new Play();

    @Before
    public void setUp() throws Exception {
        play.start("211");
        play.run("_init x");
    }

    @Test
    public void startLoadsTheChannelAndInitAnswers() throws Exception {
        // Reads the private m_WSdkPlatform field by reflection to check which channel class start
        // loaded.
        Field channel = WSdkPlatform.class.getDeclaredField("m_WSdkPlatform");
        channel.setAccessible(true);
        assertTrue(channel.get(WSdkPlatform.getInstance()) instanceof WSdkPlatform_OGP);
        assertEquals(Collections.singletonList("initCallback {\"code\":\"1\"}"), Play.messages());
    }

    @Test
    public void loginWithPermissionSignsInTheSetAccountOrFails() throws Exception {
        play.grantStorage();
        // With no account set, the first login answers code 2; the second login, after an account
        // is set, answers code 1 with uid, name and login type 9.
        play.run("_login 9");
        Play.account("gsdk", "u1", "Ann");
        play.run("_login 9");
        assertEquals(Arrays.asList("initCallback {\"code\":\"1\"}", "loginCallback {\"code\":\"2\"}",
                "loginCallback {\"code\":\"1\",\"uid\":\"u1\",\"uname\":\"Ann\",\"logintype\":\"9\"}"), Play.messages());
    }

    @Test
    public void loginWithoutPermissionAsksAndGoesOnWhenAllowed() throws Exception {
        Play.account("gsdk", "u1", "Ann");
        // Without storage permission the login opens PermissionActivity; allowing it returns to
        // the channel's MainActivity and the login completes.
        play.run("_login 9");
        assertTrue(play.top() instanceof PermissionActivity);
        play.run("tap Authorize");
        play.run("allow");
        assertTrue(play.top() instanceof com.brabebex.wgame.ogp.MainActivity);
        assertTrue(Play.messages().get(1).startsWith("loginCallback {\"code\":\"1\""));
    }

    @Test
    public void deniedPermissionOpensSettingsAndAsksAgainOnResume() throws Exception {
        play.run("_login 9");
        play.run("tap Authorize");
        // Denying and then tapping Go to authorize opens the app-details settings screen; no login
        // answer is sent, and going back asks again.
        play.run("deny");
        play.run("tap Go to authorize");
        assertTrue(play.show().contains("android.settings.APPLICATION_DETAILS_SETTINGS"));
        // Only the init answer has been sent.
        assertEquals(1, Play.messages().size());
        play.run("back");
        assertTrue(play.top() instanceof PermissionActivity);
    }

    @Test
    public void rechargeAnswersUnpaid() throws Exception {
        // call passes the command and its argument separately; the answer is code 2 and echoes the
        // orderid.
        Object value = play.call("_recharge", "{\"zoneid\":\"s1\",\"roleid\":\"r1\",\"roleName\":\"Ann\","
                + "\"roleLevel\":\"9\",\"productid\":\"gem60\",\"currency\":\"USD\",\"orderid\":\"o-1\",\"virtualcurrency\":\"60\"}");
        assertEquals(true, value);
        assertEquals("rechargeCallback {\"code\":\"2\",\"orderid\":\"o-1\"}", Play.messages().get(1));
    }

    @Test
    public void requestsReachTheChannelOnTheMainThread() throws Exception {
        WSdkActivity main = (WSdkActivity) play.top();
        // _logout is posted to the main looper, so its log line appears only after idle runs the
        // queue.
        main._logout();
        assertTrue(ShadowLog.getLogsForTag("weysdk").stream().noneMatch(l -> l.msg.equals("WSdkLogout_MainThread")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("weysdk").stream().anyMatch(l -> l.msg.equals("WSdkLogout_MainThread")));
        // None of these commands sends a message, as the final count of 1 shows.
        for (String call : new String[]{"_relogin", "_initServer s", "_submitRoleInfo r", "_sendMessageToSocial m",
                "_sendDataReport d", "_extraFunction e", "_exit"}) {
            play.run(call);
        }
        // Both of these commands return false.
        assertEquals(false, play.run("_getInventoryList a"));
        assertEquals(false, play.run("_rechargeSucc r"));
        assertEquals(1, Play.messages().size());
    }

    @Test
    public void systemInfoUniqueIdAndClipboard() throws Exception {
        // _getSystemInfo joins the model, SDK level and release with commas.
        assertEquals(Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE, play.run("_getSystemInfo"));
        // The first id given is kept: a later call with another id still returns it, and uuid.out
        // in external storage holds it.
        assertEquals("abc", play.run("_getLocalUniqueId abc"));
        assertEquals("abc", play.run("_getLocalUniqueId def"));
        File stored = new File(Environment.getExternalStorageDirectory(), "uuid.out");
        assertEquals("abc", new String(Files.readAllBytes(stored.toPath()), "UTF-8"));
        // copy returns the copied text and sends no message.
        assertEquals("hello", play.run("copy hello"));
        assertFalse(Play.messages().size() > 1);
    }
}
