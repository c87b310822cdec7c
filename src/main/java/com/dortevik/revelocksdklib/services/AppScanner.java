/*
 * Scans installed applications and builds a SessionRecord for each one, holding the installer,
 * label, APK modification time, install time, file digest, filtered permissions, signature SHA-256
 * hashes, size and path entries. Records are kept in static structures shared by all instances: a
 * sorted set and a package-keyed Hashtable, which is persisted through ObjectFileStore and
 * reloaded in isRunning. listAppEntries reuses a cached record while the APK's lastModified still
 * matches, so scanEntries only sends entries without a record or digest to a worker pool. A
 * broadcast receiver, registered in isRunning, maintains a pending-package set that refreshAsync
 * checks before rescanning. Every scan runs on a single-thread executor under the static LOCK.
 */
package com.dortevik.revelocksdklib.services;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevik.revelocksdklib.models.internal.SessionRecord;
import com.dortevik.revelocksdklib.utils.DeviceInfo2;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.syswrap.BuildInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The class is its own ThreadFactory and UncaughtExceptionHandler, so threads from both the single
 * executor and each per-scan pool report uncaught errors to uncaughtException, which discards
 * them.
 */
@Injectable
class AppScanner extends ReceiverRegistration implements ThreadFactory, Thread.UncaughtExceptionHandler {
    /**
     * Maximum time scanEntries waits for its pool. After 300 seconds it goes on and collects
     * whatever records exist at that moment.
     */
    private static final long TIMEOUT_SECONDS = 300;
    public final static String CACHE_FILE_NAME = "bug_apps_cache_state.data";
    public final static String APP_DIR = "/data/app";
    /**
     * Sorted set of every SessionRecord merged by scans. A TreeSet without a comparator orders
     * elements by SessionRecord's own compareTo, so records that compare equal are kept only once.
     */
    private static final TreeSet cachedApps = new TreeSet();
    /**
     * Map from record id to SessionRecord. fillEntry sets the id to the package name, so this is
     * looked up by package. It is written to disk by persistCache and filled again by loadCache.
     */
    private static final Hashtable cache = new Hashtable();
    /**
     * Package names flagged by onPackageEvent that have not yet been rescanned. Every access
     * synchronizes on the set itself.
     */
    private static final Set pendingPackages = new HashSet();
    /**
     * Set only by the callback of runInitialScan, after the first full scan has delivered its
     * results.
     */
    private static boolean scanDone = false;
    /**
     * Held by ScanTask and by the refreshAsync task for the whole scan, so two scans never mutate
     * cachedApps and cache at the same time.
     */
    final static ReentrantLock LOCK = new ReentrantLock();
    /**
     * Single thread, so tasks from scanApps and refreshAsync run one after another in the order
     * they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(this);
    private final Context context4;
    private final DeviceInfo2 appUtils;
    private final ObjectFileStore storage;
    private final PackageManager packageManager;

    /**
     * Exceptions are swallowed here. For example, an intent with no data Uri yields a null package
     * name, and removePending then throws in Hashtable.get(null); that exception ends at this
     * catch.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            try {
                onPackageEvent(intent);
            } catch (Exception e) {
            }

        }
    };
    /**
     * Index from buildIndex. It is built lazily by getPathsForPackage and rebuilt at the start of
     * every scanEntries call.
     */
    private Map entriesByPackage;
    @Inject
    public AppScanner(Context ctx, BuildInfo buildInfo, HandlerExecutor cb, DeviceInfo2 appUtils, ObjectFileStore storage) {
        super(ctx, cb, createIntentFilter());
        this.context4 = ctx;
        this.packageManager = ctx.getPackageManager();
        this.appUtils = appUtils;
        this.storage = storage;
    }

    private long getSourceSize(String f) {
        return this.appUtils.fileSize(f);
    }

    /**
     * Called after a full scan, because a full rescan already covers every package that was
     * pending.
     */
    final void clearPending() {
        synchronized (pendingPackages) {
            pendingPackages.clear();
        }
    }

    /**
     * Returns a copy, so callers can iterate while a later scan changes the shared set.
     */
    final List getCachedApps() {
        return new ArrayList(cachedApps);
    }

