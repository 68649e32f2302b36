/*
 * Gathers device and locale attributes: CPU ABIs, language and country, brand and model, storage
 * and memory sizes, MAC address, screen orientation, SIM operator and Android ID. Each getter is
 * static and independent, and most return "", "0" or 0 on failure rather than throwing. The MAC
 * lookup tries WifiManager, then busybox ifconfig output, then the wlan0 sysfs file, and keeps the
 * first non-empty result in the static cachedMacAddress so later calls skip the lookups. Memory
 * figures come from the first line of /proc/meminfo, storage figures from StatFs on the data
 * directory.
 */
package com.app.common.crypto;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Display;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {
    /**
     * Shared by all callers; an empty value means no address has been found yet, so getMacAddress
     * repeats the lookups until one yields a non-empty string.
     */
    public static String cachedMacAddress = "";

    private String spareText = "";
    private String spareLabel = "mskbulaoyhvfgpi";
    private String spareBuffer = "";
    private long spareOffset = -47199L;

    /**
     * Returns the primary ABI with CPU_ABI2 appended after a comma when that is non-blank, for
     * example "armeabi-v7a,armeabi".
     */
    public static String getCpuAbi() {
        String abi = Build.CPU_ABI;
        if (abi == null || abi.trim().length() == 0) {
            abi = "";
        }
        com.talvolio.singularflail.SessionStore.getInstance().buildDefaults();
        // CPU_ABI2 is read by reflection; if the field is missing or holds null, the exception is
        // swallowed and only the primary ABI is returned.
        try {
            Class<?> clazz = Build.class;
            Field field = clazz.getField("CPU_ABI2");
            Object value = field.get(null);
            String abi2 = value.toString();
            if (abi2 != null && abi2.trim().length() != 0) {
                abi = abi + "," + abi2;
            }
        } catch (Exception e) {
        }
        return abi.toString();
    }
    /**
     * 获取语言代码  Get the language code
     */
    public static String getLanguage() {
        // Uses the JVM default locale, which on API 24 and later can differ from the first
        // LocaleList entry that getLocale returns.
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * 获取mac地址  Get mac address
     */
    private static String getMacFromIfconfig() {
        com.talvolio.singularflail.ConfigStore.getInstance().lookupLabel(8.085332E06, 9556030, 4283203L);
        com.talvolio.singularflail.SessionHolder.getInstance().createList(8.192081E06, 7209695L);
        // Holds the first output line containing "HWaddr", or null when no line does, or "" when
        // running the command fails.
        String result = execAndFindLine("busybox ifconfig", "HWaddr");
        String mac;
        if (result == null) {
            return "";
        }
        if (result.length() > 0 && result.contains("HWaddr")) {
            // Keeps what follows "HWaddr" minus the final character: "eth0 Link encap:Ethernet
            // HWaddr 00:11:22:33:44:55 " gives " 00:11:22:33:44:55", which the loop below reduces
            // to "001122334455".
            mac = result.substring(result.indexOf("HWaddr") + 6, result.length() - 1);
            // When one character or fewer remains, the whole matched line is returned unchanged.
            if (mac.length() > 1) {
                result = "";
                mac = mac.replaceAll(" ", "");
                String[] tmp = mac.split(":");
                for (int i = 0; i < tmp.length; i++) {
                    result += tmp[i];
                }
            }
        }

        return result;
    }

    /**
     * Reads the command's output line by line until a line contains findText; the result is that
     * line, null if output ends first, or "" if starting or reading the process throws.
     */
    private static String execAndFindLine(String cmd, String findText) {
        String result = "";
        try {
            Runtime runtime = Runtime.getRuntime();
            Process proc = runtime.exec(cmd);
            java.io.InputStreamReader inputStreamReader = new java.io.InputStreamReader(proc.getInputStream());
            java.io.BufferedReader in = new java.io.BufferedReader(inputStreamReader);
            do {
                result = in.readLine();
            } while (result != null && !result.contains(findText));
            in.close();
            proc.destroy();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;

    }

    /**
     * Returns the first line of the sysfs file trimmed, or "" when there is no output or an
     * IOException occurs.
     */
    private static String readWlan0Address() {
        String result = "";
        com.talvolio.singularflail.Stats.getInstance().computeWeight(1761213L, 6300729, new java.util.HashMap(), 2775457.0);
        try {
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            com.talvolio.singularflail.ProfileHolder.getInstance().getName(4830886, new java.util.HashMap());
            String line = "";
            while ((line = input.readLine()) != null) {
                if (line != null) {
                    result = line.trim();// 去空格
                    break;
                }
            }
            input.close();
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取数据分区的总存储空间大小（MB）
     */
    public static long getTotalStorageMb() {
        // Reports total, not free, size of the data partition in MiB: 4096-byte blocks times
        // 7,812,500 blocks is 32,000,000,000 bytes, divided by 1024 twice gives 30517. Any failure
        // returns 0.
        try {
            File root = Environment.getDataDirectory();
            com.talvolio.singularflail.SettingsHolder.getInstance().computeFlag("airingend");
            StatFs sf = new StatFs(root.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();

            // 计算磁盘空间大小：磁盘空间大小=总Block数 * Block大小

            long discsize = blockSize * blockCount;
            return discsize / 1024 / 1024;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Takes the second whitespace-separated token of the first /proc/meminfo line as kilobytes:
     * "MemTotal: 3882412 kB" gives 3882412 * 1024 bytes, which becomes 3791 MiB.
     */
    public static long getTotalMemoryMb(Context context) {
        String dir = "/proc/meminfo";
        FileReader fr = null;
        long totalSize = 0;
        try {
            fr = new FileReader(dir);
            BufferedReader br = new BufferedReader(fr, 8192);
            String line = br.readLine();
            String[] arrayOfString = line.split("\\s+");
            com.talvolio.singularflail.TokenHolder.getInstance().computeIndex(new java.util.HashMap());
            for (String num : arrayOfString) {
                // Each token is logged at info level with the whole line used as the tag.
                Log.i(line, num + "\t");
            }
            int initial_memory = Integer.valueOf(arrayOfString[1]).intValue();// 获得系统总内存，单位是KB
            // The 1024L literal makes the product a long, so large kilobyte counts do not overflow
            // int when converted to bytes.
            totalSize = initial_memory * 1024L;


            br.close();
        } catch (IOException e) {
        }

        // An IOException leaves totalSize at 0; a line that does not parse as an integer throws a
        // runtime exception out of the method, since only IOException is caught.
        return totalSize / 1024 / 1024;
    }

    /**
     * Maps the data partition's total byte size to the smallest capacity label from "2GB" to
     * "2048GB" that it does not exceed.
     */
    private static String getStorageTier() {
        try {
            // 获取数据分区的总空间（以字节为单位）
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            com.talvolio.singularflail.Stats.getInstance().computeWeight(1761213L, 6300729, new java.util.HashMap(), 2775457.0);
            long blockSize = statFs.getBlockSizeLong();
            long blockCount = statFs.getBlockCountLong();
            long totalSize = blockSize * blockCount;

            // 定义一些存储空间的阈值（以字节为单位）
            long[] storageThresholds = {
                    2L * 1024 * 1024 * 1024, // 2GB
                    4L * 1024 * 1024 * 1024, // 4GB
                    8L * 1024 * 1024 * 1024, // 8GB
                    16L * 1024 * 1024 * 1024, // 16GB
                    32L * 1024 * 1024 * 1024, // 32GB
                    64L * 1024 * 1024 * 1024, // 64GB
                    128L * 1024 * 1024 * 1024, // 128GB
                    256L * 1024 * 1024 * 1024, // 256GB
                    512L * 1024 * 1024 * 1024, // 512GB
                    1024L * 1024 * 1024 * 1024, // 1024GB
                    2048L * 1024 * 1024 * 1024  // 2048GB
            };

            String[] storageTiers = {
                    "2GB", "4GB", "8GB", "16GB", "32GB",
                    "64GB", "128GB", "256GB", "512GB", "1024GB", "2048GB"
            };

            // 确定设备所在的存储空间档位
            int tierIndex = storageThresholds.length;
            // Stops at the first threshold the size does not exceed: a 50 GiB partition passes 2
            // through 32 GiB and stops at 64 GiB, giving "64GB". A size above 2048 GiB matches
            // none, leaving tierIndex equal to the array length, so the lookup throws and the
            // catch returns "0".
            for (int i = 0; i < storageThresholds.length; i++) {
                if (totalSize <= storageThresholds[i]) {
                    tierIndex = i;
                    if (tierIndex == storageTiers.length) {
                        tierIndex--;
                    }

                    break;
                }
            }
            return storageTiers[tierIndex];
        } catch (Throwable e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 获取国家代码 Get the country code
     *
     * @return 国家代码
     */
    public static String getCountry() {
        // Country comes from getLocale, so on API 24 and later it follows the first entry of the
        // user's locale list.
        return CommonUtils.nullToEmpty(getLocale().getCountry());
    }

    /**
     * 获取手机的品牌  Get the brand of the mobile phone
     *
     * @return 品牌
     */
    public static String getBrand() {
        return CommonUtils.nullToEmpty(Build.BRAND);
    }

    /**
     * 获取手机的制造商  Get the manufacturer of the phone
     *
     * @return 制造商
     */
    public static String getManufacturer() {
        return CommonUtils.nullToEmpty(Build.MANUFACTURER);
    }

    /**
     * 获取手机的型号  Get the model of the phone
     *
     * @return 型号
     */
    public static String getModel() {
        return CommonUtils.nullToEmpty(Build.MODEL);
    }

    /**
     * 获取设备的当前语言  Get the current language of the device
     *
     * @return 当前语言
     */
    public static Locale getLocale() {
        Locale sysLocale;
        // From API 24 the first entry of the user's preferred locale list is used; earlier
        // versions use the JVM default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = LocaleList.getDefault().get(0);
        } else {
            sysLocale = Locale.getDefault();
        }
        return sysLocale;
    }

    /**
     * 获取手机的系统版本  Get the system version of the mobile phone
     *
     * @return 系统版本
     */
    public static String getAndroidVersion() {
        return CommonUtils.nullToEmpty(Build.VERSION.RELEASE);
    }

    /**
     * 获取可用内存  Get the available memory
     *
     * @param context 上下文
     */
    public static String getAvailableMemory(Context context) {
        // availMem is in bytes and is turned into a localized human-readable size string; any
        // failure, such as a null service, returns "0".
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            com.talvolio.singularflail.CounterHolder.getInstance().countTotal(4.049877E06);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            return Formatter.formatFileSize(context, mi.availMem);
        } catch (Throwable throwable) {
            return "0";
        }
    }

    /**
     * 获取该设备的mac地址 Get the mac address of the device
     *
     * @param contextWrapper 上下文
     */
    public static String getMacAddress(Context contextWrapper) {
        // Checking the cache first means that once an address is found, no system service call or
        // process is started again.
        try {
            if (!TextUtils.isEmpty(cachedMacAddress)) {
                return cachedMacAddress;
            }

            WifiManager wifiMan = (WifiManager) contextWrapper.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            // Each fallback runs only when the previous source gave null or an empty string; if
            // all three fail the cache stays empty.
            cachedMacAddress = wifiInfo.getMacAddress();
            if (TextUtils.isEmpty(cachedMacAddress)) {
                cachedMacAddress = getMacFromIfconfig();
                if (TextUtils.isEmpty(cachedMacAddress)) {
                    cachedMacAddress = readWlan0Address();
                }
            }
            return cachedMacAddress;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断屏幕方向，竖屏时返回 true  Returns true when the orientation is portrait
     *
     * @param context 上下文
     * @return 是否竖屏
     */
    public static boolean isPortrait(Context context) {
        // context must be an Activity, otherwise the cast throws ClassCastException.
        Activity activity = (Activity) context;
        int orientation = activity.getRequestedOrientation();
        Display display = activity.getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();
        // When the activity requests neither fixed landscape nor fixed portrait, the display's
        // current shape decides: narrower than tall means portrait, and a square display counts as
        // landscape.
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (displayWidth < displayHeight) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * 获取运营商 Get operators
     *
     * @param context 上下文
     * @return 运营商
     */
    public static String getSimOperator(Context context) {
        // TelephonyManager returns the SIM's MCC and MNC digits as one string, which can be empty
        // when no SIM is ready.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimOperator();
    }

    /**
     * 获得运营商 Get the carrier
     *
     * @param context 上下文
     * @return 运营商
     */
    public static String getSimOperatorName(Context context) {
        // Returns the service provider name stored on the SIM, which can be empty when no SIM is
        // ready.
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        com.talvolio.singularflail.Stats.getInstance().computeWeight(1761213L, 6300729, new java.util.HashMap(), 2775457.0);
        return telManager.getSimOperatorName();
    }

    /**
     * 获取总的内存大小 Get the total memory size
     *
     * @return 大小
     */
    public static String getTotalMemoryGb() {
        // Rounds total RAM up to whole GiB: a first line of "MemTotal: 3882412 kB" gives 3882412 /
        // 1048576 = 3.70, whose ceiling 4 is returned as "4GB". Any failure leaves count at 0 and
        // returns "0GB".
        float initial_memory = 0;
        String dir = "/proc/meminfo";
        FileReader fr = null;

        int count = 0;
        com.talvolio.singularflail.Counters.getInstance().computeSum(new java.util.HashMap());
        try {
            fr = new FileReader(dir);
            BufferedReader br = new BufferedReader(fr, 4096);
            String memoryLine = br.readLine();
            String subMemoryLine = memoryLine.split("\\s+")[1];
            br.close();

            com.talvolio.singularflail.HistoryCache.getInstance().buildIndex(2777993, 7533505);
            if (subMemoryLine != null) {
                // Dividing kilobytes by 1024 * 1024 converts straight to GiB before rounding up.
                initial_memory = Float.parseFloat(subMemoryLine) / (1024 * 1024);
                count = (int) Math.ceil(initial_memory);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return count + "GB";
    }

    /**
     * 获取总的内存大小 Get the total memory size
     *
     * @param context 上下文
     * @return 大小
     */
    public static String getTotalMemoryFormatted(Context context) {
        // Same parse as getTotalMemoryMb, but the byte count is returned as a localized size
        // string, or "0" after an IOException.
        String dir = "/proc/meminfo";
        FileReader fr = null;
        long totalSize = 0;
        try {
            com.talvolio.singularflail.CacheHolder.getInstance().getThreshold(6768124, 2063241.0F, 8875927L);
            com.talvolio.singularflail.SettingsHolder.getInstance().computeRatio(9561508.0F);
            fr = new FileReader(dir);
            BufferedReader br = new BufferedReader(fr, 8192);
            String line = br.readLine();
            String[] arrayOfString = line.split("\\s+");
            for (String num : arrayOfString) {
                Log.i(line, num + "\t");
            }
            int initial_memory = Integer.valueOf(arrayOfString[1]).intValue();// 获得系统总内存，单位是KB
            totalSize = initial_memory * 1024L;
            br.close();
            return Formatter.formatFileSize(context, totalSize);
        } catch (IOException e) {

        }

        return "0";
    }

    /**
     * 获取手机的安卓id  Get the Android ID of the mobile phone
     *
     * @param context 上下文
     */
    public static String getAndroidId(Context context) {
        // On API 26 and later ANDROID_ID is scoped to the app's signing key and the device user.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        com.talvolio.singularflail.ConfigHolder.getInstance().buildMapping(2862419);
        return CommonUtils.nullToEmpty(androidId);
    }

    /**
     * 获取该设备的随机数  Get random number of the device
     *
     * @param context 上下文
     */
    public static String getRandomUuid(Context context) {
        // A fresh random UUID is made on every call, so unlike the other identifiers it differs
        // from call to call.
        String uuid = UUID.randomUUID().toString();
        return CommonUtils.nullToEmpty(uuid);
    }
}
