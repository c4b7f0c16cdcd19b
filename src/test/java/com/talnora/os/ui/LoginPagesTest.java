/*
 * Walks channel 206's _login 6 flows through the index, account login, register, guest and
 * third-party pages with the Play harness. It checks the login callbacks, the newest toast and
 * what is left on top. The register helper reads the current captcha by reflection from
 * EfunLoginServer before submitting. Stored credentials are read back from Efun.db with
 * EfunDatabase and decoded with EfunCipher. Several tests rely on a successful login being
 * remembered, so the next _login 6 logs in without a page until _logout.
 */
package com.talnora.os.ui;

import static com.brabebex.weysdk.Play.lastLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.brabebex.weysdk.Play;
import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.db.EfunDatabase;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.os.ui.fragment.IndexFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Channel 206: _login 6 through the index, account login, register, guest and third-party pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own harness.
     */
    private final Play play = new Play();

    @Before
    public void setUp() throws Exception {
        play.start("206");
        play.grantStorage();
        play.run("_init x");
    }

    private void run(String... lines) throws Exception {
        // Runs each command in order; a throwing command stops the rest.
        for (String line : lines) play.run(line);
    }

    private static String captcha() throws Exception {
        // The captcha is a static field that changes after a wrong attempt, so it is read just
        // before it is typed.
        Field captcha = Class.forName("com.talnora.platform.login.comm.execute.EfunLoginServer").getDeclaredField("captcha");
        captcha.setAccessible(true);
        return (String) captcha.get(null);
    }

    private static String stored(String key) {
        // Returns the raw stored value from Efun.db, which the storage test shows is encrypted.
        return EfunDatabase.getSimpleString(RuntimeEnvironment.getApplication(), "Efun.db", key);
    }

    /** Registers this account from the index's account login; returns its uid. */
    private String register(String account, String password) throws Exception {
        // The fields are filled before the captcha is read, so the captcha typed is the one
        // current at submission.
        run("_login 6", "tap Account login", "tap Register", "type Account=" + account, "type Password=" + password,
                "type Confirm password=" + password);
        run("type Captcha=" + captcha(), "tap Register");
        // The new account logs in right after registering, so the last login carries its uid.
        return lastLogin().getString("uid");
    }

    @Test
    public void loginOpensThePhoneIndexWithItsButtons() throws Exception {
        run("_login 6");
        // The top activity is a PageContainer whose current stack fragment holds the IndexFragment
        // under the tag INDEX.
        PageContainer container = (PageContainer) play.top();
        assertTrue(container.getCurrentStackFragment().getChildFragmentManager().findFragmentByTag("INDEX") instanceof IndexFragment);
        String page = play.show();
        // The three third-party buttons show as their view ids in parentheses, not as labels.
        for (String shown : new String[]{"Log in by phone", "Register by phone", "Play now", "Account login", "Other logins",
                "(OtherLoginView_FacebookBtn)", "(OtherLoginView_GoogleBtn)", "(OtherLoginView_TwitterBtn)"}) {
            assertTrue(page, page.contains(shown + "\n"));
        }
    }

    @Test
    public void backOnTheIndexCancelsAndCloses() throws Exception {
        // Back on the index sends login code 2 as the last callback and closes the container.
        run("_login 6", "back");
        List<String> messages = Play.messages();
        assertEquals("loginCallback {\"code\":\"2\"}", messages.get(messages.size() - 1));
        assertFalse(play.top() instanceof PageContainer);
    }

    @Test
    public void accountLoginChecksItsFieldsThenLogsInAndCloses() throws Exception {
        String uid = register("ann", "pw1");
        // Empty account and password are checked locally.
        run("_logout", "_login 6", "tap Account login", "type Account=", "type Password=", "tap Log in");
        // The counts are taken after the first toast. The next check must then add exactly one
        // toast and no callback.
        int toasts = ShadowToast.shownToastCount(), sent = Play.messages().size();
        assertEquals("Please enter your account.", ShadowToast.getTextOfLatestToast());
        run("type Account=ann", "tap Log in");
        assertEquals("Please enter your password.", ShadowToast.getTextOfLatestToast());
        // Each check showed its text alone: no request went to the sign-in server.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // Full credentials now reach the server, which answers wrong password.
        run("type Password=bad", "tap Log in");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertTrue(play.top() instanceof PageContainer);
        // The failed login adds no callback and leaves the pages open.
        assertEquals(sent, Play.messages().size());
        run("type Password=pw1", "tap Log in");
        JSONObject login = lastLogin();
        assertEquals(uid, login.getString("uid"));
        // For an account login, uname is the uid and not the typed name.
        assertEquals(uid, login.getString("uname"));
        assertEquals("6", login.getString("logintype"));
        assertEquals("Login successful", login.getString("message"));
        // timestamp and signature equal EfunLoginPlatform's static plat_timeStamp and plat_sign.
        assertEquals(EfunLoginPlatform.plat_timeStamp, login.getString("timestamp"));
        assertEquals(EfunLoginPlatform.plat_sign, login.getString("signature"));
        assertTrue(login.getString("iconUrl").contains(uid));
        assertFalse(login.getString("devicetoken").isEmpty());
        assertFalse(play.top() instanceof PageContainer);
    }

    @Test
    public void registerChecksItsFieldsAndCaptchaThenTheNewAccountLogsIn() throws Exception {
        // Mismatched confirmation is the first check to fail.
        run("_login 6", "tap Account login", "tap Register", "type Account=ann", "type Password=pw1",
                "type Confirm password=pw2", "tap Register");
        assertEquals("The two passwords do not match.", ShadowToast.getTextOfLatestToast());
        // The checks trim the confirmation; the password typed is the one registered.
        run("type Confirm password= pw1", "type Email (optional)=ann", "tap Register");
        // An email without a domain is rejected.
        assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());
        // The captcha is captured before the wrong attempt; the failure must both replace it and
        // clear the field.
        String first = captcha();
        run("type Email (optional)=", "type Captcha=x", "tap Register");
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        assertNotEquals(first, captcha());
        assertTrue(play.show().contains("[Captcha: ]\n"));
        // Registers with the fresh captcha; the confirmation " pw1" was trimmed, so pw1 is the
        // stored password.
        run("type Captcha=" + captcha(), "tap Register");
        String uid = lastLogin().getString("uid");
        // The next _login 6 logs in the stored account without a page.
        run("_login 6");
        assertEquals("Login successful", lastLogin().getString("message"));
        assertEquals(uid, lastLogin().getString("uid"));
    }

    @Test
    public void guestPlayNowRegistersThenLogsIn() throws Exception {
        // The first Play now registers a guest.
        run("_login 6", "tap Play now");
        JSONObject first = lastLogin();
        assertEquals("Registration successful", first.getString("message"));
        // The second Play now logs the same guest in with the same uid.
        run("_logout", "_login 6", "tap Play now");
        assertEquals("Login successful", lastLogin().getString("message"));
        assertEquals(first.getString("uid"), lastLogin().getString("uid"));
    }

    @Test
    public void facebookGoogleAndTwitterRegisterNewIdsAndLogInKnownOnes() throws Exception {
        int sent = Play.messages().size();
        // No account is set, so the Facebook sign-in fails with a toast and no callback.
        run("_login 6", "tap OtherLoginView_FacebookBtn");
        assertEquals("Facebook login failed.", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Play.messages().size());
        String[][] services = {{"facebook", "f1", "OtherLoginView_FacebookBtn"}, {"google", "g1", "OtherLoginView_GoogleBtn"},
                {"twitter", "31", "OtherLoginView_TwitterBtn"}};
        for (String[] s : services) {
            Play.account(s[0], s[1], "Ann");
            // Logs out first, so every round starts from the index page.
            run("_logout", "_login 6", "tap " + s[2]);
            JSONObject first = lastLogin();
            // The first sign-in with a new id registers.
            assertEquals(s[0], "Registration successful", first.getString("message"));
            run("_logout", "_login 6", "tap " + s[2]);
            // The second sign-in logs in with the uid that registration gave.
            assertEquals(s[0], "Login successful", lastLogin().getString("message"));
            assertEquals(s[0], first.getString("uid"), lastLogin().getString("uid"));
        }
    }

    @Test
    public void nextLoginUsesTheStoredTypeAndIdWithoutAPage() throws Exception {
        Play.account("facebook", "f1", "Fay");
        run("_login 6", "tap OtherLoginView_FacebookBtn");
        String uid = lastLogin().getString("uid");
        // The stored Facebook id logs in, with no sign-in this time.
        Play.account("facebook", null, null);
        // Exactly one callback follows, with no page left on top.
        int sent = Play.messages().size();
        run("_login 6");
        assertEquals(sent + 1, Play.messages().size());
        assertEquals(uid, lastLogin().getString("uid"));
        assertFalse(play.top() instanceof PageContainer);
        // After _logout, _login 6 shows the pages again.
        run("_logout", "_login 6");
        assertTrue(play.top() instanceof PageContainer);
    }

    @Test
    public void failedAutoLoginShowsTheIndex() throws Exception {
        register("ann", "pw1");
        // Overwrites the stored password with the encryption of a different one, so the auto-login
        // fails.
        EfunDatabase.saveSimpleInfo(RuntimeEnvironment.getApplication(), "Efun.db", "LOGIN_PASSWORD",
                EfunCipher.encryptEfunData("old"));
        int sent = Play.messages().size();
        run("_login 6");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // The failed auto-login sends no callback and falls back to the index.
        assertEquals(sent, Play.messages().size());
        assertTrue(play.show().contains("Log in by phone\n"));
        run("back");
        // Back from that index answers code 2, the first line after the failure.
        assertEquals("loginCallback {\"code\":\"2\"}", Play.messages().get(sent));
    }

    @Test
    public void storedCredentialsAreEncryptedAndPrefillTheLoginPage() throws Exception {
        register("ann", "pw1");
        // The stored name is not the plain text, but EfunCipher decrypts it back to the account
        // name and password.
        assertNotEquals("ann", stored("LOGIN_USERNAME"));
        assertEquals("ann", EfunCipher.decryptEfunData(stored("LOGIN_USERNAME")));
        assertEquals("pw1", EfunCipher.decryptEfunData(stored("LOGIN_PASSWORD")));
        run("_logout", "_login 6", "tap Account login");
        String page = play.show();
        // The stored values prefill the account login page.
        assertTrue(page, page.contains("[Account: ann]\n[Password: pw1]\n"));
    }
}
