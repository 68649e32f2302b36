/*
 * Sends role reports through kwin_submitRoleInfo and checks that the test server stores them per
 * user and that SdkManager keeps the current role. Reports made before login only toast. The
 * account page call opens the user-centre web page.
 */
package com.talvolio.balustradedistinguishdiwwk.mycouplestform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;

import launcher.Device;
import launcher.ScreenRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoleAndAccountPageJobsTest {
    private final Device device = new Device();

    /**
     * Action 1 is used as the server entry and 4 as the level-up; zone, role id and name stay
     * fixed.
     */
    private static String role(int action, String level) {
        return "{\"action\":" + action + ",\"zoneId\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"gameLevel\":\"" + level + "\"}";
    }

    @Test
    public void enteringTheServerAndLevellingUpAreReportedForTheRole() throws Exception {
        String userId = device.loggedIn().userId;
        device.script("kwin_submitRoleInfo", role(1, "3"));
        // The server stores the role under its own keys: zoneId becomes server_id, roleId becomes
        // role_id and gameLevel becomes role_level.
        assertEquals("{\"server_id\":\"s1\",\"role_id\":\"r1\",\"role_name\":\"Hero\",\"role_level\":\"3\"}",
                ScreenRoutes.roles.get(userId).toString());
        assertEquals("r1", SdkManager.getInstance().getServerInfo().getRole_id());
        device.script("kwin_submitRoleInfo", role(4, "5"));
        assertEquals("5", ScreenRoutes.roles.get(userId).getString("role_level"));
    }

    @Test
    public void roleReportsBeforeLoginOnlyToast() throws Exception {
        device.start();
        device.report();
        device.script("kwin_submitRoleInfo", role(1, "3"));
        device.script("kwin_submitRoleInfo", role(4, "5"));
        String shown = device.report();
        // Splitting on the toast text and subtracting one counts its occurrences while text
        // follows the last one: two here, one per report.
        assertEquals(shown, 2, shown.split("toast: Not logged in, please log in first").length - 1);
        // Neither role endpoint is called before login.
        assertFalse(shown, shown.contains("sdk/serverLogin") || shown.contains("sdk/roleLevel"));
    }

    @Test
    public void accountPageOpensTheUserCentrePlatformPage() throws Exception {
        device.loggedIn();
        Improperthereonlib.getInstance().loqycuAccountPage(device.top());
        device.settle();
        assertTrue(device.report().contains("[Nestcrumbledity] web " + ScreenRoutes.PAGES + "account"));
    }
}
