/*
 * Reads the device's advertising ID and keeps it in a static cache that is backed by the
 * preference store. fetchGaid tries memory first, then preferences, and only then hands the query
 * to a single-thread executor. That worker binds to the advertising ID service through
 * AdvertisingIdConnection and blocks until the binder arrives. It then reads the ID with a raw
 * Binder transaction in AdvertisingIdService, caches it and persists it.
 */
package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.app.common.crypto.PrefsStore;
import com.facebook.FacebookSdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdHelper {
    /**
     * Process-wide cache of the ID. Empty means not known yet; it is filled from preferences or by
     * the background worker through setGaid.
     */
    private static String gaid = "";
    private short code = 10708;

    public static String getGaid() {
        return gaid;
    }

    /**
     * Never waits for the query. The value returned is whatever gaid holds when the task is handed
     * off, so a first call with nothing stored can return "" while a later call sees the value the
     * worker set.
     */
    public static String fetchGaid() {
        if (!TextUtils.isEmpty(gaid))
            return gaid;

        // The store returns an untyped value, so it is cast. A stored non-empty ID ends the lookup
        // here without touching the service.
        gaid = (String) PrefsStore.get(FacebookSdk.getApplicationContext(), "gaidKey", "");
        if (!TextUtils.isEmpty(gaid)) {
            return gaid;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdHelper.setGaid(fetchAdvertisingId(FacebookSdk.getApplicationContext()));
                    PrefsStore.put(FacebookSdk.getApplicationContext(), "gaidKey", AdvertisingIdHelper.getGaid());
                } catch (Throwable T) {
                    T.printStackTrace();
                }
            }
        });
        // The worker ends once the read is done.
        executor.shutdown();
        // Turns a null read from preferences into "" so callers never get null back.
        if (TextUtils.isEmpty(gaid)) {
            gaid = "";
        }
        return gaid;
    }


    public static String fetchAdvertisingId(Context context) {
        return queryAdvertisingId(context);
    }

    // Binds to the Play services advertising ID service and reads the ID; must run off the main thread.
    private static String queryAdvertisingId(Context context) {
        String adid = "";
        // The binding callback is delivered on the main thread, so the blocking take below would
        // never return there. A fixed message string is returned instead of an ID.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return "Cannot call in the main thread, You must call in the other thread";
        }

        try {
            // Throws when the package is not installed. The catch below then leaves adid as "".
            context.getPackageManager().getPackageInfo("com.android.vending", 0);

            AdvertisingIdConnection connection = new AdvertisingIdConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // If binding fails, adid stays "". The finally block unbinds on every path after a
            // successful bind, including a failed transaction.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // Blocks this worker thread until onServiceConnected hands over the binder.
                    AdvertisingIdService service = new AdvertisingIdService(connection.takeBinder());
                    adid = service.getId();
                } finally {
                    context.unbindService(connection);
                }
            }
        } catch (Throwable T) {
            T.printStackTrace();
        }

        return adid;
    }

    public static String setGaid(String gaid) {
        AdvertisingIdHelper.gaid = gaid;
        return gaid;
    }

    public static final class AdvertisingIdService implements IInterface {
        private IBinder binder;

        public String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id;
            try {
                // The token must match the remote interface descriptor. Transaction 1 returns the
                // ID string, and readException rethrows any error the service reported.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return id;
        }

        /**
         * Transaction 2 sends the flag as 1 or 0 and reads back an int, where any non-zero value
         * means true. Both parcels are recycled even when the call throws.
         */
        public boolean setLimitAdTracking(boolean isAdTrackingLimited) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean limitAdTracking;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(isAdTrackingLimited ? 1 : 0);
                binder.transact(2, data, reply, 0);
                reply.readException();
                limitAdTracking = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return limitAdTracking;
        }

        public AdvertisingIdService(IBinder pBinder) {
            binder = pBinder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

    }

    public static final class AdvertisingIdConnection implements ServiceConnection {
        public boolean connected = false;
        /**
         * Capacity 1 because only one binder is ever handed from the callback to the waiting
         * thread.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

        /**
         * Single use: a second call on the same connection throws IllegalStateException instead of
         * waiting again.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (connected) {
                throw new IllegalStateException();
            }
            connected = true;
            return binderQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The interrupt during put is swallowed, so the waiting thread would then keep
                // blocking in takeBinder.
                this.binderQueue.put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
