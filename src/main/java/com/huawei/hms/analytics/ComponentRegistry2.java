/*
 * Keeps a single ordered registry that maps component type names to modules and starts them, plus
 * static helpers that set up the SDK at startup. Modules are added with addComponent and started
 * later by reportAll, in the order they were added. For each module, reportAll checks
 * AnalyticsInstance to see whether its type is enabled, then either starts it or logs a warning.
 * One type, whose name is built from characters at run time, is always skipped. The static methods
 * write a stored flag, connect a module to ModuleLoader and SessionManager2, register a callback,
 * and record referrer and action data from an Activity's launch intent.
 */
package com.huawei.hms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.receiver.SafeIntent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Final class whose state lives in one instance shared across the process.
 */
public final class ComponentRegistry2 {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no locking
     * of its own.
     */
    private static final ComponentRegistry2 instance = new ComponentRegistry2();
    /**
     * LinkedHashMap keeps insertion order, so reportAll starts modules in the order they were
     * registered. Putting an existing type again replaces its module but keeps its original place
     * in that order.
     */
    private final Map<String, ComponentModule> components = new LinkedHashMap<>();

    public static ComponentRegistry2 getInstance() {
        return instance;
    }

    /**
     * A later call with the same type silently replaces the earlier module.
     */
    public void addComponent(String type, ComponentModule module) {
        this.components.put(type, module);
    }

    /**
     * Returns null when no module was registered under the type.
     */
    public ComponentModule getComponent(String type) {
        return components.get(type);
    }