    /**
     * Looks up a system service by a name built at runtime, casts it to ActivityManager and reads
     * MemoryInfo.totalMem in bytes. It returns 0 when the service is null, and getMemoryDelay maps
     * 0 to its longest pause of 1000 ms.
     */
    private long getTotalMemory() {
        Context context = context4;
        char[] charz = new char[8];
        charz[4] = (char) (0xffff83fc ^ 0xffff838a);
        charz[3] = (char) (charz[4] ^ 0x1f);
        charz[1] = (char) (charz[3] ^ 0xa);
        charz[0] = (char) (charz[3] ^ 8);
        charz[2] = (char) (charz[0] ^ 0x15);
        charz[5] = (char) (charz[4] ^ 0x1f);
        charz[6] = (char) (charz[4] ^ 2);
        charz[7] = (char) (charz[1] ^ 0x1a);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(new String(charz).intern());
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        long totalMem;
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
            totalMem = memoryInfo.totalMem;
        } else {
            totalMem = 0L;
        }
        return totalMem;
    }

    private int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Static because it is called inside the super(...) argument list, before any instance state
     * exists. It adds two actions and one data scheme, all built at runtime. Because a scheme is
     * set, only intents that carry a data Uri can match, and getPackageFromIntent reads the
     * package from that Uri.
     */
    private static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        char[] charz = decodeCharsD(111 - 1379039159 ^ 0xd50ce42a);
        intentFilter.addAction(new String(charz).intern());
        char[] charz1 = decodeCharsE(1454352400 - 1392461013 + 89);
        intentFilter.addAction(new String(charz1).intern());
        char[] charz2 = new char[7];
        charz2[0] = (char) (0xfffff460 ^ 0xfffff410);
        charz2[2] = (char) (charz2[0] ^ 0x13);
        charz2[4] = (char) (charz2[0] ^ 0x11);
        charz2[1] = (char) (charz2[2] ^ 2);
        charz2[6] = (char) (charz2[1] ^ 4);
        charz2[5] = (char) (charz2[6] ^ 2);
        charz2[3] = (char) (charz2[4] ^ 10);
        intentFilter.addDataScheme(new String(charz2).intern());
        return intentFilter;
    }

    /**
     * Divides bytes by 1,000,000 and picks a pause per scanned app. Below 600 gives 1000 ms, below
     * 1100 gives 500 ms, below 1600 gives 350 ms, below 2000 gives 250 ms, below 3000 gives 100
     * ms, and 0 ms otherwise. Example: 1,500,000,000 bytes gives 1500, so 350 ms; 3,500,000,000
     * bytes gives 3500, so no sleep.
     */
    private long getMemoryDelay() {
        long l = this.getTotalMemory() / 1000000L;
        return l < 600L ? 1000L : (l < 1100L ? 500L : (l < 1600L ? 350L : (l < 2000L ? 250L : (l < 3000L ? 100L : 0L))));
    }

    /**
     * Permission check that gates scanApps, refreshAsync and runInitialScan. When the permission
     * is missing those methods return without doing anything, and their callbacks never fire.
     */
    private boolean canScan() {
        Context context = context4;
        char[] charz = decodeCharsB(532940555 - -1349657035 - 96);
        return DeviceInfo2.hasPermission(context, new String(charz).intern());
    }


    /**
     * Writes the whole cache Hashtable, not the sorted set, under a name built at runtime. It runs
     * after a merge that changed the set, and in evict.
     */
    private void persistCache() {
        ObjectFileStore objectFileStore = this.storage;
        Hashtable hashtable = cache;
        char[] charz = decodeCharsA(-95 - 1082535046 ^ 0xf1463c2c);
        objectFileStore.writeObject(hashtable, new String(charz).intern());
    }


    /**
     * Splits each enabled entry on a separator built at runtime (String.split treats it as a
     * regex). Only entries that split into exactly two parts are kept, and the full entry is
     * stored under the first part. For example, an entry with two separators gives three parts and
     * is skipped, while an entry ending in the separator gives one part (split drops trailing
     * empty strings) and is also skipped.
     */
    private void buildIndex() {
        String[] entries = this.appUtils.getEnabledEntries(context4);
        Map<String, List<String>> map = new HashMap();
        for (String entry : entries) {
            char[] charz = new char[]{( char ) (0x1b95 ^ 0x1bba)};
            String[] parts = entry.split(new String(charz).intern());
            if (parts.length != 2) continue;
            String pkg = parts[0];
            List<String> list = map.get(pkg);
            if (list == null) {
                list = new ArrayList();
                map.put(pkg, list);
            }
            list.add(entry);
        }

        this.entriesByPackage = map;
    }

    /**
     * Merges the stored table into the static cache only when something non-empty was read, so a
     * missing store leaves the cache untouched. The cast assumes the store returns a Hashtable.
     */
    private void loadCache() {
        ObjectFileStore objectFileStore = this.storage;
        char[] charz = decodeCharsF(690729713 + 1223732448 + 75);
        Hashtable hashtable = (Hashtable) objectFileStore.readObject(new String(charz).intern());
        if (hashtable != null && !hashtable.isEmpty()) {
            Hashtable hashtable2 = cache;
            synchronized (hashtable2) {
                cache.putAll(hashtable);
            }
        }
    }

    /**
     * Returns null when the package is not installed. The record stays null, so this entry counts
     * as unscanned.
     */
    public AppScanner.AppEntry buildAppEntry(String pkgName) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(pkgName, 0);
            AppScanner.AppEntry entry = new AppScanner.AppEntry();
            entry.appInfo = info;
            entry.size = this.appUtils.fileSize(info.sourceDir);
            entry.apkFile = this.appUtils.toFile(info.sourceDir);
            return entry;
        } catch (PackageManager.NameNotFoundException exception) {
            return null;
        }
    }

    int getAppCount() {
        return cachedApps.size();
    }

    void clearCache() {
        cache.clear();
        cachedApps.clear();
    }

    int getCacheSize() {
        return cache.size();
    }

    /**
     * Keeps apps whose sourceDir starts with a prefix built at runtime. The size is read from the
     * file each time, with no cache lookup and no apkFile set. The list is sorted by size,
     * smallest first.
     */
    public List listAppEntriesByPath() {
        ArrayList entries = new ArrayList();
        List<ApplicationInfo> apps = listInstalledApps();

        for (ApplicationInfo app : apps) {
            char[] charz = new char[9];
            charz[7] = (char) (0xfffffa05 ^ 0xfffffa75);
            charz[3] = (char) (charz[7] ^ 4);
            charz[6] = (char) (charz[7] ^ 0x11);
            charz[4] = (char) (charz[7] ^ 0x11);
            charz[2] = (char) (charz[6] ^ 0);
            charz[8] = (char) (charz[4] ^ 0x11);
            charz[0] = (char) (charz[2] ^ 0x4e);
            charz[5] = (char) (charz[0] ^ 0);
            charz[1] = (char) (charz[6] ^ 5);
            if (!app.sourceDir.startsWith(new String(charz).intern())) {
                continue;
            }
            AppScanner.AppEntry entry = new AppScanner.AppEntry();
            entry.appInfo = app;
            entry.size = this.appUtils.fileSize(app.sourceDir);
            entries.add(entry);
        }

        Collections.sort(entries);
        return entries;
    }

    /**
     * Builds the entry list that scans consume. A cached record is reused only while the APK's
     * lastModified matches, and its timestamp, which fillEntry sets to the file size, then stands
     * in for the size so the file is not read. Without a match the record stays null and the size
     * is read from disk.
     */
    public List listAppEntries() {
        ArrayList<AppScanner.AppEntry> entries =  new ArrayList();
        List<ApplicationInfo> apps = this.listInstalledApps();

        for (ApplicationInfo app : apps) {
            char[] charz = new char[9];
            charz[6] = (char) (0x1b72 ^ 0x1b13);
            charz[8] = (char) (charz[6] ^ 0x11);
            charz[7] = (char) (charz[6] ^ 0x11);
            charz[2] = (char) (charz[6] ^ 0);
            charz[5] = (char) (charz[8] ^ 0x5f);
            charz[0] = (char) (charz[2] ^ 0x4e);
            charz[4] = (char) (charz[6] ^ 0);
            charz[1] = (char) (charz[7] ^ 0x14);
            charz[3] = (char) (charz[6] ^ 0x15);
            if (!app.sourceDir.startsWith(new String(charz).intern())) {
                continue;
            }

            AppScanner.AppEntry entry = new AppScanner.AppEntry();
            entry.appInfo = app;
            File appFile = this.appUtils.toFile(app.sourceDir);
            entry.apkFile = appFile;
            // Returns null when the package is not cached or its APK changed since it was
            // recorded, which makes scanEntries rescan this entry.
            SessionRecord cachedEntry = this.getCachedEntry(app.packageName, appFile);
            if (cachedEntry == null) {
                entry.size = this.appUtils.fileSize(app.sourceDir);
            } else {
                entry.record = cachedEntry;
                entry.size = cachedEntry.timestamp;
            }

            entries.add(entry);
        }

        // AppEntry compares by size, so the smallest APKs are submitted to the scan pool first.
        Collections.sort(entries);
        return entries;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setUncaughtExceptionHandler(this);
        return thread;
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA. The method keeps apps whose sourceDir starts with
     * a prefix built at runtime and drops the entry whose sourceDir equals this app's own, so the
     * host app is never scanned.
     */
    public List listInstalledApps() {
        String ownSourceDir = this.context4.getApplicationInfo().sourceDir;
        List installed = this.packageManager.getInstalledApplications(128);
        ArrayList result = new ArrayList();

        for (Iterator i = installed.iterator(); i.hasNext(); ) {
            ApplicationInfo app = (ApplicationInfo) i.next();
            String sourceDir = app.sourceDir;
            char[] charz = new char[9];
            charz[7] = (char) (0xffffd9fc ^ 0xffffd98c);
            charz[5] = (char) (charz[7] ^ 0x5f);
            charz[1] = (char) (charz[5] ^ 0x4b);
            charz[4] = (char) (charz[1] ^ 5);
            charz[2] = (char) (charz[5] ^ 0x4e);
            charz[3] = (char) (charz[1] ^ 0x10);
            charz[6] = (char) (charz[4] ^ 0);
            charz[0] = (char) (charz[1] ^ 0x4b);
            charz[8] = (char) (charz[2] ^ 0x11);
            if (sourceDir.startsWith(new String(charz).intern()) && !sourceDir.equals(ownSourceDir)) {
                result.add(app);
            }
        }

        return result;
    }

    public int countInstalledApps() {
        return this.listInstalledApps().size();
    }

    /**
     * Returns null instead of a list if copying the shared set throws.
     */
    public List getCachedAppsCopy() {
        try {
            return new ArrayList(cachedApps);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean stop() {
        this.unregister();
        this.executor.shutdownNow();
        return true;
    }

    public boolean isScanDone() {
        return scanDone;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
    }

    /**
     * Queues a full scan. Only its callback sets scanDone, so scanDone stays false when the
     * permission is missing or the scan is interrupted.
     */
    public void runInitialScan() {
        if (this.canScan()) {
            this.scanApps(new ScanCallback2() {
                @Override
                public void onReady(List list) {
                    AppScanner.scanDone = true;
                }
            });
        }
    }

    /**
     * Below API 30 it uses getInstallerPackageName; from API 30 it uses getInstallSourceInfo. Any
     * exception, such as an unknown package, gives an empty string. A null installer is returned
     * as is.
     */
    private String getInstallerPackage(String packageName) {
        try {
            String installer;
            if (Build.VERSION.SDK_INT < 30) {
                installer = this.packageManager.getInstallerPackageName(packageName);
            } else {
                installer = this.packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
            }

            return installer;
        } catch (Exception e) {
            char[] charz = new char[]{};
            return new String(charz).intern();
        }
    }

    private void addPending(String packageName) {
        synchronized (pendingPackages) {
            pendingPackages.add(packageName);
        }
    }

    /**
     * Drops the package from the pending set and removes its record from the cache map. cachedApps
     * keeps that record; evict is the method that removes from both.
     */
    private void removePending(String packageName) {
        synchronized (pendingPackages) {
            pendingPackages.remove(packageName);
        }
        SessionRecord cachedEntry = (SessionRecord) cache.get(packageName);
        if (cachedEntry != null) {
            this.removeFromCache(cachedEntry);
        }

    }

    /**
     * Builds the index on first use. Unknown packages get an empty array, not null.
     */
    String[] getPathsForPackage(String packageName) {
        if (this.entriesByPackage == null) {
            this.buildIndex();
        }
        List<String> paths = (List<String>) this.entriesByPackage.get(packageName);
        return paths != null ? paths.toArray(new String[0]) : new String[0];
    }

    @Nullable
    @SuppressLint({"PackageManagerGetSignatures"})
    public PackageInfo getPackageInfo(String packageName) {
        try {
            // 4160 is GET_SIGNATURES (64) plus GET_PERMISSIONS (4096), which getSignatureHashes
            // and filterPermissions need in the returned PackageInfo.
            return this.packageManager.getPackageInfo(packageName, 4160);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Refreshes path attributes on every entry. attachPermissions skips entries without a record.
     */
    private void attachAll(List entries) {
        for (Iterator i = entries.iterator(); i.hasNext(); this.attachPermissions((AppScanner.AppEntry) i.next()))
            ;

    }

    /**
     * Keeps only requested permissions that start with a 19-character prefix built at runtime. It
     * returns an empty array when packageInfo or its requestedPermissions is null.
     */
    public String[] filterPermissions(@Nullable PackageInfo packageInfo) {
        if (packageInfo != null) {
            ArrayList matching = new ArrayList();
            String[] requested = packageInfo.requestedPermissions;
            if (requested != null) {
                String[] permissions = requested;
                int count = requested.length;

                for (int index = 0; index < count; ++index) {
                    String permission = permissions[index];
                    char[] charz = new char[19];
                    charz[9] = (char) (0x4d22 ^ 0x4d47);
                    charz[4] = (char) (charz[9] ^ 0xa);
                    charz[0] = (char) (charz[4] ^ 0xe);
                    charz[16] = (char) (charz[9] ^ 0xa);
                    charz[8] = (char) (charz[16] ^ 0x1f);
                    charz[1] = (char) (charz[8] ^ 0x1e);
                    charz[17] = (char) (charz[9] ^ 0xb);
                    charz[2] = (char) (charz[9] ^ 1);
                    charz[12] = (char) (charz[9] ^ 0xc);
                    charz[6] = (char) (charz[17] ^ 0xa);
                    charz[13] = (char) (charz[4] ^ 0x1c);
                    charz[11] = (char) (charz[6] ^ 9);
                    charz[5] = (char) (charz[1] ^ 7);
                    charz[10] = (char) (charz[8] ^ 2);
                    charz[18] = (char) (charz[11] ^ 0x43);
                    charz[14] = (char) (charz[16] ^ 0x1c);
                    charz[7] = (char) (charz[17] ^ 0x40);
                    charz[3] = (char) (charz[11] ^ 0x1f);
                    charz[15] = (char) (charz[14] ^ 0x1a);
                    if (permission.startsWith(new String(charz).intern())) {
                        matching.add(permission);
                    }
                }

                return (String[]) matching.toArray(new String[0]);
            }
        }

        return new String[0];
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return this.receiver;
    }

    /**
     * Compares the action with two actions built at runtime. A match on the first removes the
     * package from pending and from the cache; a match on the second marks it pending. Any other
     * action, or a null action, is ignored.
     */
    private void onPackageEvent(Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            char[] charz = decodeCharsC(391646500 + 1699946723 + 16);
            if (!action.equals(new String(charz).intern())) {
                char[] charz1 = decodeCharsG(1196836067 + 255166217 + 98);
                if (action.equals(new String(charz1).intern())) {
                    this.addPending(this.getPackageFromIntent(intent));
                }
            } else {
                this.removePending(this.getPackageFromIntent(intent));
            }
        }

    }

    /**
     * Does nothing unless canScan passes. Inside the task, an empty pending set reports an empty
     * list at once without scanning. Otherwise every listed app is scanned with refresh=false, so
     * cached records are added to rather than replaced. The callback receives all records from the
     * scan, and all their ids are then removed from pending.
     */
    public void refreshAsync(final ScanCallback2 callback) {
        if (this.canScan()) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    LOCK.lock();

                    try {
                        List<String> pending;
                        synchronized (pendingPackages) {
                            // Copying under the set's lock lets event handling keep adding
                            // packages while the scan runs.
                            pending = new ArrayList(pendingPackages);
                        }
                        if (pending.isEmpty()) {
                            callback.onReady(Collections.emptyList());
                        } else {
                            List<AppScanner.AppEntry> entries = listAppEntries();
                            scanEntries(entries, false, new ScanResultCallback() {
                                @Override
                                public void onScanned(List scanned) {
                                    callback.onReady(scanned);
                                    removePendingAll(scanned);
                                }
                            });
                        }
                    } catch (Throwable e) {
                        // Catching every Throwable guarantees that the unlock below is always
                        // reached.
                        ;
                    }

                    LOCK.unlock();
                }
            });
        }
    }

    /**
     * addAll returns true only when at least one record was new to the set. Only then is the cache
     * rebuilt from the whole set and persisted. For example, a scan that reused every cached
     * record adds the same objects again, so the cache and the file stay unchanged even when
     * refresh is true.
     */
    private void mergeApps(List newApps, boolean refresh) {
        TreeSet repository = cachedApps;
        if (repository.addAll(newApps)) {
            this.updateCache(repository, refresh);
            this.persistCache();
        }

    }

    private void removeFromCache(SessionRecord entry) {
        Hashtable hashtable = cache;
        synchronized (hashtable) {
            cache.remove(entry.id);
        }
    }

    /**
     * With refresh=true the map is cleared first, so ids absent from the set disappear. Null
     * records are skipped, and each record overwrites any entry with the same id.
     */
    private void updateCache(TreeSet entries, boolean refresh) {
        Hashtable hashtable = cache;
        synchronized (hashtable) {
            if (refresh) {
                cache.clear();
            }

            Iterator iterator = entries.iterator();

            while (true) {
                SessionRecord record;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    record = (SessionRecord) iterator.next();
                } while (record == null);

                cache.put(record.id, record);
            }
        }
    }

    /**
     * Record ids are package names, so this removes every scanned package from pending.
     */
    private void removePendingAll(List records) {
        synchronized (pendingPackages) {
            for (Iterator i = records.iterator(); i.hasNext(); pendingPackages.remove(((SessionRecord) i.next()).id))
                ;

        }
    }

    /**
     * Despite the name, this only refreshes the record's path entries from the index. It does
     * nothing when the entry has no record.
     */
    private void attachPermissions(AppScanner.AppEntry entry) {
        SessionRecord record = entry.record;
        String packageName = entry.appInfo.packageName;
        if (record != null) {
            record.attributes = this.getPathsForPackage(packageName);
        }

    }

    /**
     * Queued on the single executor, so it never overlaps with a refreshAsync task.
     */
    public void scanApps(ScanCallback2 callback) {
        if (this.canScan()) {
            this.executor.execute(new ScanTask(this, callback));
        }
    }

    final void scanEntries(final List entries, final boolean refresh, ScanResultCallback callback) {
        // The timestamps and local variables below are computed but do not affect the result.
        long scanStart = System.currentTimeMillis();
        // Rebuilt on every scan, so path entries match the current state even for records reused
        // from the cache.
        this.buildIndex();
        entries.size();
        long indexEnd = System.currentTimeMillis();
        // One unscanned entry is enough to create a pool for the whole list. If every entry is
        // already scanned, only the paths are refreshed.
        boolean needsScan = this.hasUnscanned(entries);
        boolean interrupted;
        if (needsScan) {
            // One thread fewer than the available cores, with a minimum of one. For example, 8
            // cores gives 7 threads and 1 core gives 1 thread.
            int threadCount = this.getCpuCount();
            if (threadCount != 1) {
                --threadCount;
            }
            // pause after each scanned app, longer on devices with less memory
            final long threadSleepDelay = this.getMemoryDelay();
            ExecutorService executor = Executors.newFixedThreadPool(threadCount, this);

            // entries without a digest are scanned on the pool, the rest only get their paths
            interrupted = false;
            for (final AppEntry entry : (List<AppEntry>) entries) {
                if (entry.record != null && entry.record.title != null) {
                    String packageName = entry.appInfo.packageName;
                    this.attachPermissions(entry);
                } else {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            long taskStart = System.currentTimeMillis();
                            long sizeMb = entry.size / 1000000L;
                            String packageName = entry.appInfo.packageName;
                            try {
                                // A RuntimeException clears the record, so this entry is left out
                                // of the results and out of the merge.
                                fillEntry(entry);
                            } catch (RuntimeException e) {
                                entry.record = null;
                            }
                            String scannedPackage = entry.appInfo.packageName;
                            long taskEnd = System.currentTimeMillis();
                            if (threadSleepDelay > 0L) {
                                try {
                                    Thread.sleep(threadSleepDelay);
                                } catch (InterruptedException e) {
                                    // Restores the interrupt flag so the pool's shutdownNow can
                                    // still stop this worker.
                                    Thread.currentThread().interrupt();
                                }
                            }

                        }
                    });
                }
            }

            executor.shutdown();
            try {
                // The boolean result is ignored. After a timeout, results are collected while
                // unfinished tasks may still be filling entries.
                executor.awaitTermination(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The waiting thread was interrupted, for example by stop(). The pool is stopped
                // too, and the callback below is skipped.
                interrupted = true;
                executor.shutdownNow();
            }
        } else {
            this.attachAll(entries);
            interrupted = false;
        }

        ArrayList<SessionRecord> results = new ArrayList();

        // Entries whose scan failed or never finished have a null record and are left out.
        for (AppEntry entry : (List<AppEntry>) entries) {
            if (entry.record != null) {
                results.add(entry.record);
            } else {
                String skippedPackage = entry.appInfo.packageName;
            }
        }
        long collectEnd = System.currentTimeMillis();
        long mergeStart = System.currentTimeMillis();
        // Merging happens even after an interruption, so records filled before the interrupt are
        // still cached and persisted.
        this.mergeApps(results, refresh);
        long mergeEnd = System.currentTimeMillis();
        // The interrupt flag is set again so the executor thread sees it. The callback is not
        // called, so ScanTask and refreshAsync callers get no onReady.
        if (interrupted) {
            Thread.currentThread().interrupt();
        } else {
            callback.onScanned(results);
        }

    }

    /**
     * startTime is set from the APK's lastModified in fillEntry. For example, an app update
     * changes the file's modification time, the comparison fails, and the app is rescanned.
     */
    private SessionRecord getCachedEntry(String pkg, File file) {
        SessionRecord cachedEntry = (SessionRecord) cache.get(pkg);
        return cachedEntry != null && cachedEntry.startTime == file.lastModified() ? cachedEntry : null;
    }

    /**
     * Hex SHA-256 of each signing signature, in PackageInfo order. A null packageInfo gives an
     * empty array.
     */
    public String[] getSignatureHashes(@Nullable PackageInfo packageInfo) {
        if (packageInfo != null) {
            Signature[] sigs = packageInfo.signatures;
            String[] fingerprints = new String[sigs.length];

            for (int i = 0; i < sigs.length; ++i) {
                fingerprints[i] = HexDigest.sha256Hex(sigs[i].toByteArray());
            }

            return fingerprints;
        } else {
            return new String[0];
        }
    }

    private String getAppLabel(ApplicationInfo app) {
        return packageManager.getApplicationLabel(app).toString();
    }

    /**
     * Returns the scheme-specific part of the intent's data Uri, or null when the intent has no
     * data.
     */
    private String getPackageFromIntent(Intent intent) {
        Uri data = intent.getData();
        return data != null ? data.getSchemeSpecificPart() : null;
    }

    /**
     * An entry counts as unscanned when it has no record, or a record with no digest in title.
     */
    private boolean hasUnscanned(List appEntries) {
        for (AppScanner.AppEntry entry : (List<AppEntry>) appEntries) {
            if (entry.record == null || entry.record.title == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new record for each call instead of updating the cached one, so mergeApps sees a
     * new object in the set.
     */
    private void fillEntry(AppEntry entry) {
        String packageName = entry.appInfo.packageName;
        entry.record = new SessionRecord();
        entry.record.label = this.getInstallerPackage(packageName);
        entry.record.id = packageName;
        entry.record.category = this.getAppLabel(entry.appInfo);
        // getCachedEntry compares this value with the file's lastModified to decide whether the
        // record can be reused.
        entry.record.startTime = entry.apkFile.lastModified();
        PackageInfo packageInfo = this.getPackageInfo(packageName);
        // Falls back to a fixed constant when PackageInfo cannot be read.
        entry.record.endTime = packageInfo != null ? packageInfo.firstInstallTime : 1466580282L;
        // A non-null digest here is what marks the entry as scanned for hasUnscanned and for the
        // reuse check in scanEntries.
        entry.record.title = this.appUtils.fileDigest(entry.apkFile);
        entry.record.tags = this.filterPermissions(packageInfo);
        entry.record.keywords = this.getSignatureHashes(packageInfo);
        // Holds the APK size, which listAppEntries later reads back as the entry's size.
        entry.record.timestamp = this.appUtils.fileSize(entry.appInfo.sourceDir);
        entry.record.attributes = this.getPathsForPackage(packageName);
    }

    /**
     * Removes the record from both the map and the set, then persists the map.
     */
    private void evict(SessionRecord item) {
        removeFromCache(item);
        cachedApps.remove(item);
        persistCache();
    }

    /**
     * Loads the persisted cache only while the in-memory cache is empty, then registers the
     * receiver. It always returns true. It must run before listAppEntries for cached records to be
     * reused; otherwise every app is rescanned.
     */
    @Override
    public boolean isRunning() {
        if (cache.isEmpty()) {
            loadCache();
        }
        register();
        return true;
    }

    public interface ScanCallback2 {
        void onReady(List list);
    }

    /**
     * Ordered by size ascending. Entries of equal size compare as equal, and Collections.sort is
     * stable, so they keep their listing order.
     */
    public static class AppEntry implements Comparable {
        public ApplicationInfo appInfo;
        public long size;
        public File apkFile;
        public SessionRecord record;

        public int compareBySize(AppScanner.AppEntry other) {
            return Long.compare(this.size, other.size);
        }

        @Override
        public int compareTo(Object other) {
            return this.compareBySize((AppScanner.AppEntry) other);
        }

        public AppEntry() {
        }
    }

    interface ScanResultCallback {
        void onScanned(List list);
    }

    /**
     * Builds a fixed 25-character array from one seed int through chained XORs. Each element
     * depends on the seed and on elements set earlier.
     */
    private char[] decodeCharsA(int i) {
        char[] chars = new char[25];
        chars[16] = (char) (0xffffef43 ^ i);
        chars[10] = (char) (chars[16] ^ 0x15);
        chars[2] = (char) (chars[16] ^ 0x13);
        chars[14] = (char) (chars[16] ^ 0x2b);
        chars[8] = (char) (chars[10] ^ 0x3e);
        chars[13] = (char) (chars[2] ^ 2);
        chars[4] = (char) (chars[2] ^ 6);
        chars[3] = (char) (chars[14] ^ 0);
        chars[21] = (char) (chars[8] ^ 0x3b);
        chars[22] = (char) (chars[16] ^ 0x15);
        chars[20] = (char) (chars[21] ^ 0x4a);
        chars[23] = (char) (chars[14] ^ 0x2b);
        chars[5] = (char) (chars[16] ^ 4);
        chars[9] = (char) (chars[23] ^ 0x17);
        chars[6] = (char) (chars[8] ^ 0x2f);
        chars[15] = (char) (chars[23] ^ 7);
        chars[1] = (char) (chars[23] ^ 1);
        chars[7] = (char) (chars[14] ^ 0x2c);
        chars[18] = (char) (chars[15] ^ 7);
        chars[24] = (char) (chars[16] ^ 0x15);
        chars[12] = (char) (chars[1] ^ 0x1d);
        chars[0] = (char) (chars[4] ^ 3);
        chars[19] = (char) (chars[12] ^ 0xd);
        chars[17] = (char) (chars[3] ^ 0x3e);
        chars[11] = (char) (chars[14] ^ 0x3c);
        return chars;
    }

    /**
     * Same scheme, producing 37 characters; canScan interns the result.
     */
    private char[] decodeCharsB(int i) {
        char[] chars = new char[37];
        chars[30] = (char) (0x2837 ^ i);
        chars[19] = (char) (chars[30] ^ 0x10);
        chars[26] = (char) (chars[30] ^ 0xd);
        chars[4] = (char) (chars[30] ^ 0x2e);
        chars[13] = (char) (chars[19] ^ 0x22);
        chars[33] = (char) (chars[4] ^ 0x2e);
        chars[1] = (char) (chars[19] ^ 0x3f);
        chars[21] = (char) (chars[13] ^ 0x36);
        chars[17] = (char) (chars[26] ^ 0x22);
        chars[29] = (char) (chars[30] ^ 0x11);
        chars[32] = (char) (chars[4] ^ 0x24);
        chars[31] = (char) (chars[13] ^ 0x30);
        chars[11] = (char) (chars[19] ^ 0x3c);
        chars[20] = (char) (chars[13] ^ 0x26);
        chars[22] = (char) (chars[33] ^ 0x13);
        chars[14] = (char) (chars[17] ^ 0x1d);
        chars[15] = (char) (chars[31] ^ 0x2a);
        chars[10] = (char) (chars[21] ^ 0x37);
        chars[5] = (char) (chars[26] ^ 0x25);
        chars[6] = (char) (chars[31] ^ 0x27);
        chars[12] = (char) (chars[4] ^ 6);
        chars[3] = (char) (chars[26] ^ 0x3e);
        chars[9] = (char) (chars[11] ^ 8);
        chars[35] = (char) (chars[33] ^ 4);
        chars[8] = (char) (chars[13] ^ 3);
        chars[28] = (char) (chars[10] ^ 0x2d);
        chars[7] = (char) (chars[10] ^ 0x5c);
        chars[0] = (char) (chars[29] ^ 0x31);
        chars[23] = (char) (chars[14] ^ 0x2a);
        chars[36] = (char) (chars[33] ^ 0x12);
        chars[27] = (char) (chars[11] ^ 0x21);
        chars[24] = (char) (chars[14] ^ 0x2c);
        chars[16] = (char) (chars[3] ^ 0x1d);
        chars[2] = (char) (chars[29] ^ 0x34);
        chars[34] = (char) (chars[4] ^ 0x28);
        chars[18] = (char) (chars[26] ^ 0x62);
        chars[25] = (char) (chars[21] ^ 4);
        return chars;
    }

    /**
     * Same scheme, producing 37 characters; onPackageEvent compares the result with the intent
     * action.
     */
    private char[] decodeCharsC(int i) {
        char[] chars = new char[37];
        chars[31] = (char) (0x2e52 ^ i);
        chars[23] = (char) (chars[31] ^ 4);
        chars[14] = (char) (chars[31] ^ 0x6b);
        chars[25] = (char) (chars[23] ^ 0xa);
        chars[24] = (char) (chars[31] ^ 6);
        chars[19] = (char) (chars[14] ^ 0x41);
        chars[4] = (char) (chars[24] ^ 0x2c);
        chars[36] = (char) (chars[19] ^ 0x2b);
        chars[29] = (char) (chars[36] ^ 0x1b);
        chars[0] = (char) (chars[29] ^ 0x3e);
        chars[2] = (char) (chars[0] ^ 5);
        chars[10] = (char) (chars[2] ^ 0x10);
        chars[30] = (char) (chars[19] ^ 0x3d);
        chars[3] = (char) (chars[0] ^ 0x13);
        chars[27] = (char) (chars[36] ^ 3);
        chars[8] = (char) (chars[29] ^ 0x36);
        chars[12] = (char) (chars[8] ^ 7);
        chars[6] = (char) (chars[29] ^ 0x3b);
        chars[16] = (char) (chars[30] ^ 0x31);
        chars[33] = (char) (chars[36] ^ 0xb);
        chars[22] = (char) (chars[4] ^ 0x3f);
        chars[15] = (char) (chars[22] ^ 0x31);
        chars[11] = (char) (chars[0] ^ 4);
        chars[21] = (char) (chars[12] ^ 0x40);
        chars[20] = (char) (chars[27] ^ 0x29);
        chars[28] = (char) (chars[22] ^ 0x15);
        chars[9] = (char) (chars[15] ^ 0xf);
        chars[1] = (char) (chars[23] ^ 0x2f);
        chars[34] = (char) (chars[36] ^ 0x12);
        chars[18] = (char) (chars[27] ^ 0x2e);
        chars[26] = (char) (chars[9] ^ 0x2f);
        chars[17] = (char) (chars[14] ^ 0x5a);
        chars[7] = (char) (chars[34] ^ 0x78);
        chars[5] = (char) (chars[10] ^ 0x1d);
        chars[13] = (char) (chars[11] ^ 0x11);
        chars[32] = (char) (chars[8] ^ 0x24);
        chars[35] = (char) (chars[6] ^ 0x21);
        return chars;
    }

    /**
     * Static because createIntentFilter runs before the instance exists. It produces 35
     * characters.
     */
    private static char[] decodeCharsD(int i) {
        char[] chars = new char[35];
        chars[21] = (char) (0x6cbc ^ i);
        chars[11] = (char) (chars[21] ^ 0x4b);
        chars[30] = (char) (chars[21] ^ 0x6f);
        chars[27] = (char) (chars[21] ^ 0x69);
        chars[23] = (char) (chars[21] ^ 0x6f);
        chars[8] = (char) (chars[27] ^ 0x2e);
        chars[7] = (char) (chars[23] ^ 0x6f);
        chars[32] = (char) (chars[30] ^ 5);
        chars[18] = (char) (chars[8] ^ 0);
        chars[16] = (char) (chars[23] ^ 0x22);
        chars[4] = (char) (chars[8] ^ 6);
        chars[28] = (char) (chars[18] ^ 0x2c);
        chars[33] = (char) (chars[21] ^ 0x6b);
        chars[3] = (char) (chars[8] ^ 0x1b);
        chars[14] = (char) (chars[33] ^ 0x6b);
        chars[22] = (char) (chars[27] ^ 0x17);
        chars[6] = (char) (chars[11] ^ 1);
        chars[10] = (char) (chars[30] ^ 0x35);
        chars[17] = (char) (chars[22] ^ 0x24);
        chars[31] = (char) (chars[18] ^ 0x2d);
        chars[24] = (char) (chars[16] ^ 0x20);
        chars[20] = (char) (chars[18] ^ 7);
        chars[0] = (char) (chars[20] ^ 0xf);
        chars[9] = (char) (chars[0] ^ 0xf);
        chars[2] = (char) (chars[3] ^ 0x16);
        chars[15] = (char) (chars[7] ^ 0x4f);
        chars[12] = (char) (chars[2] ^ 0xa);
        chars[25] = (char) (chars[9] ^ 0x25);
        chars[13] = (char) (chars[22] ^ 0x24);
        chars[29] = (char) (chars[6] ^ 0x3b);
        chars[19] = (char) (chars[10] ^ 0x1b);
        chars[5] = (char) (chars[8] ^ 0);
        chars[1] = (char) (chars[25] ^ 0x25);
        chars[26] = (char) (chars[20] ^ 0x2f);
        chars[34] = (char) (chars[21] ^ 0x6a);
        return chars;
    }

    /**
     * Static for the same reason as decodeCharsD. It produces 37 characters.
     */
    private static char[] decodeCharsE(int i) {
        char[] chars = new char[37];
        chars[25] = (char) (0x63df ^ i);
        chars[14] = (char) (chars[25] ^ 0x65);
        chars[5] = (char) (chars[14] ^ 0x47);
        chars[1] = (char) (chars[14] ^ 0x40);
        chars[6] = (char) (chars[25] ^ 0x2f);
        chars[23] = (char) (chars[6] ^ 0x25);
        chars[26] = (char) (chars[5] ^ 0x28);
        chars[15] = (char) (chars[14] ^ 0x4f);
        chars[3] = (char) (chars[15] ^ 0x13);
        chars[12] = (char) (chars[6] ^ 0xa);
        chars[11] = (char) (chars[14] ^ 0x4b);
        chars[20] = (char) (chars[6] ^ 0xa);
        chars[35] = (char) (chars[3] ^ 0x37);
        chars[17] = (char) (chars[35] ^ 0x31);
        chars[4] = (char) (chars[23] ^ 0x2e);
        chars[31] = (char) (chars[20] ^ 0x2b);
        chars[13] = (char) (chars[4] ^ 0x1b);
        chars[30] = (char) (chars[31] ^ 0x17);
        chars[18] = (char) (chars[23] ^ 0x28);
        chars[9] = (char) (chars[17] ^ 0x1a);
        chars[10] = (char) (chars[3] ^ 6);
        chars[8] = (char) (chars[11] ^ 0xc);
        chars[27] = (char) (chars[23] ^ 6);
        chars[24] = (char) (chars[5] ^ 0x2a);
        chars[28] = (char) (chars[5] ^ 0x2c);
        chars[21] = (char) (chars[30] ^ 0x7c);
        chars[7] = (char) (chars[13] ^ 0x5a);
        chars[29] = (char) (chars[24] ^ 0x1c);
        chars[34] = (char) (chars[26] ^ 0x17);
        chars[32] = (char) (chars[18] ^ 0x24);
        chars[19] = (char) (chars[26] ^ 0x2e);
        chars[2] = (char) (chars[26] ^ 0x25);
        chars[16] = (char) (chars[11] ^ 6);
        chars[0] = (char) (chars[7] ^ 0x4f);
        chars[22] = (char) (chars[25] ^ 0x1b);
        chars[36] = (char) (chars[26] ^ 5);
        chars[33] = (char) (chars[9] ^ 0x21);
        return chars;
    }

    /**
     * Same scheme, producing 25 characters; loadCache uses the result as the store name.
     */
    private char[] decodeCharsF(int i) {
        char[] chars = new char[25];
        chars[1] = (char) (0x6069 ^ i);
        chars[19] = (char) (chars[1] ^ 0x10);
        chars[12] = (char) (chars[1] ^ 0x1d);
        chars[17] = (char) (chars[12] ^ 9);
        chars[7] = (char) (chars[12] ^ 0x1b);
        chars[16] = (char) (chars[17] ^ 0x15);
        chars[22] = (char) (chars[12] ^ 9);
        chars[21] = (char) (chars[1] ^ 0x11);
        chars[23] = (char) (chars[19] ^ 0x11);
        chars[11] = (char) (chars[22] ^ 2);
        chars[2] = (char) (chars[12] ^ 0xf);
        chars[0] = (char) (chars[22] ^ 3);
        chars[20] = (char) (chars[12] ^ 0x46);
        chars[24] = (char) (chars[16] ^ 0x15);
        chars[14] = (char) (chars[7] ^ 0x2c);
        chars[15] = (char) (chars[24] ^ 0x12);
        chars[5] = (char) (chars[24] ^ 0x11);
        chars[8] = (char) (chars[14] ^ 0);
        chars[3] = (char) (chars[7] ^ 0x2c);
        chars[10] = (char) (chars[12] ^ 9);
        chars[4] = (char) (chars[12] ^ 9);
        chars[9] = (char) (chars[10] ^ 2);
        chars[13] = (char) (chars[22] ^ 4);
        chars[18] = (char) (chars[1] ^ 1);
        chars[6] = (char) (chars[14] ^ 0x2f);
        return chars;
    }

    /**
     * Same scheme, producing 35 characters; onPackageEvent uses the result as the second action to
     * match.
     */
    private char[] decodeCharsG(int i) {
        char[] chars = new char[35];
        chars[26] = (char) (0xffffcc0f ^ i);
        chars[19] = (char) (chars[26] ^ 0x2e);
        chars[31] = (char) (chars[26] ^ 5);
        chars[3] = (char) (chars[31] ^ 0x36);
        chars[29] = (char) (chars[19] ^ 0x30);
        chars[15] = (char) (chars[31] ^ 0x25);
        chars[21] = (char) (chars[19] ^ 0x41);
        chars[2] = (char) (chars[3] ^ 0x16);
        chars[34] = (char) (chars[2] ^ 0x20);
        chars[28] = (char) (chars[21] ^ 0x6b);
        chars[7] = (char) (chars[26] ^ 0x6f);
        chars[14] = (char) (chars[3] ^ 0x5c);
        chars[20] = (char) (chars[7] ^ 0x40);
        chars[1] = (char) (chars[14] ^ 0x40);
        chars[10] = (char) (chars[7] ^ 0x5a);
        chars[8] = (char) (chars[34] ^ 0x2d);
        chars[16] = (char) (chars[14] ^ 0x4d);
        chars[33] = (char) (chars[34] ^ 1);
        chars[0] = (char) (chars[21] ^ 0x4f);
        chars[12] = (char) (chars[33] ^ 0x2b);
        chars[18] = (char) (chars[21] ^ 0x47);
        chars[17] = (char) (chars[31] ^ 0x30);
        chars[27] = (char) (chars[20] ^ 0x29);
        chars[23] = (char) (chars[16] ^ 0x22);
        chars[5] = (char) (chars[18] ^ 0);
        chars[11] = (char) (chars[2] ^ 1);
        chars[32] = (char) (chars[3] ^ 0x36);
        chars[30] = (char) (chars[16] ^ 0x22);
        chars[9] = (char) (chars[26] ^ 0x2f);
        chars[22] = (char) (chars[34] ^ 0x14);
        chars[13] = (char) (chars[19] ^ 0x1b);
        chars[4] = (char) (chars[29] ^ 0x30);
        chars[25] = (char) (chars[15] ^ 0x2a);
        chars[24] = (char) (chars[25] ^ 8);
        chars[6] = (char) (chars[22] ^ 0x34);
        return chars;
    }
}
