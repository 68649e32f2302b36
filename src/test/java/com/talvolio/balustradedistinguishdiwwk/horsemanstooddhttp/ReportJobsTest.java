/*
 * Checks the posts that reach the report centre, which the local test server records.
 * device.reported picks a recorded post by its action_id. The tests cover the start report 179
 * before login and the exit report 295 for a logged-in, activated player. They also cover the exit
 * report on a device below Android 8.
 */
package com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Build;

import launcher.Device;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    private final Device device = new Device();

    @Test
    public void startReportReachesTheReportCentreWithItsTagAndFields() throws Exception {
        device.start();
        JSONObject post = device.reported("action_id", "179");
        assertEquals("sdk_info", post.getString("table"));
        JSONObject tag = post.getJSONObject("tag");
        assertEquals("101", tag.getString("start_game_id"));
        assertEquals("com.lantetia.gp", tag.getString("app_id"));
        assertEquals("101", tag.getString("game_id"));
        assertEquals("hw_android_2g", tag.getString("sdk_name"));
        JSONObject field = post.getJSONObject("field");
        assertEquals("11", field.getString("pid"));
        assertEquals("1", field.getString("platform"));
        // Before login app_token is present but empty, and user_id is left out.
        assertEquals("", field.getString("app_token"));
        assertFalse(field.has("user_id"));
    }

    @Test
    public void reportsOfALoggedInPlayerCarryTheUserIdAndAfterTheActivationTheDeviceId() throws Exception {
        String userId = device.loggedIn().userId;
        device.activated();
        // Clearing the recorded posts makes the 295 post found below come from this exit call,
        // made after activation set the device id.
        device.server.reports.clear();
        device.script("kwin_exit", "");
        JSONObject post = device.reported("action_id", "295");
        assertEquals(userId, post.getJSONObject("field").getString("user_id"));
        assertEquals("a1b2c3d4e5f60718", post.getJSONObject("tag").getString("device_id"));
    }

    @Test
    public void onADeviceBelowAndroid8TheExitReportStillReachesTheReportCentre() throws Exception {
        device.start();
        // SDK_INT is forced to N_MR1 (API 25) only around the exit call and restored in finally,
        // so other tests keep the real value.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            device.script("kwin_exit", "");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNotNull(device.reported("action_id", "295"));
    }
}
