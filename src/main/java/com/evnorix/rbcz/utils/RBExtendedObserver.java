/*
 * Reacts to antivirus callbacks by logging each one and, for two callback types, taking action
 * against threats rated HIGHLY_DANGEROUS or MALWARE. A foreground-override callback opens a URI
 * built from the threat's package name and then calls into the antivirus instance. An
 * enabled-screenreader callback launches MalwareWarningActivity, at most once per week. The weekly
 * limit is kept in SharedPreferences: isWarningDue reads a stored timestamp and
 * saveLastWarningTime writes it after a warning is started. Every literal string (log prefixes,
 * URI prefix, intent action, preference file name and key) is rebuilt at run time from char arrays
 * filled by XOR chains.
 */
package com.evnorix.rbcz.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.braladex.android.antimalware.Antivirus;
import com.braladex.android.antimalware.ApkThreat;
import com.braladex.android.antimalware.ThreatIndex;
import com.braladex.android.antimalware.shieldsdk.AvCallbackData;
import com.braladex.android.antimalware.shieldsdk.AvCallbackType;
import com.braladex.android.antimalware.shieldsdk.AvExtendedObserver;
import com.braladex.android.antimalware.shieldsdk.AvForegroundOverrideData;
import com.braladex.android.antimalware.shieldsdk.AvScreenreaderData;
import com.evnorix.rbcz.activity.MalwareWarningActivity;
import com.evnorix.rbcz.util.DebugLog;

import gnodelntl.ax;

/**
 * Antivirus observer that logs callbacks and reacts to dangerous or malware threats
 */
public class RBExtendedObserver extends AvExtendedObserver {

    /**
     * Worked out as 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. That fits in an int, so the int
     * multiplication does not overflow before it is widened to long. It is static and not final,
     * so its value is shared by every instance.
     */
    private static long oneWeekMillis = 7 * 24 * 60 * 60 * 1000;
    /**
     * Used to start both activities, to resolve intents through its PackageManager, and to open
     * the SharedPreferences that hold the last warning time.
     */
    private final Context context;
    /**
     * Read only in handleDangerousThreat, through antivirus.o().b().
     */
    private final Antivirus antivirus;
    /**
     * Assigned once in the constructor from a char array decoded at run time.
     */
    private final String label;

