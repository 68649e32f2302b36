/*
 * Covers the login session. A kwin_login made before sdk/init answers waits and is replayed once
 * afterwards, while a failed init keeps it waiting. A saved token logs in through sdk/tokenLogin
 * without a dialog, unless it has expired, the server refuses it or the server answers with a
 * page. Logout clears the token. Tests replace server routes through device.server.route and read
 * results from Device.lastToScript, device.shown and the report.
 */
package com.talvolio.balustradedistinguishdiwwk.mycouplestform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.common.crypto.PrefsStore;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;

import launcher.Device;
import launcher.InitRoutes;
import launcher.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    private final Device device = new Device();

    @Test
    public void loginBeforeInitEndsIsReplayedOnceAfterIt() throws Exception {
        CountDownLatch held = new CountDownLatch(1);
        // The original route is saved so the wrapper can delegate to it and leave the init answer
        // unchanged.
        SdkServer.Route init = device.server.route("sdk/init");
        device.server.route("sdk/init", call -> {
            try {
                // Blocks the init answer until the test counts the latch down; the interrupt flag
                // is restored if the wait is cut short.
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return init.answer(call);
        });
        device.start();
        // Both logins arrive while init is held, so no dialog shows yet.
        device.script("kwin_login", "");
        device.script("kwin_login", "");
        assertFalse(device.shown("xcauiShowSDKLoginDialog"));
        held.countDown();
        // Settle lets the released init answer and the waiting login run.
        device.settle();
        assertEquals("http://127.0.0.1:18080/service?game=101", SdkManager.getInstance().getAppConfig().getSupportUrl());
        assertTrue(device.shown("xcauiShowSDKLoginDialog"));
        String log = device.report();
        // Equal first and last indexes mean the event is logged at most once, so the two early
        // logins replay as one.
        assertEquals(log.indexOf("event=show_sdklogin_view"), log.lastIndexOf("event=show_sdklogin_view"));
    }

    @Test
    public void failedInitKeepsTheLoginWaiting() throws Exception {
        device.server.route("sdk/init", call -> SdkServer.fail(500, "down"));
        device.start();
        device.script("kwin_login", "");
        // Config never arrives, so the support URL keeps its empty default.
        assertEquals("", SdkManager.getInstance().getAppConfig().getSupportUrl());
        assertFalse(device.shown("xcauiShowSDKLoginDialog"));
        assertFalse(device.report().contains("show_sdklogin_view"));
    }

    @Test
    public void configWithoutPopupOrderStillEndsTheInit() throws Exception {
        // Without pop_sort in the config, init still finishes and the login dialog shows.
        InitRoutes.config.remove("pop_sort");
        device.start();
        device.script("kwin_login", "");
        assertTrue(device.shown("xcauiShowSDKLoginDialog"));
    }

    @Test
    public void tokenLoginAnsweredWithAPageGoesToTheLoginHome() throws Exception {
        device.signedIn("player1", "secret1");
        // A non-JSON answer to the token login sends the player to the login home.
        device.server.route("sdk/tokenLogin", call -> "<html>Bad gateway</html>");
        device.start();
        device.script("kwin_login", "");
        assertTrue(device.shown("xcauiShowSDKLoginDialog"));
    }

    @Test
    public void savedTokenLogsInWithoutADialog() throws Exception {
        SdkServer.Account account = device.signedIn("player1", "secret1");
        device.start();
        device.script("kwin_login", "");
        assertTrue(device.report().contains("server: sdk/tokenLogin"));
        assertEquals("kwin_login {\"userId\":\"" + account.userId + "\",\"token\":\"" + account.token
                + "\",\"newUser\":false}", Device.lastToScript());
        assertFalse(device.shown("xcauiShowSDKLoginDialog"));
    }

    @Test
    public void expiredSavedTokenGoesToTheLoginHome() throws Exception {
        device.signedIn("player1", "secret1");
        // The expiry is stored in seconds; setting it 60 s in the past makes the token count as
        // expired, so no token login is attempted.
        PrefsStore.put(RuntimeEnvironment.getApplication(), "wstrhLoginTokenExpireKey", System.currentTimeMillis() / 1000 - 60);
        device.start();
        device.script("kwin_login", "");
        assertFalse(device.report().contains("sdk/tokenLogin"));
        assertTrue(device.shown("xcauiShowSDKLoginDialog"));
    }

    @Test
    public void tokenTheServerRefusesGoesToTheLoginHome() throws Exception {
        // Changing the server-side token makes the saved token no longer match.
        device.signedIn("player1", "secret1").token = "revoked";
        device.start();
        device.script("kwin_login", "");
        assertTrue(device.report().contains("toast: Login expired, please log in again"));
        assertTrue(device.shown("xcauiShowSDKLoginDialog"));
        // The game is not told of any login.
        assertFalse(Device.lastToScript().startsWith("kwin_login"));
    }

    @Test
    public void logoutEndsTheSessionThenNeedsALogin() throws Exception {
        SdkServer.Account account = device.loggedIn();
        device.script("kwin_logout", "");
        assertEquals("kwin_logout ", Device.lastToScript());
        // Logout clears both the server account's token and the saved token in prefs.
        assertEquals("", account.token);
        assertEquals("", PrefsStore.get(device.top(), "wstrhLoginTokenKey", ""));
        device.report();
        // A second logout without a session only toasts.
        device.script("kwin_logout", "");
        assertTrue(device.report().contains("toast: Not logged in, please log in first"));
    }
}
