/*
 * Shows a rewarded ad through the facade and checks the Ads plugin lines, the report-centre and
 * pay lines, and the result passed to the game's ad callback. It also checks that pause and resume
 * reach the plugin. With adSwitch not "1", nothing is shown, forwarded or called back.
 */
package com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cocos.game.AppActivity;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;

import launcher.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private final Device device = new Device();
    private final List<String> results = new ArrayList<>();

    /**
     * Registers the ad callback and drains the startup report, so each test sees only what the ad
     * call caused.
     */
    private AppActivity start() {
        AppActivity activity = device.start();
        Improperthereonlib.getInstance().loqycuSetAdCallback((code, msg) -> results.add(code + " " + msg));
        device.report();
        return activity;
    }

    @Test
    public void adIsShownByThePluginAndItsResultReachesTheGame() throws Exception {
        AppActivity activity = start();
        Improperthereonlib.getInstance().loqycuShowAd(activity, "reward_1");
        device.settle();
        String seen = device.report();
        assertTrue(seen, seen.contains("Ads: showAd reward_1\n"));
        // Two pay lines, order 0 and then order 1, and a report-centre post with action 300.
        assertTrue(seen, seen.contains("pay_id=1 order_id=0\n"));
        assertTrue(seen, seen.contains("pay_id=1 order_id=1\n"));
        assertTrue(seen, seen.contains("report centre: sdk_info action_id=300 ad_begin=0\n"));
        assertEquals(Arrays.asList("1 {\"unit_id\":\"reward_1\"}"), results);

        // Pausing and resuming the bottom activity of the stack is forwarded to the plugin.
        device.stack.get(0).pause().resume();
        assertEquals("Ads: onPause\nAds: onResume\n", device.report());
    }

    @Test
    public void withTheAdSwitchNotOneNoAdIsShown() throws Exception {
        AppActivity activity = start();
        // Set after start, so this is the value in force when the ad is asked for.
        ServerConfig.setAdSwitch("0");
        Improperthereonlib.getInstance().loqycuShowAd(activity, "reward_1");
        device.stack.get(0).pause().resume();
        assertEquals("", device.report());
        assertTrue(results.isEmpty());
    }
}
