/*
 * Exercises channel 206's account pages by tapping and typing through the Play harness. Results
 * are read from the newest toast (Robolectric's ShadowToast), the page text from play.show() and
 * the uid of the last login callback. Most tests first create a user with a guest, phone or
 * third-party login, then log out and return through _login 6, Account login and Manage account. A
 * uid captured before that logout is then compared with the one a later login returns. SMS codes
 * are read by reflection from a static map in EfunLoginServer.
 */
package com.talnora.os.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.brabebex.weysdk.Play;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** Channel 206: the account manager, bind, phone, role banner, settings and agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own harness.
     */
    private final Play play = new Play();

    @Before
    public void setUp() throws Exception {
        play.start("206");
        play.grantStorage();
        play.run("_init x");
        // Closes the notice page that channel 206 opens at start, before any login page is opened.
        play.run("tap efun_kr_close_top_up");
    }

    /**
     * Runs the commands in order. The first command that throws stops the rest.
     */
    private void run(String... lines) throws Exception {
        for (String line : lines) play.run(line);
    }

    /** The uid of the last loginCallback, which must have code 1. */
    private static String lastUid() throws Exception {
        // Play.lastLogin takes the last login callback's JSON; its uid is what later logins are
        // compared against.
        return Play.lastLogin().getString("uid");
    }

    private static String toast() {
        // Only the newest toast is returned, so each check must run right after the action that
        // shows it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in as a guest, then binds the guest to this account from the account manager; returns the guest's uid. */
    private String guestBoundTo(String account, String password, String email) throws Exception {
        // The first Play now registers the guest; its uid is captured before the logout.
        run("_login 6", "tap Play now");
        String uid = lastUid();
        // "tap Bind guest account" appears twice because the same label both opens the bind page
        // from the account manager and submits it.
        run("_logout", "_login 6", "tap Account login", "tap Manage account", "tap Bind guest account",
                "type Account=" + account, "type Password=" + password, "type Confirm password=" + password,
                "type Email (optional)=" + email, "tap Bind guest account");
        // The bind must succeed here, or every test built on this helper stops at this point.
        assertEquals("Bind successful", toast());
        return uid;
    }

    /** Closes the ads wall pages that open after a login. */
    private void closeAdsWall() throws Exception {
        while (play.top().getClass().getSimpleName().equals("KRADSWebView")) play.run("tap efun_web_close");
    }

    private static String smsCode(String phone) throws Exception {
        // Reads the static SMS_CODES map by class name and reflection. It is keyed as "country
        // code-phone number", for example "86-1380001". If no code was requested for that phone,
        // get returns null and toString throws.
        Field codes = Class.forName("com.talnora.platform.login.comm.execute.EfunLoginServer").getDeclaredField("SMS_CODES");
        codes.setAccessible(true);
        return ((Map<?, ?>) codes.get(null)).get(phone).toString();
    }

    @Test
    public void accountManagerShowsTheBindsThisBuildHasSettingsFor() throws Exception {
        run("_login 6", "tap Account login", "tap Manage account");
        String page = play.show();
        // Expects every bind the build has settings for, but not Bind VK.
        for (String button : new String[]{"Change password", "Retrieve password", "Bind guest account",
                "Bind Facebook", "Bind Google", "Bind Twitter"}) {
            // Each button is shown as its label on its own line. Requiring the newline keeps a
            // label from matching only the start of a longer one.
            assertTrue(page, page.contains(button + "\n"));
        }
        assertFalse(page, page.contains("Bind VK"));
    }

    @Test
    public void changedPasswordIsStoredAndOnlyTheNewOneLogsIn() throws Exception {
        String uid = guestBoundTo("alice", "pw1", "");
        // The old password is wrong first, so the change is refused with a toast.
        run("tap Manage account", "tap Change password", "type Account=alice", "type Old password=bad",
                "type New password=pw2", "type Confirm new password=pw2", "tap Change password");
        assertEquals("Wrong old password", toast());
        // The other fields keep their text, so only the old password is retyped.
        run("type Old password=pw1", "tap Change password");
        String page = play.show();
        // After the change, the login page is prefilled with the account and the new password.
        assertTrue(page, page.contains("[Account: alice]\n[Password: pw2]\n"));
        // The old password now fails; only pw2 logs in, as the guest's uid.
        run("type Password=pw1", "tap Log in");
        assertEquals("Wrong password", toast());
        run("type Password=pw2", "tap Log in");
        assertEquals(uid, lastUid());
    }

    @Test
    public void retrievePasswordNeedsTheAccountsEmail() throws Exception {
        guestBoundTo("bob", "pw", "bob@example.com");
        // Submitting with only the account filled is refused until the email field is filled too.
        run("tap Manage account", "tap Retrieve password", "type Account=bob", "tap Retrieve password");
        assertEquals("Please enter your email.", toast());
        // The email must be the one given at bind time.
        run("type Email of the account=bob@example.com", "tap Retrieve password");
        assertEquals("Your password has been sent to bob@example.com", toast());
    }

    @Test
    public void guestBindChecksItsFieldsThenTheAccountLogsInAsTheGuest() throws Exception {
        run("_login 6", "tap Play now");
        String uid = lastUid();
        run("_logout", "_login 6", "tap Account login", "tap Manage account", "tap Bind guest account",
                "type Account=carol", "type Password=pw1", "type Confirm password=pw2", "tap Bind guest account");
        assertEquals("The two passwords do not match.", toast());
        // An email without a domain is rejected even though the field is optional.
        run("type Confirm password=pw1", "type Email (optional)=carol", "tap Bind guest account");
        assertEquals("Please enter a valid email address.", toast());
        run("type Email (optional)=carol@example.com", "tap Bind guest account");
        // No request went before: the name was still free.
        assertEquals("Bind successful", toast());
        // The login page fills in the bound account, saved as its readers decrypt it.
        String page = play.show();
        // The bound account and password are prefilled on the login page.
        assertTrue(page, page.contains("[Account: carol]\n[Password: pw1]\n"));
        // Logging in with the prefilled fields returns the guest's uid, so the bind kept the
        // guest's identity.
        run("tap Log in");
        assertEquals(uid, lastUid());
    }

    @Test
    public void guestAnswered1010BindsFirst() throws Exception {
        // Makes the guest login ask for a bind before it completes.
        EfunThirdPlatLoginOrRegCmd2.setGuestBindRequired(true);
        run("_login 6", "tap Play now");
        String uid = lastUid();
        int sent = Play.messages().size();
        run("_logout", "_login 6", "tap Play now");
        // The second Play now adds no callback while the bind prompt is open.
        assertEquals(sent, Play.messages().size());
        String page = play.show();
        assertTrue(page, page.contains("Bind your guest account to keep your progress."));
        // OK leads to the bind form. After binding, Log in returns the guest's uid.
        run("tap OK", "type Account=dave", "type Password=pw", "type Confirm password=pw", "tap Bind guest account",
                "tap Log in");
        assertEquals(uid, lastUid());
    }

    @Test
    public void facebookGoogleAndTwitterBindToAnAccountOfTheSameUser() throws Exception {
        // Each row gives the service name for Play.account, the account id, the label used in
        // "Bind ...", and the index button that signs in with that service.
        String[][] services = {{"facebook", "f1", "Facebook", "OtherLoginView_FacebookBtn"},
                {"google", "g1", "Google", "OtherLoginView_GoogleBtn"}, {"twitter", "31", "Twitter", "OtherLoginView_TwitterBtn"}};
        for (String[] s : services) {
            // Sets the account the service's sign-in returns for this row.
            Play.account(s[0], s[1], "Ann");
            run("_login 6", "tap " + s[3]);
            String uid = lastUid();
            run("_logout", "_login 6", "tap Account login", "tap Manage account", "tap Bind " + s[2],
                    "type Account=" + s[0] + "user", "type Password=pw", "type Confirm password=pw", "tap Bind " + s[2]);
            // The service name is the assertion text, so a failure names its row.
            assertEquals(s[0], "Bind successful", toast());
            run("tap Log in");
            assertEquals(s[0], uid, lastUid());
            // Logs out so the next row starts from the index.
            run("_logout");
        }
    }

    @Test
    public void phonePagesRegisterLogInChangeAndRetrieveWithSmsCodes() throws Exception {
        // Get code stores a code for 86-1380001, but the SMS code typed here is wrong.
        run("_login 6", "tap Register by phone", "type Country code=86", "type Phone number=1380001",
                "tap Get code", "type SMS code=x", "type Password=ph1", "type Confirm password=ph1", "tap Register by phone");
        assertEquals("Wrong SMS code", toast());
        // Types the stored code for this phone, so registration succeeds and logs in.
        run("type SMS code=" + smsCode("86-1380001"), "tap Register by phone");
        String uid = lastUid();
        // The change-password page takes the phone as a single "code-number" field.
        run("_logout", "_login 6", "tap Manage account", "tap Change phone password",
                "type Country code-phone number=86-1380001", "type Old password=ph1", "type New password=ph2",
                "type Confirm new password=ph2", "tap Change password");
        // Back on the index, with the new password filled in.
        String page = play.show();
        assertTrue(page, page.contains("[Country code: 86]\n[Phone number: 1380001]\n[Password: ph2]\n"));
        // A guessed code of 1 is refused.
        run("tap Manage account", "tap Retrieve phone password", "type Country code=86", "type Phone number=1380001",
                "type SMS code=1", "tap Retrieve phone password");
        assertEquals("Wrong SMS code", toast());
        // Get code is tapped on this page before the map is read, so the code typed is the one
        // issued for the retrieve.
        run("tap Get code");
        run("type SMS code=" + smsCode("86-1380001"), "tap Retrieve phone password");
        assertEquals("Your password has been sent to 86-1380001", toast());
        // The retrieved password logs in by phone with the registration's uid.
        run("type Password=ph2", "tap Log in by phone");
        assertEquals(uid, lastUid());
    }

    @Test
    public void roleBannerSwitchesAccount() throws Exception {
        run("_login 6", "tap Play now");
        String uid = lastUid();
        // The role the platform's float button keeps for this user.
        EfunLoginPlatform.getInstance().setShowRoldeParams(play.top(), uid, "Knight");
        // The ads wall opened by the login is closed so later taps reach the game.
        closeAdsWall();
        run("_logout", "_login 6", "tap Play now");
        closeAdsWall();
        String page = play.show();
        // After auto-login the banner greets the user with the role set for that uid.
        assertTrue(page, page.contains("Welcome back, Knight\n"));
        int sent = Play.messages().size();
        // Switch account followed by Play now logs in again, adding exactly one callback, with the
        // same guest uid.
        run("tap Switch account", "tap Play now");
        assertEquals(sent + 1, Play.messages().size());
        assertEquals(uid, lastUid());
    }

    @Test
    public void accountSettingsLogOutOrOpenTheBindPage() throws Exception {
        run("_login 6", "tap Play now");
        closeAdsWall();
        int sent = Play.messages().size();
        // Any argument other than accountlogout opens no settings page with Log out.
        run("_extraFunction other");
        assertFalse(play.show().contains("Log out"));
        // Log out sends exactly one callback, logoutCallback efun.
        run("_extraFunction accountlogout", "tap Log out");
        assertEquals(sent + 1, Play.messages().size());
        assertEquals("logoutCallback efun", Play.messages().get(sent));
        // Bind account opens a PageContainer holding a form with an empty Confirm password field.
        run("_extraFunction accountlogout", "tap Bind account");
        String page = play.show();
        assertTrue(page, page.startsWith("[PageContainer]") && page.contains("[Confirm password: ]"));
    }

    @Test
    public void userAgreementConfirmAndCancelSetTheRegisterBox() throws Exception {
        // Tapping the agreement box opens the agreement page instead of ticking the box directly.
        run("_login 6", "tap Register by phone", "tap I agree to the user agreement");
        String page = play.show();
        // SdkListener gives no agreement text, so the WebView loads nothing.
        assertTrue(page, page.contains("web: null\n") && page.contains("Confirm\n") && page.contains("Cancel\n"));
        // Cancel leaves the box unticked, so registration is refused before the SMS code is
        // checked.
        run("tap Cancel", "type Country code=86", "type Phone number=1380002", "type SMS code=1",
                "type Password=p", "type Confirm password=p", "tap Register by phone");
        assertEquals("Please agree to the user agreement first.", toast());
        // Confirm ticks the box. The register check then reaches the SMS code, and the guessed 1
        // is wrong.
        run("tap I agree to the user agreement", "tap Confirm", "tap Register by phone");
        assertEquals("Wrong SMS code", toast());
    }
}
