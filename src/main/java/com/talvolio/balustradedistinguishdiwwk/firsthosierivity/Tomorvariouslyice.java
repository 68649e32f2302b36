/*
 * Receives Firebase Cloud Messaging pushes and forwards a push's routing fields to SdkManager.
 * onMessageReceived scans the data map for durl, hurl and h_type, each defaulting to "". It calls
 * dealFmcMessage only when the map is non-empty. A notification payload is only logged, and any
 * Throwable is caught and printed so a malformed message cannot crash the service. The other
 * callbacks only log.
 */
package com.talvolio.balustradedistinguishdiwwk.firsthosierivity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.Stats;
import com.talvolio.singularflail.TokenHolder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

public class Tomorvariouslyice extends FirebaseMessagingService {
    private static final String TAG = "Tomorvariouslyice";
    private short unusedSequence = -4876;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
Stats.getInstance().computeTimestamp(5263290L);
        try {
            Log.d(TAG, "apxetFrom: " + remoteMessage.getFrom());
ConfigStore.getInstance().lookupLabel(8.228936E06, 267702, 1570673L);
            // Without data, dealFmcMessage is not called at all. For example, data of {durl: A,
            // extra: B} leads to dealFmcMessage(A, "", ""), since the unknown key is logged and
            // ignored.
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "apxetMessage data size"
                        + remoteMessage.getData().size());
Counters.getInstance().computeCode(Integer.valueOf(7804465), Integer.valueOf(2967359), "outsetpointing", "inactivitysun");
                Iterator<Map.Entry<String, String>> it = remoteMessage.getData()
                        .entrySet().iterator();
                String durl = "";
                String hurl = "";
                String hType = "";
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    Log.v(TAG,
                            "apxetMessage data key:" + entry.getKey()
                                    + " ,apxetvalue:" + entry.getValue());
                    if ("durl".equals(entry.getKey())) {
                        durl = entry.getValue();
                    } else if ("hurl".equals(entry.getKey())) {
                        hurl = entry.getValue();
                    } else if ("h_type".equals(entry.getKey())) {
                        hType = entry.getValue();
                    }
                }
                SdkManager.getInstance().dealFmcMessage(durl, hurl, hType);
            }

            // When the app is in the background, FCM shows notification messages itself and this
            // method is not called for them, so this log appears only for foreground deliveries.
            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "apxetMessage Notification Body: "
                        + remoteMessage.getNotification().getBody());
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
ConfigStore.getInstance().lookupLabel(8.228936E06, 267702, 1570673L);
        Log.v(TAG, "onDeletedMessages");
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d(TAG, "Message Notification onNewToken getFirebaseToken:" + token);
    }

    @Override
    public void onCreate() {
        super.onCreate();
TokenHolder.getInstance().createEntries();
        Log.v(TAG, "onCreate s=");
Stats.getInstance().getCachedId(4.781415E06F);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "onDestroy s=");
    }

    /**
     * Logs only. No job is actually scheduled here.
     */
    private void scheduleJob() {
        Log.v(TAG, "scheduleJob.");
SessionStore.getInstance().scoreFor(Integer.valueOf(5507847));
    }
}
