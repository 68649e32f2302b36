/*
 * Drives third-party sign-in from the login home dialog. loginHomeTap opens the dialog, ticks the
 * protocol checkbox and taps a provider row, and device.result answers the provider's activity
 * result with success or cancel. The test server keeps accounts in a map. only() asserts there is
 * exactly one account, so a repeat sign-in must reuse it.
 */
package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;
import com.talvolio.harwnaver.KrkrNaverControl;

import launcher.Device;
import launcher.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Google, Facebook and Naver sign-in from the login home, each logged in by the server as its own account. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginJobsTest {
    private final Device device = new Device();

    /**
     * Every login here ticks the protocol checkbox before tapping a provider row.
     */
    private void loginHomeTap(String row) throws Exception {
        device.script("kwin_login", "");
        device.tap("qdrxc_common_protocol_acb");
        device.tap(row);
    }

    private SdkServer.Account only() {
        assertEquals(1, device.server.accounts.size());
        return device.server.accounts.values().iterator().next();
    }

    @Test
    public void googleSignInLogsInItsAccountAgainAndACancelDoesNot() throws Exception {
        device.start();
        loginHomeTap("qdrxc_login_google_ll");
        // A cancelled result makes no server call and leaves the login dialog shown.
        device.result(false);
        assertFalse(device.report().contains("sdk/googleLogin"));
        assertTrue(device.report().contains("[dialog xcauiShowSDKLoginDialog]"));
        // The dialog is still open, so the row is tapped directly.
        device.tap("qdrxc_login_google_ll");
        device.result(true);
        SdkServer.Account account = only();
        assertEquals(GoogleSignIn.TEST_ACCOUNT_ID, account.google);
        // The first sign-in reports newUser true to the game.
        assertEquals("kwin_login {\"userId\":\"" + account.userId + "\",\"token\":\"" + account.token + "\",\"newUser\":true}", Device.lastToScript());
        device.script("kwin_logout", "");
        loginHomeTap("qdrxc_login_google_ll");
        device.result(true);
        // The second sign-in maps to the same account, with no new one added.
        assertEquals(account, only());
        assertTrue(Device.lastToScript().startsWith("kwin_login {\"userId\":\"" + account.userId + "\""));
    }

    @Test
    public void facebookLoginLogsInItsAccountAndTheNextResultGoesToTheGoogleLoginPendingThen() throws Exception {
        device.start();
        loginHomeTap("qdrxc_login_facebook_ll");
        device.result(true);
        SdkServer.Account account = only();
        assertEquals(LoginManager.TEST_USER_ID, account.facebook);
        assertTrue(Device.lastToScript().startsWith("kwin_login {\"userId\":\"" + account.userId + "\""));
        device.script("kwin_logout", "");
        // After the Facebook flow, a Google result is still routed to the Google login.
        loginHomeTap("qdrxc_login_google_ll");
        device.result(true);
        assertTrue(device.report().contains("server: sdk/googleLogin"));
    }

    @Test
    public void naverLoginGoesThroughThePluginOnlyWhenItsSwitchIsOn() throws Exception {
        device.start();
        // No result is answered here; the plugin login completes on the tap alone.
        loginHomeTap("qdrxc_login_naver_ll");
        SdkServer.Account account = only();
        assertEquals(KrkrNaverControl.TEST_USER_ID, account.naver);
        assertTrue(Device.lastToScript().startsWith("kwin_login {\"userId\":\"" + account.userId + "\""));
        device.script("kwin_logout", "");
        // With the naver switch at "0", kwin_login shows no plugin login line.
        ServerConfig.setNaverSwitch("0");
        device.script("kwin_login", "");
        assertFalse(device.report().contains("Naver login"));
    }
}
