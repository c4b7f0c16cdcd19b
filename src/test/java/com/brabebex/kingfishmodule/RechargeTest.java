/*
 * Robolectric tests that follow _recharge on channel 206 from the JSON command into an
 * EfunPayEntity. setUp starts the channel, runs _init and then grants storage. login() signs in as
 * a guest and returns the message count, so each test checks only the messages sent after it. The
 * tests read the orders EfunGooglePay recorded, the AppsFlyer and Facebook events, and the log
 * lines.
 */
package com.brabebex.kingfishmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.brabebex.weysdk.Play;
import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.googlepay.EfunGooglePay;
import com.talnora.os.ads.EfunAdsEntrance;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Channel 206: {@code _recharge} through the pay feature to the Google billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * A complete order: zoneid becomes the entity's server code, productid its product id and
     * orderid its remark.
     */
    private static final String ORDER = "_recharge {\"zoneid\":\"s1\",\"roleid\":\"r1\",\"roleName\":\"Ann\","
            + "\"roleLevel\":\"9\",\"productid\":\"gem60\",\"currency\":\"USD\",\"orderid\":\"o-1\",\"virtualcurrency\":\"60\"}";

    private final Play play = new Play();

    @Before
    public void setUp() throws Exception {
        play.start("206");
        play.run("_init x");
        play.grantStorage();
    }

    /** Guest login; returns the number of messages sent so far. */
    private int login() throws Exception {
        play.run("_login 6");
        play.run("tap Play now");
        return Play.messages().size();
    }

    @Test
    public void goodOrderIsUnpaidAndTheStoreSawTheEntity() throws Exception {
        int sent = login();
        // run returns the command's value, here true, and the answer is code 2 because no paid
        // price was set.
        assertEquals(true, play.run(ORDER));
        assertEquals(Arrays.asList("rechargeCallback {\"code\":\"2\"}"), Play.messages().subList(sent, Play.messages().size()));
        EfunPayEntity order = EfunGooglePay.orders.get(0);
        // Message 1 is the login answer (message 0 is init), so the order's user id must equal the
        // uid sent at login.
        assertTrue(Play.messages().get(1).contains("\"uid\":\"" + order.getUserId() + "\""));
        assertEquals(Arrays.asList("s1", "r1", "Ann", "9", "gem60", "o-1"), Arrays.asList(order.getServerCode(),
                order.getRoleId(), order.getRoleName(), order.getRoleLevel(), order.getProductId(), order.getRemark()));
    }

    @Test
    public void paidPurchaseSendsCode1AndIsTracked() throws Exception {
        int sent = login();
        // Setting a paid price makes the purchase complete, which answers code 1 and sends the
        // tracking events.
        EfunGooglePay.setPaidPrice("0.99");
        play.run(ORDER);
        assertEquals(Arrays.asList("rechargeCallback {\"code\":\"1\"}"), Play.messages().subList(sent, Play.messages().size()));
        // Takes the last AppsFlyer event, because earlier events may already have been recorded.
        Object[] af = EfunAF.events.get(EfunAF.events.size() - 1);
        assertEquals("af_purchase", af[0]);
        assertEquals("gem60", ((Map<?, ?>) af[1]).get("af_content_id"));
        assertEquals("0.99", ((Map<?, ?>) af[1]).get("af_revenue"));
        List<Object[]> fb = EfunAdsEntrance.events;
        // Facebook gets initiatedCheckout before purchase, and the purchase event carries the
        // product id and the price.
        assertEquals(Arrays.asList("initiatedCheckout", "purchase"), Arrays.asList(fb.get(0)[0], fb.get(1)[0]));
        assertEquals(Arrays.asList("gem60", "0.99"), Arrays.asList(fb.get(1)[1], fb.get(1)[2]));
        // This build has no Adjust app token, so Adjust is told nothing.
        assertTrue(Adjust.events.isEmpty());
    }

    @Test
    public void ordersThatCannotBePaidAreLoggedAndSendNothing() throws Exception {
        // A paid price is set so that any order reaching the store would complete; none should
        // reach it.
        EfunGooglePay.setPaidPrice("0.99");
        // Before any login the entity has no user id: EfunPay drops it with a log line.
        play.run(ORDER);
        assertTrue(logged("efun", "请先进行登录操作"));
        int sent = login();
        // Without orderid, reading the JSON fails with the org.json message, logged under wsdk;
        // nothing is sent and the store records no order.
        play.run(ORDER.replace(",\"orderid\":\"o-1\"", ""));
        assertTrue(logged("wsdk", "No value for orderid"));
        assertEquals(sent, Play.messages().size());
        assertTrue(EfunGooglePay.orders.isEmpty());
    }

    /**
     * Returns true if any line logged under the tag contains the text.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }
}
