/*
 * Checks the float ball a logged-in Device shows: whether its window appears, which rows its menu
 * holds under the user centre settings in ScreenRoutes, what each row opens, and dragging it onto
 * the hide target. Taps and drags find views by their resource id names, and report() gives the
 * log since its last call.
 */
package com.talvolio.balustradedistinguishdiwwk.threatprovidefloat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import launcher.Device;
import launcher.ScreenRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatBallJobsTest {
    private final Device device = new Device();

    private String login() throws Exception {
        // Returns the login's log, which holds the ball's window line.
        device.loggedIn();
        return device.report();
    }

    @Test
    public void ballAfterLoginOpensTheMenuWithTheRowsTheUserCentreEnables() throws Exception {
        // With the gift bag off and an empty payment url the menu below has no top-up row, unlike
        // the default menu, whose payment row opens topup in the next test.
        ScreenRoutes.userCenter.put("gift_bag_state", 0).put("payment_url", "");
        assertTrue(login().contains("[window FrameLayout] <Float ball> | <New messages>"));
        device.tap("qdrxc_floatleft_float_iv");
        String menu = device.report();
        assertTrue(menu, menu.contains("<Float ball> | Switch account | My account | Customer service | <New messages> | Bind phone\n"));
        // While the menu is open the ball is no longer listed as a window of its own.
        assertFalse(menu, menu.contains("[window FrameLayout] <Float ball>"));
    }

    @Test
    public void menuRowsOpenThePagesAndSwitchAccountLogsOut() throws Exception {
        login();
        device.tap("qdrxc_floatleft_float_iv");
        device.tap("qdrxc_floatopen_platform_rl");
        assertTrue(device.report().contains("[Nestcrumbledity] web " + ScreenRoutes.PAGES + "account"));
        device.js("local_obj.sdkBack");
        device.tap("qdrxc_floatleft_float_iv");
        device.tap("qdrxc_floatopen_customer_rl");
        assertTrue(device.report().contains("[Nestcrumbledity] web " + ScreenRoutes.PAGES + "service"));
        device.js("local_obj.payClose");
        device.tap("qdrxc_floatleft_float_iv");
        assertFalse("the customer page cleared the red dot", device.report().contains("New messages"));
        device.tap("qdrxc_floatopen_paym_rl");
        assertTrue(device.report().contains("[Nestcrumbledity] web " + ScreenRoutes.PAGES + "topup"));
        device.js("local_obj.payClose");
        device.tap("qdrxc_floatleft_float_iv");
        device.tap("qdrxc_floatopen_switch_rl");
        String after = device.report();
        // Switch account sends kwin_logout to the script and takes the ball away.
        assertTrue(after, after.contains("to script: kwin_logout"));
        assertFalse(after, after.contains("Float ball"));
    }

    @Test
    public void draggingTheBallOntoTheTargetHidesItAndNoRedDotWithoutUnreadMessages() throws Exception {
        // No unread messages, so the window line ends right after the ball.
        ScreenRoutes.unread = 0;
        assertTrue(login().contains("[window FrameLayout] <Float ball>\n"));
        // Dragging the ball 1000 up lands it on the default hide target, which hides it.
        device.drag(device.find("qdrxc_floatleft_float_iv"), 0, -1000);
        assertFalse(device.report().contains("Float ball"));
    }

    @Test
    public void draggingTheBallAboveATargetLowerOnScreenDoesNotHideIt() throws Exception {
        login();
        // The default hide tip is removed and replaced by one built on the top view; the same drag
        // then ends above it and the ball stays.
        FloatManager.getInstance().removeHideTip();
        FloatManager.getInstance().hideTip = new FloatHideTip(device.top(), 600);
        device.drag(device.find("qdrxc_floatleft_float_iv"), 0, -1000);
        assertTrue(device.report().contains("[window FrameLayout] <Float ball>"));
    }

    @Test
    public void noBallWhenTheUserCentreTurnsItOff() throws Exception {
        // state 0 in the user centre turns the ball off altogether.
        ScreenRoutes.userCenter.put("state", 0);
        assertFalse(login().contains("Float ball"));
    }
}
