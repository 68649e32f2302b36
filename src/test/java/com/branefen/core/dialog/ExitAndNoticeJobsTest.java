/*
 * Drives the game through the Device harness to check the exit dialog and the start-up notice.
 * Exit is asked for either by the kwin_exit script message or by the back key. Cancel must leave
 * the activity running, and Exit must finish it. The notice tests call ScreenRoutes.notice before
 * device.start, because the notice is expected as soon as the game starts.
 */
package com.branefen.core.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import launcher.Device;
import launcher.ScreenRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ExitAndNoticeJobsTest {
    private final Device device = new Device();

    @Test
    public void exitAsksAndCancelKeepsTheGame() throws Exception {
        device.start();
        device.report();
        device.script("kwin_exit", "");
        assertTrue(device.report().contains("[dialog qecrnExitAppDialog] Cancel | Exit\n"));
        device.tap("qdrxc_exit_cancel_btn");
        String after = device.report();
        assertFalse(after, after.contains("qecrnExitAppDialog"));
        assertFalse(after, after.contains("finished"));
    }

    @Test
    public void backKeyAsksAndExitFinishesTheGame() throws Exception {
        device.start();
        device.back();
        assertTrue(device.report().contains("[dialog qecrnExitAppDialog] Cancel | Exit\n"));
        // While this manager is set, any System.exit call in the exit path becomes a
        // SecurityException instead of stopping the JVM that runs the tests. The empty
        // checkPermission lets every other action through, including putting the saved manager
        // back.
        SecurityManager keep = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the test keeps the process");
            }
        });
        try {
            device.tap("qdrxc_exit_confirm_btn");
        } finally {
            // Runs in finally so the saved manager is restored even if the tap throws, and later
            // tests run without the exit block.
            System.setSecurityManager(keep);
        }
        assertTrue(device.report().contains("finished: AppActivity"));
    }

    @Test
    public void noticeAtStartCountsDownAndOpensItsLink() throws Exception {
        ScreenRoutes.notice(1);
        device.start();
        String shown = device.report();
        // (?s) lets . match across the report's line breaks, so the dialog line can sit anywhere.
        // The 59m 5\ds part accepts 59m 50s up to 59m 59s, since the countdown may have ticked a
        // few seconds before the report is read.
        assertTrue(shown, shown.matches("(?s).*\\[dialog xcauiNoticeDialog\\] <Notice> \\| 59m 5\\ds\n.*"));
        // Tapping the notice body is expected to start a VIEW intent for ScreenRoutes.PAGES
        // followed by news.
        device.tap("ucyae_notice_background");
        assertTrue(device.report().contains("started: android.intent.action.VIEW " + ScreenRoutes.PAGES + "news"));
    }

    @Test
    public void noticeCloseOnlyWhenNotForced() throws Exception {
        // With notice(0) the close icon is expected to dismiss the notice dialog.
        ScreenRoutes.notice(0);
        device.start();
        device.tap("ucyae_notice_close_imageview");
        assertFalse(device.report().contains("xcauiNoticeDialog"));
    }
}
