/*
 * Keeps one process-wide agent that must be given an Android context through initialize before its
 * other public methods do more than log. initialize stores the first context under a lock and
 * passes it, with its package name, to the shared settings config and the device-id manager.
 * startTracking hands two preference names to PreferenceHelper.removeKeys, forwardEvent checks a
 * caller value and stores the result as the app id in the settings config, and onEvent records a
 * caller key through PreferenceHelper.markKeyRecord. Each of these three reads the stored context
 * first and, when it is null, logs a warning and returns, so calls made before initialize are
 * dropped, not queued.
 */
package com.huawei.hianalytics.report;

import android.content.Context;
import com.huawei.hianalytics.check.ParamChecker;
import com.huawei.hianalytics.report.config.SettingsManager;
import com.huawei.hianalytics.core.common.log.Logger;
import com.huawei.hianalytics.sharedprefs.PreferenceHelper;
import com.huawei.hianalytics.device.DeviceIdManager;

/**
 * Final with a private constructor, so getInstance is the only way to get an agent, and all
 * callers share its single context field.
 */
public final class AnalyticsAgent {
    /**
     * Set once by the static block to a four-element array of interned strings, slots 0 to 3.
     */
    private static final String[] strings;
    /**
     * Stays null until the first getInstance call, which creates it through createInstance; it is
     * never reset afterwards.
     */
    private static AnalyticsAgent instance = null;
    /**
     * Guards only the check-and-assign of context in initialize; createInstance is a static
     * synchronized method and so locks on the class object, a different monitor from this one.
     */
    private static final Object lock = new Object();
    /**
     * Null until initialize stores a context; initialize assigns it only while it is still null,
     * so once it is non-null it keeps the same object for the life of the agent.
     */
    private Context context = null;

    // Encoded string table, decoded once at class load.
    static {
        // Fills the four slots out of index order (2, 3, 0, then 1), each from a freshly allocated
        // char array of fixed length; any position a block never assigns would stay as the zero
        // char and become part of the string.
        String[] stringArray = new String[4];
        char[] arrc = new char[20];
        // The first assignment of each block XORs two literal constants to seed one position, and
        // every later line XORs a position already set in the same block with a small constant, so
        // the statements are in dependency order: moving a line above the line that sets its
        // operand would read zero and change that character.
        arrc[3] = (char)(0xffff92f0 ^ 0xffff9295);
        arrc[13] = (char)(arrc[3] ^ 3);
        arrc[0] = (char)(arrc[13] ^ 57);
        arrc[18] = (char)(arrc[3] ^ 4);
        arrc[16] = (char)(arrc[18] ^ 62);
        arrc[4] = (char)(arrc[13] ^ 8);
        arrc[2] = (char)(arrc[13] ^ 22);
        arrc[19] = (char)(arrc[4] ^ 9);
        arrc[14] = (char)(arrc[2] ^ 25);
        arrc[17] = (char)(arrc[2] ^ 4);
        arrc[6] = (char)(arrc[13] ^ 3);
        arrc[9] = (char)(arrc[17] ^ 43);
        arrc[1] = (char)(arrc[0] ^ 48);
        arrc[8] = (char)(arrc[9] ^ 44);
        arrc[11] = (char)(arrc[18] ^ 14);
        arrc[5] = (char)(arrc[11] ^ 1);
        arrc[10] = (char)(arrc[9] ^ 60);
        arrc[12] = (char)(arrc[2] ^ 30);
        arrc[7] = (char)(arrc[2] ^ 3);
        arrc[15] = (char)(arrc[17] ^ 19);
        // intern returns the canonical instance, so equal strings built here and elsewhere share
        // one object.
        stringArray[2] = new String(arrc).intern();
        // Reusing the variable for a new array leaves the string just built unaffected, because
        // new String(char[]) takes its own copy of the characters.
        arrc = new char[15];
        arrc[9] = (char)(0xffffa7a7 ^ 0xffffa7ce);
        arrc[2] = (char)(arrc[9] ^ 4);
        arrc[3] = (char)(arrc[9] ^ 26);
        arrc[11] = (char)(arrc[9] ^ 54);
        arrc[6] = (char)(arrc[11] ^ 48);
        arrc[5] = (char)(arrc[9] ^ 10);
        arrc[13] = (char)(arrc[3] ^ 18);
        arrc[8] = (char)(arrc[9] ^ 15);
        arrc[14] = (char)(arrc[2] ^ 10);
        arrc[12] = (char)(arrc[6] ^ 27);
        arrc[7] = (char)(arrc[8] ^ 8);
        arrc[4] = (char)(arrc[14] ^ 56);
        arrc[0] = (char)(arrc[7] ^ 49);
        arrc[10] = (char)(arrc[7] ^ 9);
        arrc[1] = (char)(arrc[4] ^ 55);
        stringArray[3] = new String(arrc).intern();
        arrc = new char[9];
        arrc[7] = (char)(0xecf ^ 0xea1);
        arrc[4] = (char)(arrc[7] ^ 29);
        arrc[2] = (char)(arrc[7] ^ 58);
        arrc[6] = (char)(arrc[7] ^ 7);
        arrc[0] = (char)(arrc[2] ^ 21);
        arrc[3] = (char)(arrc[4] ^ 22);
        arrc[5] = (char)(arrc[3] ^ 17);
        arrc[1] = (char)(arrc[5] ^ 54);
        arrc[8] = (char)(arrc[6] ^ 14);
        stringArray[0] = new String(arrc).intern();
        arrc = new char[19];
        arrc[3] = (char)(0x7142 ^ 0x7124);
        arrc[14] = (char)(arrc[3] ^ 1);
        arrc[11] = (char)(arrc[3] ^ 8);
        arrc[1] = (char)(arrc[11] ^ 10);
        arrc[16] = (char)(arrc[3] ^ 18);
        arrc[0] = (char)(arrc[3] ^ 57);
        arrc[4] = (char)(arrc[3] ^ 7);
        arrc[10] = (char)(arrc[0] ^ 48);
        arrc[12] = (char)(arrc[1] ^ 2);
        arrc[15] = (char)(arrc[3] ^ 57);
        arrc[13] = (char)(arrc[4] ^ 8);
        arrc[2] = (char)(arrc[16] ^ 17);
        arrc[9] = (char)(arrc[0] ^ 60);
        arrc[17] = (char)(arrc[15] ^ 62);
        arrc[6] = (char)(arrc[1] ^ 8);
        arrc[18] = (char)(arrc[10] ^ 8);
        arrc[7] = (char)(arrc[15] ^ 43);
        arrc[5] = (char)(arrc[6] ^ 25);
        arrc[8] = (char)(arrc[16] ^ 43);
        stringArray[1] = new String(arrc).intern();
        // Published only after all four slots are filled, so the static final field is never seen
        // holding a partly built array.
        strings = stringArray;
    }