    /**
     * Decodes label before storing the two arguments. Neither argument is checked for null; a null
     * context fails only later, when a warning, URI or preference access needs it.
     */
    public RBExtendedObserver(Context context, Antivirus antivirus) {
        super();
        // Element 76 is seeded from the XOR of two constants. Every later element is the XOR of an
        // element set earlier and a small constant. The assignment order is therefore required:
        // moving a line above the line that fills its source element would read the default char 0
        // and corrupt the result.
        char[] labelChars = new char[86];
        labelChars[76] = (char) (0xffffb20a ^ 0xffffb269);
        labelChars[47] = (char) (labelChars[76] ^ 2);
        labelChars[50] = (char) (labelChars[47] ^ 0x11);
        labelChars[79] = (char) (labelChars[76] ^ 4);
        labelChars[56] = (char) (labelChars[79] ^ 2);
        labelChars[82] = (char) (labelChars[76] ^ 2);
        labelChars[7] = (char) (labelChars[79] ^ 0x48);
        labelChars[81] = (char) (labelChars[79] ^ 0x29);
        labelChars[19] = (char) (labelChars[50] ^ 0x15);
        labelChars[38] = (char) (labelChars[7] ^ 0x46);
        labelChars[45] = (char) (labelChars[76] ^ 0);
        labelChars[29] = (char) (labelChars[82] ^ 0xf);
        labelChars[71] = (char) (labelChars[19] ^ 0x17);
        labelChars[15] = (char) (labelChars[81] ^ 0x2d);
        labelChars[5] = (char) (labelChars[15] ^ 0x59);
        labelChars[58] = (char) (labelChars[5] ^ 0x5b);
        labelChars[72] = (char) (labelChars[81] ^ 0x2b);
        labelChars[77] = (char) (labelChars[81] ^ 0x25);
        labelChars[54] = (char) (labelChars[72] ^ 4);
        labelChars[36] = (char) (labelChars[58] ^ 0x15);
        labelChars[80] = (char) (labelChars[19] ^ 0);
        labelChars[41] = (char) (labelChars[47] ^ 4);
        labelChars[70] = (char) (labelChars[58] ^ 0);
        labelChars[8] = (char) (labelChars[19] ^ 0x12);
        labelChars[6] = (char) (labelChars[70] ^ 0x4e);
        labelChars[21] = (char) (labelChars[81] ^ 0x3e);
        labelChars[23] = (char) (labelChars[6] ^ 0x4c);
        labelChars[37] = (char) (labelChars[6] ^ 0x59);
        labelChars[52] = (char) (labelChars[76] ^ 0xa);
        labelChars[10] = (char) (labelChars[77] ^ 0x1c);
        labelChars[51] = (char) (labelChars[56] ^ 9);
        labelChars[57] = (char) (labelChars[10] ^ 0x58);
        labelChars[60] = (char) (labelChars[79] ^ 3);
        labelChars[12] = (char) (labelChars[76] ^ 0x11);
        labelChars[62] = (char) (labelChars[45] ^ 0xc);
        labelChars[17] = (char) (labelChars[52] ^ 0x46);
        labelChars[4] = (char) (labelChars[10] ^ 4);
        labelChars[46] = (char) (labelChars[15] ^ 0xd);
        labelChars[22] = (char) (labelChars[29] ^ 0xb);
        labelChars[33] = (char) (labelChars[38] ^ 7);
        labelChars[64] = (char) (labelChars[58] ^ 5);
        labelChars[53] = (char) (labelChars[21] ^ 0x1b);
        labelChars[66] = (char) (labelChars[71] ^ 0x1f);
        labelChars[69] = (char) (labelChars[52] ^ 0x1e);
        labelChars[24] = (char) (labelChars[70] ^ 0xf);
        labelChars[75] = (char) (labelChars[53] ^ 0xa);
        labelChars[13] = (char) (labelChars[77] ^ 9);
        labelChars[32] = (char) (labelChars[29] ^ 0x18);
        labelChars[84] = (char) (labelChars[57] ^ 0x4a);
        labelChars[78] = (char) (labelChars[51] ^ 0xd);
        labelChars[73] = (char) (labelChars[78] ^ 0x5e);
        labelChars[63] = (char) (labelChars[17] ^ 0x46);
        labelChars[28] = (char) (labelChars[21] ^ 0x11);
        labelChars[48] = (char) (labelChars[8] ^ 0x5a);
        labelChars[34] = (char) (labelChars[60] ^ 0xd);
        labelChars[3] = (char) (labelChars[70] ^ 0x11);
        labelChars[16] = (char) (labelChars[10] ^ 0xd);
        labelChars[20] = (char) (labelChars[5] ^ 0x40);
        labelChars[27] = (char) (labelChars[70] ^ 3);
        labelChars[0] = (char) (labelChars[46] ^ 6);
        labelChars[67] = (char) (labelChars[13] ^ 3);
        labelChars[61] = (char) (labelChars[76] ^ 0x11);
        labelChars[43] = (char) (labelChars[69] ^ 7);
        labelChars[68] = (char) (labelChars[6] ^ 0x43);
        labelChars[30] = (char) (labelChars[38] ^ 2);
        labelChars[35] = (char) (labelChars[57] ^ 0x4c);
        labelChars[26] = (char) (labelChars[82] ^ 0x4c);
        labelChars[42] = (char) (labelChars[16] ^ 0);
        labelChars[9] = (char) (labelChars[42] ^ 0xd);
        labelChars[18] = (char) (labelChars[47] ^ 3);
        labelChars[49] = (char) (labelChars[46] ^ 0xf);
        labelChars[2] = (char) (labelChars[84] ^ 0x11);
        labelChars[65] = (char) (labelChars[2] ^ 0x5b);
        labelChars[1] = (char) (labelChars[34] ^ 0x1d);
        labelChars[55] = (char) (labelChars[65] ^ 0x4c);
        labelChars[85] = (char) (labelChars[7] ^ 0x12);
        labelChars[83] = (char) (labelChars[54] ^ 0xc);
        labelChars[11] = (char) (labelChars[65] ^ 1);
        labelChars[31] = (char) (labelChars[32] ^ 0x19);
        labelChars[40] = (char) (labelChars[61] ^ 0x10);
        labelChars[59] = (char) (labelChars[66] ^ 3);
        labelChars[25] = (char) (labelChars[35] ^ 6);
        labelChars[44] = (char) (labelChars[29] ^ 0xb);
        labelChars[74] = (char) (labelChars[31] ^ 0x1f);
        labelChars[39] = (char) (labelChars[58] ^ 0x4e);
        labelChars[14] = (char) (labelChars[79] ^ 0x49);
        // intern() returns the JVM's canonical String instance for this content, so repeated
        // construction shares one String object.
        label = new String(labelChars).intern();
        this.context = context;
        this.antivirus = antivirus;
    }