    /**
     * Visits every registered entry once per call and starts each enabled module again every time
     * it is called.
     */
    public void reportAll() {
        for (Map.Entry<String, ComponentModule> entry : components.entrySet()) {
            String type = entry.getKey();
            // the key that is never started here is assembled at run time
            char[] keyChars = new char[20];
            // The excluded type name is built one character at a time. Each array slot is XORed
            // from a slot filled earlier, so these assignments must keep their order.
            keyChars[19] = (char) (0x59c4 ^ 0x59a3);
            keyChars[6] = (char) (keyChars[19] ^ 2);
            keyChars[14] = (char) (keyChars[6] ^ 0xc);
            keyChars[10] = (char) (keyChars[6] ^ 6);
            keyChars[17] = (char) (keyChars[19] ^ 0x13);
            keyChars[8] = (char) (keyChars[19] ^ 0x14);
            keyChars[5] = (char) (keyChars[8] ^ 0x1d);
            keyChars[4] = (char) (keyChars[5] ^ 0);
            keyChars[15] = (char) (keyChars[5] ^ 9);
            keyChars[12] = (char) (keyChars[10] ^ 0xd);
            keyChars[16] = (char) (keyChars[12] ^ 0x31);
            keyChars[11] = (char) (keyChars[17] ^ 0x1b);
            keyChars[7] = (char) (keyChars[8] ^ 0);
            keyChars[18] = (char) (keyChars[12] ^ 0xf);
            keyChars[3] = (char) (keyChars[15] ^ 2);
            keyChars[0] = (char) (keyChars[19] ^ 0x38);
            keyChars[1] = (char) (keyChars[3] ^ 0xa);
            keyChars[2] = (char) (keyChars[0] ^ 0x2f);
            keyChars[13] = (char) (keyChars[14] ^ 0xf);
            keyChars[9] = (char) (keyChars[16] ^ 0);
            // String.equals compares contents, so a match does not depend on the intern call. The
            // matching type is left alone, neither started nor logged.
            if (type.equals(new String(keyChars).intern())) {
                continue;
            }
            // Whether a type is enabled comes from the settings AnalyticsInstance keeps for that
            // type, not from the module itself.
            if (!AnalyticsInstance.getInstance().findComponent(type).enabled) {
                // Builds the fixed start of the warning text with the same chained-XOR scheme,
                // where each slot depends on an earlier one.
                char[] prefixChars = new char[43];
                prefixChars[26] = (char) (0xffff925e ^ 0xffff9232);
                prefixChars[20] = (char) (prefixChars[26] ^ 0x4c);
                prefixChars[17] = (char) (prefixChars[20] ^ 0);
                prefixChars[23] = (char) (prefixChars[17] ^ 0x53);
                prefixChars[30] = (char) (prefixChars[17] ^ 0);
                prefixChars[32] = (char) (prefixChars[23] ^ 0x16);
                prefixChars[27] = (char) (prefixChars[30] ^ 0x45);
                prefixChars[15] = (char) (prefixChars[32] ^ 0xc);
                prefixChars[6] = (char) (prefixChars[23] ^ 0x12);
                prefixChars[24] = (char) (prefixChars[30] ^ 0x41);
                prefixChars[29] = (char) (prefixChars[24] ^ 0x4f);
                prefixChars[40] = (char) (prefixChars[15] ^ 0xe);
                prefixChars[5] = (char) (prefixChars[29] ^ 0x40);
                prefixChars[33] = (char) (prefixChars[6] ^ 0x13);
                prefixChars[41] = (char) (prefixChars[29] ^ 0x14);
                prefixChars[4] = (char) (prefixChars[20] ^ 0x61);
                prefixChars[12] = (char) (prefixChars[32] ^ 0x16);
                prefixChars[1] = (char) (prefixChars[32] ^ 0xd);
                prefixChars[3] = (char) (prefixChars[17] ^ 0);
                prefixChars[11] = (char) (prefixChars[29] ^ 0x4d);
                prefixChars[28] = (char) (prefixChars[33] ^ 0x16);
                prefixChars[38] = (char) (prefixChars[40] ^ 0x33);
                prefixChars[10] = (char) (prefixChars[40] ^ 0xe);
                prefixChars[22] = (char) (prefixChars[40] ^ 0xe);
                prefixChars[9] = (char) (prefixChars[22] ^ 0x1d);
                prefixChars[0] = (char) (prefixChars[1] ^ 0x3c);
                prefixChars[14] = (char) (prefixChars[24] ^ 0x2a);
                prefixChars[7] = (char) (prefixChars[26] ^ 0);
                prefixChars[18] = (char) (prefixChars[0] ^ 0x3d);
                prefixChars[25] = (char) (prefixChars[40] ^ 5);
                prefixChars[8] = (char) (prefixChars[17] ^ 0x59);
                prefixChars[39] = (char) (prefixChars[23] ^ 0x12);
                prefixChars[16] = (char) (prefixChars[28] ^ 0x10);
                prefixChars[2] = (char) (prefixChars[14] ^ 0x2e);
                prefixChars[19] = (char) (prefixChars[1] ^ 0x1b);
                prefixChars[13] = (char) (prefixChars[2] ^ 0x45);
                prefixChars[34] = (char) (prefixChars[0] ^ 0x22);
                prefixChars[37] = (char) (prefixChars[41] ^ 0x5f);
                prefixChars[35] = (char) (prefixChars[16] ^ 0x1d);
                prefixChars[31] = (char) (prefixChars[19] ^ 0);
                prefixChars[21] = (char) (prefixChars[7] ^ 8);
                prefixChars[36] = (char) (prefixChars[13] ^ 0x43);
                prefixChars[42] = (char) (prefixChars[34] ^ 0x56);
                // Appends the type name so the warning says which component was passed over.
                String logText = new String(prefixChars).intern().concat(type);
                // The log tag is built the same way; only the first slot is set from constants,
                // and the rest are chained from it.
                char[] tagChars = new char[28];
                tagChars[17] = (char) (0xf51 ^ 0xf32);
                tagChars[20] = (char) (tagChars[17] ^ 0xc);
                tagChars[22] = (char) (tagChars[20] ^ 2);
                tagChars[3] = (char) (tagChars[17] ^ 0xd);
                tagChars[26] = (char) (tagChars[3] ^ 0xb);
                tagChars[23] = (char) (tagChars[22] ^ 0xc);
                tagChars[19] = (char) (tagChars[3] ^ 0x2d);
                tagChars[11] = (char) (tagChars[20] ^ 0x26);
                tagChars[9] = (char) (tagChars[11] ^ 0x2a);
                tagChars[8] = (char) (tagChars[26] ^ 0xc);
                tagChars[25] = (char) (tagChars[23] ^ 5);
                tagChars[6] = (char) (tagChars[26] ^ 0x1c);
                tagChars[0] = (char) (tagChars[17] ^ 0x2b);
                tagChars[10] = (char) (tagChars[6] ^ 0xa);
                tagChars[18] = (char) (tagChars[25] ^ 1);
                tagChars[27] = (char) (tagChars[9] ^ 0x11);
                tagChars[15] = (char) (tagChars[8] ^ 8);
                tagChars[21] = (char) (tagChars[25] ^ 9);
                tagChars[14] = (char) (tagChars[11] ^ 0x3d);
                tagChars[1] = (char) (tagChars[17] ^ 0xa);
                tagChars[13] = (char) (tagChars[19] ^ 0x30);
                tagChars[5] = (char) (tagChars[21] ^ 1);
                tagChars[24] = (char) (tagChars[1] ^ 7);
                tagChars[2] = (char) (tagChars[6] ^ 0x38);
                tagChars[12] = (char) (tagChars[25] ^ 0xa);
                tagChars[16] = (char) (tagChars[22] ^ 3);
                tagChars[4] = (char) (tagChars[16] ^ 0xf);
                tagChars[7] = (char) (tagChars[8] ^ 0x1d);
                String tag = new String(tagChars).intern();
                // The short message argument for the warning is also built from a chain that
                // starts at slot 2.
                char[] messageChars = new char[6];
                messageChars[2] = (char) (0xffff9ca4 ^ 0xffff9c89);
                messageChars[4] = (char) (messageChars[2] ^ 0x1d);
                messageChars[1] = (char) (messageChars[2] ^ 0x68);
                messageChars[3] = (char) (messageChars[2] ^ 0x1d);
                messageChars[5] = (char) (messageChars[4] ^ 6);
                messageChars[0] = (char) (messageChars[4] ^ 0x79);
                // A disabled module only produces this warning; its start method is never called
                // on this pass.
                HiLog.w(tag, new String(messageChars).intern(), logText);
            } else {
                // Only enabled, non-excluded modules get start called.
                entry.getValue().start();
            }
        }
    }

