/*
 * Drives channel 201 through the Play harness with text commands and checks the callback lines it
 * records, in order, in Play.messages(). setUp starts the channel, grants storage and runs _init,
 * so index 0 is always the init answer and later indices count from 1. Login answers depend on the
 * account set with Play.account. Inventory and recharge answers depend on products seeded with the
 * "products" command and on the static IabHelper switches setProducts and setPaid. Those switches
 * stay set for the later calls in the same test.
 */
package com.brabebex.wgame.googleplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.brabebex.weysdk.Play;
import com.brabebex.weysdk.WSdkPlatform;
import com.brabebex.wgame.googleplay.util.IabHelper;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

/** Channel 201: Google sign-in and Play billing through googleutil. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayTest {
    /**
     * Recharge request for order o1 of product a; the paid test expects o1 back as the receipt's
     * developerPayload.
     */
    private static final String ORDER = "{\"orderid\":\"o1\",\"productid\":\"a\"}";
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own harness.
     */
    private final Play play = new Play();

    @Before
    public void setUp() throws Exception {
        // start clears the recorded messages: the last inventory test runs start again and then
        // sees only one message.
        play.start("201");
        play.grantStorage();
        // Without this _init, an inventory query answers sdkErrorCallback 10001 even when products
        // are seeded, as the last inventory check shows.
        play.run("_init x");
    }

    /**
     * Gets a recorded line and parses the JSON after "callback ". For "loginCallback {...}" it
     * skips 13 + 1 = 14 characters. A line with any other prefix fails the assertion instead of
     * parsing.
     */
    private static JSONObject message(int index, String callback) throws Exception {
        String message = Play.messages().get(index);
        // The message is passed as the assertion text, so a failure shows the actual line.
        assertTrue(message, message.startsWith(callback + " "));
        return new JSONObject(message.substring(callback.length() + 1));
    }

    @Test
    public void startLoadsTheChannelAndInitAnswers() throws Exception {
        // Reads the private m_WSdkPlatform field by reflection to check that starting channel 201
        // selected the GooglePlay implementation.
        Field channel = WSdkPlatform.class.getDeclaredField("m_WSdkPlatform");
        channel.setAccessible(true);
        assertTrue(channel.get(WSdkPlatform.getInstance()) instanceof WSdkPlatform_GooglePlay);
        // After setUp the only line is the init answer, with code 1.
        assertEquals(Collections.singletonList("initCallback {\"code\":\"1\"}"), Play.messages());
    }

    @Test
    public void loginCancelsWithNoAccountAndSignsInTheSetOneWithATokenForTheWebClient() throws Exception {
        // No account is set yet, so login answers code 3 at index 1.
        play.run("_login 4");
        assertEquals("loginCallback {\"code\":\"3\"}", Play.messages().get(1));
        // With an account set, the next login succeeds and its answer lands at index 2.
        Play.account("google", "g1", "Ann");
        play.run("_login 4");
        JSONObject login = message(2, "loginCallback");
        assertEquals("1", login.getString("code"));
        assertEquals("g1", login.getString("uid"));
        assertEquals("Ann", login.getString("uname"));
        assertEquals("4", login.getString("logintype"));
        // The session is URL-safe Base64 of a UTF-8 JSON token. Its aud is a web client id that
        // contains the channel number, and its sub is the account id.
        JSONObject token = new JSONObject(new String(Base64.decode(login.getString("session"), Base64.URL_SAFE), "UTF-8"));
        assertEquals("201-wgame.apps.googleusercontent.com", token.getString("aud"));
        assertEquals("g1", token.getString("sub"));
    }

    @Test
    public void logoutSignsOut() throws Exception {
        Play.account("google", "g1", "Ann");
        play.run("_login 4");
        // A login leaves a signed-in account; _logout clears it.
        assertNotNull(GoogleSignInApi.getSignedInAccount());
        play.run("_logout");
        assertNull(GoogleSignInApi.getSignedInAccount());
        // Logout sends no callback, so only the init and login answers are recorded.
        assertEquals(2, Play.messages().size());
    }

    @Test
    public void inventoryFailsWithNoProductsThenListsTheKnownOnesAndKeepsThem() throws Exception {
        // No products have been seeded, so the query fails with 10001.
        play.run("_getInventoryList a,b");
        assertEquals("sdkErrorCallback 10001", Play.messages().get(1));
        // Seeds a and c. Querying a,b then lists only a, the one product that is both asked for
        // and known, keyed by its id with a JSON string as the value.
        play.run("products a:Gem:0.99,c:Gold:1.99");
        play.run("_getInventoryList a,b");
        JSONObject list = message(2, "getInventoryListCallback");
        assertEquals(1, list.length());
        JSONObject a = new JSONObject(list.getString("a"));
        assertEquals("a", a.getString("productId"));
        assertEquals("Gem", a.getString("title"));
        assertEquals("0.99", a.getString("price"));
        // After one answer, later calls replay it without asking the store.
        IabHelper.setProducts();
        // Asking for c, a different product, still yields a copy of message 2 as message 3.
        play.run("_getInventoryList c");
        assertEquals(Play.messages().get(2), Play.messages().get(3));
        // Asked before billing was set up (no _init yet), it answers the error too.
        play.start("201");
        // This start is not followed by _init, so billing is not set up.
        play.run("_getInventoryList a");
        // start cleared the earlier lines, so the error answer is the only entry.
        assertEquals(Collections.singletonList("sdkErrorCallback 10001"), Play.messages());
    }

    @Test
    public void rechargeUnpaidUnknownProductAndBadJson() throws Exception {
        // Only product a is known, and nothing is paid while setPaid is off.
        play.run("products a:Gem:0.99");
        play.run("_recharge " + ORDER);
        play.run("_recharge {\"orderid\":\"o2\",\"productid\":\"z\"}");
        play.run("_recharge {\"orderid\":\"o3\"}");
        // The three requests add four answers after init, so at least one request answers twice.
        // Only the combined order of those answers is pinned.
        assertEquals(Arrays.asList("initCallback {\"code\":\"1\"}", "rechargeCallback {\"code\":\"2\"}",
                "sdkErrorCallback 10002", "rechargeCallback {\"code\":\"2\"}", "sdkErrorCallback 10002"), Play.messages());
    }

    @Test
    public void paidRechargeDeliversThePurchaseAndConsumesIt() throws Exception {
        play.run("products a:Gem:0.99");
        // With payment on, a known product completes the purchase.
        IabHelper.setPaid(true);
        play.run("_recharge " + ORDER);
        // The paid answer is the first line after init.
        JSONObject paid = message(1, "rechargeCallback");
        assertEquals("1", paid.getString("code"));
        assertEquals("a", paid.getString("productid"));
        // transactionReceipt is a JSON string nested in the answer. Its developerPayload carries
        // the request's orderid o1, and its orderId is echoed as platorderid.
        JSONObject receipt = new JSONObject(paid.getString("transactionReceipt"));
        assertEquals("a", receipt.getString("productId"));
        assertEquals("o1", receipt.getString("developerPayload"));
        assertEquals(receipt.getString("orderId"), paid.getString("platorderid"));
        assertTrue(paid.getString("signature").length() > 0);
        // Consumed: the next purchase of the same product is not refused as owned, nor delivered again.
        IabHelper.setPaid(false);
        // The second request for product a goes through with payment switched back off.
        play.run("_recharge " + ORDER);
        assertEquals("rechargeCallback {\"code\":\"2\"}", Play.messages().get(2));
        // Three lines in all: init, the paid answer and this refusal.
        assertEquals(3, Play.messages().size());
    }
}
