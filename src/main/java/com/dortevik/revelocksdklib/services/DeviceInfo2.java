/*
 * Reads device facts on demand: device name, OS version, installer, storage, memory, screen
 * geometry, uptime, lock and USB state. The class holds only its injected collaborators, so every
 * getter queries the platform afresh. Storage getters go through getTotalBytes and
 * getAvailableBytes, which build a StatFs via createStatFs and choose the long or int StatFs calls
 * from the SDK level that buildInfo reports. Several getters return null, an empty string, zero or
 * false when a system service or read fails, and callers must handle those values.
 */
package com.dortevik.revelocksdklib.services;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.syswrap.BuildInfo;
import com.dortevik.revelocksdklib.utils.syswrap.SecureSettings;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Locale;

@Injectable
class DeviceInfo2 {
    private final Context context;
    private final SecureSettings settings;
    /**
     * Supplies the SDK level for the version branches here, in place of reading Build.VERSION
     * directly.
     */
    private final BuildInfo buildInfo;
    /**
     * Its getTime() is the current-time reference for boot-time arithmetic.
     */
    private final ServerTimeSync clock;

    @Inject
    public DeviceInfo2(Context context, SecureSettings settings, BuildInfo buildInfo, ServerTimeSync clock) {
        this.context = context;
        this.settings = settings;
        this.buildInfo = buildInfo;
        this.clock = clock;
    }