    /**
     * Writes the int 1 into storage under a file name and key that are both built at run time. The
     * context is passed straight to StorageUtils.putInt.
     */
    public static void startTracking(Context context) {
        // Assembles the entry key. Slot 1 is set from constants, and each later slot is XORed from
        // one already filled.
        char[] keyChars = new char[24];
        keyChars[1] = (char) (0xffff9edc ^ 0xffff9eaf);
        keyChars[19] = (char) (keyChars[1] ^ 0x1f);
        keyChars[15] = (char) (keyChars[19] ^ 5);
        keyChars[0] = (char) (keyChars[15] ^ 0);
        keyChars[6] = (char) (keyChars[19] ^ 0);
        keyChars[11] = (char) (keyChars[6] ^ 0x1f);
        keyChars[2] = (char) (keyChars[6] ^ 0x33);
        keyChars[17] = (char) (keyChars[1] ^ 0x1a);
        keyChars[4] = (char) (keyChars[17] ^ 7);
        keyChars[21] = (char) (keyChars[0] ^ 0x13);
        keyChars[8] = (char) (keyChars[0] ^ 0x1d);
        keyChars[9] = (char) (keyChars[6] ^ 5);
        keyChars[7] = (char) (keyChars[21] ^ 3);
        keyChars[16] = (char) (keyChars[2] ^ 0x2b);
        keyChars[3] = (char) (keyChars[11] ^ 0x12);
        keyChars[13] = (char) (keyChars[9] ^ 0);
        keyChars[18] = (char) (keyChars[1] ^ 0x12);
        keyChars[20] = (char) (keyChars[7] ^ 0x10);
        keyChars[22] = (char) (keyChars[16] ^ 0x11);
        keyChars[23] = (char) (keyChars[7] ^ 0x1d);
        keyChars[14] = (char) (keyChars[22] ^ 0xb);
        keyChars[5] = (char) (keyChars[1] ^ 0x12);
        keyChars[12] = (char) (keyChars[3] ^ 0x3e);
        keyChars[10] = (char) (keyChars[16] ^ 0x17);
        String entryKey = new String(keyChars).intern();
        // Assembles the storage name with the same scheme, starting from slot 1.
        char[] storeChars = new char[9];
        storeChars[1] = (char) (0x7ddb ^ 0x7db7);
        storeChars[5] = (char) (storeChars[1] ^ 0);
        storeChars[2] = (char) (storeChars[5] ^ 3);
        storeChars[4] = (char) (storeChars[2] ^ 0xe);
        storeChars[6] = (char) (storeChars[2] ^ 0x30);
        storeChars[0] = (char) (storeChars[2] ^ 8);
        storeChars[7] = (char) (storeChars[2] ^ 0x19);
        storeChars[8] = (char) (storeChars[0] ^ 0x55);
        storeChars[3] = (char) (storeChars[1] ^ 0xe);
        // The stored value is always 1, so every call writes the same flag.
        StorageUtils.putInt(context, new String(storeChars).intern(), entryKey, 1);
    }

