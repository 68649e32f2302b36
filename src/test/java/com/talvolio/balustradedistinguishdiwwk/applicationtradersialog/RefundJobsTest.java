/*
 * Drives the refund notice on a simulated device. The refund route in ScreenRoutes is set before
 * login, so the notice appears as part of logging in. The tests then read the device's text report
 * and tap buttons by their resource names. The countdown and the re-show run on their own threads,
 * so the first test sleeps real time through waitFor before each check that depends on them.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import launcher.Device;
import launcher.ScreenRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {
    private final Device device = new Device();

    /**
     * Marks the device as logged in and returns the report taken right after, so the returned text
     * holds the notice shown at login.
     */
    private String login() throws Exception {
        device.loggedIn();
        return device.report();
    }

    /** Real time passes (the countdown and the re-show run on their own threads), then the app settles. */
    private void waitFor(long millis) throws InterruptedException {
        // The sleep gives the background thread time to post its work, and settle then runs those
        // posted UI changes so the next report shows them.
        Thread.sleep(millis);
        device.settle();
    }

    @Test
    public void noticeCountsDownBeforeItClosesAndComesBackOnceAfterTheDelay() throws Exception {
        // Values put on the route before login are the ones the notice shown at login uses;
        // close_delayed 1 keeps Close disabled while the countdown runs.
        ScreenRoutes.refund.put("is_show", 1).put("close_delayed", 1).put("keep_pop_se", 1);
        String shown = login();
        assertTrue(shown, shown.contains("[dialog xcauiRefundDialog] Refund notice | A purchase on this account was refunded."));
        assertFalse("closes only after the countdown", ((Button) device.find("qdrxc_refund_close_btn")).isEnabled());
        // 2500 ms outlasts the countdown, so the full text is rendered with both buttons.
        waitFor(2500);
        assertTrue(device.report().contains("refunded. Please contact customer service. | Close | Customer service\n"));
        device.tap("qdrxc_refund_close_btn");
        assertFalse(device.report().contains("xcauiRefundDialog"));
        // After 1500 ms the notice is back; the second round below closes it again and checks that
        // it then stays away.
        waitFor(1500);
        assertTrue(device.report().contains("[dialog xcauiRefundDialog]"));
        waitFor(2500);
        device.tap("qdrxc_refund_close_btn");
        waitFor(1500);
        assertFalse("shown again only keep_pop_num times", device.report().contains("xcauiRefundDialog"));
    }

    @Test
    public void forcedNoticeHasNoCloseAndItsServiceButtonOpensTheServicePage() throws Exception {
        // With type 1 the report line ends with the Customer service button alone, with no Close.
        ScreenRoutes.refund.put("is_show", 1).put("type", 1);
        String shown = login();
        assertTrue(shown, shown.contains("refunded. Please contact customer service. | Customer service\n"));
        device.tap("qdrxc_refund_to_service_btn");
        assertTrue(device.report().contains("[Nestcrumbledity] web " + ScreenRoutes.PAGES + "service?topic=refund"));
    }
}
