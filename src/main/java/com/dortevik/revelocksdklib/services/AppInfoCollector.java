/*
 * Gathers facts about the host app for the SDK. These are the package name, label, installer,
 * first install time, APK size, SHA-256 hashes of the signing certificates, requested permissions
 * with a fixed prefix, and two persisted values: a random install id and a digest of the APK file.
 * The constructor submits two background tasks that fill static caches from SharedPreferences,
 * creating and storing a value when none is stored. getInstallId and getAppHash then read those
 * caches. Because the caches are static, a value loaded through one instance is seen by every
 * instance.
 */
package com.dortevik.revelocksdklib.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.dortevik.revelocksdklib.utils.DeviceInfo2;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

@Injectable
class AppInfoCollector {

    private final static String INSTALL_ID_KEY = "bug_ins_id";
    private final static String APP_HASH_KEY = "bug_hash_app";


    private final Context context;
    private final DeviceInfo2 packageInspector;
    /**
     * Shared by all instances and null until a task or getInstallId fills it.
     */
    private static String cachedInstallId;
    private static String cachedAppHash;
    /**
     * Null when the constructor receives no executor, so both getters check for null before
     * cancelling.
     */
    private Future installIdTask;
    private Future appHashTask;

    @Inject
    public AppInfoCollector(Context context, DeviceInfo2 packageInspector, HandlerExecutor handlerExecutor) {
        this.context = context;
        this.packageInspector = packageInspector;
        // Without an executor nothing is loaded up front. getInstallId still loads on demand, but
        // in this class only the background task sets the app hash, so getAppHash keeps returning
        // the empty string.
        if (handlerExecutor != null) {
            installIdTask = handlerExecutor.submitCallable(buildInstallIdTask(context));
            appHashTask = handlerExecutor.submitCallable(buildAppHashTask());
        }
    }

    static String getCachedInstallId() {
        return cachedInstallId;
    }

    static String getCachedAppHash() {
        return cachedAppHash;
    }

