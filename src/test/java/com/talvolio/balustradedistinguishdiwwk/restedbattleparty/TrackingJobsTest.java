/*
 * Robolectric tests of the tracking jobs, each on a fresh Device. Script calls to
 * kwin_event_tracking are checked in the text log and in the rows sent to the report centre, next
 * to the install row sent at start and the google_adid of the action 179 row. InitRoutes.config
 * maps an event name to an Adjust token and a Firebase name, and Improperthereonlib answers the
 * same maps directly. The checks rely on report() giving only the log since its previous call.
 */
package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;

import com.cocos.game.AppActivity;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;

import launcher.Device;
import launcher.InitRoutes;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {
    private final Device device = new Device();

    @Test
    public void eventTrackingGoesToFirebaseAndToAdjustUnderTheConfiguredToken() throws Exception {
        // level_up gets both an Adjust token and a Firebase name while shop_open gets neither, so
        // the two calls below cover the mapped and the unmapped path.
        InitRoutes.config.put("adjust_event", new JSONObject().put("level_up", "adj123"))
                .put("firebase_event", new JSONObject().put("level_up", "fb_level_up"));
        AppActivity activity = device.start();
        // The activation's request lands now, not in the exact report at the end.
        device.activated();
        // Empties the log so the next report begins at the tracking calls.
        device.report();
        device.script("kwin_event_tracking", "{\"eventType\":\"level_up\",\"dataJson\":\"{}\"}");
        device.script("kwin_event_tracking", "{\"eventType\":\"shop_open\",\"dataJson\":\"{}\"}");
        String seen = device.report();
        assertTrue(seen, seen.contains("Firebase: event level_up\nAdjust: event adj123\n"));
        // For an unmapped name Firebase still logs the raw name, and Adjust logs the missing token
        // instead of sending an event.
        assertTrue(seen, seen.contains("Firebase: event shop_open\nAdjust: no event token for shop_open\n"));
        // Only the level_up call sent an Adjust event, so the event row carries adj123 beside the
        // app token.
        JSONObject field = device.reported("event_type", "event").getJSONObject("field");
        assertEquals("adj123", field.getString("event_token"));
        assertEquals("local-adjust-token", field.getString("app_token"));

        Improperthereonlib sdk = Improperthereonlib.getInstance();
        assertEquals("adj123", sdk.getAdjustToken("level_up"));
        // Unmapped names give an empty string, not null, from both lookups.
        assertEquals("", sdk.getAdjustToken("shop_open"));
        assertEquals("fb_level_up", sdk.getFirebaseEventValue("level_up"));
        assertEquals("", sdk.getFirebaseEventValue("shop_open"));
        // A token submitted directly skips Firebase: once settle lets the queued work finish, the
        // exact report holds only the Adjust line and its sdk_attribution row.
        sdk.loqycuAdjustSubmit(activity, "tok9");
        device.settle();
        assertEquals("Adjust: event tok9\nreport centre: sdk_attribution event_type=event\n", device.report());
    }

    @Test
    public void installReferrerAtInitIsReportedAsAnInstall() throws Exception {
        device.start();
        JSONObject install = device.reported("event_type", "install");
        assertEquals("sdk_attribution", install.getString("table"));
        JSONObject field = install.getJSONObject("field");
        assertEquals("local-install-token", field.getString("event_token"));
        // event_value is itself a JSON string, so it is parsed a second time to reach the
        // referrer.
        assertEquals("utm_source=google-play&utm_medium=organic",
                new JSONObject(field.getString("event_value")).getString("referrer"));
    }

    @Test
    public void advertisingIdIsEmptyUntilTheServiceAnswersThenKept() throws Exception {
        device.start();
        // No advertising id service is bound yet, so the first start reports an empty google_adid.
        assertEquals("", device.reported("action_id", "179").getJSONObject("field").getString("google_adid"));

        // Play services come up and answer the advertising id.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        // The binder ignores the call code and data and replies with no exception followed by the
        // id string, which is read back as the advertising id.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        reply.writeNoException();
                        reply.writeString("gaid-1234");
                        return true;
                    }
                });
        // Two more starts; the check reads the action 179 row from the latest one, which must now
        // carry the id.
        device.start();
        device.start();
        assertEquals("gaid-1234", device.reported("action_id", "179").getJSONObject("field").getString("google_adid"));
    }
}
