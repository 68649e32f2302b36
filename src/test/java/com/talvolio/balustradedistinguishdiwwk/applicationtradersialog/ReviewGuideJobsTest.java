/*
 * Exercises the review guide dialog that the game opens with the kwin_game_review script call.
 * Picking a star in the grid and pressing the bottom button either opens the store review page or
 * shows a reward image. A further press copies a reward code to the clipboard and closes the
 * dialog. The ScreenRoutes.comment switches copy_switch, force and icon_h_by_roleinfo are set
 * before login and change this path. The device report is the only view of dialog contents,
 * started intents, toasts and the clipboard.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import launcher.Device;
import launcher.ScreenRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewGuideJobsTest {
    /**
     * Role payload with action 1, sent twice in the last test so the guide can appear on the
     * second entry.
     */
    private static final String ROLE = "{\"action\":1,\"zoneId\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"gameLevel\":\"3\"}";
    private final Device device = new Device();

    @Test
    public void highRatingOpensTheStoreAndAfterTheReturnCopiesTheRewardCode() throws Exception {
        device.loggedIn();
        device.script("kwin_game_review", "");
        // Five unpicked Star cells are shown, and the bottom image view labelled Confirm is the
        // button pressed throughout.
        assertTrue(device.report().contains("[dialog qecrnCommentDialog] <Close> | <Review reward> | <Star> | <Star> | <Star> | <Star> | <Star> | <Confirm>"));
        // Index 4 is the fifth star; it and index 3 below count as high ratings and lead to the
        // store, while index 1 in the next test does not.
        device.tapItem("qdrxc_comment_gridview", 4);
        device.tap("qdrxc_comment_bottom_imageview");
        assertTrue(device.report().contains("started: android.intent.action.VIEW " + ScreenRoutes.PAGES + "store/review"));
        // Returning from the store swaps the stars for the reward image, so the next press copies
        // the high-rating code and closes the dialog.
        device.comeBack();
        assertFalse("the reward image replaces the stars", device.report().contains("<Star>"));
        device.tap("qdrxc_comment_bottom_imageview");
        String after = device.report();
        assertTrue(after, after.contains("toast: Reward code copied\nclipboard: THANKS-5STAR\n"));
        assertFalse(after, after.contains("qecrnCommentDialog"));
    }

    @Test
    public void lowRatingShowsItsImageThenCopiesItsCode() throws Exception {
        device.loggedIn();
        device.script("kwin_game_review", "");
        // With the second star picked, no store is opened; the dialog drops the stars and shows
        // only the reward image.
        device.tapItem("qdrxc_comment_gridview", 1);
        device.tap("qdrxc_comment_bottom_imageview");
        assertTrue(device.report().contains("[dialog qecrnCommentDialog] <Close> | <Review reward> | <Confirm>\n"));
        device.tap("qdrxc_comment_bottom_imageview");
        String after = device.report();
        assertTrue(after, after.contains("clipboard: THANKS-FEEDBACK\n"));
        assertFalse(after, after.contains("qecrnCommentDialog"));
    }

    @Test
    public void withTheCopySwitchTheHighRatingGoesThroughTheCopyDialog() throws Exception {
        // copy_switch 1 inserts a copy dialog showing review text between the star pick and the
        // store.
        ScreenRoutes.comment.put("copy_switch", 1);
        device.loggedIn();
        device.script("kwin_game_review", "");
        device.tapItem("qdrxc_comment_gridview", 3);
        device.tap("qdrxc_comment_bottom_imageview");
        String copy = device.report();
        assertTrue(copy, copy.contains("[dialog qecrnCopyContentDialog] <Close> | <Review reward> | Great game, five stars! | <Confirm>"));
        assertFalse(copy, copy.contains("qecrnCommentDialog"));
        device.tap("qdrxc_comment_bottom_imageview");
        String store = device.report();
        // The review text is on the clipboard before the store intent starts, as the order of the
        // report lines shows.
        assertTrue(store, store.contains("clipboard: Great game, five stars!\nstarted: android.intent.action.VIEW " + ScreenRoutes.PAGES + "store/review"));
        device.comeBack();
        // After the return, the copy dialog shows the reward image in place of the text, and the
        // next press copies the high-rating code.
        assertTrue(device.report().contains("[dialog qecrnCopyContentDialog] <Close> | <Review reward> | <Confirm>\n"));
        device.tap("qdrxc_comment_bottom_imageview");
        assertTrue(device.report().contains("clipboard: THANKS-5STAR\n"));
    }

    @Test
    public void confirmWithoutAStarToastsAndAForcedGuideDoesNotClose() throws Exception {
        // force 1 makes the close button do nothing.
        ScreenRoutes.comment.put("force", 1);
        device.loggedIn();
        device.script("kwin_game_review", "");
        // Confirm with no star only toasts, and the close tap that follows leaves the dialog
        // shown.
        device.tap("qdrxc_comment_bottom_imageview");
        device.tap("qdrxc_common_close_imageview");
        String shown = device.report();
        assertTrue(shown, shown.contains("toast: Please pick a star rating first"));
        assertTrue(shown, shown.contains("[dialog qecrnCommentDialog]"));
    }

    @Test
    public void theGuideComesAfterTheServerLoginReportOnlyWhenConfiguredSoAndFromTheSecondEntry() throws Exception {
        // With this set, the kwin_game_review call alone shows nothing, and the guide appears only
        // on the second role report with action 1.
        ScreenRoutes.comment.put("icon_h_by_roleinfo", "1");
        device.loggedIn();
        device.script("kwin_game_review", "");
        device.script("kwin_submitRoleInfo", ROLE);
        assertFalse(device.report().contains("qecrnCommentDialog"));
        device.script("kwin_submitRoleInfo", ROLE);
        assertTrue(device.report().contains("[dialog qecrnCommentDialog]"));
    }
}
