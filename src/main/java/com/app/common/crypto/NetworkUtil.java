/*
 * Reports the active network's transport kind and its first IPv4 address, both through
 * ConnectivityManager. Each method falls back to a fixed value ("none" or "") when there is no
 * active network or a call throws, and the exception is only logged.
 */
package com.app.common.crypto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.Inet4Address;

public class NetworkUtil {

    /**
     * "wifi", "mobile", "ethernet", "other", or "none" when there is no active network.
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm.getActiveNetwork();
            // A null network skips the capabilities lookup, so having no network and having no
            // capabilities both end in "none".
            NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
            if (caps == null) {
                return "none";
            }
            // The checks run in this order, so a network that reports both Wi-Fi and cellular
            // transports is reported as "wifi".
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "wifi";
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return "mobile";
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return "ethernet";
            }
            return "other";
        } catch (Exception e) {
            AppLogger.verbose("xcauigetNetworkType e=" + e.toString());
        }
        // Reached only after an exception was caught above.
        return "none";
    }

    /**
     * The IPv4 address of the active network, "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm.getActiveNetwork();
            LinkProperties props = network == null ? null : cm.getLinkProperties(network);
            if (props != null) {
                for (LinkAddress address : props.getLinkAddresses()) {
                    // IPv6 and loopback addresses are skipped, and the first IPv4 address in list
                    // order wins; a link with one IPv6 and one IPv4 address yields the IPv4 one's
                    // text.
                    if (address.getAddress() instanceof Inet4Address && !address.getAddress().isLoopbackAddress()) {
                        return address.getAddress().getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.verbose("xcauigetIpAddress e=" + e.toString());
        }
        return "";
    }
}