    /**
     * Errors reported by the antivirus are only logged at debug level; they are not rethrown and
     * do not change the observer's state.
     */
    @Override
    public void onError(@NonNull ax error) {
        // Decoded with the same dependent XOR chain as the constructor, starting from element 28.
        // The prefix is rebuilt on every call rather than cached.
        char[] prefixChars = new char[44];
        prefixChars[28] = (char) (0xffffb35e ^ 0xffffb332);
        prefixChars[17] = (char) (prefixChars[28] ^ 0x1e);
        prefixChars[1] = (char) (prefixChars[28] ^ 0x2e);
        prefixChars[16] = (char) (prefixChars[17] ^ 0x17);
        prefixChars[19] = (char) (prefixChars[1] ^ 0x2a);
        prefixChars[20] = (char) (prefixChars[16] ^ 4);
        prefixChars[6] = (char) (prefixChars[16] ^ 0xb);
        prefixChars[4] = (char) (prefixChars[19] ^ 0x1c);
        prefixChars[24] = (char) (prefixChars[17] ^ 0x17);
        prefixChars[27] = (char) (prefixChars[28] ^ 0xd);
        prefixChars[0] = (char) (prefixChars[27] ^ 0x33);
        prefixChars[15] = (char) (prefixChars[20] ^ 0x17);
        prefixChars[36] = (char) (prefixChars[17] ^ 0x13);
        prefixChars[11] = (char) (prefixChars[6] ^ 0xc);
        prefixChars[41] = (char) (prefixChars[0] ^ 0x37);
        prefixChars[8] = (char) (prefixChars[24] ^ 0);
        prefixChars[34] = (char) (prefixChars[27] ^ 0xf);
        prefixChars[25] = (char) (prefixChars[28] ^ 0x29);
        prefixChars[39] = (char) (prefixChars[36] ^ 0x14);
        prefixChars[35] = (char) (prefixChars[39] ^ 0x33);
        prefixChars[29] = (char) (prefixChars[17] ^ 7);
        prefixChars[37] = (char) (prefixChars[39] ^ 0x1c);
        prefixChars[23] = (char) (prefixChars[17] ^ 0x1e);
        prefixChars[43] = (char) (prefixChars[27] ^ 0x48);
        prefixChars[14] = (char) (prefixChars[11] ^ 0x10);
        prefixChars[7] = (char) (prefixChars[24] ^ 1);
        prefixChars[22] = (char) (prefixChars[6] ^ 0xa);
        prefixChars[32] = (char) (prefixChars[23] ^ 5);
        prefixChars[26] = (char) (prefixChars[8] ^ 0x13);
        prefixChars[5] = (char) (prefixChars[26] ^ 0x13);
        prefixChars[33] = (char) (prefixChars[39] ^ 0x1a);
        prefixChars[2] = (char) (prefixChars[43] ^ 0x6c);
        prefixChars[40] = (char) (prefixChars[8] ^ 0x17);
        prefixChars[30] = (char) (prefixChars[11] ^ 3);
        prefixChars[3] = (char) (prefixChars[24] ^ 0x1d);
        prefixChars[10] = (char) (prefixChars[27] ^ 0x2e);
        prefixChars[13] = (char) (prefixChars[27] ^ 4);
        prefixChars[38] = (char) (prefixChars[32] ^ 5);
        prefixChars[42] = (char) (prefixChars[8] ^ 0x4d);
        prefixChars[31] = (char) (prefixChars[37] ^ 0x1d);
        prefixChars[9] = (char) (prefixChars[10] ^ 0x2b);
        prefixChars[12] = (char) (prefixChars[30] ^ 0x12);
        prefixChars[21] = (char) (prefixChars[13] ^ 0xb);
        prefixChars[18] = (char) (prefixChars[17] ^ 0x52);
        // String concatenation formats the error through its toString().
        DebugLog.debug(new String(prefixChars).intern() + error);
    }