    /**
     * Reads the stored APK digest. On the first run it instead computes the digest with
     * packageInspector.fileDigest over the base APK at sourceDir and persists it. A stored value
     * is returned as is and is never recomputed here.
     */
    private Callable buildAppHashTask() {
        return new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Each char is derived by XOR from an earlier one, starting from cs[5], to build
                // the preference name.
                char[] cs = new char[12];
                cs[5] = (char) (0xffffa3c5 ^ 0xffffa3a4);
                cs[2] = (char) (cs[5] ^ 6);
                cs[9] = (char) (cs[2] ^ 6);
                cs[8] = (char) (cs[2] ^ 0x38);
                cs[11] = (char) (cs[8] ^ 0x2f);
                cs[7] = (char) (cs[11] ^ 0x18);
                cs[3] = (char) (cs[8] ^ 0);
                cs[4] = (char) (cs[9] ^ 9);
                cs[0] = (char) (cs[11] ^ 0x12);
                cs[6] = (char) (cs[7] ^ 0x1b);
                cs[10] = (char) (cs[2] ^ 0x17);
                cs[1] = (char) (cs[6] ^ 6);
                // Used as both the preferences file name and the entry key
                String prefsKey = new String(cs).intern();
                SharedPreferences prefs;
                prefs = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE);
                setCachedAppHash(prefs.getString(prefsKey, null));
                if (getCachedAppHash() == null) {
                    String appPath;
                    appPath = context.getApplicationInfo().sourceDir;
                    File appFile = new File(appPath);
                    setCachedAppHash(packageInspector.fileDigest(appFile));
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(prefsKey, getCachedAppHash());
                    // apply writes asynchronously, but the cache is already set, so readers in
                    // this process see the value at once.
                    editor.apply();
                }
                return null;
            }
        };
    }

    /**
     * Delegates to packageInspector for this app's own package name, so the format of the entries
     * is whatever getEntriesForPackage produces.
     */
    public String[] getPackageDigests() {
        return packageInspector.getEntriesForPackage(context, context.getApplicationInfo().packageName);
    }

    /**
     * Produces one SHA-256 hex string per signature, in the order PackageManager reports them. If
     * the package lookup fails, the result is an empty array rather than null.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public String[] getSignatureHashes() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getApplicationInfo().packageName, PackageManager.GET_SIGNATURES);
            String[] modHashes;
            modHashes = new String[info.signatures.length];
            int counter = 0;
            for (Signature sig : info.signatures) {
                modHashes[counter++] = HexDigest.sha256Hex(sig.toByteArray());
            }
            return modHashes;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }

    /**
     * Language code of the default Locale, so it follows the process default rather than any
     * per-view setting.
     */
    public String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public String getAppLabel() {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * Keeps, in manifest order, the requested permissions whose names start with a fixed prefix. A
     * null requestedPermissions or a failed package lookup yields an empty array.
     */
    public String[] getMatchingPermissions() {
        try {
            ArrayList<String> matchingPermissions = new ArrayList<String>();
            String[] allPermissions =
                    context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName,
                            PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (allPermissions != null) {
                for (String permission : allPermissions) {
                    // The prefix is rebuilt on every loop pass by the same XOR chain, starting
                    // from cs[3].
                    char[] cs = new char[19];
                    cs[3] = (char) (0x2692 ^ 0x26e0);
                    cs[12] = (char) (cs[3] ^ 0x1b);
                    cs[18] = (char) (cs[12] ^ 0x47);
                    cs[9] = (char) (cs[12] ^ 0xc);
                    cs[6] = (char) (cs[18] ^ 0x4a);
                    cs[14] = (char) (cs[12] ^ 0x1a);
                    cs[7] = (char) (cs[3] ^ 0x5c);
                    cs[1] = (char) (cs[12] ^ 7);
                    cs[2] = (char) (cs[1] ^ 0xa);
                    cs[15] = (char) (cs[7] ^ 0x47);
                    cs[0] = (char) (cs[7] ^ 0x4f);
                    cs[5] = (char) (cs[6] ^ 0xd);
                    cs[10] = (char) (cs[9] ^ 0x17);
                    cs[4] = (char) (cs[2] ^ 0xb);
                    cs[8] = (char) (cs[2] ^ 0x14);
                    cs[11] = (char) (cs[18] ^ 0x43);
                    cs[16] = (char) (cs[6] ^ 0xb);
                    cs[17] = (char) (cs[3] ^ 0x1c);
                    cs[13] = (char) (cs[9] ^ 0x16);
                    if (permission.startsWith(new String(cs).intern())) {
                        matchingPermissions.add(permission);
                        String name = context.getApplicationInfo().packageName;
                    }
                }
                return matchingPermissions.toArray(new String[matchingPermissions.size()]);
            } else {
                return new String[0];
            }
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }


    /**
     * Size in bytes of the base APK only. File.length returns 0 if the path is missing or
     * unreadable.
     */
    public long getApkSize() {
        File file = new File(context.getApplicationInfo().sourceDir);
        return file.length();
    }

    /**
     * Never blocks. If the background digest has not finished, it is cancelled and the empty
     * string is returned. Nothing in this class submits the task again, so later calls also return
     * the empty string unless the task had already set the cache.
     */
    public String getAppHash() {
        String rv = getCachedAppHash();
        if (rv != null) return rv;
        if (appHashTask != null && !appHashTask.isDone()) appHashTask.cancel(true);
        return "";
    }

    public synchronized String getInstallId() {
        String installId = getCachedInstallId();
        // When the stored id has not loaded yet, the pending load is cancelled and the same load
        // runs here instead, so the persisted id is cached and returned.
        if (installId != null) return installId;
        if (installIdTask != null && !installIdTask.isDone()) installIdTask.cancel(true);
        try {
            buildInstallIdTask(context).call();
        } catch (Exception e) {
            // The fallback UUID is neither cached nor stored, so each call that fails this way can
            // return a different id.
            return UUID.randomUUID().toString();
        }
        return getCachedInstallId();
    }

    /**
     * Epoch milliseconds of the first install, or 0 when the package lookup fails.
     */
    public long getFirstInstallTime() {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getApplicationInfo().packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public String getPackageName() {
        return context.getApplicationInfo().packageName;
    }

    /**
     * Below API 30 (R) this uses getInstallerPackageName; from 30 on it uses getInstallSourceInfo.
     * Any exception from either path gives the empty string. The installer name itself can be null
     * when the platform records no installer.
     */
    public String getInstallerPackageName2() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                return context.getPackageManager().getInstallerPackageName(context.getApplicationInfo().packageName);
            else
                return context.getPackageManager().getInstallSourceInfo(context.getApplicationInfo().packageName).getInstallingPackageName();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Assigns the shared static and returns the new value, so callers can set and read it in one
     * expression.
     */
    static String setCachedInstallId(String cachedInstallId) {
        return AppInfoCollector.cachedInstallId = cachedInstallId;
    }

    static String setCachedAppHash(String cachedAppHash){
        return AppInfoCollector.cachedAppHash = cachedAppHash;
    }

    /**
     * Takes the context as a parameter so that getInstallId can run the task inline as well as on
     * the executor. The id is filled only while the cache is null: first from preferences, and
     * otherwise from a new random UUID that is persisted with apply. For example, on the first
     * launch nothing is stored, so a UUID is generated, cached and written. On the next launch the
     * cache is null again, and the stored UUID is read back.
     */
    private Callable buildInstallIdTask(final Context appContext) {
        return new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Same pattern as the app hash task: an XOR chain starting from cs[0] builds the
                // name used for both the file and the key.
                char[] cs = new char[10];
                cs[0] = (char) (0x1b30 ^ 0x1b52);
                cs[6] = (char) (cs[0] ^ 0x11);
                cs[8] = (char) (cs[0] ^ 0xb);
                cs[4] = (char) (cs[8] ^ 0);
                cs[2] = (char) (cs[6] ^ 0x14);
                cs[1] = (char) (cs[0] ^ 0x17);
                cs[3] = (char) (cs[6] ^ 0x2c);
                cs[9] = (char) (cs[1] ^ 0x11);
                cs[7] = (char) (cs[8] ^ 0x36);
                cs[5] = (char) (cs[9] ^ 0xa);
                // Used as both the preferences file name and the entry key
                String prefsKey = new String(cs).intern();
                SharedPreferences prefs;
                prefs = appContext.getSharedPreferences(prefsKey, Context.MODE_PRIVATE);
                if (getCachedInstallId() == null) {
                    setCachedInstallId(prefs.getString(prefsKey, null));
                    if (getCachedInstallId() == null) {
                        setCachedInstallId(UUID.randomUUID().toString());
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(prefsKey, getCachedInstallId());
                        editor.apply();
                    }
                }
                return null;
            }
        };
    }

}
