/*
 * Walks the SDK login screens through the Device harness and its in-memory server: the login home,
 * account login, registration, guest login, saved accounts, the continue and blocked dialogs and
 * the update guide. The helpers build on each other. loginHome starts the game, runs kwin_login
 * and ticks the agreement, and accountLogin and register continue from it to their own screens.
 * Checks read the last message sent to the script, the toasts in the report and which dialog tags
 * are shown.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.AccountListStore;

import launcher.AccountRoutes;
import launcher.Device;
import launcher.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private final Device device = new Device();

    /**
     * Every login row needs the agreement ticked first, so this is the common starting point for
     * the other helpers.
     */
    private void loginHome() throws Exception {
        device.start();
        device.script("kwin_login", "");
        device.tap("qdrxc_common_protocol_acb");
    }

    private void accountLogin(String name, String password) throws Exception {
        loginHome();
        device.tap("qdrxc_login_platform_ll");
        // The agreement is ticked again once the account screen is open, before the fields are
        // filled.
        device.tap("qdrxc_common_protocol_acb");
        fill(name, password);
        device.tap("qdrxc_platformlogin_login_btn");
    }

    private void register(String name, String password) throws Exception {
        loginHome();
        device.tap("qdrxc_login_platform_ll");
        device.tap("qdrxc_platformlogin_regist_btn");
        device.type("qdrxc_register_account_et", name);
        device.type("qdrxc_register_password_et", password);
        device.tap("qdrxc_common_protocol_acb");
        device.tap("qdrxc_register_entergame_btn");
    }

    /** The script logs the player out and asks for a login again; the player opens the account screen. */
    private void logOutToAccountScreen() throws Exception {
        device.script("kwin_logout", "");
        device.script("kwin_login", "");
        device.tap("qdrxc_common_protocol_acb");
        device.tap("qdrxc_login_platform_ll");
    }

    /**
     * Only types into the two fields, so tests can call it again to retry on the same screen.
     */
    private void fill(String name, String password) {
        device.type("qdrxc_platformlogin_account_et", name);
        device.type("qdrxc_platformlogin_password_et", password);
    }

    @Test
    public void loginHomeAsksForTheAgreementAndRefusesFastTaps() throws Exception {
        device.start();
        device.script("kwin_login", "");
        assertTrue(device.shown("xcauiShowSDKLoginDialog"));
        // Without the agreement the account row only shows a toast, and no account screen opens.
        device.tap("qdrxc_login_platform_ll");
        assertTrue(device.report().contains("toast: Please accept the user agreement and privacy policy first"));
        assertFalse(device.shown("qecrnShowPlatformLogin"));
        // A second tap right after the first is refused with a toast.
        device.doubleTap("qdrxc_login_quick_ll");
        assertTrue(device.report().contains("toast: Too fast, please try again in a moment"));
    }

    @Test
    public void accountLoginTellsTheScriptAndWelcomesThePlayer() throws Exception {
        SdkServer.Account account = device.server.newAccount("player1", "secret1");
        List<View> added = new ArrayList<>();
        loginHome();
        ((ViewGroup) device.top().findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        added.add(child);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        device.tap("qdrxc_login_platform_ll");
        device.tap("qdrxc_common_protocol_acb");
        fill("player1", "secret1");
        device.tap("qdrxc_platformlogin_login_btn");
        // The script gets the user id and token as JSON, with newUser false for an account that
        // already existed.
        assertEquals("kwin_login {\"userId\":\"" + account.userId + "\",\"token\":\"" + account.token
                + "\",\"newUser\":false}", Device.lastToScript());
        TextView name = added.get(0).findViewById(device.top().getResources().getIdentifier(
                "qdrxc_successlogin_uname_tv", "id", device.top().getPackageName()));
        assertEquals("player1", name.getText().toString());
        assertFalse(device.shown("qecrnShowPlatformLogin") || device.shown("xcauiShowSDKLoginDialog") || device.shown("qecrnLoadingDialog"));
    }

    @Test
    public void savedAccountIsOfferedPickedAndDeleted() throws Exception {
        device.server.newAccount("player1", "secret1");
        accountLogin("player1", "secret1");
        logOutToAccountScreen();
        // After the logout the account screen is filled with the last account's name.
        assertEquals("player1", device.text("qdrxc_platformlogin_account_et"));
        // The delete icon clears the field, but the saved list keeps player1, as the dropdown
        // check that follows shows.
        device.tap("qdrxc_platformlogin_accountdel_iv");
        device.tap("qdrxc_platformlogin_accountdown_iv");
        assertEquals("player1", device.text("account_textview"));
        device.tapItem("select_listview", 0);
        assertEquals("player1", device.text("qdrxc_platformlogin_account_et"));
        assertEquals("secret1", device.text("qdrxc_platformlogin_password_et"));
        device.tap("qdrxc_platformlogin_accountdown_iv");
        // delete_account_rl clears the field and also empties the list kept by AccountListStore.
        device.tap("delete_account_rl");
        assertEquals("", device.text("qdrxc_platformlogin_account_et"));
        assertTrue(AccountListStore.loadAccountList(device.top()).isEmpty());
    }

    @Test
    public void savedAccountsListTheRowsAPickFillsInAfterAPasswordChange() throws Exception {
        device.server.newAccount("player1", "secret1");
        device.server.newAccount("player2", "secret2");
        accountLogin("player1", "secret1");
        logOutToAccountScreen();
        // Logging in as player2 as well leaves two saved accounts before player1's password is
        // changed.
        device.tap("qdrxc_common_protocol_acb");
        fill("player2", "secret2");
        device.tap("qdrxc_platformlogin_login_btn");
        logOutToAccountScreen();
        device.tap("qdrxc_platformlogin_changepwd");
        device.type("qdrxc_changepsw_account_et", "player1");
        device.type("qdrxc_changepsw_oldpassword_et", "secret1");
        device.type("qdrxc_changepsw_newpassword_et", "secret3");
        device.type("qdrxc_changepsw_renewpassword_et", "secret3");
        device.tap("qdrxc_changepsw_confirm_iv");
        device.tap("qdrxc_platformlogin_accountdown_iv");
        // The row text is read before the pick, so the check holds whichever account the list puts
        // first.
        String row = device.text("account_textview");
        device.tapItem("select_listview", 0);
        assertEquals(row, device.text("qdrxc_platformlogin_account_et"));
        assertEquals("secret3", device.server.byName("player1").password);
    }

    @Test
    public void continueDialogWithoutATypeClosesOnCancel() throws Exception {
        device.start();
        // The last argument is null, which is the no-type case this test covers; Cancel must close
        // the dialog without opening the account screen.
        DialogManager.getInstance().showContinueLoginDialog(device.top(), "player1", "secret1", "Online elsewhere", null);
        device.settle();
        device.tap("qdrxc_cancel_btn");
        assertFalse(device.shown("xcauiContinueLoginDialog") || device.shown("qecrnShowPlatformLogin"));
    }

    @Test
    public void aDialogClosedAfterTheGameWentToTheBackgroundIsRemoved() throws Exception {
        device.start();
        device.script("kwin_login", "");
        // The activity is paused, its state saved and then stopped, as when the game goes to the
        // background; the dialog must still be removable after that.
        device.stack.get(0).pause().saveInstanceState(new Bundle()).stop();
        // As a request's reply does: from its worker thread.
        Thread reply = new Thread(() -> DialogManager.getInstance().removeDialog(device.top(), "xcauiShowSDKLoginDialog"));
        reply.start();
        // join makes sure the worker's removeDialog call has been made before settle and the
        // check.
        reply.join();
        device.settle();
        assertFalse(device.shown("xcauiShowSDKLoginDialog"));
    }

    @Test
    public void accountLoginRefusesBadInputAndAWrongPassword() throws Exception {
        device.server.newAccount("player1", "secret1");
        // The refusals come in this order on one screen: empty account, empty password, a
        // 4-character account, a 3-character password (both under the minimum of 6), then a
        // password the server rejects.
        accountLogin("", "secret1");
        assertTrue(device.report().contains("toast: Please enter your account"));
        fill("player1", "");
        device.tap("qdrxc_platformlogin_login_btn");
        assertTrue(device.report().contains("toast: Please enter your password"));
        fill("play", "secret1");
        device.tap("qdrxc_platformlogin_login_btn");
        assertTrue(device.report().contains("toast: The account must have at least 6 characters"));
        fill("player1", "sec");
        device.tap("qdrxc_platformlogin_login_btn");
        assertTrue(device.report().contains("toast: The password must have at least 6 characters"));
        fill("player1", "secret2");
        device.tap("qdrxc_platformlogin_login_btn");
        assertTrue(device.report().contains("toast: Wrong account or password"));
        // A refused login leaves the account screen up and no loading dialog behind.
        assertTrue(device.shown("qecrnShowPlatformLogin"));
        assertFalse(device.shown("qecrnLoadingDialog"));
    }

    @Test
    public void accountOnlineElsewhereLogsInWhenTheUserContinues() throws Exception {
        SdkServer.Account account = device.server.newAccount("player1", "secret1");
        // The server marks the account online elsewhere, so the login stops at the continue
        // dialog. Continuing clears the flag and logs in.
        account.onlineElsewhere = true;
        accountLogin("player1", "secret1");
        assertEquals("This account is online on another device. Log in here anyway?", device.text("qdrxc_continue_textview"));
        device.tap("qdrxc_continue_login_btn");
        assertTrue(Device.lastToScript().startsWith("kwin_login {\"userId\":\"" + account.userId + "\""));
        assertFalse(account.onlineElsewhere);
        assertFalse(device.shown("xcauiContinueLoginDialog"));
    }

    @Test
    public void blockedAccountGetsTheUnableToLoginDialog() throws Exception {
        device.server.newAccount("player1", "secret1").blocked = true;
        accountLogin("player1", "secret1");
        assertTrue(device.shown("xcauiNlogicUnabletologinDialog"));
        device.tap("qdrxc_continue_login_btn");
        assertFalse(device.shown("xcauiNlogicUnabletologinDialog"));
        // Closing the blocked dialog sends no kwin_login to the script.
        assertFalse(Device.lastToScript().startsWith("kwin_login"));
    }

    @Test
    public void registrationLogsInTheNewUser() throws Exception {
        register("player2", "secret2");
        SdkServer.Account account = device.server.byName("player2");
        assertEquals("secret2", account.password);
        assertEquals("kwin_login {\"userId\":\"" + account.userId + "\",\"token\":\"" + account.token
                + "\",\"newUser\":true}", Device.lastToScript());
        assertFalse(device.shown("xcauiShowRegister"));
    }

    @Test
    public void registrationRefusesATakenNameAndAsksBeforeAnotherAccount() throws Exception {
        device.server.newAccount("player1", "secret1");
        register("player1", "secret2");
        assertTrue(device.report().contains("toast: This account name is taken"));
        assertEquals("secret1", device.server.byName("player1").password);
        device.type("qdrxc_register_account_et", "player2");
        // After a taken name, a second try with a free name asks first. player2 is created only
        // when the player agrees.
        device.tap("qdrxc_register_entergame_btn");
        assertEquals("This device already has an account. Register another one?", device.text("qdrxc_continue_register_textview"));
        assertNull(device.server.byName("player2"));
        device.tap("qdrxc_continue_register_btn");
        assertTrue(Device.lastToScript().startsWith("kwin_login {\"userId\":\"" + device.server.byName("player2").userId + "\""));
        assertFalse(device.shown("xcauiNlogicContinueRegisterDialog") || device.shown("xcauiShowRegister"));
    }

    @Test
    public void guestLoginKeepsOneAccountForTheDevice() throws Exception {
        loginHome();
        device.tap("qdrxc_login_quick_ll");
        // Guest login creates exactly one server account. A second guest login after the logout
        // reuses it, so the count stays 1 and the same user id goes to the script.
        assertEquals(1, device.server.accounts.size());
        SdkServer.Account guest = device.server.accounts.values().iterator().next();
        assertEquals("kwin_login {\"userId\":\"" + guest.userId + "\",\"token\":\"" + guest.token
                + "\",\"newUser\":false}", Device.lastToScript());
        device.script("kwin_logout", "");
        device.script("kwin_login", "");
        device.tap("qdrxc_common_protocol_acb");
        device.tap("qdrxc_login_quick_ll");
        assertEquals(1, device.server.accounts.size());
        assertTrue(Device.lastToScript().startsWith("kwin_login {\"userId\":\"" + guest.userId + "\""));
    }

    @Test
    public void forcedUpdateOpensTheDownloadAndCannotBeSkipped() throws Exception {
        // The AccountRoutes fields are set before loggedIn so the update guide appears after
        // login. With updateForce "1", the close icon only shows a toast and the guide stays open.
        AccountRoutes.updateShow = 1;
        AccountRoutes.updateForce = "1";
        AccountRoutes.updateUrl = "http://127.0.0.1:18080/download";
        device.loggedIn();
        assertTrue(device.shown("xcauiAppGuideDialog"));
        device.tap("qdrxc_guide_closeimage");
        assertTrue(device.report().contains("toast: This update is required and cannot be skipped"));
        assertTrue(device.shown("xcauiAppGuideDialog"));
        device.tap("qdrxc_guide_btn");
        assertTrue(device.report().contains("started: android.intent.action.VIEW http://127.0.0.1:18080/download"));
    }

    @Test
    public void optionalUpdateCanBeSkipped() throws Exception {
        // With only updateShow set, the close icon dismisses the guide.
        AccountRoutes.updateShow = 1;
        device.loggedIn();
        device.tap("qdrxc_guide_closeimage");
        assertFalse(device.shown("xcauiAppGuideDialog"));
    }
}
