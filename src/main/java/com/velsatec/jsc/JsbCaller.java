/*
 * Routes messages both ways between the Cocos script layer and Android code. Incoming messages
 * reach call through JsbCallbackForwarder. call matches the event name, parses JSON data into
 * models and hands them to the registered JavaEventHandler or to BuglyAgent. Outgoing notices go
 * through triggerJsEvent to JsbBridge.sendToScript. setListenerHandler must run before script
 * messages arrive, because the branches read the static listenerHandler.
 */
package com.velsatec.jsc;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.cocos.lib.JsbBridge;
import com.cocos.service.BuglyAgent;
import com.velsatec.model.BuglyErrorModel;
import com.velsatec.model.BuglyModel;
import com.velsatec.model.EventTrackingModel;
import com.velsatec.model.LoginModel;
import com.velsatec.model.OnlineModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;
import com.velsatec.model.SplashDoneModel;
import com.velsatec.utils.CommonTools;
import com.velsatec.utils.JsonParser;
import com.velsatec.utils.OnJsOpenH5Browser;
import com.velsatec.utils.ResourceUtils;

public class JsbCaller {
    private static final String TAG = "JsbCaller";
    private static JavaEventHandler listenerHandler;
    private static boolean splashDone;

    public static void triggerJsEvent(JsEvent jsEvent) {
        // Sends the event with an empty string as its data.
        triggerJsEvent(jsEvent, "");
    }

    public static void triggerJsEvent(final JsEvent jsEvent, final String msg) {
        Log.i(TAG, "SDK日志 triggerJsEvent=" + jsEvent.getName() + ",msg=" + msg);
        JsbBridge.sendToScript(jsEvent.getName(), msg);
    }

    /**
     * Event names not listed in this chain are ignored. Browser, copy and Bugly user/log data is
     * passed raw, and the model-backed branches parse it as JSON.
     */
    public static void call(final String event, final String data) {
        Log.i(TAG, "SDK日志 call=" + event + "--" + data);
        if (event.equals(JavaEvent.OpenH5Browser.getName())) {
            // Posted to the UI thread, where Android requires view work to run.
            listenerHandler.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OnJsOpenH5Browser.open(listenerHandler.getActivity(), data);
                }
            });
        } else if (event.equals(JavaEvent.OPEN_EXTERNAL_BROWSER.getName())) {
            JsbCaller.openExternalBrowser(data);
        } else if (event.equals(JavaEvent.INIT.getName())) {
            // An INIT message is answered by sending FadeIn back to the script. It does not start
            // SplashLogoAnimation.
            JsbCaller.fadeIn();
        } else if (event.equals(JavaEvent.SPLASH.getName())) {
            splashCallBack();
        } else if (event.equals(JavaEvent.Copy.getName())) {
            CommonTools.copy(listenerHandler.getActivity(), data);
        } else if (event.equals(JavaEvent.LOGIN.getName())) {
            listenerHandler.login();
        } else if (event.equals(JavaEvent.OnLineTime.getName())) {
            listenerHandler.submitUserOnlineTime(convertParams(data, OnlineModel.class));
        } else if (event.equals(JavaEvent.LOGOUT.getName())) {
            listenerHandler.logout();
        } else if (event.equals(JavaEvent.RECHARGE.getName())) {
            listenerHandler.pay(convertParams(data, OrderModel.class));
        } else if (event.equals(JavaEvent.SUBMIBT_ROLE_INFO.getName())) {
            listenerHandler.submitPlayer(convertParams(data, PlayerModel.class));
        } else if (event.equals(JavaEvent.Exit.getName())) {
            listenerHandler.exit();
        } else if (event.equals(JavaEvent.Bugly.getName())) {
            BuglyModel buglyModel = convertParams(data, BuglyModel.class);
            // The Bugly app id comes from the bugly_app_id string resource, while the channel and
            // version come from the script's JSON.
            BuglyAgent.init(listenerHandler.getActivity().getString(ResourceUtils.getStringId("bugly_app_id")),
                    buglyModel.getChannel(), buglyModel.getVersion());
        } else if (event.equals(JavaEvent.BuglyUser.getName())) {
            BuglyAgent.setUserId(data);
        } else if (event.equals(JavaEvent.BuglyLog.getName())) {
            BuglyAgent.log(data);
        } else if (event.equals(JavaEvent.BuglyError.getName())) {
            BuglyErrorModel error = convertParams(data, BuglyErrorModel.class);
            BuglyAgent.postException(5, "JSError", error.getStr(), error.getStack());
        } else if (event.equals(JavaEvent.EVENT_TRACKING.getName())) {
            EventTrackingModel eventTrackingModel = convertParams(data, EventTrackingModel.class);
            // The payload JSON carries eventType and dataJson. dataJson is forwarded as a string
            // and is not parsed here.
            listenerHandler.eventTracking(eventTrackingModel.getEventType(), eventTrackingModel.getDataJson());
        } else if(event.equals(JavaEvent.GAME_SCENE_INITED.getName())) {
            ((AppActivity)listenerHandler.getActivity()).onGameSceneInited();
        } else if(event.equals(JavaEvent.GAME_REVIEW.getName())) {
            listenerHandler.gameReview();
        }
    }

    private static <T> T convertParams(String data, Class<T> type) {
        return JsonParser.toObject(data, type);
    }

    public static void exitCallback() {
        triggerJsEvent(JsEvent.Exit);
    }

    public static void fadeIn() {
        triggerJsEvent(JsEvent.FadeIn);
    }

    public static void loginCallback(LoginModel model) {
        triggerJsEvent(JsEvent.LOGIN, JsonParser.toJson(model));
    }

    public static void logoutCallback() {
        triggerJsEvent(JsEvent.LOGOUT);
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW for it. startActivity throws
     * ActivityNotFoundException if no app does.
     */
    private static void openExternalBrowser(final String url) {
        listenerHandler.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                listenerHandler.getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Stores the handler and registers a new forwarder with JsbBridge, so script messages reach
     * call only after this runs.
     */
    public static void setListenerHandler(JavaEventHandler handler) {
        listenerHandler = handler;
        JsbBridge.setCallback(new JsbCallbackForwarder());
    }

    /**
     * Reached from the script's SPLASH message and from SplashLogoAnimation. Sends the app_version
     * string resource, wrapped in a SplashDoneModel, as JSON.
     */
    public static void splashCallBack() {
        splashDone = true;

        String version = listenerHandler.getActivity().getString(ResourceUtils.getStringId("app_version"));
        triggerJsEvent(JsEvent.SPLASH, JsonParser.toJson(new SplashDoneModel(version)));
    }
}
