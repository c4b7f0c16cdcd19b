/*
 * Checks channel 206's ads pages: the notice that opens at start, and the ads wall that follows a
 * login. Each page is a KRADSWebView on top of the game's MainActivity and is closed by tapping
 * its buttons. The open helper calls EfunSDK.efunAdsWall with a close callback that counts into
 * closed. The login helper rebuilds the query string the wall's URLs should carry from the last
 * login callback. EfunSwitchHelper.setNotice changes the answer that decides which pages open, and
 * the saved LAST_DAILY_TIME controls the don't-show-again-today skip.
 */
package com.talnora.web.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.brabebex.wgame.efunkoudai.se.MainActivity;
import com.brabebex.weysdk.Play;
import com.talnora.core.db.EfunDatabase;
import com.talnora.platform.login.comm.utils.EfunSwitchHelper;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.web.ads.view.EfunAdsWallMainView;
import com.talnora.web.ads.view.KRADSWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Channel 206: the system notice at start and the ads wall after login. */
@RunWith(RobolectricTestRunner.class)
public class AdsWallTest {
    /**
     * Every page URL is one of these assets followed by the login query.
     */
    private static final String ASSETS = "file:///android_asset/adswall/";
    private final Play play = new Play();
    /** How often the close callback of the walls this test opened ran. */
    private int closed;

    /**
     * setUp does not grant storage; the tests that log in grant it themselves.
     */
    @Before
    public void setUp() throws Exception {
        play.start("206");
        play.run("_init x");
    }

    /** Opens a wall as KingFishTool does, with a close callback that counts. */
    private void open(boolean notice) throws Exception {
        // Every call shares the same counter, so a test tallies the callbacks of all its opens.
        EfunSDK.getInstance().efunAdsWall(play.top(), EfunAdsWallEntity.getAdsWallDefault(notice, 1, 1, () -> closed++));
        play.settle();
    }

    /**
     * Logs in as a guest from the index page, or again by auto-login; returns the login's query
     * part of the wall's URLs.
     */
    private String login(boolean index) throws Exception {
        // With index false, no tap is made and the login must complete without a page.
        play.run("_login 6");
        if (index) play.run("tap Play now");
        List<String> messages = Play.messages();
        String message = messages.get(messages.size() - 1);
        // The last callback must be a code-1 login.
        assertTrue(message, message.startsWith("loginCallback {\"code\":\"1\""));
        JSONObject login = new JSONObject(message.substring("loginCallback ".length()));
        // The query is built in the order the wall uses, for example
        // "?userid=U&sign=S&timestamp=T&gameCode=koudai&language=en_US".
        return "?userid=" + login.getString("uid") + "&sign=" + login.getString("signature")
                + "&timestamp=" + login.getString("timestamp") + "&gameCode=koudai&language=en_US";
    }

    @Test
    public void startShowsTheNoticeAndItsButtonsCloseIt() throws Exception {
        // Before any login the notice is on top, with empty userid, sign and timestamp.
        assertTrue(play.top() instanceof KRADSWebView);
        String shown = play.show();
        assertTrue(shown, shown.contains("web: " + ASSETS + "notice.html?userid=&sign=&timestamp=&gameCode=koudai&language=en_US\n"
                + "(efun_kr_back_web_up)\n(efun_kr_close_top_up)\n"));
        // The notice has no don't-show-again checkbox.
        assertFalse(shown, shown.contains("sdk_checkbox"));
        // The wall's pages load no plain-HTTP content into a secure page.
        ViewGroup content = play.top().findViewById(android.R.id.content);
        // The wall view is the first child of the content view; its WebView never allows mixed
        // content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((EfunAdsWallMainView) content.getChildAt(0)).getWebView().getSettings().getMixedContentMode());
        // The back button closes the notice without any open call, so closed stays 0.
        play.run("tap efun_kr_back_web_up");
        assertTrue(play.top() instanceof MainActivity);
        open(true);
        assertTrue(play.top() instanceof KRADSWebView);
        assertEquals(0, closed);
        play.run("tap efun_kr_close_top_up");
        assertTrue(play.top() instanceof MainActivity);
        // Closing a notice opened by the open helper runs its callback exactly once.
        assertEquals(1, closed);
    }

    @Test
    public void loginOpensTheAdsWallWithTheLoginsUrlsInOrder() throws Exception {
        play.grantStorage();
        // Closes the start notice before logging in.
        play.run("tap efun_kr_close_top_up");
        String query = login(true);
        String shown = play.show();
        // After login the wall has a close button and a checkbox, but no back button.
        assertTrue(shown, shown.contains("(efun_web_close)\n(sdk_checkbox)\nDon't show again today\n"));
        assertFalse(shown, shown.contains("efun_kr_back_web_up"));
        List<String> urls = new ArrayList<String>();
        while (play.top() instanceof KRADSWebView) {
            // The second line of the page text is the "web: " URL line.
            urls.add(play.show().split("\n")[1]);
            play.run("tap efun_web_close");
        }
        // The login opens four pages, one after another: pay, sns, consult and service, each with
        // the login query.
        assertEquals(Arrays.asList("web: " + ASSETS + "pay.html" + query, "web: " + ASSETS + "sns.html" + query,
                "web: " + ASSETS + "consult.html" + query, "web: " + ASSETS + "service.html" + query), urls);
    }

    @Test
    public void dontShowTodaySkipsTheAdsWallButNotTheNotice() throws Exception {
        play.grantStorage();
        play.run("tap efun_kr_close_top_up");
        login(true);
        // Ticking the box saves the current time as LAST_DAILY_TIME, which the assertion below
        // checks is today.
        play.run("tap Don't show again today");
        play.run("tap efun_web_close");
        Activity main = play.top();
        assertTrue(main instanceof MainActivity);
        assertTrue(DateUtils.isToday(EfunDatabase.getSimpleLong(main, "Efun.db", "LAST_DAILY_TIME")));
        // The auto-login opens no wall while the saved time is today.
        login(false);
        assertTrue(play.top() instanceof MainActivity);
        open(false);
        // The skipped wall still runs its close callback once.
        assertEquals(1, closed);
        assertTrue(play.top() instanceof MainActivity);
        open(true);
        // The daily skip does not apply to the notice.
        assertTrue(play.top() instanceof KRADSWebView);
    }

    @Test
    public void theServicesAnswerDecidesWhatOpens() throws Exception {
        // Closes the start notice before the opens below.
        play.run("tap efun_kr_close_top_up");
        // Under this answer both calls run the close callback at once, although notice and pay
        // URLs are given.
        EfunSwitchHelper.setNotice("1001", ASSETS + "notice.html", ASSETS + "pay.html", "", "", "");
        open(true);
        open(false);
        assertEquals(2, closed);
        // With no URLs, both calls again run the callback at once and leave MainActivity on top.
        EfunSwitchHelper.setNotice("1000", "", "", "", "", "");
        open(true);
        open(false);
        assertEquals(4, closed);
        assertTrue(play.top() instanceof MainActivity);
        // With only an sns URL, the ads wall opens that page with an empty userid in its query.
        EfunSwitchHelper.setNotice("1000", "", "", ASSETS + "sns.html", "", "");
        open(false);
        assertTrue(play.show().contains("web: " + ASSETS + "sns.html?userid=&"));
        play.run("tap efun_web_close");
        assertTrue(play.top() instanceof MainActivity);
        // The callback runs when the page is closed, bringing the count to 5.
        assertEquals(5, closed);
    }
}
