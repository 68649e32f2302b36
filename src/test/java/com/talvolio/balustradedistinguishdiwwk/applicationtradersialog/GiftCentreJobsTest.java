/*
 * Opens the gift centre from the floating menu of a logged-in game and checks it against the
 * harness server's gift list: claiming, the My codes tab, copying and a refused second claim.
 * openGiftCentre returns the first report so a test can check the list exactly as shown. One test
 * also makes the platform refuse receivers registered without an export flag, and checks that the
 * dialog still opens and closes.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import launcher.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftCentreJobsTest {
    private final Device device = new Device();

    private String openGiftCentre() throws Exception {
        device.loggedIn();
        device.tap("qdrxc_floatleft_float_iv");
        device.tap("qdrxc_floatopen_gift_rl");
        return device.report();
    }

    @Test
    public void claimShowsTheCodeRefreshesTheStockAndMyCodesCopiesIt() throws Exception {
        String list = openGiftCentre();
        assertTrue(list, list.contains("Gifts | My codes | Starter pack | 100 gold and 5 potions | 2026-12-31 | 3 | Claim | Weekend pack"));
        // Claiming puts the returned code on the clipboard and shows it in a dialog. OK then
        // reloads the list, so Starter pack stock drops from 3 to 2.
        device.tap("qdrxc_gift_get_btn");
        String claimed = device.report();
        assertTrue(claimed, claimed.contains("clipboard: STARTER-1\n"));
        assertTrue(claimed, claimed.contains("[dialog GiftGetSuccessDialog] Claimed! Your gift code: STARTER-1 (copied to the clipboard) | OK"));
        device.tap("qdrxc_get_btn");
        assertTrue(device.report().contains("Starter pack | 100 gold and 5 potions | 2026-12-31 | 2 | Claim"));
        // My codes lists each claimed code with a Copy button where the gift list has Claim.
        device.tap("qdrxc_history_tv");
        assertTrue(device.report().contains("Gifts | My codes | Starter pack | 100 gold and 5 potions | 2026-12-31 | STARTER-1 | Copy\n"));
        device.tap("qdrxc_gift_get_btn");
        assertTrue(device.report().contains("[dialog GiftCopySuccessDialog] Gift code STARTER-1 copied to the clipboard | OK"));
    }

    @Test
    public void onAPlatformThatRefusesItsListReceiverTheGiftCentreStillOpensAndCloses() throws Exception {
        device.loggedIn();
        // Android 14 refuses a receiver registered with no export flag by an app that targets it.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        // The top activity's target is raised to 34 together with the property so the export-flag
        // check applies. The finally clears the property so other tests run without it.
        device.top().getApplicationInfo().targetSdkVersion = 34;
        try {
            device.tap("qdrxc_floatleft_float_iv");
            device.tap("qdrxc_floatopen_gift_rl");
            assertTrue(device.shown("xcauiGiftCenterDialog"));
            device.tap("qdrxc_toptile_back_iv");
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
        assertFalse(device.shown("xcauiGiftCenterDialog"));
    }

    @Test
    public void aSecondClaimShowsTheClaimFailedDialogAndNoCodesLeaveTheGiftList() throws Exception {
        openGiftCentre();
        device.tap("qdrxc_history_tv");
        Activity activity = device.top();
        // The list view is found through the dialog fragment's tag. Its adapter must still hold
        // both gifts after the empty My codes reply.
        ListView gifts = activity.getFragmentManager().findFragmentByTag("xcauiGiftCenterDialog").getView()
                .findViewById(activity.getResources().getIdentifier("qdrxc_gift_lv", "id", activity.getPackageName()));
        assertEquals("the empty my-codes reply leaves the gift list", 2, gifts.getAdapter().getCount());
        // Back on the gifts tab, the same gift is claimed, confirmed and claimed again; the second
        // claim must get the fail dialog.
        device.tap("qdrxc_gift_tv");
        device.tap("qdrxc_gift_get_btn");
        device.tap("qdrxc_get_btn");
        device.tap("qdrxc_gift_get_btn");
        assertTrue(device.report().contains("[dialog GiftGetFailDialog] Could not claim this gift. OK"));
    }
}
