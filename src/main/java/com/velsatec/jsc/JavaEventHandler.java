/*
 * The host-side actions that JsbCaller forwards script messages to, with JSON already parsed into
 * models. getActivity supplies the activity used for threads, resources and intents.
 */
package com.velsatec.jsc;

import android.app.Activity;

import com.velsatec.model.OnlineModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;

public interface JavaEventHandler {
    void login();

    void logout();

    void pay(OrderModel order);

    void submitPlayer(PlayerModel player);

    void submitUserOnlineTime(OnlineModel onlineModel);

    Activity getActivity();

    void exit();

    void gameReview();

    void eventTracking(String eventName, String data);
}
