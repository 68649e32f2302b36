/*
 * Checks the game shell around AppActivity, which a fresh Device starts before each test. The
 * script's messages go in through script(name, payload), and the shell's answers come back as
 * "name payload" strings in Device.toScript(). Besides the start-up logo and the splash answer, it
 * covers H5 pages laid over the game, the external browser, the clipboard and crash reporting,
 * whose calls are read back by log tag.
 */
package com.velsatec.jsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cocos.game.AppActivity;

import launcher.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest {
    private final Device device = new Device();
    private AppActivity activity;

    @Before
    public void start() {
        activity = device.start();
    }

    @Test
    public void startShowsTheLogoThenAnswersTheSplash() {
        // The logo is the content view's first child and is already hidden by the time start
        // returns.
        ImageView logo = (ImageView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.GONE, logo.getVisibility());
        assertEquals(activity.getResources().getIdentifier("start", "drawable", activity.getPackageName()),
                shadowOf(logo.getDrawable()).getCreatedFromResId());
        // Start alone sends the splash answer with the app version.
        assertEquals("kwin_splash {\"version\":\"1.0.0\"}", Device.lastToScript());
    }

    @Test
    public void initFadesInAndSplashAnswersTheVersion() throws Exception {
        device.script("kwin_init", "");
        // The answer has an empty payload, which leaves the trailing space after the name.
        assertEquals("kwin_fade_in ", Device.lastToScript());
        device.script("kwin_splash", "");
        assertEquals("kwin_splash {\"version\":\"1.0.0\"}", Device.lastToScript());
    }

    @Test
    public void sceneInitedRepeatsTheSplashAnswer() throws Exception {
        int before = Device.toScript().size();
        device.script("kwin_game_scene_inited", "");
        // Exactly one message is added, and it is the same splash answer.
        assertEquals(before + 1, Device.toScript().size());
        assertEquals("kwin_splash {\"version\":\"1.0.0\"}", Device.lastToScript());
    }

    @Test
    public void h5PageOpensOverTheGameAndClosesWithItsButton() throws Exception {
        device.script("kwin_openH5InBrower", "https://example.com/event");
        WebView web = (WebView) device.find("kwin_web_view_id");
        assertEquals("https://example.com/event", web.getUrl());
        // The web view sits in an overlay; closing removes that whole overlay from the content
        // view.
        View overlay = (View) web.getParent();
        device.tap("kwin_web_view_close");
        assertEquals(null, overlay.getParent());
    }

    @Test
    public void twoH5PagesEachCloseWithTheirOwnButton() throws Exception {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        device.script("kwin_openH5InBrower", "https://example.com/a");
        device.script("kwin_openH5InBrower", "https://example.com/b");
        // The two overlays are the content view's last two children, in opening order.
        View first = content.getChildAt(content.getChildCount() - 2);
        View second = content.getChildAt(content.getChildCount() - 1);
        // The first tap removes page a's overlay and the second page b's, so each close button is
        // tied to its own overlay.
        device.tap("kwin_web_view_close");
        assertEquals(null, first.getParent());
        device.tap("kwin_web_view_close");
        assertEquals(null, second.getParent());
    }

    @Test
    public void externalBrowserGetsAViewIntent() throws Exception {
        device.script("kwin_openExternalBrower", "https://example.com/page");
        // Robolectric records started activities instead of launching them, so the intent can be
        // read back here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/page", intent.getDataString());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        device.script("kwin_copy", "GIFT-123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void buglyStartsAndTakesUserLogAndErrors() throws Exception {
        device.script("kwin_bugly_bugly", "{\"channel\":\"gp\",\"version\":\"2.1\"}");
        // Init takes channel and version from the JSON payload, and the app id from the shell's
        // own settings.
        assertEquals("init appId=local-bugly-app channel=gp version=2.1", Device.lastLog("CrashReport"));
        device.script("kwin_bugly_user", "player-9");
        assertEquals("userId=player-9", Device.lastLog("CrashReport"));
        device.script("kwin_bugly_log", "opened bag");
        // A log line does not reach CrashReport, whose last entry is still the user id; it goes to
        // BuglyLog with a JsInfo prefix.
        assertEquals("userId=player-9", Device.lastLog("CrashReport"));
        assertEquals("JsInfo: opened bag", Device.lastLog("BuglyLog"));
        device.script("kwin_bugly_error", "{\"str\":\"TypeError\",\"stack\":\"at main.js:1\"}");
        // Message and stack are joined with " | "; startsWith leaves room for whatever follows on
        // that line.
        assertTrue(Device.lastLog("CrashReport").startsWith("exception 5 JSError: TypeError | at main.js:1"));
    }
}
