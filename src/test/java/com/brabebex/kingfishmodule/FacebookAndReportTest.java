/*
 * Robolectric tests for channel 206, driven through Play. setUp starts the channel, grants storage
 * and runs _init, so the first message is the init answer, which sentAfterInit skips. Each test
 * sets the account with Play.account and runs bridge commands. It then checks the messages sent
 * back, the error lines logged under the wsdk tag, and what the Facebook proxy and AppsFlyer
 * recorded.
 */
package com.brabebex.kingfishmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.appsflyer.AppsFlyerLib;
import com.brabebex.weysdk.Play;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.efun.EfunFacebookProxy;
import com.facebook.login.LoginManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Channel 206: Facebook login ({@code _login 5}), Facebook share and the AppsFlyer event report. */
@RunWith(RobolectricTestRunner.class)
public class FacebookAndReportTest {
    /**
     * A share with link, description, picture and title; the share test expects these at the proxy
     * in the order link, picture, title, description.
     */
    private static final String SHARE = "_sendMessageToSocial {\"url\":\"https://example.test/p\",\"desc\":\"d\","
            + "\"imgpath\":\"https://example.test/i.png\",\"title\":\"t\"}";
    /**
     * The role fields are escaped twice because they sit in a JSON string inside the outer JSON's
     * value; the report test expects them as roleId, roleName, roleLevel, serverCode and
     * serverName.
     */
    private static final String ROLE = "\\\"roleid\\\":\\\"r1\\\",\\\"roleName\\\":\\\"Ann\\\",\\\"rolelevel\\\":\\\"10\\\","
            + "\\\"zoneid\\\":\\\"s1\\\",\\\"zoneName\\\":\\\"One\\\"";

    private final Play play = new Play();

    @Before
    public void setUp() throws Exception {
        play.start("206");
        play.grantStorage();
        play.run("_init x");
    }

    private List<String> sentAfterInit() {
        // Index 0 is the initCallback from setUp, so index 0 of this list is the first answer the
        // test itself caused.
        return Play.messages().subList(1, Play.messages().size());
    }

    /** The errors KingFishTool logged so far. */
    private static long errors() {
        // Returns a count, so tests compare it before and after one command to tell whether
        // exactly that command logged an error.
        return ShadowLog.getLogsForTag("wsdk").stream().filter(l -> l.type == android.util.Log.ERROR).count();
    }

    @Test
    public void facebookLoginSendsTheAccountOrCode2OnCancel() throws Exception {
        Play.account("facebook", "1001", "Ann");
        play.run("_login 5");
        // Cuts off the callback name and its space so that the JSON body can be parsed.
        JSONObject login = new JSONObject(sentAfterInit().get(0).substring("loginCallback ".length()));
        assertEquals("1", login.getString("code"));
        assertEquals(Arrays.asList("Ann", "1001", "5"),
                Arrays.asList(login.getString("uname"), login.getString("uid"), login.getString("logintype")));
        // The signature is the access token, which grants the permissions the login asked for.
        assertEquals("1001|public_profile,user_friends",
                new String(Base64.decode(login.getString("signature"), Base64.URL_SAFE), "UTF-8"));
        // A null account makes the login return with no user, which counts as a cancel and answers
        // code 2.
        Play.account("facebook", null, null);
        play.run("_login 5");
        assertEquals("loginCallback {\"code\":\"2\"}", sentAfterInit().get(1));
    }

    @Test
    public void everyErrorSendsCode2AndAnAuthorizationErrorLogsOut() throws Exception {
        Play.account("facebook", "1001", "Ann");
        play.run("_login 5");
        // A general Facebook error answers code 2 but leaves the profile from the first login in
        // place.
        LoginManager.setError(new FacebookException("network"));
        play.run("_login 5");
        assertEquals("loginCallback {\"code\":\"2\"}", sentAfterInit().get(1));
        assertNotNull(Profile.getCurrentProfile());
        // An authorization error also answers code 2 and in addition clears the current profile.
        LoginManager.setError(new FacebookAuthorizationException("refused"));
        play.run("_login 5");
        assertNull(Profile.getCurrentProfile());
        assertEquals("loginCallback {\"code\":\"2\"}", sentAfterInit().get(2));
    }

    @Test
    public void shareSendsCode1WithAnAccountAnd3WithoutOne() throws Exception {
        Play.account("facebook", "1001", "Ann");
        // Element 0 of the recorded share is skipped, and elements 1 to 4 are compared.
        play.run(SHARE);
        assertEquals(Arrays.asList("https://example.test/p", "https://example.test/i.png", "t", "d"),
                Arrays.asList(EfunFacebookProxy.shares.get(0)).subList(1, 5));
        Play.account("facebook", null, null);
        // With no account, the share answers code 3, as the final assertion shows.
        play.run(SHARE);
        long before = errors();
        // A share with only a link logs exactly one error and sends no answer.
        play.run("_sendMessageToSocial {\"url\":\"https://example.test/p\"}");
        assertEquals(before + 1, errors());
        // Shares answer through rechargeCallback: code 1 with an account, then code 3 without one.
        assertEquals(Arrays.asList("rechargeCallback {\"code\":\"1\"}", "rechargeCallback {\"code\":\"3\"}"), sentAfterInit());
    }

    @Test
    public void dataReportTracksTheEventWithTheLoginsUserId() throws Exception {
        // A guest login (type 6), confirmed by tapping Play now, supplies the uid that every event
        // must carry.
        play.run("_login 6");
        play.run("tap Play now");
        String uid = new JSONObject(sentAfterInit().get(0).substring("loginCallback ".length())).getString("uid");
        play.run("_sendDataReport {\"key\":\"efun\",\"value\":\"{\\\"event\\\":\\\"LevelUp\\\"," + ROLE + "}\"}");
        play.run("_sendDataReport {\"key\":\"efun\",\"value\":\"{\\\"event\\\":\\\"Purchase\\\",\\\"price\\\":\\\"0.99\\\"," + ROLE + "}\"}");
        long before = errors();
        // A key other than efun is ignored and logs no error.
        play.run("_sendDataReport {\"key\":\"other\",\"value\":\"{\\\"event\\\":\\\"LevelUp\\\"," + ROLE + "}\"}");
        assertEquals(before, errors());
        // A value that is not JSON logs one error and tracks nothing.
        play.run("_sendDataReport {\"key\":\"efun\",\"value\":\"LevelUp\"}");
        assertEquals(before + 1, errors());
        // The expected LevelUp map holds the event name, the login's uid and the role fields under
        // their new names.
        Map<String, Object> level = new HashMap<String, Object>();
        level.put("eventName", "LevelUp");
        level.put("userId", uid);
        level.put("roleId", "r1");
        level.put("roleName", "Ann");
        level.put("roleLevel", "10");
        level.put("serverCode", "s1");
        level.put("serverName", "One");
        // Only the two efun reports with JSON values reached AppsFlyer.
        assertEquals(2, AppsFlyerLib.events.size());
        assertEquals("LevelUp", AppsFlyerLib.events.get(0)[0]);
        assertEquals(level, AppsFlyerLib.events.get(0)[1]);
        // Purchase has the same fields plus revenue taken from price and the currency USD.
        level.put("eventName", "Purchase");
        level.put("af_revenue", "0.99");
        level.put("af_currency", "USD");
        assertEquals("Purchase", AppsFlyerLib.events.get(1)[0]);
        assertEquals(level, AppsFlyerLib.events.get(1)[1]);
    }
}