    private AnalyticsAgent() {
    }

    /**
     * The unsynchronized null check skips the lock on every call after the first; if two threads
     * both see null, createInstance checks again under the class lock, so only one of them
     * constructs the agent and both return it.
     */
    public static AnalyticsAgent getInstance() {
        if (instance == null) {
            AnalyticsAgent.createInstance();
        }
        return instance;
    }

    /**
     * The second null check is what makes concurrent first calls create just one agent; without it
     * each thread that passed the outer check would replace the instance in turn.
     */
    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new AnalyticsAgent();
        }
    }

    /**
     * Builds its log message and tag on every call, before the context check, so even an ignored
     * call costs the string building and one info log.
     */
    public final void startTracking() {
        char[] arrc = new char[29];
        arrc[24] = (char)(0xffffbd9d ^ 0xffffbdfe);
        arrc[19] = (char)(arrc[24] ^ 16);
        arrc[11] = (char)(arrc[19] ^ 55);
        arrc[28] = (char)(arrc[24] ^ 77);
        arrc[20] = (char)(arrc[11] ^ 100);
        arrc[2] = (char)(arrc[19] ^ 22);
        arrc[10] = (char)(arrc[11] ^ 32);
        arrc[18] = (char)(arrc[11] ^ 45);
        arrc[25] = (char)(arrc[11] ^ 49);
        arrc[27] = (char)(arrc[18] ^ 12);
        arrc[21] = (char)(arrc[10] ^ 1);
        arrc[4] = (char)(arrc[25] ^ 7);
        arrc[7] = (char)(arrc[19] ^ 16);
        arrc[26] = (char)(arrc[4] ^ 6);
        arrc[5] = (char)(arrc[19] ^ 48);
        arrc[1] = (char)(arrc[21] ^ 9);
        arrc[13] = (char)(arrc[2] ^ 17);
        arrc[0] = (char)(arrc[7] ^ 0);
        arrc[17] = (char)(arrc[27] ^ 69);
        arrc[8] = (char)(arrc[27] ^ 13);
        arrc[9] = (char)(arrc[0] ^ 6);
        arrc[6] = (char)(arrc[27] ^ 4);
        arrc[15] = (char)(arrc[8] ^ 64);
        arrc[14] = (char)(arrc[26] ^ 21);
        arrc[22] = (char)(arrc[26] ^ 12);
        arrc[16] = (char)(arrc[8] ^ 65);
        arrc[12] = (char)(arrc[0] ^ 2);
        arrc[3] = (char)(arrc[1] ^ 13);
        arrc[23] = (char)(arrc[8] ^ 13);
        // Log message for the entry line; string2 below is the tag used by all three log calls in
        // this method.
        String string = new String(arrc).intern();
        char[] arrc2 = new char[22];
        arrc2[13] = (char)(0x628e ^ 0x62fa);
        arrc2[5] = (char)(arrc2[13] ^ 24);
        arrc2[20] = (char)(arrc2[13] ^ 17);
        arrc2[11] = (char)(arrc2[20] ^ 33);
        arrc2[1] = (char)(arrc2[5] ^ 5);
        arrc2[6] = (char)(arrc2[1] ^ 16);
        arrc2[8] = (char)(arrc2[6] ^ 16);
        arrc2[2] = (char)(arrc2[6] ^ 56);
        arrc2[18] = (char)(arrc2[6] ^ 24);
        arrc2[0] = (char)(arrc2[2] ^ 9);
        arrc2[16] = (char)(arrc2[13] ^ 21);
        arrc2[10] = (char)(arrc2[5] ^ 31);
        arrc2[14] = (char)(arrc2[1] ^ 8);
        arrc2[7] = (char)(arrc2[11] ^ 48);
        arrc2[15] = (char)(arrc2[14] ^ 44);
        arrc2[4] = (char)(arrc2[2] ^ 32);
        arrc2[21] = (char)(arrc2[5] ^ 30);
        arrc2[19] = (char)(arrc2[10] ^ 20);
        arrc2[17] = (char)(arrc2[4] ^ 15);
        arrc2[3] = (char)(arrc2[1] ^ 7);
        arrc2[9] = (char)(arrc2[1] ^ 10);
        arrc2[12] = (char)(arrc2[17] ^ 15);
        String string2 = new String(arrc2).intern();
        // Logged before the context check, so a call made before initialize still leaves an info
        // line ahead of the warning.
        Logger.info(string2, string);
        // Reads the field without taking lock; a call running at the same time as the first
        // initialize may still see null and take the warning branch.
        if (this.context == null) {
            char[] arrc3 = new char[33];
            arrc3[10] = (char)(0x5ec ^ 0x588);
            arrc3[14] = (char)(arrc3[10] ^ 5);
            arrc3[9] = (char)(arrc3[14] ^ 4);
            arrc3[24] = (char)(arrc3[9] ^ 69);
            arrc3[23] = (char)(arrc3[10] ^ 23);
            arrc3[3] = (char)(arrc3[23] ^ 18);
            arrc3[16] = (char)(arrc3[9] ^ 76);
            arrc3[0] = (char)(arrc3[9] ^ 6);
            arrc3[31] = (char)(arrc3[0] ^ 10);
            arrc3[7] = (char)(arrc3[24] ^ 67);
            arrc3[32] = (char)(arrc3[24] ^ 84);
            arrc3[28] = (char)(arrc3[7] ^ 67);
            arrc3[19] = (char)(arrc3[28] ^ 68);
            arrc3[26] = (char)(arrc3[9] ^ 10);
            arrc3[11] = (char)(arrc3[0] ^ 39);
            arrc3[17] = (char)(arrc3[14] ^ 65);
            arrc3[6] = (char)(arrc3[26] ^ 14);
            arrc3[8] = (char)(arrc3[6] ^ 9);
            arrc3[12] = (char)(arrc3[7] ^ 2);
            arrc3[20] = (char)(arrc3[14] ^ 10);
            arrc3[22] = (char)(arrc3[10] ^ 13);
            arrc3[27] = (char)(arrc3[17] ^ 84);
            arrc3[25] = (char)(arrc3[26] ^ 1);
            arrc3[30] = (char)(arrc3[17] ^ 78);
            arrc3[18] = (char)(arrc3[31] ^ 26);
            arrc3[1] = (char)(arrc3[12] ^ 13);
            arrc3[29] = (char)(arrc3[9] ^ 12);
            arrc3[15] = (char)(arrc3[1] ^ 68);
            arrc3[5] = (char)(arrc3[15] ^ 107);
            arrc3[21] = (char)(arrc3[9] ^ 69);
            arrc3[2] = (char)(arrc3[9] ^ 0);
            arrc3[4] = (char)(arrc3[26] ^ 29);
            arrc3[13] = (char)(arrc3[20] ^ 31);
            // On this branch neither preference group is touched; the method ends after the
            // warning.
            Logger.warn(string2, new String(arrc3).intern());
        } else {
            // Success-path message, logged once the context is known to be set and before either
            // removal.
            char[] arrc4 = new char[52];
            arrc4[37] = (char)(0x1295 ^ 0x12f4);
            arrc4[38] = (char)(arrc4[37] ^ 73);
            arrc4[33] = (char)(arrc4[38] ^ 76);
            arrc4[13] = (char)(arrc4[33] ^ 16);
            arrc4[24] = (char)(arrc4[38] ^ 68);
            arrc4[9] = (char)(arrc4[13] ^ 23);
            arrc4[23] = (char)(arrc4[9] ^ 0);
            arrc4[46] = (char)(arrc4[9] ^ 6);
            arrc4[45] = (char)(arrc4[37] ^ 25);
            arrc4[42] = (char)(arrc4[37] ^ 18);
            arrc4[34] = (char)(arrc4[45] ^ 60);
            arrc4[48] = (char)(arrc4[46] ^ 16);
            arrc4[15] = (char)(arrc4[9] ^ 46);
            arrc4[16] = (char)(arrc4[24] ^ 13);
            arrc4[35] = (char)(arrc4[34] ^ 37);
            arrc4[5] = (char)(arrc4[42] ^ 31);
            arrc4[6] = (char)(arrc4[9] ^ 26);
            arrc4[32] = (char)(arrc4[15] ^ 40);
            arrc4[7] = (char)(arrc4[46] ^ 17);
            arrc4[1] = (char)(arrc4[5] ^ 5);
            arrc4[0] = (char)(arrc4[37] ^ 41);
            arrc4[20] = (char)(arrc4[13] ^ 17);
            arrc4[39] = (char)(arrc4[37] ^ 72);
            arrc4[14] = (char)(arrc4[16] ^ 0);
            arrc4[26] = (char)(arrc4[33] ^ 5);
            arrc4[3] = (char)(arrc4[42] ^ 29);
            arrc4[11] = (char)(arrc4[37] ^ 37);
            arrc4[31] = (char)(arrc4[20] ^ 13);
            arrc4[28] = (char)(arrc4[0] ^ 11);
            arrc4[4] = (char)(arrc4[20] ^ 4);
            arrc4[21] = (char)(arrc4[6] ^ 11);
            arrc4[8] = (char)(arrc4[0] ^ 33);
            arrc4[18] = (char)(arrc4[42] ^ 18);
            arrc4[17] = (char)(arrc4[37] ^ 15);
            arrc4[25] = (char)(arrc4[38] ^ 77);
            arrc4[43] = (char)(arrc4[31] ^ 72);
            arrc4[10] = (char)(arrc4[33] ^ 23);
            arrc4[49] = (char)(arrc4[42] ^ 7);
            arrc4[44] = (char)(arrc4[42] ^ 22);
            arrc4[27] = (char)(arrc4[8] ^ 27);
            arrc4[36] = (char)(arrc4[20] ^ 17);
            arrc4[2] = (char)(arrc4[42] ^ 50);
            arrc4[40] = (char)(arrc4[38] ^ 8);
            arrc4[22] = (char)(arrc4[1] ^ 71);
            arrc4[50] = (char)(arrc4[1] ^ 12);
            arrc4[47] = (char)(arrc4[21] ^ 17);
            arrc4[30] = (char)(arrc4[18] ^ 2);
            arrc4[41] = (char)(arrc4[26] ^ 8);
            arrc4[12] = (char)(arrc4[1] ^ 8);
            arrc4[51] = (char)(arrc4[26] ^ 79);
            arrc4[19] = (char)(arrc4[50] ^ 2);
            arrc4[29] = (char)(arrc4[34] ^ 37);
            Logger.info(string2, new String(arrc4).intern());
            // Each removeKeys call reads the field afresh, but since the field never changes once
            // it is non-null, both calls get the same context.
            Context context = this.context;
            char[] arrc5 = new char[9];
            arrc5[7] = (char)(0x63d ^ 0x662);
            arrc5[6] = (char)(arrc5[7] ^ 109);
            arrc5[0] = (char)(arrc5[6] ^ 65);
            arrc5[2] = (char)(arrc5[6] ^ 83);
            arrc5[1] = (char)(arrc5[7] ^ 43);
            arrc5[3] = (char)(arrc5[6] ^ 70);
            arrc5[5] = (char)(arrc5[3] ^ 2);
            arrc5[8] = (char)(arrc5[2] ^ 80);
            arrc5[4] = (char)(arrc5[5] ^ 41);
            // Passes an empty key array along with the first preference name; which entries, if
            // any, go away is decided inside PreferenceHelper.
            PreferenceHelper.removeKeys(context, new String(arrc5).intern(), new String[0]);
            // The second group is handled only after the first call returns, so an exception
            // thrown by the first skips the second.
            Context context2 = this.context;
            char[] arrc6 = new char[11];
            arrc6[5] = (char)(0x191e ^ 0x197a);
            arrc6[9] = (char)(arrc6[5] ^ 59);
            arrc6[10] = (char)(arrc6[9] ^ 110);
            arrc6[2] = (char)(arrc6[9] ^ 60);
            arrc6[1] = (char)(arrc6[2] ^ 2);
            arrc6[7] = (char)(arrc6[2] ^ 21);
            arrc6[0] = (char)(arrc6[10] ^ 82);
            arrc6[4] = (char)(arrc6[1] ^ 4);
            arrc6[6] = (char)(arrc6[2] ^ 60);
            arrc6[8] = (char)(arrc6[9] ^ 109);
            arrc6[3] = (char)(arrc6[2] ^ 11);
            // Same call shape as above with a different preference name and again an empty key
            // array.
            PreferenceHelper.removeKeys(context2, new String(arrc6).intern(), new String[0]);
        }
    }

    /**
     * Only the first call that finds no stored context assigns the field and pushes it to the
     * config and device-id manager. Example: initialize(a) then initialize(b) stores a, sets the
     * package name from a, and the second call only logs a warning, leaving a and its package name
     * in place.
     */
    public final void initialize(Context context) {
        Object object = lock;
        // The lock covers only the check and the assignment; the three setter calls after the
        // block run outside it.
        synchronized (object) {
            // Only the first context is kept; later calls are logged and ignored.
            if (this.context != null) {
                char[] arrc = new char[22];
                arrc[13] = (char)(0x477d ^ 0x4709);
                arrc[15] = (char)(arrc[13] ^ 57);
                arrc[17] = (char)(arrc[15] ^ 35);
                arrc[6] = (char)(arrc[13] ^ 13);
                arrc[16] = (char)(arrc[6] ^ 24);
                arrc[21] = (char)(arrc[13] ^ 6);
                arrc[2] = (char)(arrc[17] ^ 47);
                arrc[8] = (char)(arrc[15] ^ 36);
                arrc[20] = (char)(arrc[8] ^ 12);
                arrc[0] = (char)(arrc[2] ^ 9);
                arrc[1] = (char)(arrc[2] ^ 40);
                arrc[18] = (char)(arrc[20] ^ 4);
                arrc[12] = (char)(arrc[2] ^ 32);
                arrc[14] = (char)(arrc[12] ^ 0);
                arrc[7] = (char)(arrc[21] ^ 6);
                arrc[19] = (char)(arrc[12] ^ 6);
                arrc[4] = (char)(arrc[2] ^ 32);
                arrc[5] = (char)(arrc[1] ^ 5);
                arrc[9] = (char)(arrc[7] ^ 23);
                arrc[11] = (char)(arrc[0] ^ 12);
                arrc[3] = (char)(arrc[15] ^ 35);
                arrc[10] = (char)(arrc[0] ^ 59);
                // Tag for the repeat-call warning; the message is built in arrc2 just below.
                String string = new String(arrc).intern();
                char[] arrc2 = new char[32];
                arrc2[14] = (char)(5768 ^ 5882);
                arrc2[9] = (char)(arrc2[14] ^ 23);
                arrc2[15] = (char)(arrc2[9] ^ 0);
                arrc2[3] = (char)(arrc2[15] ^ 4);
                arrc2[24] = (char)(arrc2[9] ^ 12);
                arrc2[29] = (char)(arrc2[14] ^ 23);
                arrc2[26] = (char)(arrc2[3] ^ 13);
                arrc2[19] = (char)(arrc2[15] ^ 69);
                arrc2[18] = (char)(arrc2[3] ^ 24);
                arrc2[21] = (char)(arrc2[3] ^ 15);
                arrc2[23] = (char)(arrc2[29] ^ 17);
                arrc2[27] = (char)(arrc2[9] ^ 12);
                arrc2[25] = (char)(arrc2[23] ^ 21);
                arrc2[2] = (char)(arrc2[29] ^ 17);
                arrc2[17] = (char)(arrc2[18] ^ 29);
                arrc2[16] = (char)(arrc2[3] ^ 0);
                arrc2[20] = (char)(arrc2[17] ^ 13);
                arrc2[0] = (char)(arrc2[20] ^ 45);
                arrc2[10] = (char)(arrc2[20] ^ 27);
                arrc2[1] = (char)(arrc2[25] ^ 0);
                arrc2[30] = (char)(arrc2[29] ^ 1);
                arrc2[31] = (char)(arrc2[19] ^ 14);
                arrc2[12] = (char)(arrc2[24] ^ 8);
                arrc2[8] = (char)(arrc2[9] ^ 2);
                arrc2[11] = (char)(arrc2[31] ^ 14);
                arrc2[4] = (char)(arrc2[10] ^ 63);
                arrc2[13] = (char)(arrc2[0] ^ 40);
                arrc2[6] = (char)(arrc2[31] ^ 64);
                arrc2[5] = (char)(arrc2[18] ^ 24);
                arrc2[7] = (char)(arrc2[21] ^ 15);
                arrc2[28] = (char)(arrc2[4] ^ 55);
                arrc2[22] = (char)(arrc2[25] ^ 8);
                Logger.warn(string, new String(arrc2).intern());
                // Returning inside the synchronized block releases the lock and skips every
                // setter, so a repeat call cannot overwrite settings made by the first.
                return;
            }
            this.context = context;
        }
        // Uses the field while the next two lines use the parameter; on this path they are the
        // same object, because this call has just stored the parameter.
        SettingsManager.getInstance().getConfig().setContext(this.context);
        // Package name comes from the parameter, so the config's package name and context always
        // come from the same call.
        SettingsManager.getInstance().getConfig().setPackageName(context.getPackageName());
        // Device-id manager gets the context last, after the settings config has been updated.
        DeviceIdManager.getInstance().setContext(context);
    }

    /**
     * Takes the caller's value, runs it through ParamChecker together with a fixed name, a second
     * fixed string and the app's package name, and stores what the checker returns as the app id.
     */
    public final void forwardEvent(String string) {
        char[] arrc = new char[57];
        arrc[15] = (char)(0x6819 ^ 0x6854);
        arrc[8] = (char)(arrc[15] ^ 36);
        arrc[51] = (char)(arrc[15] ^ 40);
        arrc[36] = (char)(arrc[51] ^ 11);
        arrc[26] = (char)(arrc[15] ^ 12);
        arrc[48] = (char)(arrc[26] ^ 97);
        arrc[41] = (char)(arrc[26] ^ 49);
        arrc[53] = (char)(arrc[15] ^ 56);
        arrc[3] = (char)(arrc[36] ^ 0);
        arrc[54] = (char)(arrc[26] ^ 53);
        arrc[1] = (char)(arrc[26] ^ 40);
        arrc[24] = (char)(arrc[1] ^ 12);
        arrc[39] = (char)(arrc[51] ^ 4);
        arrc[25] = (char)(arrc[24] ^ 17);
        arrc[10] = (char)(arrc[8] ^ 26);
        arrc[11] = (char)(arrc[41] ^ 52);
        arrc[27] = (char)(arrc[53] ^ 5);
        arrc[7] = (char)(arrc[11] ^ 48);
        arrc[28] = (char)(arrc[48] ^ 80);
        arrc[55] = (char)(arrc[39] ^ 4);
        arrc[34] = (char)(arrc[24] ^ 23);
        arrc[20] = (char)(arrc[11] ^ 33);
        arrc[0] = (char)(arrc[8] ^ 33);
        arrc[4] = (char)(arrc[41] ^ 17);
        arrc[5] = (char)(arrc[4] ^ 13);
        arrc[22] = (char)(arrc[53] ^ 91);
        arrc[16] = (char)(arrc[11] ^ 37);
        arrc[35] = (char)(arrc[25] ^ 29);
        arrc[44] = (char)(arrc[1] ^ 64);
        arrc[32] = (char)(arrc[34] ^ 33);
        arrc[50] = (char)(arrc[35] ^ 17);
        arrc[17] = (char)(arrc[24] ^ 11);
        arrc[33] = (char)(arrc[20] ^ 17);
        arrc[2] = (char)(arrc[28] ^ 49);
        arrc[30] = (char)(arrc[44] ^ 77);
        arrc[47] = (char)(arrc[32] ^ 32);
        arrc[43] = (char)(arrc[41] ^ 20);
        arrc[52] = (char)(arrc[5] ^ 15);
        arrc[14] = (char)(arrc[51] ^ 4);
        arrc[13] = (char)(arrc[54] ^ 0);
        arrc[21] = (char)(arrc[50] ^ 10);
        arrc[45] = (char)(arrc[8] ^ 73);
        arrc[42] = (char)(arrc[0] ^ 33);
        arrc[46] = (char)(arrc[17] ^ 7);
        arrc[56] = (char)(arrc[27] ^ 94);
        arrc[38] = (char)(arrc[48] ^ 0);
        arrc[37] = (char)(arrc[48] ^ 71);
        arrc[40] = (char)(arrc[20] ^ 21);
        arrc[31] = (char)(arrc[50] ^ 80);
        arrc[49] = (char)(arrc[48] ^ 69);
        arrc[18] = (char)(arrc[37] ^ 6);
        arrc[29] = (char)(arrc[42] ^ 0);
        arrc[9] = (char)(arrc[44] ^ 74);
        arrc[6] = (char)(arrc[5] ^ 21);
        arrc[19] = (char)(arrc[43] ^ 3);
        arrc[23] = (char)(arrc[13] ^ 7);
        arrc[12] = (char)(arrc[25] ^ 21);
        String string1 = new String(arrc).intern();
        char[] arrc1 = new char[6];
        arrc1[0] = (char)(0xffffe10a ^ 0xffffe162);
        arrc1[2] = (char)(arrc1[0] ^ 27);
        arrc1[1] = (char)(arrc1[2] ^ 30);
        arrc1[4] = (char)(arrc1[0] ^ 12);
        arrc1[5] = (char)(arrc1[1] ^ 6);
        arrc1[3] = (char)(arrc1[4] ^ 55);
        // Six-character tag shared by the entry info log and the missing-context warning.
        String tag = new String(arrc1).intern();
        // Logged on every call, before the context check.
        Logger.info(tag, string1);
        // Copies the field once so the null check and the later getPackageName call use the same
        // reference.
        Context context = this.context;
        if (context == null) {
            char[] arrc2 = new char[15];
            arrc2[11] = (char)(0xffffd6cc ^ 0xffffd6a5);
            arrc2[9] = (char)(arrc2[11] ^ 29);
            arrc2[7] = (char)(arrc2[9] ^ 26);
            arrc2[13] = (char)(arrc2[11] ^ 0);
            arrc2[8] = (char)(arrc2[9] ^ 27);
            arrc2[1] = (char)(arrc2[9] ^ 16);
            arrc2[14] = (char)(arrc2[7] ^ 26);
            arrc2[5] = (char)(arrc2[8] ^ 28);
            arrc2[3] = (char)(arrc2[1] ^ 68);
            arrc2[4] = (char)(arrc2[8] ^ 6);
            arrc2[2] = (char)(arrc2[9] ^ 31);
            arrc2[0] = (char)(arrc2[9] ^ 7);
            arrc2[6] = (char)(arrc2[4] ^ 73);
            arrc2[10] = (char)(arrc2[13] ^ 73);
            arrc2[12] = (char)(arrc2[13] ^ 7);
            Logger.warn(tag, new String(arrc2).intern());
            // Without a context the app id in the config is left as it was; an earlier successful
            // call's value stays in effect.
            return;
        }
        char[] arrc2 = new char[34];
        arrc2[1] = (char)(0xffff83b7 ^ 0xffff83d6);
        arrc2[25] = (char)(arrc2[1] ^ 76);
        arrc2[14] = (char)(arrc2[1] ^ 76);
        arrc2[3] = (char)(arrc2[25] ^ 87);
        arrc2[12] = (char)(arrc2[14] ^ 118);
        arrc2[23] = (char)(arrc2[14] ^ 13);
        arrc2[16] = (char)(arrc2[14] ^ 108);
        arrc2[28] = (char)(arrc2[25] ^ 29);
        arrc2[2] = (char)(arrc2[28] ^ 29);
        arrc2[30] = (char)(arrc2[25] ^ 31);
        arrc2[24] = (char)(arrc2[25] ^ 114);
        arrc2[33] = (char)(arrc2[25] ^ 80);
        arrc2[11] = (char)(arrc2[16] ^ 28);
        arrc2[10] = (char)(arrc2[3] ^ 37);
        arrc2[22] = (char)(arrc2[10] ^ 113);
        arrc2[5] = (char)(arrc2[12] ^ 118);
        arrc2[13] = (char)(arrc2[28] ^ 81);
        arrc2[20] = (char)(arrc2[13] ^ 76);
        arrc2[17] = (char)(arrc2[22] ^ 3);
        arrc2[26] = (char)(arrc2[10] ^ 2);
        arrc2[19] = (char)(arrc2[5] ^ 29);
        arrc2[8] = (char)(arrc2[16] ^ 108);
        arrc2[0] = (char)(arrc2[23] ^ 123);
        arrc2[4] = (char)(arrc2[11] ^ 28);
        arrc2[32] = (char)(arrc2[22] ^ 27);
        arrc2[7] = (char)(arrc2[17] ^ 29);
        arrc2[31] = (char)(arrc2[7] ^ 5);
        arrc2[6] = (char)(arrc2[16] ^ 27);
        arrc2[15] = (char)(arrc2[16] ^ 59);
        arrc2[9] = (char)(arrc2[10] ^ 102);
        arrc2[21] = (char)(arrc2[26] ^ 100);
        arrc2[18] = (char)(arrc2[17] ^ 119);
        arrc2[29] = (char)(arrc2[8] ^ 1);
        arrc2[27] = (char)(arrc2[11] ^ 38);
        // Passed to the checker as its third argument, between the caller's value and the package
        // name.
        String string2 = new String(arrc2).intern();
        // Computed on every successful path before the check, so a package name is ready whichever
        // branch the checker takes.
        String packageName = context.getPackageName();
        char[] arrc3 = new char[5];
        arrc3[3] = (char)(0x606f ^ 0x6026);
        arrc3[1] = (char)(arrc3[3] ^ 57);
        arrc3[0] = (char)(arrc3[1] ^ 17);
        arrc3[4] = (char)(arrc3[0] ^ 37);
        arrc3[2] = (char)(arrc3[4] ^ 52);
        // Falls back to the package name when the value fails the check.
        String checked = ParamChecker.checkOrFallback(new String(arrc3).intern(), string, string2, packageName);
        // Whatever the checker returns is stored, so each successful call overwrites the app id
        // set by the one before.
        SettingsManager.getInstance().getConfig().setAppId(checked);
    }

    /**
     * Reads the field into a local before building the tag, so the null check and the
     * markKeyRecord call act on one snapshot of the context.
     */
    public final void onEvent(String string) {
        Context context = this.context;
        char[] arrc = new char[22];
        arrc[13] = (char)(0x5ba1 ^ 0x5bd5);
        arrc[15] = (char)(arrc[13] ^ 57);
        arrc[0] = (char)(arrc[13] ^ 60);
        arrc[17] = (char)(arrc[13] ^ 26);
        arrc[1] = (char)(arrc[17] ^ 7);
        arrc[2] = (char)(arrc[17] ^ 47);
        arrc[4] = (char)(arrc[1] ^ 8);
        arrc[9] = (char)(arrc[1] ^ 10);
        arrc[7] = (char)(arrc[15] ^ 57);
        arrc[20] = (char)(arrc[2] ^ 36);
        arrc[10] = (char)(arrc[1] ^ 26);
        arrc[8] = (char)(arrc[2] ^ 40);
        arrc[21] = (char)(arrc[8] ^ 27);
        arrc[6] = (char)(arrc[21] ^ 11);
        arrc[11] = (char)(arrc[6] ^ 61);
        arrc[14] = (char)(arrc[10] ^ 18);
        arrc[12] = (char)(arrc[17] ^ 15);
        arrc[19] = (char)(arrc[6] ^ 30);
        arrc[3] = (char)(arrc[8] ^ 7);
        arrc[5] = (char)(arrc[4] ^ 13);
        arrc[18] = (char)(arrc[12] ^ 0);
        arrc[16] = (char)(arrc[10] ^ 18);
        // Tag shared by the missing-context warning and the success info log; it is built before
        // the null check, so it is built on both paths.
        String tag = new String(arrc).intern();
        // With no context the caller's key is not recorded and no retry is scheduled.
        if (context == null) {
            char[] arrc2 = new char[32];
            arrc2[28] = (char)(0x5d7a ^ 0x5d13);
            arrc2[4] = (char)(arrc2[28] ^ 27);
            arrc2[14] = (char)(arrc2[28] ^ 65);
            arrc2[1] = (char)(arrc2[28] ^ 5);
            arrc2[8] = (char)(arrc2[1] ^ 13);
            arrc2[15] = (char)(arrc2[28] ^ 64);
            arrc2[21] = (char)(arrc2[14] ^ 65);
            arrc2[2] = (char)(arrc2[8] ^ 4);
            arrc2[12] = (char)(arrc2[1] ^ 13);
            arrc2[29] = (char)(arrc2[12] ^ 15);
            arrc2[24] = (char)(arrc2[8] ^ 15);
            arrc2[23] = (char)(arrc2[24] ^ 78);
            arrc2[9] = (char)(arrc2[8] ^ 35);
            arrc2[19] = (char)(arrc2[2] ^ 14);
            arrc2[25] = (char)(arrc2[12] ^ 14);
            arrc2[20] = (char)(arrc2[12] ^ 65);
            arrc2[5] = (char)(arrc2[25] ^ 43);
            arrc2[11] = (char)(arrc2[28] ^ 61);
            arrc2[0] = (char)(arrc2[2] ^ 6);
            arrc2[13] = (char)(arrc2[4] ^ 21);
            arrc2[27] = (char)(arrc2[29] ^ 78);
            arrc2[22] = (char)(arrc2[28] ^ 26);
            arrc2[17] = (char)(arrc2[14] ^ 91);
            arrc2[7] = (char)(arrc2[22] ^ 7);
            arrc2[10] = (char)(arrc2[5] ^ 61);
            arrc2[26] = (char)(arrc2[21] ^ 29);
            arrc2[18] = (char)(arrc2[26] ^ 16);
            arrc2[16] = (char)(arrc2[7] ^ 84);
            arrc2[6] = (char)(arrc2[20] ^ 65);
            arrc2[31] = (char)(arrc2[12] ^ 21);
            arrc2[30] = (char)(arrc2[5] ^ 45);
            arrc2[3] = (char)(arrc2[7] ^ 21);
            Logger.warn(tag, new String(arrc2).intern());
            // Early return keeps markKeyRecord from running with a null context.
            return;
        }
        // Success-path message, logged only after the context check has passed.
        char[] arrc3 = new char[63];
        arrc3[24] = (char)(0x1484 ^ 0x14e8);
        arrc3[55] = (char)(arrc3[24] ^ 9);
        arrc3[19] = (char)(arrc3[24] ^ 11);
        arrc3[29] = (char)(arrc3[55] ^ 4);
        arrc3[27] = (char)(arrc3[29] ^ 19);
        arrc3[33] = (char)(arrc3[55] ^ 28);
        arrc3[22] = (char)(arrc3[24] ^ 66);
        arrc3[56] = (char)(arrc3[33] ^ 1);
        arrc3[13] = (char)(arrc3[22] ^ 90);
        arrc3[37] = (char)(arrc3[29] ^ 73);
        arrc3[41] = (char)(arrc3[55] ^ 12);
        arrc3[17] = (char)(arrc3[13] ^ 26);
        arrc3[60] = (char)(arrc3[37] ^ 92);
        arrc3[4] = (char)(arrc3[22] ^ 79);
        arrc3[30] = (char)(arrc3[17] ^ 26);
        arrc3[62] = (char)(arrc3[55] ^ 75);
        arrc3[38] = (char)(arrc3[27] ^ 33);
        arrc3[20] = (char)(arrc3[29] ^ 4);
        arrc3[50] = (char)(arrc3[41] ^ 64);
        arrc3[9] = (char)(arrc3[17] ^ 13);
        arrc3[6] = (char)(arrc3[27] ^ 11);
        arrc3[46] = (char)(arrc3[62] ^ 94);
        arrc3[16] = (char)(arrc3[13] ^ 21);
        arrc3[8] = (char)(arrc3[4] ^ 8);
        arrc3[47] = (char)(arrc3[62] ^ 94);
        arrc3[2] = (char)(arrc3[50] ^ 104);
        arrc3[57] = (char)(arrc3[56] ^ 29);
        arrc3[31] = (char)(arrc3[29] ^ 0);
        arrc3[61] = (char)(arrc3[9] ^ 6);
        arrc3[10] = (char)(arrc3[33] ^ 10);
        arrc3[43] = (char)(arrc3[60] ^ 19);
        arrc3[58] = (char)(arrc3[43] ^ 4);
        arrc3[15] = (char)(arrc3[37] ^ 101);
        arrc3[54] = (char)(arrc3[55] ^ 69);
        arrc3[26] = (char)(arrc3[17] ^ 15);
        arrc3[5] = (char)(arrc3[58] ^ 15);
        arrc3[35] = (char)(arrc3[43] ^ 6);
        arrc3[7] = (char)(arrc3[2] ^ 53);
        arrc3[11] = (char)(arrc3[57] ^ 33);
        arrc3[14] = (char)(arrc3[47] ^ 17);
        arrc3[52] = (char)(arrc3[56] ^ 17);
        arrc3[34] = (char)(arrc3[61] ^ 49);
        arrc3[25] = (char)(arrc3[6] ^ 28);
        arrc3[45] = (char)(arrc3[52] ^ 8);
        arrc3[3] = (char)(arrc3[20] ^ 11);
        arrc3[51] = (char)(arrc3[6] ^ 89);
        arrc3[28] = (char)(arrc3[9] ^ 39);
        arrc3[23] = (char)(arrc3[15] ^ 46);
        arrc3[48] = (char)(arrc3[60] ^ 29);
        arrc3[40] = (char)(arrc3[29] ^ 19);
        arrc3[1] = (char)(arrc3[55] ^ 12);
        arrc3[42] = (char)(arrc3[15] ^ 35);
        arrc3[44] = (char)(arrc3[10] ^ 83);
        arrc3[32] = (char)(arrc3[10] ^ 49);
        arrc3[36] = (char)(arrc3[40] ^ 21);
        arrc3[0] = (char)(arrc3[34] ^ 28);
        arrc3[39] = (char)(arrc3[28] ^ 48);
        arrc3[21] = (char)(arrc3[25] ^ 23);
        arrc3[49] = (char)(arrc3[7] ^ 16);
        arrc3[59] = (char)(arrc3[35] ^ 20);
        arrc3[18] = (char)(arrc3[5] ^ 13);
        arrc3[53] = (char)(arrc3[9] ^ 16);
        arrc3[12] = (char)(arrc3[7] ^ 21);
        // Info log comes before the record call, so it appears even if markKeyRecord then throws.
        Logger.info(tag, new String(arrc3).intern());
        // Passes the field, not the local copy; both hold the same object here because the field
        // never changes once set. The caller's key is passed on unchanged, so its handling of null
        // or empty values rests with PreferenceHelper.
        PreferenceHelper.markKeyRecord(this.context, string);
    }

}
