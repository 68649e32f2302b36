package com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import launcher.Device;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("", field.getString("app_token"));
        assertFalse(field.has("user_id"));
    }

    @Test
    public void reportsOfALoggedInPlayerCarryTheUserId() throws Exception {
        String userId = device.loggedIn().userId;
        device.server.reports.clear();
        device.script("kwin_exit", "");
        assertEquals(userId, device.reported("action_id", "295").getJSONObject("field").getString("user_id"));
    }
}
