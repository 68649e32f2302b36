/*
 * Checks account binding from the game's side: the bind chooser, e-mail and phone binding with
 * server codes, Google, Facebook and Naver sign-ins, the check-bind call and the floating menu's
 * change-phone flow. Most tests first log in and keep the Account and the AppActivity. They then
 * ask Improperthereonlib for the dialog, tap through it, and compare the server-side account
 * fields with what was entered. Verification codes are taken from device.server.codes, so each
 * test only passes if the dialog really sent its request.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cocos.game.AppActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;
import com.talvolio.harwnaver.KrkrNaverControl;

import launcher.Device;
import launcher.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingJobsTest {
    private final Device device = new Device();
    /**
     * Set by logIn or signedIn; assertions read its email, mobile and provider ids after the
     * dialogs have gone through device.server.
     */
    private SdkServer.Account account;
    private AppActivity activity;

    /**
     * Keeps the logged-in account and the top activity, cast to AppActivity, because the bind
     * calls take that activity.
     */
    private void logIn() throws Exception {
        account = device.loggedIn();
        activity = (AppActivity) device.top();
    }

    private void openBindDialog() {
        // settle is called so that the dialog is on screen before the next tap looks for its
        // views.
        Improperthereonlib.getInstance().loqycuBindAccount(activity);
        device.settle();
    }

    /** The game asks for the bind dialog; the player ticks the agreement and taps a row. */
    private void bindDialogRow(String row) {
        openBindDialog();
        device.tap("qdrxc_common_protocol_acb");
        device.tap(row);
    }

    /**
     * Resolves a string resource by name on the activity, so a toast can be compared with the
     * exact text the dialog shows.
     */
    private String string(String name) {
        return activity.getString(ResourceUtil.getStringId(activity, name));
    }

    private void sendEmailCode(String email) {
        device.type("qdrxc_emailbind_email_et", email);
        device.tap("qdrxc_emailbind_emailcode_send_btn");
    }

    /**
     * Picks the first row of the area list. The server keys sent codes by area code plus number,
     * so phone 1012345678 is looked up as 821012345678, the same value later expected in
     * account.mobile.
     */
    private void pickAreaCodeAndPhone(String phone) {
        device.tap("qdrxc_emailbind_emailcode_select");
        device.tapItem("select_listview", 0);
        device.type("qdrxc_phonebind_phone_et", phone);
        device.tap("qdrxc_phonebind_phonecode_send_btn");
        device.type("qdrxc_phonebind_phonecode_et", device.server.codes.get("82" + phone));
        device.tap("qdrxc_phonebind_btn");
    }

    @Test
    public void aGuestWithNoBindingIsOfferedTheBindChooserOnlyFromTheSecondStart() throws Exception {
        device.start();
        device.script("kwin_login", "");
        device.tap("qdrxc_common_protocol_acb");
        // A quick guest login on the first start must not offer binding.
        device.tap("qdrxc_login_quick_ll");
        assertFalse(device.shown("qecrnAccountBindDialog"));
        // After a restart the same unbound guest gets the chooser as soon as kwin_login runs.
        device.restart();
        device.script("kwin_login", "");
        assertTrue(device.shown("qecrnAccountBindDialog"));
    }

    @Test
    public void emailBindSendsACodeAndBindsTheAddress() throws Exception {
        logIn();
        bindDialogRow("qdrxc_accountbind_email_ll");
        sendEmailCode("player01@example.com");
        device.type("qdrxc_emailbind_emailcode_et", device.server.codes.get("player01@example.com"));
        device.tap("qdrxc_emailbind_btn");
        assertTrue(device.report().contains("toast: E-mail bound"));
        assertEquals("player01@example.com", account.email);
        assertFalse(device.shown("qecrnAccountBindDialog"));
    }

    @Test
    public void emailBindRefusesABadAddressAndAWrongCode() throws Exception {
        logIn();
        bindDialogRow("qdrxc_accountbind_email_ll");
        // An address with nothing after @ is refused on the device: a toast shows and the server's
        // code map stays empty.
        sendEmailCode("player01@");
        assertTrue(device.report().contains("toast: " + string("dnavcfpyojqiztegukxhlmw")));
        assertTrue(device.server.codes.isEmpty());
        sendEmailCode("player01@example.com");
        // A code the server did not send is refused. The e-mail stays empty and the dialog stays
        // open, and only its close icon dismisses it.
        device.type("qdrxc_emailbind_emailcode_et", "000000");
        device.tap("qdrxc_emailbind_btn");
        assertTrue(device.report().contains("toast: Wrong verification code"));
        assertEquals("", account.email);
        assertTrue(device.shown("xcauiEmailBindDialog"));
        device.tap("qdrxc_toptile_close_iv");
        assertFalse(device.shown("xcauiEmailBindDialog"));
    }

    @Test
    public void phoneBindTakesTheAreaCodeFromTheListAndTheSmsCode() throws Exception {
        logIn();
        bindDialogRow("qdrxc_accountbind_phone_ll");
        assertTrue(device.report().contains("safe_phone=0"));
        // Sending before an area code is picked is refused with a toast; the helper then picks one
        // and completes the bind.
        device.type("qdrxc_phonebind_phone_et", "1012345678");
        device.tap("qdrxc_phonebind_phonecode_send_btn");
        assertTrue(device.report().contains("toast: " + string("rhqouyktmdbagvsplcxjezin")));
        pickAreaCodeAndPhone("1012345678");
        assertTrue(device.report().contains("toast: " + string("vswqdnimeyzutxcklbohr")));
        assertEquals("821012345678", account.mobile);
        assertFalse(device.shown("xcauiBindPhoneDialog"));
    }

    @Test
    public void phoneBindClosesFromItsCloseIcon() throws Exception {
        logIn();
        bindDialogRow("qdrxc_accountbind_phone_ll");
        device.tap("qdrxc_toptile_close_iv");
        assertFalse(device.shown("xcauiBindPhoneDialog"));
    }

    @Test
    public void googleFacebookAndNaverRowsBindThroughTheirSignIns() throws Exception {
        logIn();
        bindDialogRow("qdrxc_accountbind_google_ll");
        // result(true) answers the Google sign-in with success; the Naver row binds without such
        // an answer.
        device.result(true);
        assertTrue(device.report().contains("toast: Bound to google"));
        bindDialogRow("qdrxc_accountbind_facebook_ll");
        device.result(true);
        bindDialogRow("qdrxc_accountbind_naver_ll");
        assertEquals(GoogleSignIn.TEST_ACCOUNT_ID, account.google);
        assertEquals(LoginManager.TEST_USER_ID, account.facebook);
        assertEquals(KrkrNaverControl.TEST_USER_ID, account.naver);
    }

    @Test
    public void providerBindNeedsTheAgreementASignInAndAFreeAccount() throws Exception {
        logIn();
        openBindDialog();
        // openBindDialog does not tick the agreement, so this first tap only shows a toast.
        device.tap("qdrxc_accountbind_google_ll");
        assertTrue(device.report().contains("toast: " + string("xjtusrvblziegohcwaqpy")));
        device.tap("qdrxc_common_protocol_acb");
        device.tap("qdrxc_accountbind_facebook_ll");
        // A failed Facebook sign-in stops before any bindFacebook request reaches the server.
        device.result(false);
        assertFalse(device.report().contains("sdk/bindFacebook"));
        // A second account already holds the test Google id, so the server refuses the bind and
        // account.google stays empty.
        device.server.newAccount("player02", "pass456").google = GoogleSignIn.TEST_ACCOUNT_ID;
        device.tap("qdrxc_accountbind_google_ll");
        device.result(true);
        assertTrue(device.report().contains("toast: This google account is bound to another account"));
        assertEquals("", account.google);
        assertEquals("", account.facebook);
    }

    @Test
    public void notNowClosesTheBindDialog() throws Exception {
        logIn();
        openBindDialog();
        device.tap("qdrxc_accountbind_notyet_btn");
        assertFalse(device.shown("qecrnAccountBindDialog"));
        // Not now closes the chooser, and the report is expected to show safe_skip=0.
        assertTrue(device.report().contains("safe_skip=0"));
    }

    @Test
    public void checkBindAccountAnswersTheGameWithTheServersStatus() throws Exception {
        account = device.signedIn("player01", "pass123");
        activity = device.start();
        // Before kwin_login the check answers with a toast. After it, the answer is a
        // NineGoogleSdk log line whose text changes once account.naver holds an id.
        Improperthereonlib.getInstance().loqycuCheckBindAccount(activity);
        device.settle();
        assertTrue(device.report().contains("toast: " + string("pmquojelfkdwahtgxbis")));
        device.script("kwin_login", "");
        Improperthereonlib.getInstance().loqycuCheckBindAccount(activity);
        device.settle();
        assertEquals("未绑定", Device.lastLog("NineGoogleSdk"));
        account.naver = KrkrNaverControl.TEST_USER_ID;
        Improperthereonlib.getInstance().loqycuCheckBindAccount(activity);
        device.settle();
        assertEquals("已绑定", Device.lastLog("NineGoogleSdk"));
    }

    @Test
    public void floatMenuRebindsABoundPhoneAfterCheckingTheOldOne() throws Exception {
        logIn();
        // With a mobile on the account, the float menu's phone row opens the change flow. A code
        // sent to the old number is confirmed first, then the new number is bound through
        // UserCenter/resetMobile.
        account.mobile = "821011112222";
        device.tap("qdrxc_floatleft_float_iv");
        device.tap("qdrxc_floatopen_bindphone_rl");
        assertTrue(device.report().contains("Bind phone | player01 | 821011112222 | Change phone"));
        device.tap("qdrxc_phonebind_btn");
        device.tap("qdrxc_phonebind_phonecode_send_btn");
        device.type("qdrxc_phonebind_phonecode_et", device.server.codes.get("821011112222"));
        device.tap("qdrxc_phonebind_next_btn");
        pickAreaCodeAndPhone("1033334444");
        assertTrue(device.report().contains("server: UserCenter/resetMobile"));
        assertEquals("821033334444", account.mobile);
    }

    @Test
    public void floatMenuBindsANewPhoneAndRefusesAWrongOldCode() throws Exception {
        logIn();
        device.tap("qdrxc_floatleft_float_iv");
        device.tap("qdrxc_floatopen_bindphone_rl");
        // With no mobile on the account, the row goes straight to the plain bind dialog.
        assertTrue(device.shown("xcauiBindPhoneDialog"));
        assertFalse(device.shown("xcauireplaceBingPhoneDialog"));
        device.tap("qdrxc_toptile_back_iv");
        account.mobile = "821011112222";
        device.tap("qdrxc_floatleft_float_iv");
        device.tap("qdrxc_floatopen_bindphone_rl");
        device.tap("qdrxc_phonebind_btn");
        device.tap("qdrxc_phonebind_phonecode_send_btn");
        // A wrong code for the old number keeps the old-number dialog open and never reaches the
        // new-number step.
        device.type("qdrxc_phonebind_phonecode_et", "000000");
        device.tap("qdrxc_phonebind_next_btn");
        assertTrue(device.report().contains("toast: Wrong verification code"));
        assertTrue(device.shown("xcauireplaceBindPhoneByoldDialog"));
        assertFalse(device.shown("xcauiBindPhoneDialog"));
    }
}
