/*
 * Feeds push payloads and launch intents to a started game and checks where their links go. A durl
 * link is handed to the deep-link callback registered on the facade. An hurl link opens an in-app
 * web page or the browser, depending on h_type. The same extras in a launch intent open the in-app
 * page at start.
 */
package com.talvolio.balustradedistinguishdiwwk.firsthosierivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cocos.game.AppActivity;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;

import launcher.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private static final String PAGE = "http://127.0.0.1:18080/notice";
    private final Device device = new Device();

    @Test
    public void pushedDeepLinkReachesTheGame() throws Exception {
        device.start();
        List<String> links = new ArrayList<>();
        Improperthereonlib.getInstance().loqycuSetDeepLinkCallback(links::add);
        device.push("durl=mygame://reward/7");
        assertEquals(Arrays.asList("mygame://reward/7"), links);
    }

    @Test
    public void pushedPageOpensInTheAppForType1ElseInTheBrowser() throws Exception {
        device.start();
        // Drains the startup report so the next report holds only what the push started.
        device.report();
        device.push("hurl=" + PAGE + " h_type=1");
        String seen = device.report();
        // The in-app page is started for result with request code 11000 and receives the link as
        // its url extra.
        assertTrue(seen, seen.contains("started: " + Nestcrumbledity.class.getName() + " [url] (for result 11000)\n"
                + "[Nestcrumbledity] web " + PAGE));
        // Closes the in-app page before the browser case.
        device.back();
        device.push("hurl=" + PAGE + " h_type=2");
        seen = device.report();
        assertTrue(seen, seen.contains("started: android.intent.action.VIEW " + PAGE + " \n"));
        device.push("hurl=mygame://notice h_type=1");
        assertTrue(device.report().indexOf("started:") < 0);
    }

    @Test
    public void gameStartedFromANotificationOpensItsPage() throws Exception {
        // The extras are strings under the same keys as the push payload.
        device.start(new Intent(RuntimeEnvironment.getApplication(), AppActivity.class)
                .putExtra("hurl", PAGE).putExtra("h_type", "1"));
        assertTrue(device.top() instanceof Nestcrumbledity);
        assertEquals(PAGE, device.top().getIntent().getStringExtra("url"));
    }
}