    /**
     * A non-Application context is not unwrapped. Instead, the current application from
     * DeviceInfo2 is used.
     */
    public static void initialize(Context context, ComponentModule im) {
        Application application = context instanceof Application ? (Application) context : DeviceInfo2.currentApplication();
        ModuleLoader loader = ModuleLoader.getInstance(application);
        // The module is set before any reload, so a loader that has already started picks up the
        // new module immediately. A loader that has not started yet just keeps it for later.
        loader.module2 = im;
        if (loader.started) {
            loader.reload();
        }
        // The same module also becomes the callback for SessionManager2, so both components share
        // one instance.
        SessionManager2.getInstance().manifestReaderCallback = im;
        // Receivers are registered against the resolved Application, not the caller's context.
        ReceiverRegistry.getInstance().register(application);
    }

    /**
     * Passes the callback straight to the shared CallbackManager.
     */
    public static void registerCallback(BaseAnalyticsTask callback) {
        CallbackManager.getInstance().register(callback);
    }

    /**
     * Contexts that are not Activities are ignored entirely, and no settings change.
     */
    public static void recordActivityIntent(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The Activity's intent is wrapped in SafeIntent before its action is read.
            Intent intent = new SafeIntent(activity.getIntent());
            // Extras are read once and shared by both referrer checks below.
            BundleReader bundleGot = ReferrerResolver.extractIntentExtras(activity);
            // Each referrer is stored only while its setting is still empty, so the first value
            // seen wins and later activities do not overwrite it.
            if (TextUtils.isEmpty(AnalyticsInstance.getInstance().settings.activityReferrer)) {
                ReferrerResolver.storeActivityReferrer(activity, bundleGot);
            }
            if (TextUtils.isEmpty(AnalyticsInstance.getInstance().settings.bundleReferrer)) {
                ReferrerResolver.storeReferrerFromBundle(bundleGot);
            }
            // Unlike the referrers, the intent action is overwritten on every call, so it reflects
            // the most recent Activity passed in.
            AnalyticsInstance.getInstance().settings.intentAction = intent.getAction();
        }
    }
}