    /**
     * Subtracts the time since boot, deep sleep included, from the clock's current time; e.g.
     * getTime() 1,000,000 and elapsed 400,000 give 600,000.
     */
    public long getBootTimeMillis() {
        return (clock.getTime() - SystemClock.elapsedRealtime());
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // A case-insensitive prefix test prevents the manufacturer from appearing twice; e.g.
        // manufacturer "Abc" and model "abc 5" give "ABC 5".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model.toUpperCase();
        } else {
            // A one-character separator computed at run time joins manufacturer and model before
            // the whole result is upper-cased.
            char[] separator = {(char) (0xffffc823 ^ 0xffffc803)};
            return (manufacturer + new String(separator).intern() + model).toUpperCase();
        }
    }

    /**
     * Reports the root (system) partition, not the data partition.
     */
    @Deprecated
    public long getSystemFreeSpace() {
        return getRootFreeSpace();
    }

    /**
     * Returns TRUE when the secure setting reads 1 and FALSE for any other value. It returns null
     * when the SDK level is above O or when the read throws.
     */
    public Boolean isSecureSettingEnabled() {
        Boolean settingEnabled = null;

        try {
            if (buildInfo.getSdkVersion() <= Build.VERSION_CODES.O) {
                ContentResolver resolver = context.getContentResolver();

                // The 23-character setting name is filled in dependency order: each slot is
                // derived from a slot set before it.
                char[] name = new char[23];
                name[11] = (char) (0xffff9cc4 ^ 0xffff9c9b);
                name[8] = (char) (name[11] ^ 0x31);
                name[12] = (char) (name[8] ^ 3);
                name[17] = (char) (name[11] ^ 0x2b);
                name[15] = (char) (name[8] ^ 5);
                name[5] = (char) (name[11] ^ 0x33);
                name[6] = (char) (name[5] ^ 0);
                name[18] = (char) (name[15] ^ 0x34);
                name[20] = (char) (name[8] ^ 0x1e);
                name[4] = (char) (name[8] ^ 0xf);
                name[19] = (char) (name[18] ^ 0x3e);
                name[1] = (char) (name[4] ^ 0xf);
                name[9] = (char) (name[6] ^ 3);
                name[14] = (char) (name[9] ^ 0x1d);
                name[2] = (char) (name[19] ^ 0x12);
                name[0] = (char) (name[8] ^ 7);
                name[16] = (char) (name[15] ^ 0xe);
                name[22] = (char) (name[20] ^ 3);
                name[21] = (char) (name[15] ^ 0x1b);
                name[7] = (char) (name[20] ^ 0x2f);
                name[3] = (char) (name[16] ^ 0x11);
                name[13] = (char) (name[4] ^ 0);
                name[10] = (char) (name[8] ^ 0);

                settingEnabled = (settings.getSecureInt(resolver, new String(name).intern()) == 1);
            }
        } catch (Exception error) {
            // Nothing to do here. Just ignore it

        }

        return settingEnabled;
    }

    /**
     * Returns the package name of the installer that the package manager records for this app, or
     * null when the lookup throws.
     */
    public String getInstallerPackage() {
        try {
            String packageName = context.getApplicationInfo().packageName;

            return context.getPackageManager().getInstallerPackageName(packageName);
        } catch (Exception error) {
            // Return null anyway
        }

        return null;
    }

    public long getDataFreeSpace() {
        return getAvailableBytes(Environment.getDataDirectory());
    }

    public long getDataTotalSpace() {
        return getTotalBytes(Environment.getDataDirectory());
    }

    public long getDataUsedSpace() {
        // Used space is total minus free on the data partition, and each part is measured through
        // StatFs at call time.
        return getDataTotalSpace() - getDataFreeSpace();
    }

    public String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }

    public Long getAvailableMemory() {
        char[] service = new char[8];
        service[2] = (char) (0xffffb69d ^ 0xffffb6e9);
        service[3] = (char) (service[2] ^ 0x1d);
        service[7] = (char) (service[2] ^ 0xd);
        service[4] = (char) (service[7] ^ 0xf);
        service[1] = (char) (service[2] ^ 0x17);
        service[0] = (char) (service[4] ^ 0x17);
        service[5] = (char) (service[3] ^ 0);
        service[6] = (char) (service[0] ^ 0x15);
        // The service name comes from XOR-derived characters, and the cast assumes the returned
        // service is an ActivityManager.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(new String(service).intern());
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();

        activityManager.getMemoryInfo(info);

        // Memory the system considers available right now, in bytes.
        return info.availMem;
    }

    public Long getTotalMemory() {
        char[] service = new char[8];
        service[7] = (char) (0x78da ^ 0x78a3);
        service[4] = (char) (service[7] ^ 0xf);
        service[0] = (char) (service[4] ^ 0x17);
        service[1] = (char) (service[7] ^ 0x1a);
        service[2] = (char) (service[1] ^ 0x17);
        service[5] = (char) (service[7] ^ 0x10);
        service[3] = (char) (service[4] ^ 0x1f);
        service[6] = (char) (service[3] ^ 0x1d);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(new String(service).intern());
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();

        activityManager.getMemoryInfo(info);

        return info.totalMem;
    }

    public Long getUsedMemory() {
        Long totalMemory = getTotalMemory();
        Long availableMemory = getAvailableMemory();

        // Reports total minus available memory, e.g. 4,000 and 1,500 give 2,500. It returns null
        // only when either part is null.
        return (totalMemory == null || availableMemory == null) ? null : (getTotalMemory() - getAvailableMemory());
    }

    public String getOsVersion() {
        // The loop scans the public constants of VERSION_CODES and keeps the name of the first
        // one, in reflection order, whose value equals the running SDK level.
        Field[] declaredFields = Build.VERSION_CODES.class.getFields();
        // The name stays empty when no constant matches, so the result then ends in the separator.
        String fieldName = "".intern();
        for (Field field : declaredFields) {
            try {
                if (field.getInt(null) == Build.VERSION.SDK_INT) {
                    fieldName = field.getName();
                    break;
                }
            } catch (Exception error) {
                // Skip fields that cannot be read
            }
        }

        char[] separator = {(char) (0x393c ^ 0x391c)};
        // Joins the release string, a run-time separator and the matched code name.
        return Build.VERSION.RELEASE + new String(separator).intern() + fieldName;
    }

    /**
     * Returns height, then a three-character separator, then width, taken from real metrics, which
     * include system decorations. It returns an empty string without a window manager.
     */
    public String getScreenResolution() {
        char[] service = new char[6];
        service[0] = (char) (0x1b6a ^ 0x1b1d);
        service[3] = (char) (service[0] ^ 0x13);
        service[1] = (char) (service[3] ^ 0xd);
        service[5] = (char) (service[1] ^ 0x1e);
        service[2] = (char) (service[5] ^ 0x19);
        service[4] = (char) (service[2] ^ 1);
        WindowManager wm = (WindowManager) context.getSystemService(new String(service).intern());

        if (wm == null) {
            return "".intern();
        }

        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        char[] separator = new char[3];
        separator[1] = (char) (0xffff9842 ^ 0xffff983a);
        separator[2] = (char) (separator[1] ^ 0x58);
        separator[0] = (char) (separator[2] ^ 0);

        return (dm.heightPixels + new String(separator).intern() + dm.widthPixels);
    }

    /**
     * Returns {width, height} in real pixels, or {0, 0} when no window manager is available.
     */
    public Integer[] getScreenDimensions() {
        char[] service = new char[6];
        service[1] = (char) (0xffff81bb ^ 0xffff81d2);
        service[5] = (char) (service[1] ^ 0x1e);
        service[2] = (char) (service[1] ^ 7);
        service[0] = (char) (service[2] ^ 0x19);
        service[4] = (char) (service[2] ^ 1);
        service[3] = (char) (service[5] ^ 0x13);
        WindowManager wm = (WindowManager) context.getSystemService(new String(service).intern());
        Integer org[] = {0, 0};

        if (wm == null) {
            return org;
        }

        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        Integer dimensions[] = {dm.widthPixels, dm.heightPixels};

        return dimensions;
    }

    public int getDensityDpi() {
        // Scales the density factor by the 160 dpi baseline and truncates; e.g. density 2.75 gives
        // 440.
        return (int) (context.getResources().getDisplayMetrics().density * DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Computes the diagonal from physical width and height in inches, using separate x and y dpi.
     * It returns 0 without a window manager.
     */
    public double getScreenDiagonalInches() {
        char[] service = new char[6];
        service[0] = (char) (0xffffd26f ^ 0xffffd218);
        service[2] = (char) (service[0] ^ 0x19);
        service[5] = (char) (service[0] ^ 0);
        service[3] = (char) (service[5] ^ 0x13);
        service[1] = (char) (service[2] ^ 7);
        service[4] = (char) (service[0] ^ 0x18);
        WindowManager wm = (WindowManager) context.getSystemService(new String(service).intern());

        if (wm == null) {
            return 0;
        }

        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        // An int divided by the float dpi is float division; e.g. 1080/400 = 2.7 and 2400/400 =
        // 6.0.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);

        // Rounds up to two decimals: sqrt(7.29 + 36) = 6.5795..., which becomes 657.95, then 658
        // after ceil, then 6.58.
        return (Math.ceil(screenInches * 100) / 100.0);
    }

    public String getPrimaryAbi() {
        String[] abis = Build.SUPPORTED_ABIS;

        // Takes the first ABI, the one the platform lists as most preferred. The array is assumed
        // to be non-empty.
        return abis[0];
    }

    /**
     * Measures the root (system) directory through the StatFs helpers.
     */
    public long getRootFreeSpace() {
        return getAvailableBytes(Environment.getRootDirectory());
    }

    public long getRootTotalSpace() {
        return getTotalBytes(Environment.getRootDirectory());
    }

    public long getRootUsedSpace() {
        return getRootTotalSpace() - getRootFreeSpace();
    }

    public long getUptimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * The service name is built from XOR-derived characters. The method returns false when no
     * KeyguardManager is available.
     */
    public boolean isDeviceLocked() {
        char[] service = new char[8];
        service[6] = (char) (0x48f1 ^ 0x4883);
        service[4] = (char) (service[6] ^ 7);
        service[7] = (char) (service[6] ^ 0x16);
        service[5] = (char) (service[7] ^ 5);
        service[3] = (char) (service[7] ^ 3);
        service[2] = (char) (service[7] ^ 0x1d);
        service[1] = (char) (service[3] ^ 2);
        service[0] = (char) (service[1] ^ 0xe);
        KeyguardManager kManager = (KeyguardManager) context.getSystemService(new String(service).intern());

        if (kManager != null) {
            return kManager.isKeyguardLocked();
        }

        return false;
    }

    /**
     * Any exception, including a null UsbManager, leaves the result false. A non-empty accessory
     * list gives true.
     */
    public boolean isUsbAccessoryConnected() {
        boolean status = false;

        try {
            char[] service = new char[3];
            service[0] = (char) (0xffffe5ac ^ 0xffffe5d9);
            service[2] = (char) (service[0] ^ 0x17);
            service[1] = (char) (service[2] ^ 0x11);
            UsbManager m_usbManager = (UsbManager) context.getSystemService(new String(service).intern());
            UsbAccessory[] accessories = m_usbManager.getAccessoryList();

            if (accessories != null && accessories.length > 0) {
                status = true;
            }
        } catch (Exception error) {
            // Don't care, return false
        }

        return status;
    }

    // Internal use
    @SuppressLint("NewApi")
    private long getTotalBytes(File path) {
        StatFs stats = createStatFs(path.getPath());
        long available, size;

        // API 18 and later expose long-valued getters. Older levels return ints, which are widened
        // because the locals are long.
        if (buildInfo.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            available = stats.getBlockSizeLong();
            size = stats.getBlockCountLong();
        } else {
            available = stats.getBlockSize();
            size = stats.getBlockCount();
        }

        // The product stays in long range; e.g. 4,096 × 1,000,000 = 4,096,000,000, which exceeds
        // an int.
        return (available * size);
    }

    // Internal use
    public StatFs createStatFs(String path) {
        return new StatFs(path);
    }

    // Internal use
    @SuppressLint("NewApi")
    private long getAvailableBytes(File path) {
        StatFs stats = createStatFs(path.getPath());
        long available, size;

        if (buildInfo.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            available = stats.getAvailableBlocksLong();
            size = stats.getBlockSizeLong();
        } else {
            available = stats.getAvailableBlocks();
            size = stats.getBlockSize();
        }

        return (available * size);
    }
}
