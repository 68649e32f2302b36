/*
 * Checks the password screens reached from the account screen: change password, the log-off page,
 * finding a password by e-mail or SMS code, and the service, agreement and privacy pages.
 * accountScreen puts player01 on the server and opens the chosen row. The tests then compare the
 * server's account fields and the script messages with what was typed. Pages that open in
 * Nestcrumbledity are checked through the url extra of the top activity's intent.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.common.crypto.PrefsStore;
import com.talvolio.balustradedistinguishdiwwk.firsthosierivity.Nestcrumbledity;

import launcher.Device;
import launcher.InitRoutes;
import launcher.SdkServer;
import launcher.SecurityRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change password, log-off, forgot password and the agreement pages, from the login screens. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {
    private final Device device = new Device();

    /** player01 (password secret1) on the server; the login home's account screen, then this row of it. */
    private SdkServer.Account accountScreen(String row) throws Exception {
        SdkServer.Account account = device.server.newAccount("player01", "secret1");
        device.start();
        device.script("kwin_login", "");
        device.tap("qdrxc_common_protocol_acb");
        device.tap("qdrxc_login_platform_ll");
        // Its text is not used; only reports taken after the row is tapped are checked.
        device.report();
        device.tap(row);
        return account;
    }

    private void sendEmailCode(String email) {
        device.type("qdrxc_findpsw_account_et", "player01");
        device.type("qdrxc_findpsw_email_et", email);
        device.tap("qdrxc_findpsw_emailcode_send_btn");
    }

    private void changePassword(String name, String old, String fresh, String again) {
        device.type("qdrxc_changepsw_account_et", name);
        device.type("qdrxc_changepsw_oldpassword_et", old);
        device.type("qdrxc_changepsw_newpassword_et", fresh);
        device.type("qdrxc_changepsw_renewpassword_et", again);
        device.tap("qdrxc_changepsw_confirm_iv");
    }

    @Test
    public void changePasswordChangesItOnTheServerAndKeepsTheLogin() throws Exception {
        SdkServer.Account account = accountScreen("qdrxc_platformlogin_changepwd");
        // With SecurityRoutes.logOffOpen left unset, the screen shows no Delete account text.
        assertFalse(device.report().contains("Delete account"));
        changePassword("player01", "secret1", "secret2", "secret2");
        assertTrue(device.report().contains("toast: Password changed"));
        assertEquals("secret2", account.password);
        // The saved login token still equals the server's token after the change, so the session
        // is kept. The account screen's password field gets the new password.
        assertEquals(account.token, PrefsStore.get(device.top(), "wstrhLoginTokenKey", ""));
        assertEquals("secret2", device.text("qdrxc_platformlogin_password_et"));
        assertFalse(device.shown("xcauiChangePswDialog"));
    }

    @Test
    public void changePasswordRefusesBadInputAndAWrongOldPassword() throws Exception {
        SdkServer.Account account = accountScreen("qdrxc_platformlogin_changepwd");
        // Refusals in order: new passwords that differ, a 5-character account, then a wrong old
        // password. After all three the server password is still secret1.
        changePassword("player01", "secret1", "secret2", "secret3");
        assertTrue(device.report().contains("toast: The two new passwords are not the same"));
        changePassword("play1", "secret1", "secret2", "secret2");
        assertTrue(device.report().contains("toast: The account must have at least 6 characters"));
        changePassword("player01", "wrong11", "secret2", "secret2");
        assertTrue(device.report().contains("toast: Wrong account or password"));
        assertEquals("secret1", account.password);
        assertTrue(device.shown("xcauiChangePswDialog"));
        device.tap("qdrxc_toptile_close_iv");
        // The close icon leaves neither the change dialog nor the account screen open.
        assertFalse(device.shown("xcauiChangePswDialog") || device.shown("qecrnShowPlatformLogin"));
    }

    @Test
    public void logOffPageOpensOnceFlaggedAndItsSuccessLogsOut() throws Exception {
        SecurityRoutes.logOffOpen = true;
        accountScreen("qdrxc_platformlogin_changepwd");
        // The page is opened, closed with its close icon and opened again before the checks.
        device.tap("qdrxc_log_off");
        device.tap("xrypg_com_close_iv");
        device.tap("qdrxc_log_off");
        assertTrue(device.top() instanceof Nestcrumbledity);
        // The page url is the log-off url with delete_token=1 appended.
        assertEquals(SecurityRoutes.LOG_OFF_URL + "&delete_token=1", device.top().getIntent().getStringExtra("url"));
        device.report();
        // The page's JavaScript bridge reports success. That sends kwin_logout to the script and
        // sdk/logout to the server, and closes the page.
        device.js("local_obj.logffSuccess");
        String report = device.report();
        assertTrue(report.contains("to script: kwin_logout") && report.contains("server: sdk/logout"));
        assertFalse(device.top() instanceof Nestcrumbledity);
        assertFalse(device.shown("xcauiChangePswDialog"));
    }

    @Test
    public void forgotPasswordByEmailCodeResetsAndLogsIn() throws Exception {
        SdkServer.Account account = accountScreen("qdrxc_platformlogin_forgetpwd");
        account.email = "player01@example.com";
        sendEmailCode("player01@example.com");
        // Once a code is sent, the send button's text colour becomes 0xFF999999.
        assertEquals(0xFF999999, ((TextView) device.find("qdrxc_findpsw_emailcode_send_btn")).getCurrentTextColor());
        // Codes are read from the server's map under the address they were sent to.
        device.type("qdrxc_findpsw_emailcode_et", device.server.codes.get("player01@example.com"));
        device.type("qdrxc_findpsw_password_et", "secret2");
        device.tap("qdrxc_findpsw_password_btn");
        assertEquals("secret2", account.password);
        assertTrue(Device.lastToScript().startsWith("kwin_login {\"userId\":\"" + account.userId + "\""));
        assertFalse(device.shown("xcauiFindPswDialog"));
    }

    @Test
    public void forgotPasswordBySmsCodeWithAnAreaCodeFromTheList() throws Exception {
        SdkServer.Account account = accountScreen("qdrxc_platformlogin_forgetpwd");
        account.mobile = "821012345678";
        device.tap("qdrxc_findpsw_password_phone_btn");
        // The first row of the area list fills in 82, so the SMS code is keyed by 82 plus
        // 1012345678.
        device.tap("qdrxc_findpsw_phone_select");
        device.tapItem("select_listview", 0);
        assertEquals("82", device.text("qdrxc_area_code_text"));
        device.type("qdrxc_findpswphone_account_et", "player01");
        device.type("qdrxc_findpsw_phone_et", "1012345678");
        device.tap("qdrxc_findpsw_phonecode_send_btn");
        device.type("qdrxc_findpsw_phonecode_et", device.server.codes.get("821012345678"));
        device.type("qdrxc_findpswphone_password_et", "secret2");
        device.tap("qdrxc_findpsw_password_btn");
        assertEquals("secret2", account.password);
        assertTrue(Device.lastToScript().startsWith("kwin_login {\"userId\":\"" + account.userId + "\""));
    }

    @Test
    public void forgotPasswordRefusesAnUnboundAddressAndAWrongCode() throws Exception {
        SdkServer.Account account = accountScreen("qdrxc_platformlogin_forgetpwd");
        account.email = "player01@example.com";
        // An address other than the one bound to player01 is refused with a toast.
        sendEmailCode("other@example.com");
        assertTrue(device.report().contains("toast: This e-mail address is not bound to the account"));
        sendEmailCode("player01@example.com");
        device.type("qdrxc_findpsw_emailcode_et", "000000");
        device.type("qdrxc_findpsw_password_et", "secret2");
        device.tap("qdrxc_findpsw_password_btn");
        String report = device.report();
        assertTrue(report.contains("toast: Wrong verification code"));
        // With a wrong code no sdk/login request is made and the password stays secret1.
        assertFalse(report.contains("sdk/login"));
        assertEquals("secret1", account.password);
        assertTrue(device.shown("xcauiFindPswDialog"));
    }

    @Test
    public void forgotPasswordServiceLinkOpensTheServicePage() throws Exception {
        accountScreen("qdrxc_platformlogin_forgetpwd");
        device.tap("qdrxc_findpsw_tip_tv");
        assertTrue(device.top() instanceof Nestcrumbledity);
        // The service page is the configured support url with an empty token parameter appended.
        assertEquals(InitRoutes.config.getString("support") + "&token=", device.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void agreementAndPrivacyPagesShowTheServerTextOrTheConfiguredPage() throws Exception {
        // The privacy link is expected to open this configured url, while the agreement link shows
        // the server's text.
        InitRoutes.config.put("privacy", "http://127.0.0.1:18080/privacy.html");
        device.start();
        device.script("kwin_login", "");
        device.tap("qdrxc_common_agreement_tv");
        assertTrue(device.report().contains("User Agreement | <Close> | web page: Terms of service"));
        // back closes the agreement page before the privacy link is tapped.
        device.back();
        device.tap("qdrxc_common_privacyp_tv");
        assertTrue(device.report().contains("Privacy Policy | <Close> | web http://127.0.0.1:18080/privacy.html"));
    }
}
