package com.brabebex.kingfishmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerLib;
import com.brabebex.weysdk.Play;
import com.brabebex.weysdk.WSdkActivity;
import com.brabebex.weysdk.WSdkPlatform;
import com.brabebex.wgame.efunkoudai.se.WSdkPlatform_Efun;
import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.os.ui.PageContainer;
import com.talnora.web.ads.view.KRADSWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import epd.entrance.PlatformManager;

/** Channel 206: the start, _init, the lifecycle and _logout through KingFishTool and EfunSDK. */
@RunWith(RobolectricTestRunner.class)
public class EfunChannelTest {
    private final Play play = new Play();

    @Before
    public void setUp() throws Exception {
        play.start("206");
        play.grantStorage();
    }

    @Test
    public void startInitsTheSdkOpensTheNoticeAndStartsAppsFlyer() throws Exception {
        // The field is private, so reflection checks that channel 206 loaded WSdkPlatform_Efun.
        Field channel = WSdkPlatform.class.getDeclaredField("m_WSdkPlatform");
        channel.setAccessible(true);
        assertTrue(channel.get(WSdkPlatform.getInstance()) instanceof WSdkPlatform_Efun);
        // initial reached the ads feature, onCreate made the platform's delegate (it resumed
        // the platform once, before the notice covered the game).
        assertEquals("s2s", EfunAdsPlatform.starts.get(0)[0]);
        assertEquals("resume", PlatformManager.calls.get(0));
        assertTrue(play.top() instanceof KRADSWebView);
        assertTrue(play.show().contains("adswall/notice.html"));
        // This is the efunAppsflyerDevKey string that AdvertUtil.AdsAppflyer passed to init.
        assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerLib.devKey);
        // startTracking received the application itself.
        assertSame(RuntimeEnvironment.getApplication(), AppsFlyerLib.trackedApplication);
    }

    @Test
    public void initAnswersAndRegistersTheFacebookCallback() throws Exception {
        Play.account("facebook", "1001", "Ann");
        // Before _init no callback is registered, so the Facebook login's result is dropped.
        play.run("_login 5");
        assertEquals(Collections.emptyList(), Play.messages());
        play.run("_init x");
        play.run("_login 5");
        assertEquals("initCallback {\"code\":\"1\"}", Play.messages().get(0));
        assertTrue(Play.messages().get(1).startsWith("loginCallback {\"code\":\"1\""));
    }

    @Test
    public void lifecycleReachesThePlatformDelegate() throws Exception {
        play.run("_init x");
        // Calls are cleared after init and the tap, so only the login's lifecycle is counted
        // below.
        play.run("tap efun_kr_close_top_up");
        PlatformManager.calls.clear();
        // The Facebook login screen covers the game and finishes: pause, stop, restart, resume.
        play.run("_login 5");
        assertEquals(Arrays.asList("pauseAndStop", "pauseAndStop", "resume", "resume"), PlatformManager.calls);
        ((WSdkActivity) play.top()).onDestroy();
        // Index 4 follows the four calls above. "destory" is the name as recorded.
        assertEquals("destory", PlatformManager.calls.get(4));
    }

    @Test
    public void logoutRunsItsCallbackAndTheNextLoginShowsThePage() throws Exception {
        play.run("_init x");
        play.run("_login 6");
        play.run("tap Play now");
        // Two messages: initCallback, then loginCallback.
        assertEquals(2, Play.messages().size());
        play.run("_logout");
        // The AE logout's callback destroys the integrated platform.
        assertEquals("destory", PlatformManager.calls.get(PlatformManager.calls.size() - 1));
        play.run("_login 6");
        assertTrue(play.top() instanceof PageContainer);
        // Still two: showing the login page sends nothing until the user chooses.
        assertEquals(2, Play.messages().size());
    }
}
