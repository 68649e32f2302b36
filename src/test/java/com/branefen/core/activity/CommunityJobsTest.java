/*
 * Opens the community entry through Improperthereonlib.loqycuAssociation on the top activity of a
 * logged-in Device. With guidance on, it starts WeeklyActivity, and a tap on the association image
 * opens the forum URL, records a join for the user and loads the reward image. With guidance
 * enable set to 0, AppActivity stays on top.
 */
package com.branefen.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cocos.game.AppActivity;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;

import launcher.BindRoutes;
import launcher.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    private final Device device = new Device();
    private String userId;

    private void openCommunity() throws Exception {
        // Kept so the join record can be compared as userId:forum_join.
        userId = device.loggedIn().userId;
        Improperthereonlib.getInstance().loqycuAssociation(device.top());
        device.settle();
    }

    @Test
    public void communityRowOpensItsUrlReportsTheJoinAndShowsTheReward() throws Exception {
        openCommunity();
        assertTrue(device.report().contains("started: com.branefen.core.activity.WeeklyActivity (for result 11003)"));
        device.tap("qdrxc_association_iv");
        assertTrue(device.report().contains("started: android.intent.action.VIEW https://community.example/forum"));
        assertEquals("[" + userId + ":forum_join]", BindRoutes.joins.toString());
        assertTrue(device.server.images.contains("/img/forum_reward.png"));
    }

    @Test
    public void communityStaysClosedWhenTheGuidanceIsOff() throws Exception {
        // Set before openCommunity so the value is in place when the entry is opened.
        BindRoutes.guidance.put("enable", 0);
        openCommunity();
        assertTrue(device.top() instanceof AppActivity);
    }
}