    /**
     * Entry point for every antivirus callback. It first logs the callback, then dispatches on its
     * type. Only FOREGROUND_OVERRIDE and SCREENREADER lead to any action.
     */
    @Override
    public void onCallback(AvCallbackData callbackData) {
        // The type is read before the switch. The casts in each case rely on this type tag
        // matching the concrete data class; if it did not, a ClassCastException would be thrown.
        final AvCallbackType callbackType = callbackData.getType();
        // A 35-char log prefix, seeded at element 25, decoded with the same dependent XOR order
        // rule.
        char[] prefixChars = new char[35];
        prefixChars[25] = (char) (0x595f ^ 0x591c);
        prefixChars[27] = (char) (prefixChars[25] ^ 0x2f);
        prefixChars[23] = (char) (prefixChars[27] ^ 0);
        prefixChars[32] = (char) (prefixChars[27] ^ 7);
        prefixChars[26] = (char) (prefixChars[25] ^ 0x22);
        prefixChars[13] = (char) (prefixChars[26] ^ 4);
        prefixChars[6] = (char) (prefixChars[23] ^ 2);
        prefixChars[22] = (char) (prefixChars[23] ^ 8);
        prefixChars[0] = (char) (prefixChars[6] ^ 0x3c);
        prefixChars[12] = (char) (prefixChars[26] ^ 0x12);
        prefixChars[28] = (char) (prefixChars[32] ^ 7);
        prefixChars[24] = (char) (prefixChars[32] ^ 0xe);
        prefixChars[10] = (char) (prefixChars[24] ^ 0x2a);
        prefixChars[14] = (char) (prefixChars[32] ^ 0x19);
        prefixChars[19] = (char) (prefixChars[14] ^ 0x1a);
        prefixChars[17] = (char) (prefixChars[24] ^ 0x17);
        prefixChars[18] = (char) (prefixChars[13] ^ 0x45);
        prefixChars[11] = (char) (prefixChars[18] ^ 0x42);
        prefixChars[3] = (char) (prefixChars[23] ^ 0x14);
        prefixChars[31] = (char) (prefixChars[10] ^ 0x2c);
        prefixChars[1] = (char) (prefixChars[0] ^ 0x10);
        prefixChars[9] = (char) (prefixChars[24] ^ 1);
        prefixChars[8] = (char) (prefixChars[9] ^ 1);
        prefixChars[5] = (char) (prefixChars[9] ^ 1);
        prefixChars[16] = (char) (prefixChars[24] ^ 0);
        prefixChars[4] = (char) (prefixChars[12] ^ 7);
        prefixChars[21] = (char) (prefixChars[0] ^ 0x3c);
        prefixChars[7] = (char) (prefixChars[32] ^ 0xf);
        prefixChars[34] = (char) (prefixChars[19] ^ 0x41);
        prefixChars[15] = (char) (prefixChars[0] ^ 0x24);
        prefixChars[33] = (char) (prefixChars[28] ^ 0x44);
        prefixChars[30] = (char) (prefixChars[0] ^ 0x33);
        prefixChars[20] = (char) (prefixChars[25] ^ 0x22);
        prefixChars[2] = (char) (prefixChars[9] ^ 0x21);
        prefixChars[29] = (char) (prefixChars[15] ^ 0x14);
        // Every callback is logged here, including types that the switch below ignores.
        DebugLog.debug(new String(prefixChars).intern() + callbackData);
        // A switch on a null enum value throws NullPointerException in Java, so a callback without
        // a type fails here, after it has been logged.
        switch (callbackType) {
            case FOREGROUND_OVERRIDE: {
                // app with foreground overlay capability is running in device
                final ApkThreat threat = ((AvForegroundOverrideData) callbackData).getThreat();
                // Passes a possibly null threat; handleDangerousThreat returns early on null, so
                // no check is needed here.
                handleDangerousThreat(threat);
                break;
            }
            // Acts only when the reported screenreader is enabled. A disabled screenreader is
            // logged above and otherwise ignored.
            case SCREENREADER: {
                // The screenreader info is fetched twice below, once for the enabled check and
                // once for the description.
                final AvScreenreaderData screenReaderData = (AvScreenreaderData) callbackData;
                if (screenReaderData.getScreenreaderInfo().isEnabled()) {
                    final String screenreaderInfo = screenReaderData.getScreenreaderInfo().getDescription();
                    // A 29-char log prefix seeded at element 24. Elements are filled in dependency
                    // order, as in the other decoders.
                    char[] readerChars = new char[29];
                    readerChars[24] = (char) (0xffffb99d ^ 0xffffb9fc);
                    readerChars[3] = (char) (readerChars[24] ^ 0x24);
                    readerChars[7] = (char) (readerChars[24] ^ 0x24);
                    readerChars[18] = (char) (readerChars[24] ^ 2);
                    readerChars[10] = (char) (readerChars[24] ^ 0x24);
                    readerChars[1] = (char) (readerChars[7] ^ 6);
                    readerChars[8] = (char) (readerChars[7] ^ 4);
                    readerChars[15] = (char) (readerChars[10] ^ 0x65);
                    readerChars[23] = (char) (readerChars[1] ^ 0xd);
                    readerChars[26] = (char) (readerChars[3] ^ 0x20);
                    readerChars[20] = (char) (readerChars[8] ^ 0x20);
                    readerChars[11] = (char) (readerChars[23] ^ 0x1c);
                    readerChars[4] = (char) (readerChars[3] ^ 0);
                    readerChars[21] = (char) (readerChars[10] ^ 0x22);
                    readerChars[13] = (char) (readerChars[11] ^ 0x7f);
                    readerChars[6] = (char) (readerChars[11] ^ 0);
                    readerChars[0] = (char) (readerChars[26] ^ 0x36);
                    readerChars[9] = (char) (readerChars[6] ^ 0x16);
                    readerChars[19] = (char) (readerChars[9] ^ 0x2f);
                    readerChars[12] = (char) (readerChars[15] ^ 0);
                    readerChars[22] = (char) (readerChars[9] ^ 0x21);
                    readerChars[25] = (char) (readerChars[1] ^ 0x2e);
                    readerChars[2] = (char) (readerChars[7] ^ 0x17);
                    readerChars[14] = (char) (readerChars[20] ^ 0x41);
                    readerChars[16] = (char) (readerChars[23] ^ 0x3e);
                    readerChars[17] = (char) (readerChars[19] ^ 0xa);
                    readerChars[27] = (char) (readerChars[15] ^ 0x1a);
                    readerChars[28] = (char) (readerChars[10] ^ 0x65);
                    readerChars[5] = (char) (readerChars[16] ^ 0x3e);
                    // Logs the screenreader description before any warning is considered, so it
                    // appears even when the weekly limit suppresses the warning.
                    DebugLog.debug(new String(readerChars).intern() + screenreaderInfo);
                    // The warning is throttled and filtered by threat index inside
                    // showMalwareWarning, so an enabled screenreader alone does not guarantee an
                    // activity launch.
                    showMalwareWarning(screenReaderData.getThreat());
                }
                break;
            }
            // All other callback types are only logged.
            default:
                break;
        }

    }

