/*
 * Calls facade methods of Improperthereonlib directly from the host side, not through script
 * calls, and checks their effects in Device logs and the report. The calls cover the lounge
 * plugin, a resource id lookup by name and a package's signature key hash. They also cover the log
 * switch, the community page and the notification permission asked at init.
 */
package com.talvolio.balustradedistinguishdiwwk.mycouplestform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import com.cocos.game.AppActivity;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.PermissionHelper;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;

import launcher.BindRoutes;
import launcher.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostCallsTest {
    private final Device device = new Device();

    @Test
    public void naverLoungeOpensThroughThePlugin() {
        AppActivity activity = device.start();
        Improperthereonlib.getInstance().loqycuNaverGame(activity);
        // Device.lastLog gives the last line logged under the named tag.
        assertEquals("startHome: lounge local-lounge", Device.lastLog("Naver"));
    }

    @Test
    public void facadeUtilitiesAnswerTheGame() {
        AppActivity activity = device.start();
        Improperthereonlib sdk = Improperthereonlib.getInstance();
        // The lookup by name and type returns the generated R id for that resource.
        assertEquals(com.talvolio.tlzcszbhix.R.string.ad_switch_config, sdk.loqycuGetIdByName(activity, "ad_switch_config", "string"));

        // A fixed signature on the shadow package makes the expected hash stable; a package not
        // installed yields an empty string.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3})};
        assertEquals("cDeAcZjCKn0rCAc3HXY3eahP388=", sdk.loqycuGetKeyHash(activity, activity.getPackageName()));
        assertEquals("", sdk.loqycuGetKeyHash(activity, "com.example.absent"));

        // Only the line written while logging is switched on shows up under the log tag.
        sdk.loqycuIsOpenLog(true);
        com.app.common.crypto.AppLogger.verboseIfEnabled("log on");
        sdk.loqycuIsOpenLog(false);
        com.app.common.crypto.AppLogger.verboseIfEnabled("log off");
        assertEquals("log on", Device.lastLog("Bidingchampionslog"));
    }

    @Test
    public void communityOpensWhenItsGuidanceHasNoUrls() throws Exception {
        // With guidance_urls removed, the association call opens WeeklyActivity; settle runs the
        // posted work before the report is read.
        BindRoutes.guidance.remove("guidance_urls");
        device.loggedIn();
        Improperthereonlib.getInstance().loqycuAssociation(device.top());
        device.settle();
        assertTrue(device.report().contains("started: com.branefen.core.activity.WeeklyActivity"));
    }

    @Test
    public void notificationPermissionIsAskedAtInitAndTheAnswerReachesItsHelper() {
        device.start();
        assertTrue(device.report().contains("started: android.content.pm.action.REQUEST_PERMISSIONS"));
        // After the grant is answered, a second start asks for nothing.
        device.result(true);
        assertEquals("PERMISSION_GRANTED success", Device.lastLog(PermissionHelper.class.toString()));
        device.start();
        assertFalse(device.report().contains("REQUEST_PERMISSIONS"));
    }
}
