package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Stand-in for Firebase Cloud Messaging's service: the app's subclass gets pushed messages and new
 * tokens through these methods (a test calls them); the base logs what it got under "Firebase".
 */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("Firebase", "message from " + remoteMessage.getFrom() + " data " + remoteMessage.getData());
    }

    public void onDeletedMessages() {
        Log.i("Firebase", "messages deleted");
    }

    public void onNewToken(String token) {
        Log.i("Firebase", "new token " + token);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