    /**
     * Takes reactions based on the threat level of the threat
     *
     * @param threat an APK threat detected on the device
     */
    private void handleDangerousThreat(ApkThreat threat) {
        // A foreground-override callback without a threat produces no action.
        if (threat == null) {
            return;
        }

        final ThreatIndex apkThreatIndex = threat.getThreatIndex();
        // Only these two index values trigger a reaction. Any other ThreatIndex value leaves the
        // method without doing anything.
        if (apkThreatIndex == ThreatIndex.HIGHLY_DANGEROUS || apkThreatIndex == ThreatIndex.MALWARE) {
            // openUrl catches every exception it raises, so a failure to build or start the intent
            // still lets the antivirus call on the next line run.
            openUrl(threat.getPackageName());

            // Runs after the URI intent has been started or skipped, and only for the two
            // dangerous index values. This path has no weekly limit, unlike showMalwareWarning.
            antivirus.o().b();
        }
    }

    /**
     * Shows malware warning when dangerous or malware threat is detected
     *
     * @param threat an APK threat detected on the device
     */
    private void showMalwareWarning(ApkThreat threat) {
        // Null threats are ignored before any SharedPreferences access.
        if (threat == null) {
            return;
        }

        // The time check comes before the threat-index check. A suppressed call leaves the stored
        // timestamp untouched, so suppression does not extend the waiting period.
        if (!isWarningDue()) {
            return;
        }

        final ThreatIndex apkThreatIndex = threat.getThreatIndex();
        // Uses the same two index values as handleDangerousThreat. A lower-rated threat neither
        // shows a warning nor updates the timestamp.
        if (apkThreatIndex == ThreatIndex.HIGHLY_DANGEROUS || apkThreatIndex == ThreatIndex.MALWARE) {
            final Intent warningIntent = new Intent(context, MalwareWarningActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the stored context need not be an
            // Activity. Starting an activity from a non-Activity context without this flag throws
            // on Android.
            warningIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(warningIntent);
            // The time is saved only after startActivity returns. If the launch throws, nothing is
            // recorded and the next qualifying callback tries again.
            saveLastWarningTime();
        }
    }

    /**
     * Opens a URI built from the given package name, if an activity can handle it.
     *
     * @param packageName package name appended to the URI
     */
    private void openUrl(String packageName) {
        // The try covers decoding, URI parsing and the launch, so any exception here is logged
        // instead of reaching onCallback.
        try {
            // An 86-char URI prefix seeded at element 83 and decoded in dependency order.
            char[] urlChars = new char[86];
            urlChars[83] = (char) (0x650d ^ 0x6560);
            urlChars[59] = (char) (urlChars[83] ^ 3);
            urlChars[1] = (char) (urlChars[83] ^ 0x19);
            urlChars[32] = (char) (urlChars[1] ^ 2);
            urlChars[55] = (char) (urlChars[32] ^ 0x15);
            urlChars[10] = (char) (urlChars[83] ^ 0x1a);
            urlChars[17] = (char) (urlChars[10] ^ 0x58);
            urlChars[14] = (char) (urlChars[1] ^ 0x5a);
            urlChars[54] = (char) (urlChars[83] ^ 0xc);
            urlChars[7] = (char) (urlChars[10] ^ 0x58);
            urlChars[45] = (char) (urlChars[55] ^ 0);
            urlChars[61] = (char) (urlChars[7] ^ 0x5d);
            urlChars[8] = (char) (urlChars[1] ^ 3);
            urlChars[22] = (char) (urlChars[45] ^ 6);
            urlChars[33] = (char) (urlChars[54] ^ 0xf);
            urlChars[76] = (char) (urlChars[61] ^ 0x11);
            urlChars[51] = (char) (urlChars[32] ^ 0x1a);
            urlChars[30] = (char) (urlChars[17] ^ 0x44);
            urlChars[21] = (char) (urlChars[51] ^ 0x1c);
            urlChars[16] = (char) (urlChars[83] ^ 0x17);
            urlChars[75] = (char) (urlChars[61] ^ 0x13);
            urlChars[79] = (char) (urlChars[33] ^ 9);
            urlChars[6] = (char) (urlChars[54] ^ 0x4e);
            urlChars[68] = (char) (urlChars[51] ^ 0);
            urlChars[78] = (char) (urlChars[61] ^ 0x13);
            urlChars[5] = (char) (urlChars[16] ^ 0x40);
            urlChars[36] = (char) (urlChars[5] ^ 0x4e);
            urlChars[43] = (char) (urlChars[8] ^ 7);
            urlChars[19] = (char) (urlChars[14] ^ 0x4b);
            urlChars[63] = (char) (urlChars[78] ^ 8);
            urlChars[24] = (char) (urlChars[76] ^ 0xd);
            urlChars[64] = (char) (urlChars[83] ^ 9);
            urlChars[0] = (char) (urlChars[76] ^ 0xb);
            urlChars[23] = (char) (urlChars[21] ^ 0x13);
            urlChars[69] = (char) (urlChars[43] ^ 7);
            urlChars[66] = (char) (urlChars[78] ^ 0xc);
            urlChars[74] = (char) (urlChars[43] ^ 0);
            urlChars[18] = (char) (urlChars[59] ^ 0xc);
            urlChars[81] = (char) (urlChars[21] ^ 0x3e);
            urlChars[62] = (char) (urlChars[0] ^ 7);
            urlChars[80] = (char) (urlChars[79] ^ 2);
            urlChars[40] = (char) (urlChars[17] ^ 0x4d);
            urlChars[56] = (char) (urlChars[69] ^ 0x12);
            urlChars[42] = (char) (urlChars[55] ^ 0x19);
            urlChars[85] = (char) (urlChars[43] ^ 0x4d);
            urlChars[15] = (char) (urlChars[21] ^ 0x13);
            urlChars[47] = (char) (urlChars[79] ^ 6);
            urlChars[4] = (char) (urlChars[47] ^ 0x12);
            urlChars[26] = (char) (urlChars[62] ^ 0x42);
            urlChars[44] = (char) (urlChars[8] ^ 0x12);
            urlChars[25] = (char) (urlChars[24] ^ 0xb);
            urlChars[50] = (char) (urlChars[74] ^ 0);
            urlChars[58] = (char) (urlChars[1] ^ 0x15);
            urlChars[60] = (char) (urlChars[26] ^ 0x49);
            urlChars[48] = (char) (urlChars[58] ^ 0x4c);
            urlChars[70] = (char) (urlChars[54] ^ 0);
            urlChars[13] = (char) (urlChars[58] ^ 3);
            urlChars[57] = (char) (urlChars[30] ^ 0x44);
            urlChars[53] = (char) (urlChars[45] ^ 8);
            urlChars[29] = (char) (urlChars[76] ^ 0xd);
            urlChars[52] = (char) (urlChars[1] ^ 0x1d);
            urlChars[28] = (char) (urlChars[1] ^ 0x15);
            urlChars[84] = (char) (urlChars[66] ^ 8);
            urlChars[65] = (char) (urlChars[53] ^ 0x44);
            urlChars[3] = (char) (urlChars[60] ^ 0x14);
            urlChars[71] = (char) (urlChars[54] ^ 0x13);
            urlChars[20] = (char) (urlChars[6] ^ 0x55);
            urlChars[31] = (char) (urlChars[40] ^ 0xd);
            urlChars[72] = (char) (urlChars[33] ^ 0xb);
            urlChars[2] = (char) (urlChars[72] ^ 0x11);
            urlChars[38] = (char) (urlChars[80] ^ 0xc);
            urlChars[49] = (char) (urlChars[65] ^ 0x4e);
            urlChars[9] = (char) (urlChars[56] ^ 0x12);
            urlChars[67] = (char) (urlChars[71] ^ 0x13);
            urlChars[35] = (char) (urlChars[85] ^ 0x5e);
            urlChars[46] = (char) (urlChars[2] ^ 0x1a);
            urlChars[73] = (char) (urlChars[14] ^ 0x11);
            urlChars[39] = (char) (urlChars[16] ^ 0x55);
            urlChars[34] = (char) (urlChars[65] ^ 0x46);
            urlChars[11] = (char) (urlChars[25] ^ 0x4b);
            urlChars[41] = (char) (urlChars[62] ^ 0xa);
            urlChars[27] = (char) (urlChars[43] ^ 0x12);
            urlChars[12] = (char) (urlChars[67] ^ 0x13);
            urlChars[37] = (char) (urlChars[53] ^ 0x1d);
            urlChars[77] = (char) (urlChars[22] ^ 0xe);
            urlChars[82] = (char) (urlChars[49] ^ 0);
            // The package name is appended raw, with no encoding. A null package name becomes the
            // text "null" through string concatenation.
            final String url = new String(urlChars).intern() + packageName;
            // The action string comes from buildKeyChars. Its int seed is a constant XOR plus 64,
            // and that seed determines every char of the result.
            final String action = new String(buildKeyChars((0xadec7fe ^ 0x19621f10) + 64)).intern();
            // Uri.parse does not validate its input, so a malformed string surfaces only when
            // resolution or launch fails.
            final Uri uri = Uri.parse(url);
            final Intent intent = new Intent(action, uri);
            // setFlags replaces any existing flags. NEW_TASK is needed for the same
            // non-Activity-context reason as in showMalwareWarning.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Resolving first avoids ActivityNotFoundException. When no installed activity matches
            // the action and URI, the method does nothing.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            char[] errorChars = new char[14];
            errorChars[12] = (char) (0x75b0 ^ 0x75df);
            errorChars[11] = (char) (errorChars[12] ^ 0x1d);
            errorChars[0] = (char) (errorChars[12] ^ 0x1d);
            errorChars[8] = (char) (errorChars[11] ^ 0x52);
            errorChars[2] = (char) (errorChars[11] ^ 0x16);
            errorChars[6] = (char) (errorChars[12] ^ 0xc);
            errorChars[7] = (char) (errorChars[2] ^ 0x10);
            errorChars[9] = (char) (errorChars[12] ^ 0xa);
            errorChars[5] = (char) (errorChars[9] ^ 0);
            errorChars[1] = (char) (errorChars[8] ^ 0x45);
            errorChars[4] = (char) (errorChars[7] ^ 6);
            errorChars[10] = (char) (errorChars[2] ^ 0x16);
            errorChars[3] = (char) (errorChars[1] ^ 0xc);
            errorChars[13] = (char) (errorChars[2] ^ 0x16);
            DebugLog.error(new String(errorChars).intern(), e);
        }
    }

    /**
     * Saves last time the malware warning was displayed in shared preferences
     */
    private void saveLastWarningTime() {
        // Must open the same preference file and key that isWarningDue reads. Each method decodes
        // these strings with its own XOR sequence, so the weekly limit works only while both
        // sequences yield identical file names and keys.
        char[] nameChars = new char[11];
        nameChars[4] = (char) (0xfffffbf7 ^ 0xfffffb80);
        nameChars[10] = (char) (nameChars[4] ^ 0x10);
        nameChars[0] = (char) (nameChars[4] ^ 0x16);
        nameChars[5] = (char) (nameChars[4] ^ 0x16);
        nameChars[3] = (char) (nameChars[10] ^ 0x38);
        nameChars[1] = (char) (nameChars[4] ^ 7);
        nameChars[2] = (char) (nameChars[3] ^ 0x2f);
        nameChars[7] = (char) (nameChars[5] ^ 0xf);
        nameChars[9] = (char) (nameChars[7] ^ 0);
        nameChars[6] = (char) (nameChars[0] ^ 0x13);
        nameChars[8] = (char) (nameChars[2] ^ 0x19);
        // MODE_PRIVATE limits the file to this app. Repeated calls with the same name return the
        // same preferences instance.
        final SharedPreferences preferences = context.getSharedPreferences(
                new String(nameChars).intern(),
                Context.MODE_PRIVATE);
        char[] keyChars = new char[4];
        keyChars[3] = (char) (0xffff99ae ^ 0xffff99cb);
        keyChars[0] = (char) (keyChars[3] ^ 0x11);
        keyChars[1] = (char) (keyChars[3] ^ 0xc);
        keyChars[2] = (char) (keyChars[3] ^ 8);
        // commit() writes synchronously on the calling thread, which here is the callback's
        // thread. Its boolean success result is ignored, so a failed write just means the next
        // warning is not throttled.
        preferences.edit().putLong(new String(keyChars).intern(), System.currentTimeMillis()).commit();
    }

    /**
     * Decides whether the malware warning should be shown to user based on the time passed since last warning
     *
     * @return true if a malware warning should be displayed to the user (more than a week passed since last warning
     * occurrence), false otherwise
     */
    private boolean isWarningDue() {
        // Returns true when at least a week has passed since the last stored warning. The stored
        // value defaults to 0 when no warning was ever saved, so 0 + 604,800,000 is far below the
        // current time and the first warning is always due.
        char[] nameChars = new char[11];
        // An 11-char preference file name, seeded at element 8 and decoded in dependency order.
        nameChars[8] = (char) (0x60d7 ^ 0x60be);
        nameChars[7] = (char) (nameChars[8] ^ 7);
        nameChars[4] = (char) (nameChars[7] ^ 0x19);
        nameChars[2] = (char) (nameChars[8] ^ 0x19);
        nameChars[1] = (char) (nameChars[7] ^ 0x1e);
        nameChars[6] = (char) (nameChars[7] ^ 0x1c);
        nameChars[0] = (char) (nameChars[1] ^ 0x11);
        nameChars[9] = (char) (nameChars[4] ^ 0x19);
        nameChars[10] = (char) (nameChars[6] ^ 0x15);
        nameChars[5] = (char) (nameChars[10] ^ 6);
        nameChars[3] = (char) (nameChars[0] ^ 0x3e);
        final SharedPreferences preferences = context.getSharedPreferences(
                new String(nameChars).intern(),
                Context.MODE_PRIVATE);
        // A 4-char preference key, seeded at element 3; each element depends on the one decoded
        // before it.
        char[] keyChars = new char[4];
        keyChars[3] = (char) (0x680b ^ 0x686e);
        keyChars[2] = (char) (keyChars[3] ^ 8);
        keyChars[1] = (char) (keyChars[2] ^ 4);
        keyChars[0] = (char) (keyChars[1] ^ 0x1d);
        // Example: saved at T. At T + 3 days, T + 604,800,000 is not below now, so the result is
        // false. At T + 7 days + 1 ms it is true. Because the comparison is strict, exactly one
        // week after T is still not due.
        return preferences.getLong(new String(keyChars).intern(), 0L) + oneWeekMillis < System.currentTimeMillis();
    }

    /**
     * Builds the characters of the intent action from the given seed.
     */
    private char[] buildKeyChars(int i) {
        // Produces 26 chars, all derived from array[17], which is the XOR of a constant and the
        // seed i. Any other seed shifts every char, so the seed passed by openUrl must not change
        // without changing this table.
        char[] array = new char[26];
        // The char cast keeps only the low 16 bits of the int XOR, so the high bits of both the
        // constant and the seed have no effect.
        array[17] = (char) (0xffffd95a ^ i);
        array[7] = (char) (array[17] ^ 0x5a);
        array[10] = (char) (array[17] ^ 0);
        array[4] = (char) (array[17] ^ 0x1b);
        array[16] = (char) (array[7] ^ 0x4d);
        array[11] = (char) (array[7] ^ 0x4b);
        array[13] = (char) (array[4] ^ 0x1b);
        array[3] = (char) (array[7] ^ 0x5c);
        array[18] = (char) (array[7] ^ 0x47);
        array[0] = (char) (array[16] ^ 2);
        array[15] = (char) (array[11] ^ 4);
        array[22] = (char) (array[7] ^ 0x78);
        array[1] = (char) (array[7] ^ 0x40);
        array[19] = (char) (array[7] ^ 0x41);
        array[5] = (char) (array[15] ^ 8);
        array[6] = (char) (array[15] ^ 5);
        array[21] = (char) (array[6] ^ 0x4a);
        array[12] = (char) (array[3] ^ 0x1c);
        array[24] = (char) (array[5] ^ 0x2c);
        array[25] = (char) (array[15] ^ 0x36);
        array[23] = (char) (array[13] ^ 0x3d);
        array[20] = (char) (array[4] ^ 1);
        array[2] = (char) (array[1] ^ 0xa);
        array[14] = (char) (array[16] ^ 0x4d);
        array[9] = (char) (array[10] ^ 0x1a);
        array[8] = (char) (array[17] ^ 0x1d);
        // Returns a new array on every call; the caller turns it into an interned String.
        return array;
    }
}
