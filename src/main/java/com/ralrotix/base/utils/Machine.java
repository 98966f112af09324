/*
 * Gathers device, network and app-version facts, each as a plain value with a fallback (empty
 * string, 0 or "NONE") instead of an exception. The only shared state is netIp: GetNetIp fills it
 * from a public echo service on a background thread, and from then on getIPAddress prefers it over
 * a local interface address. The version getters share one PackageManager lookup, and the network
 * getters share one active-network lookup.
 */
package com.ralrotix.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import common.util.log.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.Locale;

/**
 * Facts about this device, its network and this app's version, for the request header.
 */
public class Machine {

    /** The public (exit) IP found by the last GetNetIp, empty until one succeeded. */
    private static volatile String netIp = "";

    /**
     * Asks a public echo service for this device's exit IP and keeps it. Blocks, so it runs on a
     * worker thread; a failure keeps the last value.
     */
    public static void GetNetIp() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL("https://api.ipify.org").openConnection();
            // Both timeouts limit the connect and the read to 5 seconds each, so a dead network
            // blocks the calling thread only for a bounded time.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                // Only the first line of the reply is taken as the address, then trimmed; an empty
                // or missing line leaves netIp as it was.
                String ip = reader.readLine();
                reader.close();
                if (!TextUtils.isEmpty(ip)) {
                    netIp = ip.trim();
                }
            }
        } catch (Exception e) {
            // Any network or I/O failure is only logged, so netIp keeps its previous value, which
            // may still be empty.
            Logger.e("Machine", "GetNetIp failed: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** The exit IP when known, else this device's own IPv4 address. */
    public static String getIPAddress(Context context) {
        // Once GetNetIp has succeeded, this never looks at the interfaces again; until then it
        // answers with a local address.
        if (!TextUtils.isEmpty(netIp)) {
            return netIp;
        }
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // The first non-loopback IPv4 address in interface order wins, which is often
                    // a private LAN address rather than the public one; IPv6 addresses are
                    // skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Looks up this app's own package with no extra flags; any failure gives null, which the
     * version getters turn into "" or 0.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String buildVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int buildVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Empty where the system does not hand it out (no permission, or Android 10 and later). */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A SecurityException, such as one thrown without the phone-state permission, is
            // caught below and gives an empty string, like a null id.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The SIM's subscriber id (IMSI), empty where the system does not hand it out. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getCnUser(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public static String language(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Language and country joined by an underscore, e.g. "zh_CN"; a locale without a country
        // gives just "zh_".
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /** Screen density in dots per inch. */
    public static int getDisplay(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Dots per inch, e.g. 480 on an xxhdpi screen, not a size in pixels.
        return metrics.densityDpi;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no connectivity service or no active network; both network getters
        // treat that as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkOK(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE", another type's name, or "NONE" without a connection. */
    public static String buildNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        return info.getTypeName();
    }

    /** The Wi-Fi interface's hardware address, empty when the system hides it. */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read; the first one found decides the answer
                // and no other interface is tried.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                // When the system withholds the hardware address, the search ends here with an
                // empty string.
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte becomes two upper-case hex digits joined by colons, e.g. bytes
                    // 0x02 and 0xAB give "02:AB"; %02X on a negative byte prints its unsigned
                    // value.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getSystemUa() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }
}
